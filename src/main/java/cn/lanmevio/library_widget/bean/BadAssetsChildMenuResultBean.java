/*
 * A named menu selection whose chosen entries are kept as an integer list.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class BadAssetsChildMenuResultBean {
    public String name;
    public List<Integer> value;
}

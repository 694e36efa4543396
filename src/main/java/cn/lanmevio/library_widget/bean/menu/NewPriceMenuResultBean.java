/*
 * Holds one price choice as a name, an int type and nested integer lists.
 */
package cn.lanmevio.library_widget.bean.menu;

import java.util.List;

public class NewPriceMenuResultBean {

    public String name;

    public int type;

    public List<List<Integer>> value;
}

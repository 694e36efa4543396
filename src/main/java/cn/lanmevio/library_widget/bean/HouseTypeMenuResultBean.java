/*
 * A named selection with integer values, the same shape as BadAssetsChildMenuResultBean.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class HouseTypeMenuResultBean {
    public String name;
    public List<Integer> value;
}

/*
 * The chosen price menu name and its list of integer price ranges.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class PriceMenuResultBean {
    public String name;
    public List<List<Integer>> value;//价格区间集合
}

/*
 * A named, checkable preset of filters. area, price and location are lists of lists, while
 * features, houseType and state are flat integer lists.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class HouseListQuickBean {
    public List<List<Integer>> area;
    public List<Integer> features;
    public List<Integer> houseType;
    public int id;
    public boolean isChecked;
    public List<List<String>> location;
    public String name;
    public List<List<Integer>> price;
    public List<Integer> state;
}

/*
 * Holds the chosen price filter: a name, an int type, and a list of integer lists as the query
 * values.
 */
package cn.lanmevio.library_widget.bean.discount;

import java.util.List;

/**
 * 房源找房菜单筛选
 */
public class DiscountPriceMenuResultBean {
    public int type;
    public String name;//名称
    public List<List<Integer>> value;//数据集合


}

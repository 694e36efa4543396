/*
 * Carries the option lists that fill the discount house multi-select menus. Each public list feeds
 * one menu: sort order, regions, price ranges, finish, advantages, usage, room counts and floor
 * areas.
 */
package cn.lanmevio.library_widget.bean.discount;

import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.MultiArrayItemBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.SortItemBean;

import java.util.List;

/**
 * 房源找房多选菜单筛选数据
 */
public class DiscountHouseMultiMenuBean {
    public List<SortItemBean> order;
    public List<LocationDistrictBean> region_list;
    public List<PriceBean> price;
    public List<MultiItemBean> interior_finish;
    public List<MultiItemBean> advantages;
    public List<MultiItemBean> usage_property;
    public List<MultiItemBean> room_nums;
    public List<MultiArrayItemBean> floor_areas;//面积
}

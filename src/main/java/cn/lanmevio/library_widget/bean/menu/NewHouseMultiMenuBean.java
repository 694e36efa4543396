/*
 * Holds the option lists that a multi-select house menu is built from: sort orders, districts,
 * total and unit price ranges, and several item lists. There is no logic; every list is a public
 * field that stays null until assigned.
 */
package cn.lanmevio.library_widget.bean.menu;

import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.MultiArrayItemBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.SortItemBean;

import java.util.List;

/**
 * 多选
 */
public class NewHouseMultiMenuBean {

    /**
     * 排序
     */
    public List<SortItemBean> order_app;

    /**
     * 位置
     */
    public List<LocationDistrictBean> region_list_app;

    /**
     * 总价
     */
    public List<PriceBean> price_app;

    /**
     * 单价
     */
    public List<PriceBean> average_price_app;

    /**
     * 户型/ 房屋户型
     */
    public List<MultiItemBean> property_type_app;

    /**
     * Area options are MultiArrayItemBean items, unlike the MultiItemBean lists around them.
     */
    public List<MultiArrayItemBean> area;

    /**
     * 售卖状态
     */
    public List<MultiItemBean> sell_state_app;

    public List<MultiItemBean> rooms_app;

    /**
     * 开盘类型
     */
    public List<MultiItemBean> open_time_type;

    /**
     * 装修状态
     */
    public List<MultiItemBean> decoration_state;
}

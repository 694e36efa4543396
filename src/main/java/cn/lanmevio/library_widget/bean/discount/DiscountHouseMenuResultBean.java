/*
 * Holds the filter choices picked in the discount house search menu, one field per menu tab:
 * location, total price, house type, the "more" options and sort order.
 */
package cn.lanmevio.library_widget.bean.discount;

import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.SortItemBean;

/**
 * 房源找房菜单筛选返回结果
 */
public class DiscountHouseMenuResultBean {
    public LocationMenuResultBean location;//区域
    public DiscountPriceMenuResultBean price;//总价
    public HouseTypeMenuResultBean houseType;//房型
    public DiscountMoreMenuResultBean more;//更多
    public SortItemBean sort;//排序
}

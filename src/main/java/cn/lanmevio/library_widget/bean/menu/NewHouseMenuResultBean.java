/*
 * Holds one filter selection as five public fields: sort, location, house type, price and more
 * conditions. There is no logic, so each field stays null until a caller assigns it.
 */
package cn.lanmevio.library_widget.bean.menu;

import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.SortItemBean;

public class NewHouseMenuResultBean {

    /**
     * 排序bean ok
     */
    public SortItemBean sort;

    /**
     * 位置 ok
     */
    public LocationMenuResultBean location;

    /**
     * 户型 ok
     */
    public HouseTypeMenuResultBean houseType;

    /**
     * 价格条件 ok
     */
    public NewPriceMenuResultBean price;

    /**
     * 更多条件 OK
     */
    public NewMoreMenuResultBean more;

}

/*
 * Bundles the results of the house-type, location, price, sort and more menus into one object.
 */
package cn.lanmevio.library_widget.bean;

public class MultiMenuResultBean {

    public HouseTypeMenuResultBean houseType;//房源类型
    public LocationMenuResultBean location;//区域列表
    public PriceMenuResultBean price;//价格
    public SortItemBean sort;//排序——自选

    public MoreMenuResultBean more;//更多

}

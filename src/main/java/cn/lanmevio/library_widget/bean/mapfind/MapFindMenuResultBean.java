/*
 * Groups the map search menu result. The four constants are operation codes for the region, total
 * price, house type and "more" tabs, and the int type field holds the operation type. The other
 * fields carry each tab's selection plus the sort item.
 */
package cn.lanmevio.library_widget.bean.mapfind;

/**
 * 查房找房菜单筛选返回结果
 */
public class MapFindMenuResultBean {

    public static final int VALUE_INT_MENU_OPERATION_REGION_TYPE = 0x1011;//区域，地铁
    public static final int VALUE_INT_MENU_OPERATION_PRICE_TYPE = 0x1022;//总价
    public static final int VALUE_INT_MENU_OPERATION_HOUSE_TYPE_TYPE = 0x1033;//房型
    public static final int VALUE_INT_MENU_OPERATION_MORE_TYPE = 0x1044;//更多

    public int type;//操作类型
    public MapFindRegionResultBean location;//区域
    public MapFindPriceResultBean price;//总价
    public MapFindHouseTypeResultBean houseType;//房型
    public MapFindMoreMenuResultBean more;//更多
    public MapFindMultiItemBean orderby;//排序
}

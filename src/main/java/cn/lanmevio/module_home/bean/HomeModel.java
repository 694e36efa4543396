/*
 * Supplies three fixed option lists of HomeHouseV2TypeBean title-value pairs through static
 * methods. Each call builds a new ArrayList, so a caller may change its result without affecting
 * later calls. The methods read no state, so no instance is needed to use them.
 */
package cn.lanmevio.module_home.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeModel {
    public HomeModel() {
    }

    /**
     * Returns six entries in display order; the first two carry 1001 and 1002 and the rest carry
     * single-digit values, so a value is not a position (the fourth entry, for example, carries
     * 3).
     */
    public static List<HomeHouseV2TypeBean> getHomeHouseType(){
        List<HomeHouseV2TypeBean> list = new ArrayList<>();
        HomeHouseV2TypeBean item = new HomeHouseV2TypeBean();
        item.title = "推荐";
        item.val = "1001";
        list.add(item);
        // item is reassigned to a fresh object before each entry; reusing the old object would
        // leave the list holding one instance several times, with only the last title and value.
        item = new HomeHouseV2TypeBean();
        item.title = "捡漏";
        item.val = "1002";
        list.add(item);

        item = new HomeHouseV2TypeBean();
        item.title = "豪宅";
        item.val = "1";
        list.add(item);

        item = new HomeHouseV2TypeBean();
        item.title = "商业";
        item.val = "3";
        list.add(item);

        item = new HomeHouseV2TypeBean();
        item.title = "写字楼";
        item.val = "4";
        list.add(item);

        item = new HomeHouseV2TypeBean();
        item.title = "车位";
        item.val = "6";
        list.add(item);
        return list;
    }

    /**
     * Returns the two repayment-method entries; the first listed carries 2 and the second carries
     * 1, so list order does not follow value order.
     */
    public static List<HomeHouseV2TypeBean> getHomeHouseType2(){
        List<HomeHouseV2TypeBean> list = new ArrayList<>();
        HomeHouseV2TypeBean item = new HomeHouseV2TypeBean();
        item.title = "等额本息";
        item.val = "2";
        list.add(item);
        item = new HomeHouseV2TypeBean();
        item.title = "等额本金";
        item.val = "1";
        list.add(item);
        return list;
    }


    /**
     * Returns two entries where the first listed carries 1 and the second carries 0.
     */
    public static List<HomeHouseV2TypeBean> getHomeHouseType3(){
        List<HomeHouseV2TypeBean> list = new ArrayList<>();
        HomeHouseV2TypeBean item = new HomeHouseV2TypeBean();
        item.title = "首套";
        item.val = "1";
        list.add(item);
        item = new HomeHouseV2TypeBean();
        item.title = "二套";
        item.val = "0";
        list.add(item);
        return list;
    }

}

/*
 * Holds the home entrance titles as one static list of eight beans that all share the default
 * icon, a 0 and false. init builds the list and getTitleList returns that same list object. Until
 * init runs the list is null, so init must be called before any reader uses it.
 */
package unnamed;

import cn.lanmevio.module_home.bean.HomeHouseTitleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（HomeFragment）的小标题入口：顺序即 HomeFragment.onEntranceClick 的位置
 */
public class HomeEntranceData {

    /**
     * Public and static, so any code can replace this list or change its entries, and getTitleList
     * returns whatever is stored here at the time.
     */
    public static List<HomeHouseTitleListBean> titleList;

    /**
     * 初始化入口：法拍房产、住宅公寓、法拍豪宅、地图找房、变卖、特价新房、不良资产包、为您服务
     */
    public static void init() {
        // Each call makes a fresh list, so calling init again drops the old entries instead of
        // appending eight more.
        titleList = new ArrayList<>();
        titleList.add(new HomeHouseTitleListBean(R.drawable.home_entrance_default, "法拍房产", 0, false));
        titleList.add(new HomeHouseTitleListBean(R.drawable.home_entrance_default, "住宅公寓", 0, false));
        titleList.add(new HomeHouseTitleListBean(R.drawable.home_entrance_default, "法拍豪宅", 0, false));
        titleList.add(new HomeHouseTitleListBean(R.drawable.home_entrance_default, "地图找房", 0, false));
        titleList.add(new HomeHouseTitleListBean(R.drawable.home_entrance_default, "变卖", 0, false));
        titleList.add(new HomeHouseTitleListBean(R.drawable.home_entrance_default, "特价新房", 0, false));
        titleList.add(new HomeHouseTitleListBean(R.drawable.home_entrance_default, "不良资产包", 0, false));
        titleList.add(new HomeHouseTitleListBean(R.drawable.home_entrance_default, "为您服务", 0, false));
    }

    public static List<HomeHouseTitleListBean> getTitleList() {
        return titleList;
    }
}

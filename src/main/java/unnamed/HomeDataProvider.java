/*
 * Builds the fallback entrance list once into a static field and hands out copies of it.
 */
package unnamed;

import cn.lanmevio.module_home.bean.HomeEntranceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页常用入口的本地兜底数据（接口没有返回或出错时显示），图标为本地图片
 */
public class HomeDataProvider {

    public static List<HomeEntranceListBean> defaultEntrances;

    /**
     * 准备本地入口数据
     */
    public static void preload() {
        // The list is built on first use and reused after that.
        if (defaultEntrances != null) {
            return;
        }
        List<HomeEntranceListBean> list = new ArrayList<>();
        String[] titles = {"法拍住宅", "法拍豪宅", "法拍商办", "变卖", "全部法拍", "地图找房", "房贷计算", "特价新房", "不良资产", "帮我找房"};
        for (String title : titles) {
            // Only the title differs between the entries, and all of them share the same default
            // drawable.
            list.add(new HomeEntranceListBean("", R.drawable.home_entrance_default, title, "", true));
        }
        defaultEntrances = list;
    }

    /**
     * 本地入口（每次一份新的列表）
     */
    public static List<HomeEntranceListBean> getDefaultEntrances() {
        preload();
        // Each call returns a new list, so callers can change theirs without touching the cached
        // one; the beans inside are shared.
        return new ArrayList<>(defaultEntrances);
    }
}

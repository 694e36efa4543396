/*
 * Holds the option lists for the search filter menus. Each entry carries a display name, its
 * search value or values, and selection flags. clearMenuChecked walks the lists in place and
 * resets those flags so the menus show no selection, while keeping the options and their values.
 * Null lists and null entries are skipped, so a partly filled bean is handled without errors.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class MultiConditionBean {

    public List<MultiItemBean> simple_huxing;//房源类型-阶段-单选value字段
    public List<MultiItemBean> huxing;//户型
    public List<MultiItemBean> type;//朝向
    /**
     * Entries carry only an isChecked flag, and clearMenuChecked does not reset them.
     */
    public List<RegionBean> region_1;//省市
    /**
     * Each entry holds a list of integer values rather than a single val.
     */
    public List<MultiArrayItemBean> area;//区域-多选-二维数组
    public List<MultiItemBean> stage;//阶段-多选
    public List<MultiItemBean> condition;//房屋格局(多条件)
    public List<MultiItemBean> special_huxing;//房屋特性(多条件)
    public List<MultiItemBean> state_custom_id;//交割周期——自定义拿房时间

    public List<PriceBean> price;//价格手选

    /**
     * 今日上新新增
     **/
    public List<MultiItemBean> begin_time_type;//拍卖时间筛选
    public List<MultiItemBean> cate;//归属机构

    /**
     * clearMenuChecked leaves these sort entries, simple_huxing, special_huxing, special_type and
     * region_1 as they are, so their flags survive a reset.
     */
    public List<SortItemBean> search_orderby;//排序

    //快速搜索-区域列表--接口条目项属性名不同——因此单独自定义
    public List<LocationDistrictBean> region_list;

    /**
     * 今日新上-tab列表筛选项
     **/
    public List<MultiItemBean> special_type;//类型筛选
    public List<MultiItemBean> feature;//个性标签筛选

    /**
     * 清空菜单栏数据
     */
    public void clearMenuChecked() {
        //区域列表
        if (region_list != null) {
            // Each district has isChecked cleared and its selectNum count reset to 0. Then every
            // non-null street under childs has both flags cleared; a null childs list is skipped.
            for (int j = 0; j < region_list.size(); j++) {//市区
                LocationDistrictBean districtBean = region_list.get(j);
                if (districtBean != null) {
                    districtBean.isChecked = false;
                    districtBean.selectNum = 0;
                    List<LocationStreetBean> streetBeans = districtBean.childs;
                    if (streetBeans != null) {
                        for (int k = 0; k < streetBeans.size(); k++) {//街道
                            LocationStreetBean streetBean = streetBeans.get(k);
                            if (streetBean != null) {
                                streetBean.isLockChecked = false;
                                streetBean.isChecked = false;
                            }
                        }
                    }
                }
            }
        }

        //快速搜索-价格
        if (price != null) {
            for (int j = 0; j < price.size(); j++) {
                PriceBean priceBean = price.get(j);
                if (priceBean != null) {
                    // Only isLockChecked is cleared for price entries; isChecked keeps its current
                    // value.
                    priceBean.isLockChecked = false;
                }
            }
        }

        //快速搜索-户型
        if (huxing != null) {
            for (int j = 0; j < huxing.size(); j++) {
                MultiItemBean itemBean = huxing.get(j);
                if (itemBean != null) {
                    // Both flags are cleared, so neither a plain nor a locked selection remains.
                    itemBean.isLockChecked = false;
                    itemBean.isChecked = false;
                }
            }
        }

        //快速搜索-朝向
        if (type != null) {
            for (int j = 0; j < type.size(); j++) {//朝向
                MultiItemBean multiItemBean = type.get(j);
                if (multiItemBean != null) {
                    multiItemBean.isLockChecked = false;
                    multiItemBean.isChecked = false;
                }
            }
        }

        //快速搜索-区域列表
        if (area != null) {
            // area entries are MultiArrayItemBean, so this loop uses that type, though the two
            // flags are reset the same way.
            for (int j = 0; j < area.size(); j++) {//多选项列表
                MultiArrayItemBean multiItemBean = area.get(j);
                if (multiItemBean != null) {
                    multiItemBean.isLockChecked = false;
                    multiItemBean.isChecked = false;
                }
            }
        }
        //房源类型——阶段
        if (stage != null) {//多选项列表
            for (int j = 0; j < stage.size(); j++) {
                MultiItemBean multiItemBean = stage.get(j);
                if (multiItemBean != null) {
                    multiItemBean.isLockChecked = false;
                    multiItemBean.isChecked = false;
                }
            }
        }

        // condition, state_custom_id, begin_time_type, cate and feature below each get the same
        // per-entry reset of both flags.
        if (condition != null) {
            for (int j = 0; j < condition.size(); j++) {
                MultiItemBean itemBean = condition.get(j);
                if (itemBean != null) {
                    itemBean.isLockChecked = false;
                    itemBean.isChecked = false;
                }
            }
        }
        if (state_custom_id != null) {
            for (int j = 0; j < state_custom_id.size(); j++) {
                MultiItemBean multiItemBean = state_custom_id.get(j);
                if (multiItemBean != null) {
                    multiItemBean.isLockChecked = false;
                    multiItemBean.isChecked = false;
                }
            }
        }

        if (begin_time_type != null) {
            for (int j = 0; j < begin_time_type.size(); j++) {
                MultiItemBean itemBean = begin_time_type.get(j);
                if (itemBean != null) {
                    itemBean.isLockChecked = false;
                    itemBean.isChecked = false;
                }
            }
        }
        if (cate != null) {
            for (int j = 0; j < cate.size(); j++) {
                MultiItemBean itemBean = cate.get(j);
                if (itemBean != null) {
                    itemBean.isLockChecked = false;
                    itemBean.isChecked = false;
                }
            }
        }

        if (feature != null) {
            for (int j = 0; j < feature.size(); j++) {
                MultiItemBean itemBean = feature.get(j);
                if (itemBean != null) {
                    itemBean.isLockChecked = false;
                    itemBean.isChecked = false;
                }
            }
        }

    }
}

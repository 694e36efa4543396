/*
 * Holds the option lists for every map search menu, and prepares or resets them.
 * getMapFindRegionData wraps the region and subway lists into the two tabs of the region menu,
 * pre-selecting the region tab and its first entry. resetAll clears the checked and locked flags
 * in every list, walking region trees to any depth. It returns the same object so calls can be
 * chained.
 */
package cn.lanmevio.library_widget.bean.mapfind;

import java.util.ArrayList;
import java.util.List;

/**
 * 查房找房菜单筛选参数返回实体
 */
public class MapFindParamBean {
    public List<MapFindRegionBean> region_list;
    public List<MapFindRegionBean> subway;

    public List<MapFindMultiItemBean> begin_price;
    public List<MapFindMultiItemBean> huxing;
    public List<MapFindMultiItemBean> type_id;
    public List<MapFindMultiItemBean> area;
    public List<MapFindMultiItemBean> stage;
    public List<MapFindMultiItemBean> state;
    public List<MapFindMultiItemBean> begin_time;
    public List<MapFindMultiItemBean> cate;
    public List<MapFindMultiItemBean> feature;
    public List<MapFindMultiItemBean> search_orderby;

    /**
     * 得到区域、地铁数据
     */
    public List<MapFindRegionDataBean> getMapFindRegionData() {
        // The result holds zero, one or two tabs: region first, then subway, each only when its
        // list is non-empty. Each tab's childs is the same list object as the field here, so flag
        // changes made through a tab show up in these lists too.
        List<MapFindRegionDataBean> data = new ArrayList<>();
        if (region_list != null && region_list.size() > 0) {
            // Checking the first region gives the menu a default selection. A null first entry is
            // left alone, but the tab is still built.
            MapFindRegionBean region = region_list.get(0);
            if (region != null) {
                region.isChecked = true;
            }
            MapFindRegionDataBean regionDataBean = new MapFindRegionDataBean();
            regionDataBean.type = MapFindRegionDataBean.VALUE_INT_REGION_TYPE;
            regionDataBean.name = "区域";
            regionDataBean.childs = region_list;
            regionDataBean.isChecked = true;
            data.add(regionDataBean);
        }
        // Unlike the region tab, the subway tab and its entries start unchecked.
        if (subway != null && subway.size() > 0) {
            MapFindRegionDataBean subwayDataBean = new MapFindRegionDataBean();
            subwayDataBean.type = MapFindRegionDataBean.VALUE_INT_SUBWAY_TYPE;
            subwayDataBean.name = "地铁";
            subwayDataBean.childs = subway;
            data.add(subwayDataBean);
        }
        return data;
    }

    /**
     * Region and subway lists are cleared recursively through their child lists; the flat option
     * lists are cleared one level deep.
     */
    public MapFindParamBean resetAll() {
        clearRegionCheck(region_list);
        clearRegionCheck(subway);

        clearCheck(begin_price);
        clearCheck(huxing);
        clearCheck(type_id);
        clearCheck(area);
        clearCheck(stage);
        clearCheck(state);
        clearCheck(begin_time);
        clearCheck(cate);
        clearCheck(feature);
        clearCheck(search_orderby);

        return this;
    }

    private void clearCheck(List<MapFindMultiItemBean> data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            MapFindMultiItemBean multiItemBean = data.get(i);
            if (multiItemBean != null) {
                multiItemBean.isChecked = false;
                multiItemBean.isLockChecked = false;
            }
        }
    }

    /**
     * Recurses into each item's list as chosen by getChildList, which prefers childs over child.
     * When an item has both lists filled, the child list is not cleared.
     */
    private void clearRegionCheck(List<MapFindRegionBean> data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            MapFindRegionBean regionBean = data.get(i);
            if (regionBean != null) {
                regionBean.isChecked = false;
                regionBean.isLockChecked = false;
                List<MapFindRegionBean> childs = regionBean.getChildList();
                if (childs != null && childs.size() > 0) {
                    clearRegionCheck(childs);
                }
            }
        }
    }
}

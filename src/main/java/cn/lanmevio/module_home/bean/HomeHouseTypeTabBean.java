/*
 * Holds a tab list plus separate house lists by category; rights uses BadAssetsBean.ListBean,
 * while every other house list uses HouseBean.ListBean.
 */
package cn.lanmevio.module_home.bean;

import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.bean.HouseBean;

import java.util.List;

public class HomeHouseTypeTabBean {
    public List<TabBean> tabs;
    public List<HouseBean.ListBean> miss;
    public List<HouseBean.ListBean> new_house; //新房
    public List<HouseBean.ListBean> mansion; //豪宅
    public List<BadAssetsBean.ListBean> rights; //权益房

    public List<HouseBean.ListBean> fixed_price;// 一口价

    /**
     * Each tab pairs an int type with a title.
     */
    public static class TabBean{
        public int type	; //类型
        public String title;//标题
    }
}

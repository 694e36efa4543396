/*
 * Holds the two menu lists, top and center, each made of HomeEntranceListBean entries.
 */
package cn.lanmevio.module_home.bean;

import java.util.List;

public class HomeEntranceResultBean {

    public List<HomeEntranceListBean> index_top_menu_app;
    public List<HomeEntranceListBean> index_center_menu_app;

}

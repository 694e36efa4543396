/*
 * Keeps one process-wide video list and total count in static fields, so every caller sees what
 * the last setData stored; getData passes the list through ListFilter.filter on each read.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

import unnamed.ListFilter;

/**
 * 实拍视频列表缓存类
 */
public class FactDataModel {

    private static List<HouseVideoItemBean> mFactListBean;
    private static int mTotalNum;

    public static List<HouseVideoItemBean> getData() {
        return ListFilter.filter(mFactListBean);
    }

    public static int getTotalNum() {
        return mTotalNum;
    }

    /**
     * Stores the caller's list reference, not a copy; until the first call the list is null and
     * the total 0.
     */
    public static void setData(List<HouseVideoItemBean> list, int totalNum) {
        mTotalNum = totalNum;
        mFactListBean = list;
    }
}

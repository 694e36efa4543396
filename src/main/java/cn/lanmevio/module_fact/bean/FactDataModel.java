/*
 * Static holder shared across callers for the latest fact list and its total count; setData stores
 * both, and getData returns the stored list passed through ListFilter.filter.
 */
package cn.lanmevio.module_fact.bean;

import java.util.List;

import unnamed.ListFilter;

public class FactDataModel {
    private static List<FactItemBean> mFactListBean;
    private static int mTotalNum;
    public static List<FactItemBean> getData() {
        return ListFilter.filter(mFactListBean);
    }
    public static int getTotalNum() {
        return mTotalNum;
    }
    public static void setData(List<FactItemBean> data, int totalNum) {
        mTotalNum = totalNum;
        mFactListBean = data;
    }
}

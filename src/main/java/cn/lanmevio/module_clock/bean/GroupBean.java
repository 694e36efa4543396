/*
 * Serializable first-level entry holding a title, a description and a list of ChildBean entries,
 * plus an open flag, a count and an id.
 */
package cn.lanmevio.module_clock.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一级
 */
public class GroupBean implements Serializable {
    public static final long serialVersionUID = 7475090542038056759L;

    public String mTitle;
    /**
     * Starts as an empty list, so getChildList returns non-null until setChildList is given null.
     */
    public List<ChildBean> mChildList = new ArrayList<>();
    public String mDesc;

    public boolean isOpen;
    public int num;
    public long id;

    public List<ChildBean> getChildList() {
        return mChildList;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setChildList(List<ChildBean> childList) {
        mChildList = childList;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}

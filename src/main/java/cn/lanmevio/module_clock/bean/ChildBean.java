/*
 * Serializable holder for a second-level entry's title and description, accessed through plain
 * getters and setters; the fixed serialVersionUID keeps serialized instances compatible.
 */
package cn.lanmevio.module_clock.bean;

import java.io.Serializable;

/**
 * 二级
 */
public class ChildBean implements Serializable {
    public static final long serialVersionUID = 6524050317067717837L;
    public String mTitle;
    public String mDesc;

    public String getDesc() {
        return mDesc;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}

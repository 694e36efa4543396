/*
 * Collects the picks from the follow-up form: one option per selector, free text, and the next
 * follow-up time as a Date.
 */
package cn.lanmevio.module_my.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 写跟进时选好的内容
 */
public class FollowParamResultBean {
    public FollowParamBean.FollowParamChildBean step;
    public FollowParamBean.FollowParamChildBean demand;
    public FollowParamBean.FollowParamChildBean followStyle;
    public FollowParamBean.FollowParamChildBean contentType;
    public FollowParamBean.FollowParamChildBean contact;
    public String content;
    /** 下次跟进时间 */
    public Date followTime;

    /**
     * 下次跟进时间的文字，如 2026-01-05 14:30；没有选时为空
     */
    public String getTime() {
        // An unset time yields the empty string rather than null.
        if (followTime == null) return "";
        // Formats in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(followTime);
    }
}

/*
 * Sends one Umeng custom event with a single string label, in the same call as the caller's.
 */
package cn.lanmevio.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计：自定义事件
 */
public class UMTrackUtils {

    /**
     * 带一个参数的事件，label 为事件的说明
     */
    public static void umTrackHaveParameter(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}

package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import cn.lanmevio.common.CommonApplication;

/**
 * Stands in for the one-key login SDK's ReflectionUtils (not served by any registry): the activity
 * in front, which the waterfall's ad banners open their web page from. Here that is the app's own
 * record of its activities (CommonApplication's top activity).
 */
public class ReflectionUtils {

    public static Activity getActivity() {
        return CommonApplication.getInstance().getTopActivity();
    }
}

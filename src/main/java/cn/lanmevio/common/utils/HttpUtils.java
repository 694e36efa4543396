/*
 * Manages the shared HTTP headers kept by HttpHeaderENV and HttpHeaderToken. initHttpHeader writes
 * device info only when none is stored yet. setHttpHeader overwrites both the device info and the
 * token. clearHeader removes both.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalnonor.http.utils.HttpHeaderENV;
import com.dalnonor.http.utils.HttpHeaderToken;

import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    /**
     * 初始化http通用header
     */
    public static void initHttpHeader(Context context) {
        initHeaderENV(context);//初始化ENV
        initHeaderToken(context);//初始化token
    }

    /**
     * 清空Header
     */
    public static void clearHeader(Context context) {
        HttpHeaderENV.clearHttpHeaderENV(context);
        HttpHeaderToken.clearHttpHeaderToken(context);
    }

    /**
     * 初始化HEADER环境变量
     */
    private static void initHeaderENV(Context context) {
        String httpHeaderENV = HttpHeaderENV.getHttpHeaderENV(context);
        // The environment is built only when none is stored, so one written earlier by
        // setHttpHeader is kept.
        if (TextUtils.isEmpty(httpHeaderENV)) {
            setHeaderENV(context);
        }
    }

    /**
     * 初始化HEADER环境Token
     */
    private static void initHeaderToken(Context context) {
        // The returned token is discarded, and unlike initHeaderENV nothing is written here.
        HttpHeaderToken.getHttpHeaderToken(context);
    }

    /**
     * 设置http通用header
     */
    public static void setHttpHeader(Context context, String token) {
        setHeaderENV(context);//设置环境变量
        setHeaderToken(context, token);//设置token
    }


    /**
     * 设置ENV环境
     */
    private static void setHeaderENV(Context context) {
        // The "imei" entry holds the id from AppUtils.getAndroidId. "version" holds the version
        // name, whereas HttpBaseParamsMap sends the version code.
        Map<String, Object> httpHeaderEnv = new HashMap<>();
        httpHeaderEnv.put("imei", AppUtils.getAndroidId(context));
        httpHeaderEnv.put("device", AppUtils.getDevice());
        httpHeaderEnv.put("version", AppUtils.getVersionName(context));
        HttpHeaderENV.setHttpHeaderENV(context, httpHeaderEnv);
    }

    /**
     * 设置Token环境
     */
    private static void setHeaderToken(Context context, String token) {
        HttpHeaderToken.setHttpHeaderToken(context, token);
    }


}

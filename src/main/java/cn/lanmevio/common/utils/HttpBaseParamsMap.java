/*
 * Builds the common request parameter map. Each constructor puts source code 6, a Unix timestamp
 * in seconds, the device id, the app version code, the token, an optional session id and the
 * device IP. sign() then adds a signature that SignUtils computes from the map as it stands at
 * that call.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.text.TextUtils;

import unnamed.UserSessionStore;

import com.dalnonor.http.utils.SignUtils;

import java.util.HashMap;

public class HttpBaseParamsMap extends HashMap {
    /**
     * 构造时填充基础数据
     */
    public HttpBaseParamsMap(Context context) {
        put("come_from", 6);//来源
        put("timestamp", System.currentTimeMillis() / 1000);//时间戳
        put("sign_code", AndroidIdUtils.getAndroidIdData(context));//标识符
        put("openid", "");//小程序主体
        put("unionid", "");//开放平台id
        put("version", AppUtils.getVersionCode(context));//app版本号
        put("url", "APP");//接口路径
        put("token", UserSessionStore.getToken(context));//安卓token
        String userSession = UserSessionStore.getSessionKey(context);//session
        // When the session key is empty, session_id is left out entirely instead of being sent
        // blank.
        if (!TextUtils.isEmpty(userSession)) {
            put("session_id", userSession);
        }
        put("ip", IPTools.getIPAddress(context));//手机ip
    }

    /**
     * Same as the first constructor, except that "url" is the given url with a random number
     * appended, for example "/a" + 53127 gives "/a53127".
     */
    public HttpBaseParamsMap(Context context, String url) {
        put("come_from", 6);//来源
        put("timestamp", System.currentTimeMillis() / 1000);//时间戳
        put("sign_code", AndroidIdUtils.getAndroidIdData(context));//标识符
        put("openid", "");//小程序主体
        put("unionid", "");//开放平台id
        put("version", AppUtils.getVersionCode(context));//app版本号
        put("url", url + getRandom());//接口路径
        put("token", UserSessionStore.getToken(context));//安卓token
        String userSession = UserSessionStore.getSessionKey(context);//session
        if (!TextUtils.isEmpty(userSession)) {
            put("session_id", userSession);
        }
        put("ip", IPTools.getIPAddress(context));//手机ip
    }

    public static int getRandom() {
        // Math.random() lies in [0, 1), so the result lies between 10000 and 99999. Example: 0.5
        // gives (4.5 + 1) * 10000 = 55000.
        return (int) ((Math.random() * 9 + 1) * 10000);
    }

    /**
     * 生成签名后自动填入数据
     */
    public void sign() {
        put("dgf", SignUtils.getSign(this));
    }
}

/*
 * Turns HttpBean responses and stream errors into two hooks, onSuccess and onFail, on top of
 * BaseSubscriber. onNext routes by the server errcode, and onError maps exception types to fixed
 * numeric codes with Chinese messages. Both call super first, so the base handling runs before
 * either hook.
 */
package cn.lanmevio.common.utils.http;

import android.content.Context;
import android.util.Log;

import cn.lanmevio.common.utils.eventbus.MessageCountEvent;

import com.dalnonor.http.utils.BaseSubscriber;
import com.dalnonor.http.utils.HttpBean;
import com.dalnonor.http.utils.IMException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.NetworkUtils;
import unnamed.UserSessionStore;

/**
 * 订阅逻辑
 *
 */
public class HttpSubscriber<T> extends BaseSubscriber<HttpBean<T>> {
    /**
     * Kept so the errcode 1001 branch in onNext can pass it to the logout and cache-clearing
     * calls.
     */
    private Context mContext;

    public HttpSubscriber(Context context, boolean showLoading) {
        super(context, showLoading);
        this.mContext = context;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // The first matching instanceof picks the code, so the order of these branches decides
        // which code an exception gets.
        super.onError(e);
        Log.d("onError", String.valueOf(e.getMessage()));
        if (e instanceof UnknownHostException) {
            onFail(1000, "网络断开");
        } else if (e instanceof ConnectTimeoutException) {
            onFail(1001, "请求超时");
        } else if (e instanceof ConnectException) {
            onFail(1003, "网络连接错误");
        } else if (e instanceof HttpException) {
            onFail(1004, "协议出错");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            onFail(1002, "解析错误");
        } else if (e instanceof IMException) {
            onFail(1005, e.getMessage());
        }else if ("Canceled".equals(e.getMessage())){
            return;
        } else {
            // Any other error reaches onFail as 1006 with an empty message.
            onFail(1006, "");
        }
    }

    @Override
    public void onNext(HttpBean<T> tHttpResult) {
        super.onNext(tHttpResult);
        if (tHttpResult == null) {
            return;
        }

        // errcode 0 counts as success, and result is passed on as is, even when null.
        if (tHttpResult.errcode == 0) {
            onSuccess(tHttpResult.result);
        } else if (tHttpResult.errcode == 1001){
            IMUtils.logout(mContext);
            UserSessionStore.logout(mContext);
            NetworkUtils.clearCache(mContext);
            EventBus.getDefault().post(new MessageCountEvent(0));
            onFail(tHttpResult.errcode, tHttpResult.errmsg);
        }else{
            onFail(tHttpResult.errcode, tHttpResult.errmsg);
        }
    }

    /**
     * Both hooks are empty, so a subclass that overrides neither ignores every outcome.
     */
    public void onSuccess(T t){
    }

    public void onFail(int errCode, String errMsg){

    }

}

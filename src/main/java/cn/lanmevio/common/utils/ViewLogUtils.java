/*
 * Reports a user operation log entry to the server for logged-in users, without returning anything
 * to the caller. getInstance hands out one lazily created shared instance. logPut checks the
 * session, fills a signed parameter map and sends it through the IViewLogAPI Retrofit service
 * created by getRequest. toSubscriber runs that call in the background and delivers the result to
 * an HttpSubscriber on the main thread.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import unnamed.UserSessionStore;

import com.dalnonor.http.utils.HttpBean;
import com.google.gson.Gson;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RetrofitManager;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

public class ViewLogUtils {

    private static ViewLogUtils mInstance;

    private ViewLogUtils(){}

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating one.
     */
    public static ViewLogUtils getInstance() {
        if (mInstance == null) {
            synchronized (ViewLogUtils.class) {
                if (mInstance == null) {
                    mInstance = new ViewLogUtils();
                }
            }
        }
        return mInstance;
    }

    private <T> T getRequest(Class<T> service) {
        return RetrofitManager.getInstance().create(service);
    }

    private <T> void toSubscriber(Flowable<T> call, Subscriber<T> subscriber) {
        // The subscribeOn nearest the source decides where subscription happens, so the request
        // runs on the io scheduler, and observeOn moves the callbacks to the main thread.
        call.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 上报操作日志（仅登录用户）
     */
    public void logPut(Context context,String opType,int objType,String objId, Object extra) {

        if(!UserSessionStore.isLoggedIn(context)) {
            return;
        }

        // The map is built before opType is checked, so an empty opType returns silently and
        // nothing is sent.
        HttpBaseParamsMap httpBaseParamsMap = new HttpBaseParamsMap(context, IViewLogAPI.APP_LOG_PUT_URL);
        //操作类型 必填
        if(TextUtils.isEmpty(opType)) {
            return;
        }
        httpBaseParamsMap.put("op_type",opType);

        //被操作对象类型 不必填
        if(objType != 0) {
            httpBaseParamsMap.put("obj_type",objType);
        }

        //被操作对象ID 不必填
        if (!TextUtils.isEmpty(objId)) {
            httpBaseParamsMap.put("obj_id",objId);
        }

        if (extra != null) {
            //特殊字段 不必填
            httpBaseParamsMap.put("context",extra);
        }
        // Signing happens only after every optional field has been put into the map.
        httpBaseParamsMap.sign();

        Log.d("okhttp_logPut",new Gson().toJson(httpBaseParamsMap));

        toSubscriber(getRequest(IViewLogAPI.class).logPut(IViewLogAPI.APP_LOG_PUT_URL, httpBaseParamsMap)
                , new HttpSubscriber<Object>(context.getApplicationContext(), false){

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);

                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);

                    }
                });

    }


    public interface IViewLogAPI {

        /**
         * 操作日志上报
         */
        String APP_LOG_PUT_URL = "/app/log/put";

        /**
         * Form-encoded POST whose path comes from the url argument, with each map entry sent as
         * one form field.
         */
        @FormUrlEncoded
        @POST
        Flowable<HttpBean<Object>> logPut(@Url String url, @FieldMap Map<String, Object> options);
    }
}

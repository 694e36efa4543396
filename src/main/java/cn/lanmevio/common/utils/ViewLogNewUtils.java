/*
 * Sends view-log events as signed GET requests through a lazily created singleton. Each logPut
 * overload builds a parameter map from the context and adds eno, and in the second overload ext,
 * only when non-empty. It then signs the map and sends it to the "/e.gif" path. The outcome is
 * only written to the log, with requests run off the main thread and results delivered on it.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;

import com.dalnonor.http.utils.HttpBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RetrofitManager;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

public class ViewLogNewUtils {

    private static ViewLogNewUtils mInstance;

    public static ViewLogNewUtils getInstance() {
        // Double-checked: the lock is taken only while the instance is still null, and the inner
        // check stops a second thread creating another one.
        if (mInstance == null) {
            synchronized (ViewLogNewUtils.class) {
                if (mInstance == null) {
                    mInstance = new ViewLogNewUtils();
                }
            }
        }
        return mInstance;
    }

    private ViewLogNewUtils() {
    }

    private <T> T getRequest(Class<T> requestType) {
        return RetrofitManager.getInstance().create(requestType);
    }

    private <T> void toSubscriber(Flowable<T> observable, Subscriber<T> subscriber) {
        // In RxJava the subscribeOn nearest the source decides the subscribing thread, so the
        // request starts on the IO scheduler; observeOn moves delivery to the main thread.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void logPut(Context paramsContext, String eno) {
        HttpBaseParamsMap paramsMap = new HttpBaseParamsMap(paramsContext);
        if (!TextUtils.isEmpty(eno)) {
            // An empty eno is left out of the map instead of being sent blank.
            paramsMap.put("eno", eno);
        }
        paramsMap.sign();
        toSubscriber(getRequest(IViewLogAPI.class).logPut(IViewLogAPI.APP_LOG_PUT_URL_2, paramsMap),
                new HttpSubscriber<Object>(paramsContext.getApplicationContext(), false) {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        LogUtils.i("logPut", "onFail---" + errorMsg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        LogUtils.i("logPut", "onSuccess---" + o.toString());
                    }
                });
    }

    public void logPut(Context paramsContext, String eno, String ext) {
        HttpBaseParamsMap paramsMap = new HttpBaseParamsMap(paramsContext);
        if (!TextUtils.isEmpty(eno)) {
            paramsMap.put("eno", eno);
        }
        // ext follows the same non-empty rule as eno, and both are in the map before sign() runs.
        if (!TextUtils.isEmpty(ext)) {
            paramsMap.put("ext", ext);
        }
        paramsMap.sign();
        toSubscriber(getRequest(IViewLogAPI.class).logPut(IViewLogAPI.APP_LOG_PUT_URL_2, paramsMap),
                new HttpSubscriber<Object>(paramsContext.getApplicationContext(), false) {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        LogUtils.i("logPut", "onFail---" + errorMsg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        LogUtils.i("logPut", "onSuccess---" + o.toString());
                    }
                });
    }

    public interface IViewLogAPI {

        String APP_LOG_PUT_URL = "/se.gif";

        String APP_LOG_PUT_URL_2 = "/e.gif";

        @GET
        Flowable<HttpBean<Object>> logPut(@Url String type, @QueryMap Map<String, Object> paramsMap);
    }
}

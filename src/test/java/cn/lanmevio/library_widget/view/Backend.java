package cn.lanmevio.library_widget.view;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.module_main.StartDriver;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import unnamed.RetrofitHelper;

/** A list screen's requests to the backend stand-in, as its presenter makes them (HouseApi's form). */
final class Backend {
    interface Api {
        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HouseBean>> houses(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HouseItemBean>> houseItems(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<List<HouseWaterfallAdResultBean>>> ads(@Url String url, @FieldMap Map<String, Object> params);
    }

    static final RetrofitHelper HELPER = new RetrofitHelper();
    static final Api API = HELPER.getRetrofitService(Api.class);

    /** One page of path, pagesize 4, signed as the presenters sign. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> page(Context context, String path, int page) {
        // the device's id, which every request carries
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, path);
        params.put("page", page);
        params.put("pagesize", 4);
        params.sign();
        return params;
    }

    /** Subscribes as the presenters do and runs the main looper until the answer is there. */
    static <T> T answer(Context context, Flowable<HttpBean<T>> request) {
        Object[] result = new Object[1];
        HELPER.subscribeRequest(request, new HttpSubscriber<T>(context, false) {
            @Override
            public void onSuccess(T t) {
                result[0] = t;
            }
        });
        assertTrue("no answer", StartDriver.waitFor(() -> result[0] != null));
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }
}

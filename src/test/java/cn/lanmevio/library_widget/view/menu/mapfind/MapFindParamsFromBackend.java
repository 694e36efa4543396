package cn.lanmevio.library_widget.view.menu.mapfind;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.module_main.StartDriver;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import unnamed.RetrofitHelper;

/** The map search's menu options from the backend stand-in, requested as the app's presenters do. */
public final class MapFindParamsFromBackend {

    /** HouseApi's fetchMapFindParam (HouseApi comes into the build with the map search's beans). */
    interface Api {
        @FormUrlEncoded
        @POST
        Flowable<HttpBean<MapFindParamBean>> fetchMapFindParam(@Url String url, @FieldMap Map<String, Object> params);
    }

    private MapFindParamsFromBackend() {
    }

    @SuppressWarnings("unchecked")
    public static MapFindParamBean fetch(Context context) {
        // a device has an Android id; the request is signed with it
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, "/api/house-map/search-para");
        params.sign();
        RetrofitHelper helper = new RetrofitHelper();
        MapFindParamBean[] answer = new MapFindParamBean[1];
        helper.subscribeRequest(helper.getApiService(Api.class).fetchMapFindParam("/api/house-map/search-para", params),
                new HttpSubscriber<MapFindParamBean>(context, false) {
                    @Override
                    public void onSuccess(MapFindParamBean bean) {
                        answer[0] = bean;
                    }
                });
        assertTrue("no answer", StartDriver.waitFor(() -> answer[0] != null));
        return answer[0];
    }
}

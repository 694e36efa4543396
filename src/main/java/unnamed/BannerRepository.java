/*
 * One shared instance keeps the first banner received. loadBanner answers from it directly;
 * otherwise it queues the callback and starts a request unless one is already running. The loading
 * flag lets one request serve every waiting caller, and because a failure leaves banner null, the
 * next preload or loadBanner asks again.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseListBannerBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 房源列表的横幅（首页列表 homepage、房源列表 house_list）：启动时预先取一次，之后各列表从这里拿，
 * 不再重复请求。还没取到时，等结果的列表在结果到达时一起收到（失败时收到 null）。
 */
public class BannerRepository {

    private static final BannerRepository INSTANCE = new BannerRepository();

    public interface IBannerHttpAPI {

        String BANNER_URL = "app/ad/house-list-banner";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HouseListBannerBean>> getHouseListBanner(@Url String url, @FieldMap Map<String, Object> params);
    }

    public interface BannerCallback {
        void onBannerLoaded(HouseListBannerBean bannerBean);
    }

    public final RetrofitHelper retrofitHelper = new RetrofitHelper();
    public final List<BannerCallback> waiting = new ArrayList<>();
    /**
     * Null until a request succeeds; once set, it is never cleared here.
     */
    public HouseListBannerBean banner;
    public boolean loading;

    public static BannerRepository getInstance() {
        return INSTANCE;
    }

    /**
     * 预先取横幅（启动页）
     */
    public void preload(Context context) {
        // preload queues no callback, and if a request is already running it does nothing more.
        if (banner == null) {
            request(context);
        }
    }

    public void loadBanner(Context context, BannerCallback callback) {
        if (banner != null) {
            // When the banner is held, the callback is called before loadBanner returns.
            callback.onBannerLoaded(banner);
            return;
        }
        waiting.add(callback);
        request(context);
    }

    @SuppressWarnings("unchecked")
    private void request(Context context) {
        if (loading) {
            return;
        }
        loading = true;
        // The request and its subscriber keep the application context, not the caller's.
        Context appContext = context.getApplicationContext();
        HttpBaseParamsMap params = new HttpBaseParamsMap(appContext, IBannerHttpAPI.BANNER_URL);
        params.sign();
        retrofitHelper.subscribeRequest(retrofitHelper.getRetrofitService(IBannerHttpAPI.class).getHouseListBanner(IBannerHttpAPI.BANNER_URL, params),
                new HttpSubscriber<HouseListBannerBean>(appContext, false) {
                    @Override
                    public void onSuccess(HouseListBannerBean bannerBean) {
                        super.onSuccess(bannerBean);
                        // The banner is stored before delivery, so a callback that calls
                        // loadBanner again gets it at once.
                        banner = bannerBean;
                        deliver(bannerBean);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        deliver(null);
                    }
                });
    }

    private void deliver(HouseListBannerBean bannerBean) {
        // The flag is cleared and the queue copied and emptied before any callback runs. A
        // callback that calls loadBanner after a failure therefore starts a new request and is
        // queued for it, rather than being added to the list being walked.
        loading = false;
        List<BannerCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (BannerCallback callback : callbacks) {
            callback.onBannerLoaded(bannerBean);
        }
    }
}

/*
 * Loads pages of fact videos for the video pager and changes a video's follow state, sending both
 * through the VideoApi interface declared here with a path chosen for each call. The path goes
 * both into RequestParams and into Retrofit's @Url, and the parameters are signed before sending.
 * The two requests share no state. Results and failures go to HouseVideoDetailView, and the follow
 * answer is tagged with the id that was sent.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.FactFollowBean;
import cn.lanmevio.module_fast.bean.HouseVideoListBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 房源视频详情：翻页取视频（type 100 房源实拍、200 成交实拍、300 我关注的），关注或取消关注一个视频
 */
public class HouseVideoDetailPresenter extends BasePresenter<HouseVideoDetailView> {

    /** The video requests; the path is chosen by the video type. */
    public interface VideoApi {
        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HouseVideoListBean>> fetchVideos(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<FactFollowBean>> follow(@Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * houseState is optional: a value of 0 or less leaves house_state out of the request.
     */
    public void getHouseVideoList(Context context, int type, int houseState, int page, boolean hasProgressBar) {
        String url;
        // Types 100 and 200 pick their search paths. Every other value, not only 300, falls
        // through to the followed-videos list.
        if (type == 100) {
            url = "/api/house-fact-video/search";
        } else if (type == 200) {
            url = "/api/closing-fact-video/search";
        } else {
            url = "/api/user/my-followed-fact-video";
        }
        RequestParams params = new RequestParams(context, url);
        params.put("page", page);
        // The page size is fixed at 20, so page n covers items 20*(n-1)+1 to 20*n if pages count
        // from 1.
        params.put("pagesize", 20);
        if (houseState > 0) {
            params.put("house_state", houseState);
        }
        params.sign();
        subscribeRequest(getRetrofitService(VideoApi.class).fetchVideos(url, params),
                new HttpSubscriber<HouseVideoListBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseVideoListBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onHouseListLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onLoadError(errorCode, message);
                    }
                });
    }

    /**
     * videoType "house" follows a house video, any other a closing video. The id sent is written
     * onto the answer, so the screen knows which video it is for.
     */
    public void changeFollow(Context context, String videoType, String id, boolean hasProgressBar) {
        // Only the exact string "house" selects the house-video path. null, "House" or any other
        // string selects the closing-video path.
        String url = "house".equals(videoType) ? "/api/house-fact-video/follow" : "/api/closing-fact-video/follow";
        RequestParams params = new RequestParams(context, url);
        params.put("id", id);
        params.sign();
        subscribeRequest(getRetrofitService(VideoApi.class).follow(url, params),
                new HttpSubscriber<FactFollowBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(FactFollowBean bean) {
                        super.onSuccess(bean);
                        // The id is written onto the bean on the next line, so a null body is
                        // dropped and the view hears nothing.
                        if (getView() == null || bean == null) return;
                        // id comes from this call's own arguments, so overlapping follow requests
                        // each report the video they were sent for.
                        bean.id = id;
                        getView().onFollowResult(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onRequestError(errorCode, message);
                    }
                });
    }
}

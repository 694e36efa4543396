/*
 * A Retrofit interface in which every method is a form-encoded POST. The caller gives the full
 * path on each call through @Url and the fields as a Map, so the same method could serve more than
 * one path. Each method returns a Flowable of HttpBean that wraps the typed result.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.library_widget.bean.MeetHouseResultBean;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.module_my.bean.HouseMessageBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.PromoteMessageBean;
import cn.lanmevio.module_my.bean.WishBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The My records' requests: the user's followed agents, new houses, discount houses and distressed
 * assets, the visits seen with an agent, the wishes, the messages, and the posts that answer nothing of their own (a follow removed, a list cleared).
 */
public interface RecordsApi {

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AgentsBean>> agentList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<NewHouseBean>> newHouseList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<DiscountHouseListBean>> discountHouseList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<BadAssetsBean>> badAssetsList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MeetHouseResultBean>> meetHouseList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<WishBean>> wishList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseMessageBean>> houseMessages(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * PromoteMessagePresenter.loadPage posts "/app/user/notice-list" here.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<PromoteMessageBean>> promoteMessages(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * PromoteMessagePresenter.loadMessageCount posts "/api/notice/unread-summary" here.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MyMessageCountBean>> messageCount(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The result is wrapped as a plain String.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<String>> readNotice(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * An Object result suits posts whose answer body is not read; any path can be passed.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> post(@Url String url, @FieldMap Map<String, Object> params);
}

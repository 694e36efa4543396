package unnamed;

import cn.lanmevio.library_widget.bean.CommunityBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.module_my.bean.MessageTabBean;

import cn.lanmevio.library_widget.bean.TodayHouseShareResultBean;
import cn.lanmevio.library_widget.bean.TodayHouseTabResultBean;

import cn.lanmevio.module_home.bean.HotTopicsBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's requests that answer no data of their own (the envelope's result is not read).
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> changePhoneStep1(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> changePhoneStep2(@Url String url, @FieldMap Map<String, Object> params);

    // the house list of HouseListPresenter: houses, their search conditions, recommendations, a house's reminder

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseBean>> fetchHouseList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MultiConditionBean>> fetchSearchConditions(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseListRecommendBean>> fetchRecommendHouses(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseRemindBean>> fetchHouseRemind(@Url String url, @FieldMap Map<String, Object> params);

    // Home: the home waterfall's ads, the houses of the home lists and of today's list, the code sent, a phone left

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<HouseWaterfallAdResultBean>>> postHomeWaterfall(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseItemBean>> getTodayBeginHouses(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseItemBean>> getHouseItems(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> sendCode(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> saveElec(@Url String url, @FieldMap Map<String, Object> params);

    // My records: a house followed or unfollowed, the lists cleared, the user's house lists, a reminder

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> follow(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> unfollow(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseBean>> getHouseList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseRemindBean>> remindSuper(@Url String url, @FieldMap Map<String, Object> params);

    // My records: a community's follow removed (or a share), the communities cleared, the user's communities

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> addFavorite(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> cancelFavorite(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CommunityBean>> getCommunityList(@Url String url, @FieldMap Map<String, Object> params);

    // 帮我找房: the interests (first start) and the help-find request

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> submitInterest(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> findHelp(@Url String url, @FieldMap Map<String, Object> params);

    // 消息中心: the kinds of messages and their unread counts

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<MessageTabBean>>> request(@Url String url, @FieldMap Map<String, Object> params);

    // Home's lists: today's date tabs and share, the recent and subway houses, hot topics

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<TodayHouseTabResultBean>> getTodayHouseTabs(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<TodayHouseShareResultBean>> getTodayHouseShare(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<HouseItemBean.ListBean>>> getHouseListItems(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HotTopicsBean>> getHotTopic(@Url String url, @FieldMap Map<String, Object> params);
}

package unnamed;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.MyUserHistoryCountBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;
import cn.lanmevio.module_my.bean.PersonalCollectionListDataBean;
import cn.lanmevio.module_my.bean.PicResultBean;
import cn.lanmevio.module_my.bean.ScoreEnableResultBean;
import cn.lanmevio.module_my.bean.ShareAppBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the My tab and its settings: the personal center (user and menus), the header
 * menu's counts, the unread count, the page's house list, the reminder and phone left from it,
 * the score switch, feedback with its pictures, the app's share and the personal information
 * collected. Each path is passed to both the params (for the sign) and the call.
 */
public interface MyApi {

    String personalCenterUrl = "/app/user/personal-center";
    String historyCountUrl = "/app/user/history-count";
    String messageCountUrl = "api/notice/unread-summary";
    String houseListUrl = "app/house/search";
    String sendCodeUrl = "/user/sendcode";
    String savePhoneElecUrl = "/phone/save-elec";
    String houseRemindSuperUrl = "/house/remind-super";
    String feedbackUrl = "/app/user/feedback";
    String uploadPicsUrl = "/app/upload/pics";
    String shareAppUrl = "/app/share/app-info";
    String shareAppLogUrl = "/app/share/app-share-log";
    String personalCollectionUrl = "/app/user/personal-collection";

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> post(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<PersonalCenterBean>> fetchPersonalCenter(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MyUserHistoryCountBean>> fetchHistoryCount(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MyMessageCountBean>> fetchMessageCount(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseItemBean>> fetchHouseList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseRemindBean>> postHouseRemind(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ScoreEnableResultBean>> checkScoreEnable(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<PicResultBean>> uploadPics(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ShareAppBean>> fetchShareApp(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<PersonalCollectionListDataBean>> fetchPersonalCollection(@Url String url, @FieldMap Map<String, Object> params);
}

/*
 * Declares the agent-side endpoints as form-encoded Retrofit POSTs whose path arrives through
 * @Url. There is one interface method per answer type, and string constants name the paths. A
 * caller builds and signs params for a path and then hands the same constant here, as
 * AgentMainPresenter does. The Flowable carries the server's HttpBean around the typed data, and
 * endpoints whose answer goes unread share post.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.bean.AgentFollowBean;
import cn.lanmevio.module_my.bean.AgentMainAskBean;
import cn.lanmevio.module_my.bean.AgentMainInfoBean;
import cn.lanmevio.module_my.bean.CardInfoBean;
import cn.lanmevio.module_my.bean.CardTemplateListBean;
import cn.lanmevio.module_my.bean.CustomerBean;
import cn.lanmevio.module_my.bean.CustomerDetailBean;
import cn.lanmevio.module_my.bean.CustomerMenuBean;
import cn.lanmevio.module_my.bean.CustomerMessageBean;
import cn.lanmevio.module_my.bean.FollowParamBean;
import cn.lanmevio.module_my.bean.MyAchievementBean;
import cn.lanmevio.module_my.bean.NoticeContactListBean;
import cn.lanmevio.module_my.bean.TeamAchievementBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the agents' pages and of an agent's own tools: the agent's page (info, houses,
 * questions and answers, follow), the card and its templates, customers and their follow-ups,
 * the customer reports of the message center, and the achievements. Each path is passed to both
 * the params (for the sign) and the call.
 */
public interface AgentApi {

    /**
     * Agent page paths used by AgentMainPresenter. The follow, send-code and share paths sit under
     * user routes rather than agent routes.
     */
    String agentInfoUrl = "/agent/info";
    String agentHouseUrl = "/agent/house";
    String agentAskUrl = "/agent/ask";
    String agentFollowUrl = "/user/agent-follow";
    String houseRemindUrl = "/house/remind-super";
    /**
     * Same path as AccountApi.SEND_CODE_URL; AgentMainPresenter sends it through post here.
     */
    String sendCodeUrl = "/user/sendcode";
    String savePhoneElecUrl = "/phone/save-elec";
    String saveShareUrl = "/app/user/save-share";

    String cardInfoUrl = "/agent/card/info";
    String cardTemplatesUrl = "/agent/card/templates";
    String cardTemplateSaveUrl = "/agent/card/save-template";

    /**
     * Customer paths, from the menu and the paged list down to the detail, the per-channel contact
     * lookups and the follow-ups.
     */
    String customerMenuUrl = "/agent/customer/menu";
    String customerListUrl = "/agent/customer/list";
    String customerDetailUrl = "/agent/customer/detail";
    String customerPhoneUrl = "/agent/customer/phone";
    String customerWechatUrl = "/agent/customer/wechat";
    String customerQqUrl = "/agent/customer/qq";
    String customerTelUrl = "/agent/customer/tel";
    String contactPhoneUrl = "/agent/customer/contact-phone";
    String followListUrl = "/agent/customer/follow-list";
    String followParamUrl = "/agent/customer/follow-param";
    String followSaveUrl = "/agent/customer/follow-save";

    /**
     * Message-center customer report paths; unlike the other groups, they sit under /api.
     */
    String noticeCustomerListUrl = "/api/notice/customer-list";
    String noticeReadUrl = "/api/notice/read";
    String noticeContactUrl = "/api/notice/customer-contact";
    String noticeCopyUrl = "/api/notice/customer-copy";
    String noticeBindUrl = "/api/notice/customer-bind";
    String noticeCheckUrl = "/api/notice/customer-check";

    /**
     * Ranking paths for the agent's own achievement page and the team achievement page.
     */
    String achievementUrl = "/agent/achievement/rank";
    String teamAchievementUrl = "/agent/achievement/team-rank";

    /**
     * Each method fixes only the type the answer's data is parsed into, while the url argument
     * picks the endpoint. A path whose answer has a different shape therefore fails only when the
     * answer is parsed.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AgentMainInfoBean>> getAgentInfo(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseBean>> getAgentHouses(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AgentMainAskBean>> getAgentAsks(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AgentFollowBean>> followAgent(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * AgentMainPresenter hands this answer to the view together with the house id and the list
     * position.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseRemindBean>> setHouseRemind(@Url String url, @FieldMap Map<String, Object> params);

    /** Requests whose answer carries no data of its own. */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> post(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CardInfoBean>> getCardInfo(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CardTemplateListBean>> getCardTemplates(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CustomerMenuBean>> getCustomerMenu(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CustomerBean>> getCustomers(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CustomerDetailBean>> getCustomerDetail(@Url String url, @FieldMap Map<String, Object> params);

    /** A contact value shown on request: {"name", "value"}. */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Map<String, String>>> getContactValue(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<UpdateRecordBean>> getFollowRecords(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<FollowParamBean>> getFollowParam(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Saving a follow-up answers with the saved record, in the same shape as one entry of the
     * getFollowRecords list.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<UpdateRecordBean.ListBean>> saveFollow(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CustomerMessageBean>> getCustomerMessages(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<NoticeContactListBean>> getNoticeContacts(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MyAchievementBean>> getAchievement(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<TeamAchievementBean>> getTeamAchievement(@Url String url, @FieldMap Map<String, Object> params);
}

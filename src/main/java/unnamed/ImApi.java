/*
 * Declares Retrofit calls for instant-messaging and notice endpoints. Each method is a
 * form-encoded POST whose target comes from the @Url argument and whose body fields come from the
 * given map. Each one returns a Flowable that emits an HttpBean wrapping the typed payload. The
 * path constants are values for that @Url argument, and the interface itself does not tie any
 * constant to a particular method.
 */
package unnamed;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;
import com.lanmevio.im.bean.ConversationManageBean;
import com.lanmevio.im.bean.HouseMessageBean;
import com.lanmevio.im.bean.IMAgentInfoBean;
import com.lanmevio.im.bean.IMConverationValidBean;
import com.lanmevio.im.bean.IMHistoryChatBean;
import com.lanmevio.im.bean.MessageCountBean;
import com.lanmevio.im.bean.MessageReadBean;
import com.lanmevio.im.bean.SendResultBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ImApi {

    String sendPath = "/api/im/send";
    String commonTermsPath = "/api/im/common-terms-of-user";
    String noticePath = "/app/user/notice";
    String leavePath = "/app/agent/leave";
    String syncConversationPath = "/app/micro-im/sync-conversation";
    String msgListPath = "/app/micro-im/msg-list";
    String logPath = "/app/log/put";
    /**
     * Has no leading slash, so Retrofit resolves it against the base URL's path, whereas the other
     * constants replace that path from the host root.
     */
    String unreadSummaryPath = "api/notice/unread-summary";
    String sendReadReceiptPath = "/app/micro-im/send-conversation-read-receipt";
    String leaveConversationPath = "/api/im/leave-conversation";
    String validConversationPath = "/api/im/is-valid-conversation";
    String agentInfoPath = "/api/agent/info";
    String readAllPath = "/api/notice/read-all";

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> sendMessage(@Url String path, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<String>>> postCommonTerms(@Url String path, @FieldMap Map<String, Object> map);

    /**
     * The converter builds IMHistoryChatBean inside HttpBean from the declared generic return
     * type.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<IMHistoryChatBean>> getHistoryChat(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> leaveAgent(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MessageReadBean>> readMessage(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MessageCountBean>> getMessageCount(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<HouseMessageBean>>> getHouseMessages(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<ConversationManageBean>> getConversationManage(@Url String path, @FieldMap Map<String, Object> map);

    /**
     * Same List<String> payload shape as postCommonTerms; only the path and fields passed by the
     * caller tell the two apart.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<String>>> getUnreadIds(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<SendResultBean>> sendResult(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<IMAgentInfoBean>> getAgentInfo(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> leaveConversation(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> readAllNotices(@Url String path, @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<IMConverationValidBean>> checkConversationValid(@Url String path, @FieldMap Map<String, Object> map);

}

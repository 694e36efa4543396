/*
 * Sends the chat screen's server requests and pulls Tencent IM history, passing most results to
 * the attached ChatView. Most methods build RequestParams for one endpoint, log them as JSON, and
 * subscribe through subscribeRequest with an HttpSubscriber whose callbacks forward the outcome to
 * the view. History loading is the one multi-step path: loadChatHistory picks the IM SDK or the
 * server, and loadC2CHistory falls back to loadMsgListFromServer when the SDK returns nothing or
 * fails. Both history paths end in onHistorySuccess with an IMHistoryChatBean, so the view
 * receives the same type from either source.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.lanmevio.common.utils.eventbus.MyServiceChangeEvent;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.common.utils.user.UserBean;

import com.lanmevio.im.bean.IMAgentInfoBean;
import com.lanmevio.im.bean.IMConverationValidBean;
import com.lanmevio.im.bean.IMHistoryChatBean;
import com.lanmevio.im.bean.SendResultBean;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AgentChatRepository extends BasePresenter<ChatView> {
    /**
     * 获取居间详情
     */
    public void loadAgentInfo(Context context, String uid, boolean showLoading) {
        // The endpoint path is given both to RequestParams and again to the ImApi call below, and
        // the same pairing repeats in each request method, so both copies must change together.
        RequestParams params = new RequestParams(context, "/api/agent/info");
        params.put("uid", uid);
        params.build();
        Log.d("okhttp", new Gson().toJson(params));
        subscribeRequest(getRetrofitService(ImApi.class).getAgentInfo("/api/agent/info", params), new HttpSubscriber<IMAgentInfoBean>(context, showLoading) {
            @Override
            public void onSuccess(IMAgentInfoBean data) {
                super.onSuccess(data);
                // getView() may return null by the time the asynchronous response arrives, so each
                // callback checks it before forwarding.
                if (getView() != null) {
                    getView().onAgentInfoSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                if (getView() != null) {
                    getView().onAgentInfoFailed(code, errorMessage);
                }
            }
        });
    }

    /**
     * 获取用户通用话术
     */
    public void loadCommonTerms(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/api/im/common-terms-of-user");
        params.build();
        Log.d("okhttp", new Gson().toJson(params));
        subscribeRequest(getRetrofitService(ImApi.class).postCommonTerms("/api/im/common-terms-of-user", params), new HttpSubscriber<List<String>>(context, showLoading) {
            @Override
            public void onSuccess(List<String> data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().onQuickRepliesSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                if (getView() != null) {
                    getView().onQuickRepliesFailed(code, errorMessage);
                }
            }
        });
    }

    /**
     * 在线且 lastMsgId 为空时先拉取腾讯IM消息，否则从服务端拉取历史聊天记录
     */
    public void loadChatHistory(Context context, String fromAccount, String toAccount, String agentHeadUrl, String lastMsgId, V2TIMMessage lastMessage, boolean showLoading, boolean isOnLine) {
        // Example: online with lastMsgId null tries the IM SDK first, while offline, or paging
        // with lastMsgId "123", goes straight to the server. Both branches pass false as the
        // loading flag, so showLoading has no effect on this path.
        if (isOnLine && TextUtils.isEmpty(lastMsgId)) {
            loadC2CHistory(context, fromAccount, toAccount, agentHeadUrl, lastMsgId, lastMessage, false);
        } else {
            loadMsgListFromServer(context, fromAccount, toAccount, lastMsgId, lastMessage, false);
        }
    }

    /**
     * 获取历史聊天记录
     */
    public void loadMsgListFromServer(Context context, String fromAccount, String toAccount, String lastMsgId, V2TIMMessage lastMessage, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/app/micro-im/msg-list");
        // Pages hold 20 messages, the same count loadC2CHistory asks of the IM SDK.
        params.put("pagesize", 20);
        params.put("user_account", fromAccount);
        params.put("agent_account", toAccount);
        // A first page sends no lastMsgId key at all rather than an empty value.
        if (!TextUtils.isEmpty(lastMsgId)) params.put("lastMsgId", lastMsgId);
        // With a lastMessage, its seq, random and timestamp are added; with null, none of the
        // three keys are sent.
        if (lastMessage != null) {
            params.put("seq", lastMessage.getSeq());
            params.put("random", lastMessage.getRandom());
            params.put("msgTime", lastMessage.getTimestamp());
        }
        params.build();
        Log.d("okhttp", new Gson().toJson(params));
        subscribeRequest(getRetrofitService(ImApi.class).getHistoryChat("/app/micro-im/msg-list", params), new HttpSubscriber<IMHistoryChatBean>(context, showLoading) {
            @Override
            public void onSuccess(IMHistoryChatBean data) {
                super.onSuccess(data);
                if (getView() == null) return;
                getView().onHistorySuccess(data);
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                if (getView() == null) return;
                getView().onHistoryFailed(code, errorMessage);
            }
        });
    }

    /**
     * 拉取腾讯IM单聊历史消息，失败或为空时改走服务端接口
     */
    public void loadC2CHistory(Context context, String fromAccount, String toAccount, String agentHeadUrl, String lastMsgId, V2TIMMessage lastMessage, boolean showLoading) {
        // Asks the SDK for up to 20 C2C messages with toAccount, anchored at lastMessage. A
        // non-empty result is converted here, and an empty result or an error falls back to the
        // server with the same arguments.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(toAccount, 20, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // A null list and an empty list both count as having no IM history and take the
                // server branch.
                if (v2TIMMessages != null && !v2TIMMessages.isEmpty()) {
                    V2TIMMessage message = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    Log.i("imsdk", "success");
                    IMHistoryChatBean data = new IMHistoryChatBean();
                    // Builds the same bean shape the server call returns, with agent and user
                    // avatars and a list of entries, so onHistorySuccess handles either source.
                    data.agent = new IMHistoryChatBean.AgentBean();
                    data.agent.head_url = agentHeadUrl;
                    data.user = new IMHistoryChatBean.UserBean();
                    UserBean user = UserSessionStore.getUser(context);
                    // If no user is stored, this throws NullPointerException inside the SDK
                    // callback, and the view gets neither onHistorySuccess nor the server
                    // fallback.
                    Objects.requireNonNull(user);
                    data.user.head_url = user.head_url;
                    data.list = new ArrayList<>();
                    Gson gson = new Gson();
                    for (V2TIMMessage timMessage : v2TIMMessages) {
                        // When agentHeadUrl is empty, the first message not sent by the current
                        // user supplies the agent avatar; the field is then non-empty, so later
                        // messages do not overwrite it.
                        if (TextUtils.isEmpty(data.agent.head_url) && !timMessage.isSelf()) {
                            data.agent.head_url = timMessage.getFaceUrl();
                        }
                        Logger.i("拉取腾讯消息", timMessage.toString());
                        V2TIMCustomElem customElem = timMessage.getCustomElem();
                        // Messages without a custom element get an empty string; the element's
                        // bytes are decoded with the platform default charset.
                        String json = customElem == null ? "" : new String(customElem.getData());
                        IMHistoryChatBean.ListBean bean = new IMHistoryChatBean.ListBean();
                        // SDK messages have no server id here, so id is empty and the SDK message
                        // itself is kept in v2TIMMessage.
                        bean.id = "";
                        bean.is_self = timMessage.isSelf() ? 1 : 0;
                        bean.msg_time = timMessage.getTimestamp();
                        // Wraps the raw custom data in a one-element JSON array with MsgType
                        // TIMCustomElem. gson.toJson turns the string into a quoted, escaped JSON
                        // string: data {"t":1} becomes "Data":"{\"t\":1}", and a missing element
                        // gives "Data":"".
                        bean.content = "[{\"MsgType\":\"TIMCustomElem\",\"MsgContent\":{\"Data\":" + gson.toJson(json) + "}}]";
                        bean.v2TIMMessage = timMessage;
                        data.list.add(bean);
                    }
                    if (getView() == null) return;
                    getView().onHistorySuccess(data);
                } else {//没有腾讯消息时，走服务端的拉取消息接口
                    // lastMessage is only logged here; the server request uses it through the seq,
                    // random and msgTime keys.
                    if (lastMessage != null) {
                        Logger.log("最后一天腾讯消息", lastMessage.toString());
                        Logger.log("最后一天腾讯消息", String.valueOf(lastMessage.getCustomElem()));
                    }
                    loadMsgListFromServer(context, fromAccount, toAccount, lastMsgId, lastMessage, false);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Logger.log("腾讯消息拉取失败", "fail, " + code + ", " + desc);
                // Any SDK error code takes the same server fallback as an empty result, with the
                // loading flag off.
                loadMsgListFromServer(context, fromAccount, toAccount, lastMsgId, lastMessage, false);
            }
        });
    }

    /**
     * 离开居间
     */
    public void leaveAgent(Context context, String uid, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/app/agent/leave");
        params.put("uid", uid);
        params.build();
        Log.d("okhttp", new Gson().toJson(params));
        // The response body is read as a plain Object and not used; success reaches the view only
        // as the no-argument onAgentPhoneSuccess.
        subscribeRequest(getRetrofitService(ImApi.class).leaveAgent("/app/agent/leave", params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                if (getView() != null) {
                    getView().onAgentPhoneFailed(code, errorMessage);
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().onAgentPhoneSuccess();
                }
            }
        });
    }

    /**
     * 检查会话是否有效
     */
    public void checkConversationValid(Context context, String fromAccount, String toAccount, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/api/im/is-valid-conversation");
        params.put("from_account", fromAccount);
        params.put("to_account", toAccount);
        params.build();
        Log.d("okhttp", new Gson().toJson(params));
        subscribeRequest(getRetrofitService(ImApi.class).checkConversationValid("/api/im/is-valid-conversation", params), new HttpSubscriber<IMConverationValidBean>(context, showLoading) {
            @Override
            public void onSuccess(IMConverationValidBean data) {
                super.onSuccess(data);
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
            }
        });
    }

    /**
     * 结束会话
     */
    public void leaveConversation(Context context, String ccFromAccount, String ccToAccount, String transferAccount, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/api/im/leave-conversation");
        params.put("cc_from_account", ccFromAccount);
        params.put("cc_to_account", ccToAccount);
        // The transfer_account key is sent only when transferAccount is non-empty.
        if (!TextUtils.isEmpty(transferAccount)) {
            params.put("transfer_account", transferAccount);
        }
        params.build();
        Log.d("okhttp", new Gson().toJson(params));
        subscribeRequest(getRetrofitService(ImApi.class).leaveConversation("/api/im/leave-conversation", params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                if (getView() != null) {
                    // Both outcomes pass transferAccount back unchanged: a failed request is
                    // reported as onSessionInvalid, a successful one as onSessionClosed.
                    getView().onSessionInvalid(transferAccount);
                }
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().onSessionClosed(transferAccount);
                }
            }
        });
    }

    /**
     * 发送聊天消息
     */
    public void sendChatMessage(Context context, String onlyCode, String message, String toAccount, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/api/im/send");
        params.put("onlyCode", onlyCode);
        params.put("message", message);
        params.build();
        Log.d("okhttp", new Gson().toJson(params));
        // Same endpoint as sendMessageAndNotify, but through sendResult, so the response is parsed
        // into a SendResultBean.
        subscribeRequest(getRetrofitService(ImApi.class).sendResult("/api/im/send", params), new HttpSubscriber<SendResultBean>(context, showLoading) {
            @Override
            public void onSuccess(SendResultBean data) {
                super.onSuccess(data);
                if (getView() != null) {
                    // toAccount is not part of the request; it only travels back to the view here,
                    // together with onlyCode.
                    getView().onChangePhoneSuccess(data, toAccount, onlyCode);
                }
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                if (getView() != null) {
                    getView().onSendMessageFailed(code, errorMessage);
                }
            }
        });
    }

    /**
     * 发送消息并通知咨询房源变更
     */
    public void sendMessageAndNotify(Context context, String onlyCode, String message, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/api/im/send");
        params.put("onlyCode", onlyCode);
        params.put("message", message);
        params.build();
        Log.d("okhttp", new Gson().toJson(params));
        // Posts to the same send endpoint as sendChatMessage through sendMessage and discards the
        // response body.
        subscribeRequest(getRetrofitService(ImApi.class).sendMessage("/api/im/send", params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // On success this posts a MyConsultHouseChangeEvent through
                // EventBus.getDefault().post. The view gets no success callback, only
                // onSendMessageFailed on failure.
                EventBus.getDefault().post(new MyServiceChangeEvent.MyConsultHouseChangeEvent());
            }

            @Override
            public void onFail(int code, String errorMessage) {
                super.onFail(code, errorMessage);
                if (getView() != null) {
                    getView().onSendMessageFailed(code, errorMessage);
                }
            }
        });
    }

}

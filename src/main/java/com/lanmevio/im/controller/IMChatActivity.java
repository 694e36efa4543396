/*
 * Runs a one-to-one chat between the logged-in user and the IM account in receiverId, with
 * AgentChatRepository as presenter. onCreate injects route extras, binds views and makes sure the
 * IM session is logged in, logging in via IMUtils when needed. Then loadChatData reads the
 * receiver's profile, requests the agent card and common terms, and loads the newest history page.
 * The first successful history page sends any text and house cards handed over at launch, and does
 * so once. Sends run sendMessageNow, sendMessageChecked, sendMessageWithParams and then
 * presenter.sendMessageAndNotify, drawing each bubble under a millisecond identify id. Incoming
 * messages arrive through msgListener, added in initViews and removed in onDestroy.
 */
package com.lanmevio.im.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmevio.im.bean.IMAgentInfoBean;
import com.lanmevio.im.bean.IMHistoryChatBean;
import com.lanmevio.im.bean.IMHistoryModel;
import com.lanmevio.im.bean.IMMessageBean;
import com.lanmevio.im.bean.SendMessageParamsBean;
import com.lanmevio.im.bean.SendMessageParamsBean2;
import com.lanmevio.im.bean.SendResultBean;
import com.lanmevio.im.widget.BottomEditOperationView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AgentChatRepository;
import cn.lanmevio.common.utils.ViewLogNewUtils;
import unnamed.CacheUtils;
import unnamed.ChatListAdapter;
import unnamed.ChatTimeHelper;
import unnamed.ChatView;
import org.greenrobot.eventbus.Subscribe;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.LoginManager;
import unnamed.MessageFactory;
import unnamed.NetworkUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.StatusBarUtil;
import unnamed.TimLog;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 聊天主界面
 */

@Route(path = "/IM/IMChat")
public class IMChatActivity extends BaseMVPActivity<ChatView, AgentChatRepository> implements ChatView,
        View.OnClickListener, OnRefreshListener {

    /**
     * Request code for the house list opened in onCancel; onActivityResult matches it and sends
     * the picked house as a type 3 card.
     */
    public static final int HOUSE_REQUEST_CODE = 1000;
    /**
     * ARouter.inject in onCreate fills these fields from intent extras with the same names. That
     * happens before loadChatData reads them.
     */
    @Autowired
    public String title;

    /*用户app携带的文本消息（默认会发送）*/
    @Autowired
    public String extraText;

    /*服务兜底话术*/
    @Autowired
    public String fallback;
    /**
     * Read directly by sendPendingHouses, where a non-empty value sends every house card with flag
     * 0. sendPendingHouses then sets it to an empty string, and loadChatData first keeps a copy in
     * sceneValue.
     */
    @Autowired
    public String scene;
    /**
     * Each entry is one house as a JSON string. Non-empty entries are sent as type 3 cards after
     * the first history page arrives, and then the field is set to null so they go out only once.
     */
    @Autowired(name = "houseData")
    public ArrayList<String> houseData;
    /*接收者ID*/
    @Autowired
    public String receiverId;
    /**
     * Used only as an argument to presenter.loadChatHistory.
     */
    @Autowired
    public String receiverHeadUrl;
    /*跳转来源*/
    @Autowired
    public int flagOfSessionStart;

    /**
     * Copies taken in loadChatData before onHistorySuccess and sendPendingHouses clear scene,
     * fallback, extraText and houseData. sendTransferMessage forwards these copies to the chat it
     * opens, so they must keep the launch values.
     */
    private String sceneValue;
    private String fallbackText;
    private String extraTextValue;
    private ArrayList<String> houseDataList;

    private FrameLayout statusBarView;
    private AppCompatImageView backButton;
    private AppCompatTextView nameView;
    private AppCompatTextView reportButton;
    private AppCompatTextView descView;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BottomEditOperationView bottomOperationView;

    private FrameLayout agentInfoLayout;
    private AppCompatImageView agentAvatarView;
    private AppCompatTextView agentNameView, agentTitleView;
    private LinearLayoutCompat closeAgentButton, addWechatLayout;

    private LinearLayoutManager layoutManager;
    private ChatListAdapter chatAdapter;

    /**
     * Set in loadChatData to "userp_" plus the user's uid, so uid 42 gives "userp_42". It stays
     * null when no user is stored, and every send, log entry and leaveConversation call passes it
     * as the sender.
     */
    private String fromAccount;
    /**
     * Set true in onCreate so the onResume that follows creation skips read receipts; later
     * resumes send them for the messages that are fully visible.
     */
    private boolean firstResume = false;

    /**
     * Parsed from the receiver's profile field AgentId. It stays 0 until the profile arrives or
     * when the value is not a number, and it is the id that onAvatarClick opens.
     */
    private long agentId;

    /**
     * History paging cursor. When both values are empty, the next history reply is treated as the
     * first page; otherwise it is an older page. onHistorySuccess advances both from the last item
     * of each page.
     */
    private String lastMsgId;
    private V2TIMMessage lastMessage;
    /**
     * Loaded in onCreate from the cache key isNeedMessageReceipt, which gives true when the key is
     * absent. When false, sendReadReceipts does nothing; the value is also passed to
     * loadChatHistory.
     */
    private boolean needReadReceipt;//是否需要消息回执

    /**
     * Empty until onAgentInfoSuccess copies the card's link. openWechatLink does nothing while it
     * is empty or null.
     */
    private String wechatLink = "";
    /**
     * Taken from the receiver profile field Phone. onAgentPhoneSuccess dials it, and
     * onServiceCancel does nothing while it is empty.
     */
    private String wechatId;

    /**
     * True from the first moving onScrolled of a gesture until the list goes idle, so the panels
     * are reset once per scroll instead of on every frame.
     */
    private boolean scrolling = false;

    /**
     * Bottom bar callbacks. The type codes handed to sendMessageNow are 1 for typed text, 2 for a
     * quick reply and 3 for a house card; sendMessageWithParams also knows 4 for a phone card.
     */
    private BottomEditOperationView.BottomEditOperationListener operationListener = new BottomEditOperationView.BottomEditOperationListener() {
        @Override
        public void onTextSend(String text) {
            // Typed text goes out as type 1 with sensitivity 0 and no fallback, unlike the launch
            // text sent from onHistorySuccess.
            sendMessageNow(1, text, 0, "");
        }

        @Override
        public void onQuickReplySelected(String reply) {
            // Type 2 draws like text, but sendMessageWithParams always drops the fallback for it.
            sendMessageNow(2, reply, 0, "");
        }

        @Override
        public void onHouseClick() {
            bottomOperationView.resetPanels();
            ARouter.getInstance().build("/my/helpHouse").withInt("type", 0).navigation();
        }

        // Closes open panels, then calls presenter.leaveAgent with the numeric account from
        // MessageFactory.getAccountId(receiverId). An empty receiverId or a result of 0 stops
        // before any request is made.
        @Override
        public void onAlbumClick() {
            bottomOperationView.resetPanels();
            if (TextUtils.isEmpty(receiverId)) return;
            long receiverVal = MessageFactory.getAccountId(receiverId);
            if (receiverVal == 0) return;
            presenter.leaveAgent(IMChatActivity.this, String.valueOf(receiverVal), true);
        }

        @Override
        public void onCancel() {
            // Opens the house list for a result; the picked house comes back in onActivityResult
            // under HOUSE_REQUEST_CODE.
            ARouter.getInstance().build("/fast/imHouseList").navigation(IMChatActivity.this, HOUSE_REQUEST_CODE);
        }

        @Override
        public void onVoiceClick() {
            // Logs the add-friend event with both accounts before opening the acquisition link. A
            // logging failure is only printed and does not stop the link.
            bottomOperationView.resetPanels();
            try {
                Map<String, String> params = new HashMap<>();
                params.put("from_account", fromAccount);
                params.put("to_account", receiverId);
                ViewLogNewUtils.getInstance().logPut(IMChatActivity.this, "addWechat_IMChatPage_IMAddFriend", new Gson().toJson(params));
            } catch (Exception e) {
                e.printStackTrace();
            }
            openWechatLink();
        }

        @Override
        public void onPanelToggle() {
            // Scrolls to the newest message whenever a bottom panel is toggled.
            recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //状态栏染色
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_im_chat);

        ARouter.getInstance().inject(IMChatActivity.this);
        // Registered here and unregistered in onDestroy. It lets onLoginChangeEvent close the
        // screen after a logout.
        EventBus.getDefault().register(this);

        initViews();

        //初始化当前消息是否需要已读回执的内存值
        needReadReceipt = CacheUtils.getBoolean(IMChatActivity.this, "isNeedMessageReceipt", true);

        firstResume = true;
        // 确保 IM 登录后再加载聊天内容
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            loadChatData();//TIM登录成功后再加相关数据
        } else {
            UserBean model = UserSessionStore.getUser(IMChatActivity.this);
            // With no stored user nothing is loaded: the title, history and agent card stay empty,
            // and fromAccount stays null.
            if (model != null) {
                //登录 IM
                IMUtils.login(IMChatActivity.this, String.valueOf(model.uid), new IMUtils.IMCallback() {
                    @Override
                    public void onSuccess() {
                        loadChatData();
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        // On login failure only a toast is shown, and loadChatData never runs for
                        // this screen.
                        ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning, errorInfo, Toast.LENGTH_SHORT);
                    }
                });
            }
        }

    }

    @Override
    public AgentChatRepository createPresenter() {
        return new AgentChatRepository();
    }

    /**
     * Snapshots the launch extras, fills the header from the receiver profile and starts the
     * presenter requests. The house list is copied element by element, so sendPendingHouses
     * setting houseData to null leaves houseDataList intact. fromAccount is set before
     * refreshChatSession because the history request sends it.
     */
    private void loadChatData() {
        sceneValue = scene;
        fallbackText = fallback;
        extraTextValue = extraText;
        // A null or empty houseData leaves houseDataList null, which sendTransferMessage treats as
        // having no houses.
        if (houseData != null && houseData.size() > 0) {
            houseDataList = new ArrayList<>();
            for (String str : houseData) {
                houseDataList.add(str);
            }
        }

        // The route title shows first. The profile nickname and later the agent's full_name
        // overwrite it, and whichever callback returns last wins.
        nameView.setText(title);

        List<String> userIdList = new ArrayList<>();
        userIdList.add(receiverId);
        // Profile lookup for the receiver alone; its custom fields fill the description, wechatId
        // and agentId.
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                TimLog.log("获取个人资料成功");
                if (v2TIMUserFullInfos != null) {
                    int listCount = v2TIMUserFullInfos.size();
                    if (listCount > 0) {
                        for (int i = 0; i < listCount; i++) {
                            V2TIMUserFullInfo userInfo = v2TIMUserFullInfos.get(i);
                            if (userInfo != null) {
                                String nickName = userInfo.getNickName();
                                if (!TextUtils.isEmpty(nickName)) {
                                    nameView.setText(nickName);
                                    bottomOperationView.requestPermission(IMChatActivity.this, nickName);
                                }
                                HashMap<String, byte[]> customData = userInfo.getCustomInfo();
                                if (customData != null && customData.size() > 0) {
                                    // Each key is tested in the order RoleName, Desc, Phone,
                                    // AgentId using contains, and only the first match is handled
                                    // for that entry. The value is then read back by the exact key
                                    // name.
                                    Iterator<Map.Entry<String, byte[]>> it = customData.entrySet().iterator();
                                    while (it.hasNext()) {
                                        Map.Entry<String, byte[]> entry = it.next();
                                        if (entry.getKey().contains("RoleName")) {
                                            byte[] role = customData.get("RoleName");
                                            String roleStr = new String(role);
                                        } else if (entry.getKey().contains("Desc")) {
                                            byte[] desc = customData.get("Desc");
                                            String descStr = new String(desc);
                                            descStr = descStr.replace("好评率", "满意度");//更改文案标题
                                            descView.setText(descStr);
                                        } else if (entry.getKey().contains("Phone")) {
                                            byte[] phone = customData.get("Phone");
                                            // Custom field bytes are decoded with the platform
                                            // default charset here and in the other branches.
                                            wechatId = new String(phone);
                                        } else if (entry.getKey().contains("AgentId")) {
                                            byte[] agentIdByte = customData.get("AgentId");
                                            String agentIdStr = new String(agentIdByte);
                                            // Any parse failure, such as an empty or non-numeric
                                            // value, resets agentId to 0. For example, "123" gives
                                            // 123 and "12a" gives 0.
                                            try {
                                                agentId = new Long(agentIdStr);
                                            } catch (Exception e) {
                                                agentId = 0L;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                TimLog.log("获取个人资料失败");
            }
        });

        UserBean userModel = UserSessionStore.getUser(IMChatActivity.this);
        if (userModel != null) {
            // For uid 42 this builds "userp_42".
            fromAccount = "userp_" + userModel.uid;
            if (TextUtils.isEmpty(fromAccount)) {
                finish();
            }
        }

        presenter.loadCommonTerms(IMChatActivity.this, true);
        // The agent lookup uses the ID converted by IMUtils.getUidFromImAccount, while the IM profile
        // request above uses receiverId directly.
        presenter.loadAgentInfo(IMChatActivity.this, IMUtils.getUidFromImAccount(receiverId), true);

        // 刷新会话列表
        refreshChatSession();
    }

    /**
     * Binds every view and registers the listeners. It must run before loadChatData, because the
     * profile and agent callbacks write into these views. It also adds msgListener, which
     * onDestroy removes.
     */
    private void initViews() {
        statusBarView = findViewById(R.id.fl_top_bar);

        //设置头部偏移
        int statusBar = StatusBarUtil.getStatusBarHeight(IMChatActivity.this);
        Logger.i("状态栏高度", "" + statusBar);
        ViewGroup.LayoutParams topParams = statusBarView.getLayoutParams();
        // Only a positive height resizes the bar. With a bar dimension of 132 px and a status bar
        // of 72 px, the bar becomes 204 px with 72 px of top padding, so its content sits below
        // the status bar. A height of 0 leaves the layout as inflated.
        if (statusBar > 0) {//有效数据
            topParams.height = (int) getResources().getDimension(R.dimen.im_top_bar_height) + statusBar;
            statusBarView.setLayoutParams(topParams);
            statusBarView.setPadding(0, statusBar, 0, 0);//关键代码
        }

        backButton = findViewById(R.id.iv_back);
        nameView = findViewById(R.id.tv_title);
        reportButton = findViewById(R.id.tv_report);
        descView = findViewById(R.id.tv_desc);

        //获客卡片
        agentInfoLayout = findViewById(R.id.fl_agent_card);
        agentAvatarView = findViewById(R.id.iv_agent_avatar);
        agentNameView = findViewById(R.id.tv_agent_name);
        agentTitleView = findViewById(R.id.tv_agent_title);
        addWechatLayout = findViewById(R.id.ll_add_wechat);
        closeAgentButton = findViewById(R.id.ll_close_card);
        addWechatLayout.setOnClickListener(IMChatActivity.this);
        closeAgentButton.setOnClickListener(IMChatActivity.this);

        refreshLayout = findViewById(R.id.refresh_layout);
        // Pulling down calls onRefresh, which loads the next older history page; loading more at
        // the bottom is turned off below.
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        recyclerView = findViewById(R.id.rv_chat);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        chatAdapter = new ChatListAdapter(IMChatActivity.this);
        recyclerView.setAdapter(chatAdapter);

        bottomOperationView = findViewById(R.id.bottom_edit_view);

        backButton.setOnClickListener(IMChatActivity.this);
        reportButton.setOnClickListener(IMChatActivity.this);
        bottomOperationView.setOnViewClickListener(operationListener);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);//尾部去掉

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the message
        // popup menu is not dismissed by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //隐藏消息popmenu
                    chatAdapter.dismissMenu();
                }
            });
        }
        // Every onScrolled call triggers sendReadReceipts, including the zero-distance one that
        // RecyclerView reports after a layout. Only real movement closes the bottom panels, once
        // per gesture through the scrolling flag.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.i("列表滚动onScrolled", "x---" + dx + "---y---" + dy);

                //判断该会话需不需要发个已读上报
                sendReadReceipts();

                if (dx == 0 && dy == 0) return;
                if (!scrolling) {
                    //关闭底部工具栏
                    bottomOperationView.resetPanels();
                    scrolling = true;
                }
            }
        });

        //设置TIM消息监听
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);

        //item点击回调
        chatAdapter.setListener(new ChatListAdapter.ChatActionListener() {
            @Override
            public void onReply(String replyId, int msgType, String msgText) {
                // Drops the message with replyId from the list and sends its text as a new message
                // of the same type. The new message gets a fresh identify id and lands at the
                // bottom.
                chatAdapter.removeMessage(replyId);

                sendMessageNow(msgType, msgText, 0, "");
                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onTransferClick(IMMessageBean messageBean) {
                if (messageBean == null) return;
                IMMessageBean.IMTransferBean transferBean = messageBean.transfer;
                if (transferBean == null) return;

                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("from_account", fromAccount);
                    params.put("to_account", receiverId);
                    ViewLogNewUtils.getInstance().logPut(IMChatActivity.this, "IMChatCardClick_IMChatPage_thirtySecCardClick", new Gson().toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                IMMessageBean.IMTransferBean.DataBean dataBean = transferBean.Data;
                String msgKey = "";
                if (dataBean != null) {
                    msgKey = dataBean.to_im_account;
                }
                // msgKey is empty when the card has no Data. In that case sendTransferMessage
                // returns at once, so only the leave request goes out.
                presenter.leaveConversation(IMChatActivity.this, fromAccount, receiverId, msgKey, false);
                sendTransferMessage(transferBean);

                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onAppraisalClick(IMMessageBean.IMHouseAppraisalBean messageBean) {
                // Requires a login; the card's house_id opens in the score detail page.
                if (!LoginManager.getInstance().checkLogin()) return;

                IMMessageBean.IMHouseAppraisalBean.DataBean dataBean = messageBean.Data;
                if (dataBean == null) return;

                //点击详情
                long orderId = dataBean.house_id;
                ARouter.getInstance().build("/fast/HouseScoreDetail").withLong("id", orderId).navigation();

            }

            @Override
            public void onTouchOutside() {
                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onAvatarClick(long uid) {
                if (!LoginManager.getInstance().checkLogin()) return;
                ARouter.getInstance().build("/my/my/AgentMain")
                        .withLong("id", agentId)
                        .navigation();
                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onPhoneCall(IMMessageBean messageBean) {
                if(!LoginManager.getInstance().checkLogin()) return;
                if (messageBean == null) return;

                IMMessageBean.IMPhoneBean phoneData = messageBean.phone;
                if (phoneData == null) return;

                IMMessageBean.IMPhoneBean.DataBean chatMsgPhoneBean = phoneData.Data;
                // Status 1 means the request was already accepted, so a toast is shown and nothing
                // is sent.
                if(chatMsgPhoneBean != null && chatMsgPhoneBean.status == 1) {//已授权
                    ToastUtils.show(IMChatActivity.this,R.drawable.common_toast_warning,
                            "您已同意该条授权请求",Toast.LENGTH_SHORT);
                    return;
                }

                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("from_account", fromAccount);
                    params.put("to_account", receiverId);
                    ViewLogNewUtils.getInstance().logPut(IMChatActivity.this, "IMChatCardClick_IMChatPage_phoneCardClick", new Gson().toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String originMsgKey = phoneData.MsgKey;
                V2TIMMessage phoneOriginMessage = messageBean.data;
                // Builds the replacement phone card from the original message and its MsgKey. It
                // is sent under the card's own identify id.
                String phoneMessageStr = SendMessageParamsBean2.getChangePhoneData(messageBean.identify,fromAccount,
                        receiverId, originMsgKey, phoneOriginMessage);
                presenter.sendChatMessage(IMChatActivity.this,messageBean.identify,
                        phoneMessageStr, originMsgKey, true);
                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onTextClick(IMMessageBean messageBean) {
                if (messageBean == null) return;
                IMMessageBean.IMCommonBean commonData = messageBean.common;
                if (commonData == null) return;
                String url = commonData.Data;
                if (TextUtils.isEmpty(url)) return;
                // Only text that NetworkUtils.isUrl accepts opens in WebActivity; any other text
                // just closes the panels.
                if (NetworkUtils.isUrl(url)) {
                    startActivity(WebActivity.createIntent(IMChatActivity.this, url, ""));
                }
                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onServiceConfirm(IMMessageBean messageBean) {
                // Logs two events, a card click and an add-wechat action, with the same account
                // JSON, and then opens the acquisition link.
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("from_account", fromAccount);
                    params.put("to_account", receiverId);
                    String jsonStr = new Gson().toJson(params);
                    ViewLogNewUtils.getInstance().logPut(IMChatActivity.this, "IMChatCardClick_IMChatPage_fallbackCardWechatClick", jsonStr);
                    ViewLogNewUtils.getInstance().logPut(IMChatActivity.this, "addWechat_IMChatPage_fallbackCardAddWechat", jsonStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openWechatLink();
                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onHouseClick(IMMessageBean messageBean) {
                if(!LoginManager.getInstance().checkLogin()) return;

                if (messageBean == null) return;
                IMMessageBean.IMHouseBean houseBean = messageBean.house;
                if (houseBean == null) return;
                IMMessageBean.IMHouseBean.DataBean dataBean = houseBean.Data;
                if (dataBean == null) return;

                //点击详情
                long orderId = dataBean.id;
                // Opens the house detail page with the card's house id and its share_agent_id.
                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", orderId)
                        .withString("share_agent_id", dataBean.share_agent_id)
                        .navigation();

                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onServiceRequest(IMMessageBean messageBean) {
                if (messageBean == null) return;

                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("from_account", fromAccount);
                    params.put("to_account", receiverId);
                    ViewLogNewUtils.getInstance().logPut(IMChatActivity.this, "IMChatCardClick_IMChatPage_fallbackCardReservationClick", new Gson().toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String msgKey = messageBean.msg_key;
                V2TIMMessage v2TIMMessage = messageBean.data;
                // The sequence, random and timestamp of the original IM message go to the
                // appointment page. All three stay 0 when the card has no message attached.
                long msgSeq = 0, msgRandom = 0, msgTime = 0;
                if (v2TIMMessage != null) {
                    msgSeq = v2TIMMessage.getSeq();
                    msgRandom = v2TIMMessage.getRandom();
                    msgTime = v2TIMMessage.getTimestamp();
                }

                //页面跳转
                ARouter.getInstance().build("/my/AppointmentHouse")
                        .withString("agent_name", title)
                        .withString("from_account", fromAccount)
                        .withString("to_account", receiverId)
                        .withString("msg_key", msgKey)
                        .withLong("msg_seq", msgSeq)
                        .withLong("msg_random", msgRandom)
                        .withLong("msg_time", msgTime)
                        .navigation();
                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }

            @Override
            public void onServiceCancel(IMMessageBean messageBean) {
                // Does nothing when the receiver profile gave no Phone value. Otherwise it logs
                // the click and requests leaveAgent the same way onAlbumClick does.
                if (TextUtils.isEmpty(wechatId)) return;

                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("from_account", fromAccount);
                    params.put("to_account", receiverId);
                    ViewLogNewUtils.getInstance().logPut(IMChatActivity.this, "IMChatCardClick_IMChatPage_fallbackCardDialClick", new Gson().toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bottomOperationView.resetPanels();
                if (TextUtils.isEmpty(receiverId)) return;
                long receiverVal = MessageFactory.getAccountId(receiverId);
                if (receiverVal == 0) return;
                presenter.leaveAgent(IMChatActivity.this, String.valueOf(receiverVal), true);

                if (bottomOperationView == null) return;
                bottomOperationView.resetPanels();
            }
        });
    }

    /**
     * Opens the agent card's acquisition link through ACTION_VIEW, after NetworkUtils.buildLink
     * adds the app name WORK. Any exception shows the install prompt toast, including
     * ActivityNotFoundException when nothing handles the link.
     */
    private void openWechatLink() {
        if (TextUtils.isEmpty(wechatLink)) return;
        try {
            String appName = "WORK";
            String link = NetworkUtils.buildLink(wechatLink, appName);
            Logger.i("获客链接", link);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning,
                    "请先安装微信后重试~", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Only onRecvNewMessage changes the screen; the receipt, modification and revoke callbacks
     * only log.
     */
    private V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            if (msg == null) return;
            String fromUser = msg.getSender();
            String toUser = msg.getUserID();
            boolean isSelf = msg.isSelf();

            Logger.i("客户版：----(收到新消息)", "发送人=" + fromUser);
            Logger.i("客户版：----(收到新消息)", "会话用户=" + toUser);
            if (TextUtils.isEmpty(receiverId)) return;
            // The listener hears every conversation, so a message is shown only when its
            // conversation user equals receiverId. The unread count is cleared because the open
            // screen already displays the message.
            if (toUser.equals(receiverId)) {
                TimLog.log("客户版：----(收到新消息) = " + new Gson().toJson(msg));

                //清除未读数
                clearUnreadCount();
                //显示新消息
                chatAdapter.upsertMessage(msg);
                recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }

        /**
         * C2C 已读回执
         */
        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
            super.onRecvC2CReadReceipt(receiptList);
            TimLog.log("客户：onRecvC2CReadReceipt(C2C 对端用户会话已读通知) = " + new Gson().toJson(receiptList));
        }

        @Override
        public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
            super.onRecvMessageReadReceipts(receiptList);
            TimLog.log("客户：onRecvMessageReadReceipts(消息已读回执通知) = " + new Gson().toJson(receiptList));
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            super.onRecvMessageModified(msg);
            TimLog.log("客户：onRecvMessageModified(消息内容被修改) = " + new Gson().toJson(msg));
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            super.onRecvMessageRevoked(msgID);
            TimLog.log("客户：onRecvMessageRevoked(收到消息撤回的通知) = " + msgID);
        }
    };

    private void clearUnreadCount() {
        // Conversation IDs are "c2c_" plus the peer account, so receiverId "abc" gives "c2c_abc".
        // A failure is only logged.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(String.format("c2c_%s", receiverId), 0, 0,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.i("IMChatActivity", "清除会话未读数成功");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.i("IMChatActivity", "清除会话未读数失败" + desc);
                    }
                });
    }

    /**
     * Opens a fresh IM chat with the transfer target, carrying flagOfSessionStart 2 and the
     * snapshot extras. It stops for logged-out users and for internal employees (is_employee 1).
     * When IM is logged out, it logs in first and runs the same branch choice in the callback.
     */
    private void sendTransferMessage(IMMessageBean.IMTransferBean transferBean) {
        IMMessageBean.IMTransferBean.DataBean dataBean = transferBean.Data;
        if (dataBean == null) return;
        if(!UserSessionStore.isLoggedIn(IMChatActivity.this))return;
        UserBean userModel =UserSessionStore.getUser(IMChatActivity.this);
        if(userModel==null) return;
        if(userModel.is_employee==1){//1：内部员工
            ToastUtils.show(IMChatActivity.this,R.drawable.common_toast_warning,
                    "内部员工间禁止微聊",Toast.LENGTH_SHORT);
            return;
        }


        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // With no text and no houses, it sends a default greeting. With no text but some
            // houses, it sends only the houses. Otherwise text, fallback, scene and houses all go
            // along.
            if (TextUtils.isEmpty(extraTextValue) && (houseDataList == null || houseDataList.size() == 0)) {
                ARouter.getInstance().build("/IM/IMChat")
                        .withString("title", dataBean.to_agent_name)
                        .withString("extraText", "您好，请帮我推荐优质的拍卖房")
                        .withString("receiverId", dataBean.to_im_account)
                        .withInt("flagOfSessionStart", 2)
                        .navigation();
                return;
            }
            if (TextUtils.isEmpty(extraTextValue)) {
                ARouter.getInstance().build("/IM/IMChat")
                        .withString("title", dataBean.to_agent_name)
                        .withStringArrayList("houseData", houseDataList)
                        .withString("receiverId", dataBean.to_im_account)
                        .withInt("flagOfSessionStart", 2)
                        .navigation();
            } else {
                //携带参数跳转
                ARouter.getInstance().build("/IM/IMChat")
                        .withString("title", dataBean.to_agent_name)
                        .withString("extraText", extraTextValue)
                        .withString("fallback", fallbackText)
                        .withString("scene", sceneValue)
                        .withStringArrayList("houseData", houseDataList)
                        .withString("receiverId", dataBean.to_im_account)
                        .withInt("flagOfSessionStart", 2)
                        .navigation();
            }
        } else {
            IMUtils.login(IMChatActivity.this, String.valueOf(userModel.uid), new IMUtils.IMCallback() {
                @Override
                public void onSuccess() {
                    if (TextUtils.isEmpty(extraTextValue) && (houseDataList == null || houseDataList.size() == 0)) {
                        ARouter.getInstance().build("/IM/IMChat")
                                .withString("title", dataBean.to_agent_name)
                                .withString("extraText", "您好，请帮我推荐优质的拍卖房")
                                .withString("receiverId", dataBean.to_im_account)
                                .withInt("flagOfSessionStart", 2)
                                .navigation();
                        return;
                    }
                    if (TextUtils.isEmpty(extraTextValue)) {
                        ARouter.getInstance().build("/IM/IMChat")
                                .withString("title", dataBean.to_agent_name)
                                .withStringArrayList("houseData", houseDataList)
                                .withString("receiverId", dataBean.to_im_account)
                                .withInt("flagOfSessionStart", 2)
                                .navigation();
                    } else {
                        //携带参数跳转
                        ARouter.getInstance().build("/IM/IMChat")
                                .withString("title", dataBean.to_agent_name)
                                .withString("extraText", extraTextValue)
                                .withString("fallback", fallbackText)
                                .withString("scene", sceneValue)
                                .withStringArrayList("houseData", houseDataList)
                                .withString("receiverId", dataBean.to_im_account)
                                .withInt("flagOfSessionStart", 2)
                                .navigation();
                    }
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning, errorInfo, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Clears the unread count and requests a history page. Null cursors ask for the newest page,
     * and set cursors continue from lastMsgId. Used both at load time and on pull to refresh.
     */
    private void refreshChatSession() {
        clearUnreadCount();
        presenter.loadChatHistory(IMChatActivity.this,
                fromAccount,
                receiverId,
                receiverHeadUrl,
                lastMsgId,
                lastMessage, false, needReadReceipt
        );
    }

    @Override
    public void onHistorySuccess(IMHistoryChatBean chatHistory) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (chatHistory != null) {
            List<IMHistoryChatBean.ListBean> list = chatHistory.list;
            if (list != null && list.size() != 0) {
                ChatTimeHelper.lastTime = 0L;
                List<IMMessageBean> history = IMHistoryModel.organizeDataList(chatHistory);
                if (history != null && history.size() > 0) {
                    // Both cursors empty marks the first page, which replaces the list and scrolls
                    // to the bottom. Later pages go to addHistoryMessages.
                    if (lastMessage == null && TextUtils.isEmpty(lastMsgId)) {
                        //首次加载第一页的历史数据
                        chatAdapter.setMessages(history);
                        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
                    } else {
                        //下拉加载更多旧的历史数据
                        chatAdapter.addHistoryMessages(history);
                    }
                    //记录分页:当前页最旧的lastMsgId
                    IMHistoryChatBean.ListBean lastListBean = list.get(list.size() - 1);
                    if (lastListBean != null) {
                        lastMsgId = lastListBean.id;
                        lastMessage = lastListBean.v2TIMMessage;
                    }
                }
            } else {
                // An empty page turns off pull to refresh for the rest of this screen, since there
                // is nothing older to load. A failure in onHistoryFailed keeps it on.
                refreshLayout.setEnableRefresh(false);
            }
        }

        // The sensitivity value is 2 when the screen was opened by a transfer (flagOfSessionStart
        // 2) and 1 otherwise, so the default of 0 gives 1.
        if (!TextUtils.isEmpty(extraText)) {
            // 发送文本
            sendMessageNow(1, extraText, flagOfSessionStart != 2 ? 1 : 2, fallback);
        }

        if (!TextUtils.isEmpty(extraText)) {
            // When there is launch text, the houses wait 200 ms so the text is sent first; new
            // Handler() posts to the calling thread's looper. Without text, the houses go at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // send a house
                    sendPendingHouses();
                }
            }, 200);
        } else {
            sendPendingHouses();
        }

        // Cleared so a later onHistorySuccess does not send them again. loadChatData already
        // copied both for transfers.
        extraText = "";
        fallback = "";
    }

    // 发送待发送的房源
    private void sendPendingHouses() {
        // Each card's flag is 0 when scene is non-empty. Otherwise it is 2 when flagOfSessionStart
        // is 2 and 1 for anything else, so no scene with flag 0 gives 1. Empty strings are
        // skipped, and houseData and scene are cleared afterwards so this runs once.
        if (houseData != null && houseData.size() > 0) {
            for (int i = 0; i < houseData.size(); i++) {
                String houseStr = houseData.get(i);
                if (TextUtils.isEmpty(houseStr)) {
                    continue;
                }
                int flag;
                if (!TextUtils.isEmpty(scene)) {
                    flag = 0;
                } else {
                    flag = flagOfSessionStart == 2 ? 2 : 1;
                }
                sendMessageNow(3, houseStr, flag, "");
            }
            houseData = null;
            scene = "";
        }
    }

    @Override
    public void onAgentPhoneFailed(int code, String msg) {
        ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAgentInfoFailed(int code, String msg) {
    }

    @Override
    public void onAgentInfoSuccess(IMAgentInfoBean agentInfo) {
        // A null reply hides the card. Otherwise the card shows, and the header takes the agent's
        // name and introduction, replacing what the profile set.
        if (agentInfo == null) {
            agentInfoLayout.setVisibility(View.GONE);
            return;
        }
        agentInfoLayout.setVisibility(View.VISIBLE);
        // The card takes its room from the list: the newest message stays in view.
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);

        nameView.setText(agentInfo.full_name);
        descView.setText(agentInfo.introduction);

        IMAgentInfoBean.QwCustomerAcquisitionBean qwData = agentInfo.qw_customer_acquisition;

        // Without acquisition data, the avatar, card name and wechatLink stay unset, so the
        // add-wechat actions do nothing.
        if (qwData != null) {

            ImageLoader.load(
                    IMChatActivity.this,
                    agentAvatarView,
                    qwData.profile_picture,
                    R.drawable.widget_avatar_placeholder,
                    R.drawable.widget_avatar_placeholder
            );

            //获客卡片
            agentNameView.setText(qwData.name);
            wechatLink = qwData.link;
        }
    }

    @Override
    public void onAgentPhoneSuccess() {
        // Dials the number taken from the profile field Phone; nothing happens when that field was
        // absent.
        if (TextUtils.isEmpty(wechatId)) return;
        String weChat = wechatId;
        NetworkUtils.callPhone(IMChatActivity.this, weChat);
    }

    @Override
    public void onSendMessageFailed(int res, String msg) {
        // Code 1005 means a network error and carries the identify id itself in msg. Any other
        // code carries JSON with Identify and msg. Either way, status 2 is set on the matching
        // message.
        if (res == 1005) {//错误提示
            if (TextUtils.isEmpty(msg)) return;
            try {
                chatAdapter.updateMessageStatus(msg, 2);
                ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning,
                        "请检查网络后重试", Toast.LENGTH_SHORT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // For example, {"Identify":"1001","msg":"blocked"} marks message 1001 and shows
                // "blocked". getString throws when a key is missing, so a missing Identify skips
                // the toast too.
                JSONObject messageJson = new JSONObject(msg);
                String identifyId = messageJson.getString("Identify");
                if (!TextUtils.isEmpty(identifyId)) {
                    chatAdapter.updateMessageStatus(identifyId, 2);//消息对应的Id
                }

                String tipStr = messageJson.getString("msg");
                if (!TextUtils.isEmpty(tipStr)) {
                    ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning,
                            tipStr, Toast.LENGTH_SHORT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 更新单条电话卡片状态
     */
    @Override
    public void onChangePhoneSuccess(SendResultBean message, String msgKey, String originMsgKey) {
        if (message == null) return;
        int errorCode = message.ErrorCode;
        // Only ErrorCode 0 updates the card; other codes leave it unchanged and show nothing.
        if (errorCode == 0) {//发送成功
            chatAdapter.updatePhoneStatus(msgKey, originMsgKey);
        }
    }

    @Override
    public void onSessionClosed(String transferAccount) {
        // An empty transfer account keeps the screen open.
        if (!TextUtils.isEmpty(transferAccount)) {
            finish();
        }
    }

    /**
     * Follows the same rule as onSessionClosed: only a non-empty account closes the screen.
     */
    @Override
    public void onSessionInvalid(String transferAccount) {
        if (!TextUtils.isEmpty(transferAccount)) {
            finish();
        }
    }

    @Override
    public void onQuickRepliesFailed(int res, String msg) {
        ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onQuickRepliesSuccess(List<String> messageList) {
        if (messageList == null) return;
        bottomOperationView.setRecentItems(messageList);
        // The list scrolls to the newest message only when it holds more than one item.
        if (chatAdapter.getItemCount() > 1) {
            recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onHistoryFailed(int res, String msg) {
        // Stops both indicators and shows the error. Pull to refresh stays on so the user can
        // retry.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (lastMessage == null && TextUtils.isEmpty(lastMsgId)) {
        }
        ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Uses the same login-then-load pattern as onCreate. Once the cursor is set, each pull
        // loads the next older page.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            //加载最新一页该会话的历史数据并显示
            refreshChatSession();
        } else {
            UserBean model = UserSessionStore.getUser(IMChatActivity.this);
            if (model != null) {
                //登录 IM
                IMUtils.login(IMChatActivity.this, String.valueOf(model.uid), new IMUtils.IMCallback() {
                    @Override
                    public void onSuccess() {
                        refreshChatSession();
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning, errorInfo, Toast.LENGTH_SHORT);
                    }
                });
            }
        }
    }

    /**
     * The last identify id handed out, kept so that ids rise strictly.
     */
    private long lastIdentifyTime = 0L;

    private void sendMessageNow(int type, String message, int sensitivityValue, String fallbackText) {
        // The send time in milliseconds doubles as the local message ID that later status updates
        // look up. A send in the same millisecond as the previous one takes the next value.
        long identifyTime = System.currentTimeMillis();
        // For example, two sends at 5000 ms get 5000 and 5001. If the clock then reads 4990, the
        // next send gets 5002.
        if (identifyTime <= lastIdentifyTime) {
            identifyTime = lastIdentifyTime + 1;
        }
        lastIdentifyTime = identifyTime;
        String identifyId = String.valueOf(identifyTime);
        sendMessageChecked(identifyId, type, message, true, sensitivityValue, fallbackText);
    }

    // 直接发送，不经过登录检查，供登录回调使用
    private void sendMessageWithParams(String identifyId, int type, String message, boolean isShow, int sensitivityValue, String fallbackText) {
        String messageStr = "";
        if (type == 1) {//文本
            if (isShow) {
                chatAdapter.addTextMessage(IMChatActivity.this, identifyId, message);
                recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
            messageStr = SendMessageParamsBean.getTextData(
                    identifyId, fromAccount, receiverId, message,
                    sensitivityValue, fallbackText
            );
        } else if (type == 2) {
            if (isShow) {
                chatAdapter.addTextMessage(IMChatActivity.this, identifyId, message);
                recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
            // Quick replies reuse the text payload but always drop the fallback.
            messageStr = SendMessageParamsBean.getTextData(
                    identifyId, fromAccount, receiverId, message,
                    sensitivityValue, ""
            );
        } else if (type == 3) {//房源卡片
            if (TextUtils.isEmpty(message)) return;
            Gson gson = new Gson();
            // This local houseData shadows the field of the same name. The string must be JSON for
            // IMHouseBean.DataBean.
            IMMessageBean.IMHouseBean.DataBean houseData = gson.fromJson(message, IMMessageBean.IMHouseBean.DataBean.class);
            if (houseData == null) return;

            if (isShow) {
                chatAdapter.addHouseMessage(IMChatActivity.this, identifyId, houseData);
                recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }

            //获取房源ID
            String houseIdStr = String.valueOf(houseData.id);
            messageStr = SendMessageParamsBean.getHouseData(
                    identifyId, fromAccount, receiverId, houseIdStr, sensitivityValue
            );
        } else if (type == 4) {//电话
            messageStr = SendMessageParamsBean.getPhoneData(
                    identifyId, fromAccount, receiverId
            );
        }

        //判断传过来的内容是否为空，空则不发送
        if (TextUtils.isEmpty(messageStr)) return;
        presenter.sendMessageAndNotify(IMChatActivity.this, identifyId, messageStr, false);
    }

    // 带登录检查的发送
    private void sendMessageChecked(String identifyId, int type, String message, boolean isShow, int sensitivityValue, String fallbackText) {
        // With a network, a logged-out IM session is logged in first and the send waits for
        // success; with no stored user, the message is dropped without notice. Without a network,
        // it sends at once without checking login.
        if (NetworkUtils.isNetworkAvailable(IMChatActivity.this)) {
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                // 已登录，直接发送
                sendMessageWithParams(identifyId, type, message, isShow, sensitivityValue, fallbackText);
            } else {
                UserBean model = UserSessionStore.getUser(IMChatActivity.this);
                if (model != null) {
                    IMUtils.login(IMChatActivity.this, String.valueOf(model.uid), new IMUtils.IMCallback() {
                        @Override
                        public void onSuccess() {
                            sendMessageWithParams(identifyId, type, message, isShow, sensitivityValue, fallbackText);
                        }

                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            ToastUtils.show(IMChatActivity.this, R.drawable.common_toast_warning, errorInfo, Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        } else {
            sendMessageWithParams(identifyId, type, message, isShow, sensitivityValue, fallbackText);
        }
    }

    /**
     * 对可见的对方消息发送已读回执
     */
    private void sendReadReceipts() {

        if (!needReadReceipt) return;
        if (layoutManager == null || chatAdapter == null) return;
        // Both calls return -1 when no item is fully visible, and partly shown messages are never
        // reported.
        int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

        Logger.i("界面可见时", "firstVisiblePosition---" + firstVisiblePosition + "---" + "lastVisiblePosition---" + lastVisiblePosition);

        List<V2TIMMessage> visibleMessageList = chatAdapter.getMessagesInRange(firstVisiblePosition, lastVisiblePosition);
        if (visibleMessageList == null || visibleMessageList.isEmpty()) return;


        List<V2TIMMessage> messageList = new ArrayList<>();
        for (V2TIMMessage message : visibleMessageList) {
            // Only messages from the other side that ask for a receipt are reported.
            if (message != null && !message.isSelf() && message.isNeedReadReceipt()) messageList.add(message);
        }
        Logger.i("界面可见时", messageList.toString());
        if (messageList.isEmpty()) return;
        //消息已读上报
        V2TIMManager.getMessageManager().sendMessageReadReceipts(messageList, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.i("发送消息回执", "---成功---");
            }

            @Override
            public void onError(int code, String desc) {
                Logger.i("发送消息回执", "---失败---" + desc);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // The back button reports leaving the conversation, with no message key, before
            // closing. System back does the same in onBackPressed.
            presenter.leaveConversation(IMChatActivity.this, fromAccount, receiverId, "", false);
            finish();
        } else if (v.getId() == R.id.tv_report) {
            ARouter.getInstance().build("/IM/IMReport").navigation();
        } else if (v.getId() == R.id.ll_close_card) {
            // Closing hides the agent card for this screen only; a later onAgentInfoSuccess with
            // data shows it again.
            agentInfoLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ll_add_wechat) {//获客
            try {
                Map<String, String> params = new HashMap<>();
                params.put("from_account", fromAccount);
                params.put("to_account", receiverId);
                ViewLogNewUtils.getInstance().logPut(IMChatActivity.this, "addWechat_IMChatPage_IMAddWechat", new Gson().toJson(params));
            } catch (Exception e) {
                e.printStackTrace();
            }
            openWechatLink();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == HOUSE_REQUEST_CODE) {
            // A RESULT_OK reply is expected to carry extras with house_data, a house JSON string
            // that is sent as a type 3 card.
            Bundle extras = data.getExtras();
            if (extras == null) return;

            sendMessageNow(3, extras.getString("house_data"), 0, "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // Any login change that leaves no logged-in user closes the chat.
        if (!UserSessionStore.isLoggedIn(IMChatActivity.this)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in onCreate and the msgListener added in initViews.
        // Skipping either would keep delivering events to this destroyed screen.
        EventBus.getDefault().unregister(this);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, which starts finishing the screen, so leaving is
        // reported on system back too.
        presenter.leaveConversation(IMChatActivity.this, fromAccount, receiverId, "", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes report read receipts for the messages that are now fully visible.
        if (firstResume) {
            firstResume = false;
        } else {
            //判断该会话需不需要发个已读上报
            sendReadReceipts();
        }
    }

}

/*
 * Shows the chat conversation list, plus two notice rows at the top, and a bottom bar that asks
 * the user to turn on notifications. Loading happens in two stages. First the presenter's
 * syncConversations is asked for history pages until all are stored in IMConversationModel. Then
 * the IM conversation manager is paged with a nextSeq cursor, each batch is merged into that
 * model, and the adapter shows the model's page for currentPage. The IM conversation listener,
 * EventBus subscribers and pull-to-refresh all re-enter this flow. Both stages share pageNo,
 * currentPage, nextSeq, firstLoad and lastPageFinished.
 */
package com.lanmevio.im.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.CommonApplication;
import cn.lanmevio.common.utils.eventbus.HomeClickEvent;
import cn.lanmevio.common.utils.eventbus.ImConversationTitleBackClickEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MainActivityBackPressEvent;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmevio.im.bean.ConversationManageBean;
import com.lanmevio.im.bean.HouseMessageBean;
import com.lanmevio.im.bean.IMConversationBean;
import com.lanmevio.im.bean.IMConversationModel;
import com.lanmevio.im.bean.MessageCountBean;
import com.lanmevio.im.widget.ImConversationListHouseView;
import com.lanmevio.im.widget.PlaceholderWithPicView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ClickGuard;
import unnamed.ConversationAdapter;
import unnamed.IMConversationView;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.NoticePresenter;
import unnamed.NotificationHelper;
import unnamed.NotificationUtils;
import unnamed.PreferenceUtils;
import unnamed.StatusBarUtil;
import unnamed.TimLog;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会话列表页面
 */
@Route(path = "/IM/IMConversationList")
public class IMConversationListFragment extends BaseMVPFragment<IMConversationView, NoticePresenter> implements IMConversationView, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * Passed as the batch size to getConversationList in fetchConversations.
     */
    public static final int PAGE_SIZE = 20;

    // 房源动态 & 企业文化的消息view
    public ImConversationListHouseView messageHouseView;
    /**
     * Hidden on each notice load and shown again only when an "enterprise_culture" notice arrives.
     */
    public ImConversationListHouseView cultureHouseView;

    public ConstraintLayout headerLayout;
    public AppCompatImageView backIcon;
    public AppCompatTextView titleText;
    public AppCompatImageView serviceIcon;
    public PlaceholderWithPicView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public AppCompatTextView noMoreText;
    public RecyclerView recyclerView;
    public ConversationAdapter conversationAdapter;
    public Context context;
    /**
     * Cursor for the IM conversation query. It is reset to 0 when firstLoad is set and replaced by
     * result.getNextSeq() after each successful batch.
     */
    public long nextSeq;
    /**
     * Page of the presenter's history sync. It starts at 1 and grows in onConversationsLoaded
     * until it reaches the server's page_nums.
     */
    public int pageNo;
    /**
     * Page of IMConversationModel shown in the adapter. It is set to 1 on a first load and grows
     * by one on each load-more.
     */
    public int currentPage;
    /**
     * Copied from result.isFinished(). Once true, load-more reads later pages from
     * IMConversationModel without another IM query.
     */
    public boolean lastPageFinished;
    /**
     * Read by fetchConversations to decide whether to restart the cursor and how to fill the
     * adapter. It is written by loadConversationPage and onLoadMore.
     */
    public boolean firstLoad = true;
    public LinearLayoutCompat bottomBar;
    public AppCompatImageView bottomBarCloseIcon;
    public LinearLayoutCompat messageEntry;
    public NotificationHelper notificationHelper;
    /**
     * Set when the settings screen is opened from the bottom bar, and cleared in the next
     * onResume.
     */
    public boolean pendingNotifyCheck = false;

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    /**
     * Starts the history sync from page 1 once the IM client is logged in. If the client is not
     * logged in, it logs in first with the stored user's uid; a failed login, or no stored user,
     * leaves the login placeholder showing. The third argument is true here and false in
     * onRefresh.
     */
    private void refreshLoginState() {
        // 刷新登录状态
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            pageNo = 1;
            presenter.syncConversations(context, pageNo, true);
        } else {
            // 检查登录状态
            UserBean user = UserSessionStore.getUser(getContext());
            if (user != null) {
                IMUtils.login(getContext(), String.valueOf(user.uid), new IMUtils.IMCallback() {
                    @Override
                    public void onSuccess() {
                        pageNo = 1;
                        presenter.syncConversations(context, pageNo, true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showLoginPlaceholder();
                        ToastUtils.show(getContext(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
                    }
                });
            } else {
                showLoginPlaceholder();
            }
        }
    }

    /**
     * Any IM-side change other than an edit to existing items reloads from the first page. That
     * resets currentPage and the cursor, so paging starts again.
     */
    public V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onSyncServerStart() {
            TimLog.log("ConversationList=-=-=-=-=-=-=-=-=-=-=onSyncServerStart");
        }

        @Override
        public void onSyncServerFinish() {
            TimLog.log("ConversationList=-=-=-=-=-=-=-=-=-=-=onSyncServerFinish");
            loadConversationPage(true);
        }

        @Override
        public void onSyncServerFailed() {
            TimLog.log("ConversationList=-=-=-=-=-=-=-=-=-=-=onSyncServerFailed");
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            TimLog.log("ConversationList=-=-=-=-=-=-=-=-=-=-=onNewConversation");
            loadConversationPage(true);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            TimLog.log("ConversationList=-=-=-=-=-=-=-=-=-=-=onConversationChanged");
            // Edited conversations are patched into the adapter in place, without touching the
            // paging state. A null conversion result is ignored.
            List<IMConversationBean> conversations = IMConversationModel.getIMConversationList(conversationList);
            if (conversations == null) {
                return;
            }
            conversationAdapter.updateConversations(conversations);
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            TimLog.log("ConversationList=-=-=-=-=-=-=-=-=-=-=onTotalUnreadMessageCountChanged=" + totalUnreadCount);
            loadConversationPage(true);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for use by later callbacks and presenter calls. Most of them pass this field rather
        // than calling getContext().
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_im_conversation_list, container, false);
        // The views must exist before refreshLoginState, because its failure path writes to
        // refreshLayout and placeholderView.
        initViews(view);
        refreshLoginState();
        return view;
    }

    private void initViews(View view) {
        headerLayout = view.findViewById(R.id.cl_title_bar);
        // Pushes the title bar down by the status bar height. For example, a height of 24 px gives
        // a top margin of 24 px.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        ConstraintLayout.LayoutParams headerLayoutLayoutParams = (ConstraintLayout.LayoutParams) headerLayout.getLayoutParams();
        headerLayoutLayoutParams.topMargin = statusBarHeight;
        headerLayout.setLayoutParams(headerLayoutLayoutParams);

        backIcon = view.findViewById(R.id.iv_back);
        titleText = view.findViewById(R.id.tv_title);
        serviceIcon = view.findViewById(R.id.iv_service);
        placeholderView = view.findViewById(R.id.placeholder_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        noMoreText = view.findViewById(R.id.tv_no_more);
        recyclerView = view.findViewById(R.id.rv_conversation);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        conversationAdapter = new ConversationAdapter(context);
        recyclerView.setAdapter(conversationAdapter);

        messageHouseView = view.findViewById(R.id.house_view_follow);
        messageHouseView.setOnViewClickListener(new ImConversationListHouseView.OnHouseClickListener() {
            @Override
            public void onHouseClick() {
                // Does nothing when ClickGuard.canClick() returns false.
                if (!ClickGuard.getInstance().canClick()) return;
                if (UserSessionStore.isLoggedIn(context)) {
                    // Value 2 belongs to the house notice row. hideBadge clears this row's badge
                    // when it receives the same value.
                    presenter.markAllRead(context, 2, false);

                    ARouter.getInstance()
                            .build("/my/myMessageList")
                            .withString("title", "关注房源动态")
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(context);
                }
            }
        });

        cultureHouseView = view.findViewById(R.id.house_view_culture);
        cultureHouseView.setOnViewClickListener(new ImConversationListHouseView.OnHouseClickListener() {
            @Override
            public void onHouseClick() {
                if (!ClickGuard.getInstance().canClick()) return;
                if (UserSessionStore.isLoggedIn(context)) {
                    // Value 6 belongs to the culture notice row and matches the 6 branch in
                    // hideBadge.
                    presenter.markAllRead(context, 6, false);

                    ARouter.getInstance()
                            .build("/my/promoteMessageList")
                            .withString("title", "星岚文化")
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(context);
                }
            }
        });

        // Before opening the chat screen with the item's title, id and head URL, this handler
        // refuses employee accounts, and logs the IM client in when needed. Unread items get a
        // read receipt first.
        conversationAdapter.setOnItemClickListener(new ConversationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(IMConversationBean imConversationBean) {
                if (!ClickGuard.getInstance().canClick()) return;
                if (imConversationBean == null) return;
                UserBean user = UserSessionStore.getUser(context);
                if (user == null) return;
                // Accounts with is_employee == 1 get a warning toast and never reach the chat
                // screen.
                if (user.is_employee == 1) {
                    ToastUtils.show(context, R.drawable.common_toast_warning, "内部员工间禁止微聊", Toast.LENGTH_SHORT);
                    return;
                }
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    // The receipt goes out only for items with unread messages. The sender id is
                    // "userp_" followed by the uid, so uid 42 gives "userp_42".
                    if (imConversationBean.num > 0) {
                        markUnread("userp_" + user.uid, imConversationBean.userId);
                    }
                    ARouter.getInstance()
                            .build("/IM/IMChat")
                            .withString("title", imConversationBean.title)
                            .withString("receiverId", imConversationBean.userId)
                            .withString("receiverHeadUrl", imConversationBean.getHeadUrl())
                            .navigation();
                } else {
                    // The same receipt-then-open steps run after a successful login. A failed
                    // login only shows the message.
                    IMUtils.login(context, String.valueOf(user.uid), new IMUtils.IMCallback() {
                        @Override
                        public void onSuccess() {
                            if (imConversationBean.num > 0) {
                                markUnread("userp_" + user.uid, imConversationBean.userId);
                            }
                            ARouter.getInstance()
                                    .build("/IM/IMChat")
                                    .withString("title", imConversationBean.title)
                                    .withString("receiverId", imConversationBean.userId)
                                    .withString("receiverHeadUrl", imConversationBean.getHeadUrl())
                                    .navigation();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.show(getContext(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        });

        backIcon.setOnClickListener(this);
        serviceIcon.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        bottomBar = view.findViewById(R.id.ll_notify_bar);
        bottomBarCloseIcon = view.findViewById(R.id.iv_notify_close);

        messageEntry = view.findViewById(R.id.ll_notify_open);

        // 空点击事件，拦截点击穿透
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        messageEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestNotifySettings();
            }
        });
        bottomBarCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNotifyEnabled();
            }
        });

        // requireContext is used here because the fragment is attached while its view is built.
        notificationHelper = new NotificationHelper(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        TimLog.log("IMConversationListFragment------onStart");

        // Notices are reloaded on each start, so the two header rows stay current.
        presenter.loadNotices(context, false);

        // 监听会话列表变化
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    /**
     * The single entry point for showing conversations. If the app session is logged out, it shows
     * the login placeholder instead. A first load restarts at page 1 and queries IM. A later load
     * advances currentPage, then either queries IM again or, once IM has reported the end, serves
     * the page straight from IMConversationModel.
     */
    public final void loadConversationPage(boolean isFirst) {
        if (UserSessionStore.isLoggedIn(context)) {
            refreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            // Must be set before fetchConversations, which reads it to decide whether to reset
            // nextSeq.
            firstLoad = isFirst;
            if (isFirst) {
                currentPage = 1;
                // The unread summary is reloaded alongside each IM query, but not when a page is
                // served from memory.
                presenter.loadUnreadSummary(context, false);
                fetchConversations();
            } else {
                currentPage++;
                if (!lastPageFinished) {
                    presenter.loadUnreadSummary(context, false);
                    fetchConversations();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    List<IMConversationBean> imConversationBeans = IMConversationModel.getPageDataList(currentPage);
                    conversationAdapter.setConversations(imConversationBeans);

                    // For example, with 4 model pages, moving from page 3 to page 4 shows the
                    // no-more text and turns load-more off.
                    if (currentPage >= IMConversationModel.getPageAllNum()) {
                        noMoreText.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        noMoreText.setVisibility(View.GONE);
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            }
        } else {
            showLoginPlaceholder();
        }
    }

    /**
     * Hides the list and shows the placeholder. Its button opens the login route with the login
     * enter and exit animations.
     */
    public final void showLoginPlaceholder() {
        refreshLayout.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.showPlaceholderWithPics(
                R.drawable.im_placeholder_chat,
                "暂无聊天，登录后查看",
                "立即登录",
                "https://pic.app.example/img/app/im/tongji.png",
                "https://pic.app.example/img/app/im/chengjiao_xibao.png",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/my/Login")
                                .withTransition(R.anim.login_enter, R.anim.login_exit)
                                .navigation(context);
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // A visible back icon means the list was opened through the "onMessageClick" event, which
        // also hid the bottom bar. That bar is then left alone.
        if (backIcon.getVisibility() == View.VISIBLE) {
            return;
        }
        // Logged-out users never see the notification bar.
        if (!UserSessionStore.isLoggedIn(context)) {
            if (bottomBar.getVisibility() == View.VISIBLE) {
                bottomBar.setVisibility(View.GONE);
            }
            return;
        }
        // Both branches refresh the bar; the pending flag is only cleared.
        if (pendingNotifyCheck) {
            pendingNotifyCheck = false;
            // 用户从系统设置页回来后，刷新提示显示
            refreshMessageBar();
        } else {
            // 常规刷新
            refreshMessageBar();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_service) {
            // Opens the support chat page in WebActivity with the title 客服.
            startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
        } else if (id == R.id.iv_back) {
            // Lets the host react to the back tap, and restores the title that onHomeClickEvent
            // hid.
            EventBus.getDefault().post(new ImConversationTitleBackClickEvent());
            backIcon.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the IM conversation manager for the next PAGE_SIZE conversations after nextSeq. The
     * batch is merged into IMConversationModel, and the adapter then gets the model's page for
     * currentPage. That page can hold history items as well as IM items. The cursor, the end flag
     * and the load-more state are updated after each successful batch.
     */
    public final void fetchConversations() {
        // A first load starts the IM query from the beginning.
        if (firstLoad) {
            nextSeq = 0L;
        }

        // Re-posting the stored count makes onMessageCountEvent in this class reload the unread
        // summary.
        int messageCount = PreferenceUtils.getInt(context, PreferenceUtils.KEY_MESSAGE_COUNT);
        EventBus.getDefault().post(new MessageCountEvent(messageCount));

        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                List<IMConversationBean> conversationBeanList = IMConversationModel.getIMConversationList(result.getConversationList());
                IMConversationModel.updateHistoryListData(conversationBeanList);

                // The page is read from the merged model, not taken from the raw IM batch.
                List<IMConversationBean> conversationList = IMConversationModel.getPageDataList(currentPage);

                if (firstLoad) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    placeholderView.setVisibility(View.GONE);
                    // On a first load, a null or empty page becomes an empty list, so the adapter
                    // is cleared rather than left with stale rows.
                    if (conversationList != null && conversationList.size() > 0) {
                        conversationAdapter.setConversations(conversationList);
                    } else {
                        // 首次加载无会话数据时显示空列表
                        conversationAdapter.setConversations(new ArrayList<>());
                    }
                } else {
                    conversationAdapter.setConversations(conversationList);
                }

                nextSeq = result.getNextSeq();
                lastPageFinished = result.isFinished();
                // The no-more text shows once currentPage reaches the page count. With 3 pages in
                // total, page 3 shows it and passes false to setEnableLoadMore; pages 1 and 2 pass true.
                if (currentPage >= IMConversationModel.getPageAllNum()) {
                    noMoreText.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    noMoreText.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onError(int code, String desc) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                TimLog.log("IM 会话列表1 = failure, code:" + code + ", desc:" + desc);
                // This recovery runs only for code 6013, and only when the top activity's class
                // name contains "MainActivity". It logs in again and reloads from the first page.
                // Every other code only stops the refresh indicators and logs the error.
                if (code == 6013) {
                    Activity activity = CommonApplication.getInstance().getTopActivity();
                    if (activity == null || !activity.getLocalClassName().contains("MainActivity")) {
                        return;
                    }
                    UserBean user = UserSessionStore.getUser(context);
                    if (user != null) {
                        IMUtils.login(context, String.valueOf(user.uid), new IMUtils.IMCallback() {
                            @Override
                            public void onSuccess() {
                                loadConversationPage(true);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.show(getContext(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Despite its name, this method sends a read receipt from sender to target through the
     * presenter.
     */
    public final void markUnread(String sender, String target) {
        presenter.sendReadReceipt(context, sender, target, false);
    }

    /**
     * Any login change restarts the whole flow: history sync, then the IM list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        refreshLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountEvent(MessageCountEvent event) {
        if (event == null) return;
        if (UserSessionStore.isLoggedIn(context)) {
            // The summary is reloaded only for logged-in users. onMessageCountLoaded posts this
            // event again only when the total changes, so the reload does not repeat forever.
            presenter.loadUnreadSummary(context, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeClickEvent(HomeClickEvent event) {
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.eventName)) {
            return;
        }
        // Only "onMessageClick" is handled; other event names are ignored.
        switch (event.eventName) {
            case "onMessageClick":
                // 显示返回按钮
                if (backIcon != null) {
                    backIcon.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActivityBackPressEvent(MainActivityBackPressEvent event) {
        if (event == null) return;
        // The null check covers back presses that arrive before the views exist.
        if (backIcon != null) {
            backIcon.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pull-to-refresh restarts the history sync from page 1, logging in first if needed. The
     * indicators are stopped here only on login failure or when no user is stored; otherwise the
     * IM callbacks stop them later.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            pageNo = 1;
            presenter.syncConversations(context, pageNo, false);
        } else {
            UserBean user = UserSessionStore.getUser(getContext());
            if (user != null) {
                IMUtils.login(getContext(), String.valueOf(user.uid), new IMUtils.IMCallback() {
                    @Override
                    public void onSuccess() {
                        pageNo = 1;
                        presenter.syncConversations(context, pageNo, false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtils.show(getContext(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
                    }
                });
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // This is cleared before the login check, so a failed login also leaves the next fetch out
        // of first-load mode.
        firstLoad = false;
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            loadConversationPage(false);
        } else {
            UserBean user = UserSessionStore.getUser(getContext());
            if (user != null) {
                IMUtils.login(getContext(), String.valueOf(user.uid), new IMUtils.IMCallback() {
                    @Override
                    public void onSuccess() {
                        loadConversationPage(false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        IMConversationListFragment.this.refreshLayout.finishRefresh();
                        IMConversationListFragment.this.refreshLayout.finishLoadMore();
                        ToastUtils.show(getContext(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
                    }
                });
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * An empty or null list keeps the rows as they were. Otherwise the culture row stays hidden
     * unless an "enterprise_culture" item is present. The house row is not hidden, and it is bound
     * for each "house" item, so the last such item wins.
     */
    @Override
    public void onHouseMessagesLoaded(List<HouseMessageBean> houseMessageBeans) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (houseMessageBeans == null || houseMessageBeans.size() == 0) {
            return;
        }

        cultureHouseView.setVisibility(View.GONE);

        for (int i = 0; i < houseMessageBeans.size(); i++) {
            HouseMessageBean houseMessageBean = houseMessageBeans.get(i);
            if (houseMessageBean == null) continue;
            // 房源

            if ("house".equals(houseMessageBean.cmd)) {
                messageHouseView.bind(houseMessageBean, R.drawable.im_ic_house_message);
            }

            // 企业文化
            if ("enterprise_culture".equals(houseMessageBean.cmd)) {
                cultureHouseView.setVisibility(View.VISIBLE);
                cultureHouseView.bind(houseMessageBean, R.drawable.im_ic_culture_message);
            }
        }
    }

    @Override
    public void onHouseMessagesError(int code, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    /**
     * An empty notice result changes nothing on screen.
     */
    @Override
    public void onNoticeEmpty(int code, String msg) {

    }

    @Override
    public void onMessageCountLoaded(MessageCountBean messageCountBean) {
        if (messageCountBean == null) return;
        int count = messageCountBean.total;
        // Posted only when the total changes: onMessageCountEvent asks for it again on each post.
        if (count == PreferenceUtils.getInt(context, PreferenceUtils.KEY_MESSAGE_COUNT)) return;
        PreferenceUtils.putInt(context, PreferenceUtils.KEY_MESSAGE_COUNT, count);
        EventBus.getDefault().post(new MessageCountEvent(count));
    }

    @Override
    public void onMessageCountError(int code, String msg) {

    }

    /**
     * Cleared after markAllRead for the matching row: 2 for the house row, 6 for the culture row.
     * Other values do nothing.
     */
    @Override
    public void hideBadge(int cmd) {
        if (2 == cmd) {
            messageHouseView.hideUnreadBadge();
        }
        if (6 == cmd) {
            cultureHouseView.hideUnreadBadge();
        }
    }

    /**
     * Stores each history page in IMConversationModel: page 1 replaces the list and later pages
     * are appended. Fetching continues until pageNo reaches page_nums, then the IM list is loaded.
     * For example, with page_nums 3, pages 1, 2 and 3 are requested, and only then is
     * loadConversationPage(true) called. Later pages always pass true, even when the sync began in
     * onRefresh.
     */
    @Override
    public void onConversationsLoaded(ConversationManageBean bean) {
        if(bean!=null){
            if (pageNo == 1) {
                IMConversationModel.setHistoryList(bean.getConversationHistory());
            } else {
                IMConversationModel.addHistoryList(bean.getConversationHistory());
            }

            if (pageNo >= bean.page_nums) {
                loadConversationPage(true);
            } else {
                pageNo++;
                presenter.syncConversations(context, pageNo, true);
            }
        } else {
            // A null response skips the history sync and goes straight to the IM list.
            loadConversationPage(true);
        }
    }

    @Override
    public void onConversationsError(int code, String msg) {
        // A history failure still loads the IM list, so the screen is not left without
        // conversations.
        loadConversationPage(true);
        ToastUtils.show(getContext(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The IM client outlives the page: a destroyed list no longer hears of conversations.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    /**
     * Shows the dialog only when NotificationUtils reports that notifications are off.
     */
    public final void checkNotificationPermission() {
        if (!NotificationUtils.areNotificationsEnabled(context)) {
            showNotificationDialog();
        }
    }

    /**
     * The positive button opens the system notification settings. The negative button only closes
     * the dialog.
     */
    public final void showNotificationDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("通知权限未开启")
                .setMessage("为了及时接收重要消息，请在系统设置中开启通知权限。")
                .setPositiveButton("去设置", (d, w) -> openNotificationSettings(d, w))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Its parameters match a dialog button callback and are not used.
     */
    public final void openNotificationSettings(DialogInterface dialog, int which) {
        NotificationUtils.openNotificationSettings(context);
    }

    // 刷新消息栏
    public final void refreshMessageBar() {
        // 检查Fragment状态，防止在Fragment未附加或已分离时出现异常
        if (!isAdded() || getContext() == null) {
            return;
        }

        // 检查当前通知权限状态
        boolean notificationsEnabled = NotificationUtils.areNotificationsEnabled(requireContext());

        // With notifications on, the bar is hidden and the helper is told to stop prompting. With
        // notifications off, the helper's shouldShowNotifyPrompt decides.
        if (notificationsEnabled) {
            // 如果通知权限已开启，隐藏底部消息栏
            hideMessageBar();
            notificationHelper.dismissNotifyPrompt();
        } else {
            // 如果通知权限未开启，按需显示底部消息栏
            if (notificationHelper.shouldShowNotifyPrompt()) {
                showMessageBar();
            } else {
                hideMessageBar();
            }
        }
    }

    // 显示底部消息栏
    public final void showMessageBar() {
        // 检查Fragment状态，防止在Fragment未附加或已分离时出现异常
        if (bottomBar != null && isAdded()) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏底部消息栏
    public final void hideMessageBar() {
        // 检查Fragment状态，防止在Fragment未附加或已分离时出现异常
        if (bottomBar != null && isAdded()) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    // 请求通知设置权限
    public final void requestNotifySettings() {
        // 检查Fragment状态，防止在Fragment未附加或已分离时出现异常
        if (!isAdded() || getContext() == null) {
            return;
        }
        // This flag is cleared by the next onResume, which then refreshes the bar.
        pendingNotifyCheck = true;
        // 这里打开系统设置页面让用户开启通知权限
        NotificationUtils.openNotificationSettings(requireContext());
    }

    // 关闭底部通知提示栏
    public final void onNotifyEnabled() {
        // 检查Fragment状态，防止在Fragment未附加或已分离时出现异常
        if (!isAdded() || getContext() == null) {
            return;
        }

        // 隐藏底部消息栏
        notificationHelper.markNotifyEnabled();
        hideMessageBar();
    }
}

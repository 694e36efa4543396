/*
 * Drives the "my" tab screen: it inflates the layout and fills the avatar, nickname and three menu
 * grids, first from locally cached data and then from the presenter's personal-center response,
 * and it shows a paged house list only to logged-in users. User actions go to the presenter, whose
 * results come back through the MyNewView callbacks in this class; these update views and toasts
 * and write menus and history counts to the cache as JSON, so the next start can show them before
 * the network answers. The fields pageNum, resumed and contactDialog are shared between the click
 * handlers and those callbacks. EventBus registration lasts from onCreate to onDestroy, and
 * initViews must run before bindClickListeners because the latter uses views the former finds.
 */
package cn.lanmevio.module_my.controller;

import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.FullScreenWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.EmptyListView;
import cn.lanmevio.library_widget.view.HouseListV2View;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.MyResourcesModel;
import cn.lanmevio.module_my.bean.MyUserHistoryCountBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;
import cn.lanmevio.module_my.bean.PersonalCenterMenuBean;
import cn.lanmevio.module_my.widget.MyFragmentHelpFindHouseCardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseListAdapter12;
import unnamed.ImageLoader;
import unnamed.LoginManager;
import unnamed.MyCommonGridAdapter;
import unnamed.MyGridAdapter;
import unnamed.NetworkUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.AnalyticsUtils;
import unnamed.UserSessionStore;
import unnamed.WebUrlConfig;
import unnamed.CacheUtils;
import unnamed.MyNewView;
import unnamed.SessionExpiredHandler;
import unnamed.ConnectivityChecker;
import unnamed.MyNewPresenter;

/**
 * 功能描述:首页 我的
 */
@Route(path = "/my/MyNew")
public class MyNewFragment extends BaseMVPFragment<MyNewView, MyNewPresenter> implements MyNewView,
        View.OnClickListener {

    /**
     * Request code passed when the login screen is opened from house-list actions and from
     * onHouseContactSubmitSuccess; the user-info click opens login without it.
     */
    public static final int REQUEST_CODE_LOGIN = 0x1111;

    /**
     * Set in onAttach, so it is available by the time onCreateView and initViews run; most
     * presenter, cache and analytics calls in this class use it.
     */
    public Context context;

    /**
     * 刷新控件
     */
    public SmartRefreshLayout refreshLayout;

    //============================================= 顶部导航区域 ============================================

    /**
     * 分享 图标
     */
    public AppCompatImageView shareIcon;

    /**
     * 客服 图标
     */
    public AppCompatImageView customerServiceIcon;

    /**
     * 设置 图标
     */
    public AppCompatImageView settingIcon;

    //============================================= 个人信息区域 ============================================

    /**
     * 个人信息 区域
     */
    public LinearLayoutCompat userInfoLayout;

    /**
     * 头像 图标
     */
    public AppCompatImageView avatarImage;

    /**
     * 用户昵称
     */
    public AppCompatTextView nicknameText;

    /**
     * 编辑信息 提示语
     */
    public AppCompatTextView editHintText;

    //============================================= 找房Card ============================================

    /**
     * 帮我找房 Card
     */
    public MyFragmentHelpFindHouseCardView findHouseCard;
    //============================================= 热线Card ============================================

    public MyFragmentHelpFindHouseCardView hotlineCard;

    //============================================= 顶部导航区域 ============================================

    /**
     * 九大服务保障图标
     */
    public AppCompatImageView serviceGuaranteeIcon;

    //============================================= 头部RecyclerView ============================================

    /**
     * 头部菜单 列表
     */
    public RecyclerView headerMenuRecycler;

    /**
     * 绑定头部数据的适配器
     */
    public MyGridAdapter headerMenuAdapter;

    //============================================= 生活服务RecyclerView ============================================

    /**
     * 生活服务 列表
     */
    public RecyclerView serviceRecycler;

    /**
     * 生活服务 ADapter
     */
    public MyGridAdapter serviceAdapter;

    //============================================= 常用工具RecyclerView ============================================

    /**
     * 常用工具 列表
     */
    public RecyclerView toolsRecycler;

    /**
     * 常用工具 ADapter
     */
    public MyGridAdapter toolsAdapter;

    //============================================= 房源列表 ============================================

    public LinearLayoutCompat houseListContainer;

    /**
     * Shows the paged house list; initViews gives its adapter houseItemListener and its empty view
     * emptyListListener.
     */
    public HouseListV2View houseListView;

    /**
     * 当前的页码
     */
    public int pageNum;

    /**
     * Holds the most recently opened phone dialog, replaced each time onSetReminder or
     * requestHouseAction builds one; the send-code failure and submit-success callbacks act on it
     * and return early while it is null because no dialog has been built yet.
     */
    public FindHousePhoneDialog contactDialog;

    /**
     * Receives row actions from the house list adapter: reminder toggles, contact submission,
     * detail navigation and the banner.
     */
    public HouseListAdapter12.ItemActionListener houseItemListener = new HouseListAdapter12.ItemActionListener() {
        @Override
        public void onSetReminder(HouseItemBean.ListBean item, int position) {
            // Opens the contact dialog prefilled with the stored user's phone, or null when no
            // user is saved; confirming submits item.id together with the row position, so
            // onHouseContactSubmitSuccess can update that exact row.
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
            UserBean user = UserSessionStore.getUser(getActivity());
            String phone = (user == null) ? null : user.phone;
            contactDialog = new FindHousePhoneDialog(getActivity()).build();
            contactDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
            contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phone) {
                    // The typed phone is converted with Long.parseLong before the presenter call;
                    // requestHouseAction does the same.
                    presenter.sendCode(getActivity(), Long.parseLong(phone), true);
                }

                @Override
                public void onConfirm(String phone, String code) {
                    presenter.submitHouseContact(getActivity(), item.id, phone, code, true, position);
                }
            });
            contactDialog.show();
        }

        @Override
        public void onCancelReminder(HouseItemBean.ListBean item) {
            AnalyticsUtils.trackEvent(context, "set_remind_button", "设置提醒按钮");
            // Logged-in users toggle the reminder directly, and type 0 makes onHouseRemindSuccess
            // show the plain set or cancel toast rather than the contact message; everyone else is
            // sent to login with REQUEST_CODE_LOGIN.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.setHouseRemind(getActivity(), item.id, true, 0);
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }

        @Override
        public void onDetailClick(HouseItemBean.ListBean item) {
            // A null item is ignored, so no detail screen opens without an id.
            if (item == null) {
                return;
            }
            AnalyticsUtils.trackEvent(context, "house_item_button", "房源列表点击");
            ARouter.getInstance()
                    .build("/fast/HouseDetailsList")
                    .withLong("id", item.id).navigation();
        }

        @Override
        public void onEndedClick(HouseItemBean.ListBean item) {

        }

        @Override
        public void onBannerClick() {
            // Banner clicks open the same phone dialog as the empty list's secondary button, with
            // 50 passed as the request type.
            requestHouseAction(50);
        }
    };


    @Override
    public MyNewPresenter createPresenter() {
        return new MyNewPresenter();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews must run before bindClickListeners, which sets listeners on views found there;
        // in the other order those fields would still be null.
        View view = inflater.inflate(R.layout.fragment_my_new, container, false);
        initViews(view);
        bindClickListeners();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; between the two, onLoginChangeEvent receives events
        // on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Stays false until the first onResume finishes; onPersonalCenterSuccess passes !resumed to
     * getUserHistoryCount, so only a response handled before that point passes true.
     */
    public boolean resumed;

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setColor(getActivity(), R.color.status_bar_color, true);

        // Both branches load the personal center; message counts are requested only for a
        // logged-in user, and onMessageCountSuccess then caches and broadcasts the total.
        if (UserSessionStore.isLoggedIn(context)) {
            presenter.getPersonalCenter(getActivity(), false);
            presenter.getMessageCount(getActivity(), false);
        } else {
            presenter.getPersonalCenter(getActivity(), false);
        }
        resumed = true;
    }

    @Override
    public void onLoadFail(int code, String msg) {
        // Stepping back keeps paging consistent: if loading page 3 fails, pageNum returns to 2 and
        // the next load-more asks for page 3 again; page 1 is never decremented.
        refreshLayout.finishLoadMore();
        if (pageNum > 1) pageNum--;
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitFail(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPersonalCenterFailure(int code, String msg) {
        // Both spinners are stopped because this request starts from onResume, from
        // pull-to-refresh and after logout events.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeSuccess() {

    }

    @Override
    public void onRequestFailure(int code, String msg) {
        // With code 1001 the personal center is requested again instead of showing a toast;
        // otherwise the message depends on connectivity, so an offline user sees a fixed
        // disconnect notice instead of the server text.
        if (code == 1001) {
            presenter.getPersonalCenter(getActivity(), false);
        } else {
            if (ConnectivityChecker.isConnected(context)) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(context, R.drawable.common_toast_fail, "网络连接已断开，请稍后再试~", Toast.LENGTH_SHORT);
            }
        }
    }

    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Both gestures start disabled; onHouseListSuccess turns load-more on only while more
        // pages remain.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh reloads the profile and restarts the house list at page 1 with a
                // page size of "5"; bindUserProfile also requests page 1 when the profile arrives
                // for a logged-in user.
                presenter.getPersonalCenter(getActivity(), false);
                pageNum = 1;
                presenter.getHouseList(context, pageNum, "5", false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances only for logged-in users; onLoadFail undoes the increment if
                // the request fails.
                if (UserSessionStore.isLoggedIn(getActivity())) {
                    pageNum++;
                    presenter.getHouseList(context, pageNum, "5", false);
                }
            }
        });
        //顶部导航区域
        shareIcon = view.findViewById(R.id.share_icon);
        customerServiceIcon = view.findViewById(R.id.customer_service_icon);
        settingIcon = view.findViewById(R.id.setting_icon);
        //个人信息区域
        userInfoLayout = view.findViewById(R.id.user_info_layout);
        avatarImage = view.findViewById(R.id.avatar_image);
        nicknameText = view.findViewById(R.id.nickname_text);
        editHintText = view.findViewById(R.id.edit_hint_text);
        findHouseCard = view.findViewById(R.id.find_house_card);
        hotlineCard = view.findViewById(R.id.hotline_card);
        //九大服务保障图标
        serviceGuaranteeIcon = view.findViewById(R.id.service_guarantee_icon);
        // The guarantee icon and both cards route to onClick, which dispatches on the view id.
        serviceGuaranteeIcon.setOnClickListener(this);
        findHouseCard.setOnClickListener(this);
        hotlineCard.setOnClickListener(this);
        //头部菜单
        headerMenuRecycler = view.findViewById(R.id.header_menu_list);
        // The header and service grids use 4 columns and the tools grid 5, all scrolling
        // vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        headerMenuRecycler.setLayoutManager(gridLayoutManager);
        headerMenuAdapter = new MyGridAdapter(context);
        headerMenuRecycler.setAdapter(headerMenuAdapter);
        //生活服务
        serviceRecycler = view.findViewById(R.id.service_list);
        GridLayoutManager serviceLayoutManager = new GridLayoutManager(context, 4);
        serviceLayoutManager.setOrientation(RecyclerView.VERTICAL);
        serviceRecycler.setLayoutManager(serviceLayoutManager);
        serviceAdapter = new MyGridAdapter(context);
        serviceRecycler.setAdapter(serviceAdapter);
        //常用工具
        toolsRecycler = view.findViewById(R.id.tools_list);
        GridLayoutManager toolsLayoutManager = new GridLayoutManager(context, 5);
        toolsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        toolsRecycler.setLayoutManager(toolsLayoutManager);
        toolsAdapter = new MyCommonGridAdapter(context);
        toolsRecycler.setAdapter(toolsAdapter);
        // 房源列表
        houseListContainer = view.findViewById(R.id.house_list_container);
        this.houseListView = view.findViewById(R.id.house_list_view);
        // The list adapter reports row actions to houseItemListener, and the empty view's buttons
        // go to emptyListListener; both listeners are field initializers, so they already exist
        // here.
        this.houseListView.getAdapter().setListener(this.houseItemListener);
        this.houseListView.getAdapter().setSource(0);
        this.houseListView.getEmptyListView().setOnEmptyListener(this.emptyListListener);
        // 处理登录逻辑
        refreshLoginState();
        // 头部菜单 点击事件
        headerMenuAdapter.setListener(new MyGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MyCommonGridBean model) {
                // Grid clicks pass a section type (1 header, 2 service, 3 tools) plus the
                // adapter's current items; onGridItemJump later uses the same type to pick the
                // matching jump in MyResourcesModel.
                presenter.handleGridItemClick(context, 1, position, null, headerMenuAdapter.getItems(), true);
            }

        });
        //生活服务
        serviceAdapter.setListener(new MyGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MyCommonGridBean model) {
                presenter.handleGridItemClick(context, 2, position, null, serviceAdapter.getItems(), true);
            }
        });
        //常用工具
        toolsAdapter.setListener(new MyGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MyCommonGridBean model) {
                presenter.handleGridItemClick(context, 3, position, null, toolsAdapter.getItems(), true);
            }
        });
    }

    /**
     * 绑定顶部导航栏点击事件
     */
    private void bindClickListeners() {
        // Each of these views dispatches through onClick by id.
        shareIcon.setOnClickListener(this);
        customerServiceIcon.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
    }

    /**
     * 处理用户信息
     *
     * @param centerBean 接口询情列表数据
     */
    public void bindUserProfile(PersonalCenterBean centerBean) {
        // A null response leaves the views untouched and starts no house-list request.
        if (centerBean == null) {
            return;
        }
        // The login state is read from UserSessionStore rather than from the response, so the same
        // response renders logged-in or guest views depending on the stored session.
        if (UserSessionStore.isLoggedIn(context)) {
            //加载头像
            ImageLoader.load(context, avatarImage, centerBean.head_url, R.drawable.mytab_default_avatar, R.drawable.mytab_default_avatar);
            //加载昵称
            String nickname = centerBean.nickname;
            // Nickname rule shared with refreshLoginState: phone numbers are masked, an empty name
            // shows the placeholder text, and names longer than 6 characters keep the first 6 plus
            // "...", so the 8-character name "ABCDEFGH" shows "ABCDEF...".
            if (StringUtils.isPhoneNumber(nickname)) {
                nicknameText.setText(StringUtils.maskPhone(nickname));
            } else {
                if (TextUtils.isEmpty(nickname)) {
                    nicknameText.setText("昵称");
                } else {
                    if (nickname.length() > 6) {
                        String s = nickname.substring(0, 6);
                        nicknameText.setText(s + "...");
                    } else {
                        nicknameText.setText(nickname);
                    }
                }
            }
            editHintText.setText("点击编辑信息");
            editHintText.setVisibility(View.VISIBLE);
            // 加载房源列表第一页
            pageNum = 1;
            // Every profile bind for a logged-in user restarts the house list, so pageNum is reset
            // to 1 before the request and onHouseListSuccess treats the result as the first page.
            presenter.getHouseList(context, pageNum, "5", false);
        } else {
            // Guest state: default avatar, login prompt, hidden hint, hidden house list, and
            // load-more off so no page request can start.
            avatarImage.setImageResource(R.drawable.mytab_default_avatar);
            nicknameText.setText("登录/注册");
            editHintText.setText("注册手机号不会透露给他人");
            editHintText.setVisibility(View.GONE);
            houseListContainer.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 控件的点击事件
     */
    @Override
    public void onClick(View v) {
        //定义BUTTONS的点击规则
        if (!LoginManager.getInstance().isAllowed()) {
            // Every click is dropped, before any id is checked, when LoginManager reports it is
            // not allowed.
            return;
        }
        // The login state is read once per click; only the user-info branch uses it.
        final boolean isLogin = UserSessionStore.isLoggedIn(context);
        int i = v.getId();
        if (i == R.id.setting_icon) {//设置
            ARouter.getInstance().build("/my/mySetting").navigation();

        } else if (i == R.id.share_icon) {//分享
            ARouter.getInstance().build("/my/ShareApp").navigation();

        } else if (i == R.id.customer_service_icon) {//客服
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn&e=android", "客服"));

        } else if (i == R.id.user_info_layout) {//个人信息
            // Logged-in users go to profile editing; others open login without a request code.
            if (isLogin) {
                ARouter.getInstance().build("/my/editUserInfo").navigation();
            } else {
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(context);
            }
        } else if (i == R.id.service_guarantee_icon) {//服务保障
            startActivity(FullScreenWebActivity.newWebIntent(getActivity(), WebUrlConfig.SERVICE_GUARANTEE_URL, "9大服务保障"));
        } else if (i == R.id.find_house_card) {
            // The find-house card records an analytics event before navigating with type 0.
            AnalyticsUtils.trackEvent(context, "me_pt_find_house_button", "我的首页-帮我找房");
            ARouter.getInstance().build("/my/helpHouse").withInt("type", 0).navigation();
        } else if (i == R.id.hotline_card) {
            NetworkUtils.callPhone(context, "400-000-0000");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        // Stops the timers run by the list adapter; the view and the adapter are each checked for
        // null first.
        if (this.houseListView != null) {
            HouseListAdapter12 adapter = this.houseListView.getAdapter();
            if (adapter != null) {
                adapter.stopAllTimers();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // Only a logout triggers a reload here, so the screen falls back to guest data; when the
        // user is logged in this handler does nothing.
        if (!UserSessionStore.isLoggedIn(getActivity())) {
            presenter.getPersonalCenter(getActivity(), false);
        }
    }

    @Override
    public void onPersonalCenterSuccess(PersonalCenterBean centerBean) {
        // The spinners stop before the null check, so even a null response ends a running refresh
        // or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (centerBean == null) {
            return;
        }
        // bindUserProfile runs first and may start the house-list request; then each non-empty
        // menu list replaces its adapter's data and is cached as JSON for restoreMenuCache, while
        // empty or missing lists keep whatever the adapter already shows.
        bindUserProfile(centerBean);
        PersonalCenterMenuBean bean = centerBean.list;
        if (bean != null) {
            List<MyCommonGridBean> headerMenu = bean.header_menu;
            if (headerMenu != null && headerMenu.size() > 0) {
                // Cached counts are copied into the header items before they reach the adapter, so
                // badges appear at once; getUserHistoryCount then fetches fresh counts, which
                // onHistoryCountSuccess writes over them.
                if (UserSessionStore.isLoggedIn(context)) {
                    applyMenuCounts(headerMenu);
                }
                headerMenuAdapter.setData(PersonalCenterMenuBean.VALUE_INT_HEADER_MENU_TYPE, headerMenu);
                presenter.getUserHistoryCount(context, !resumed);

                Gson gson = new Gson();
                String gsonHeader = gson.toJson(headerMenu);
                CacheUtils.putString(context, CacheUtils.HEADER_MENU, gsonHeader);
            }

            List<MyCommonGridBean> serviceMenu = bean.myservice_menu;
            if (serviceMenu != null && serviceMenu.size() > 0) {
                serviceAdapter.setData(PersonalCenterMenuBean.VALUE_INT_SERVICE_MENU_TYPE, serviceMenu);

                Gson gson = new Gson();
                String gsonService = gson.toJson(serviceMenu);
                CacheUtils.putString(context, CacheUtils.SERVICE_MENU, gsonService);
            }

            List<MyCommonGridBean> toolsMenu = bean.tools_menu;
            if (toolsMenu != null && toolsMenu.size() > 0) {
                toolsAdapter.setData(PersonalCenterMenuBean.VALUE_INT_TOOLS_MENU_TYPE, toolsMenu);

                Gson gson = new Gson();
                String gsonToolMenu = gson.toJson(toolsMenu);
                CacheUtils.putString(context, CacheUtils.TOOLS_MENU, gsonToolMenu);
            }

        }
    }

    /**
     * Copies the HISTORY_COUNT JSON cached by onHistoryCountSuccess into the header items,
     * matching on the icon key: "wdgz" gets follow, "pmtx" remind, "wdzj" lock and "wdfx" share.
     * Items with other keys and null items are left alone, and nothing changes when no counts are
     * parsed.
     */
    public final void applyMenuCounts(List<MyCommonGridBean> headerMenu) {
        String gsonCount = CacheUtils.getString(context, CacheUtils.HISTORY_COUNT);
        Gson gson = new Gson();
        MyUserHistoryCountBean counts = gson.fromJson(gsonCount, MyUserHistoryCountBean.class);
        if (counts != null) {
            for (MyCommonGridBean model : headerMenu) {
                if (model == null) {
                    continue;
                }
                if ("wdgz".equals(model.icon)) {
                    model.nums = counts.follow;
                } else if ("pmtx".equals(model.icon)) {
                    model.nums = counts.remind;
                } else if ("wdzj".equals(model.icon)) {
                    model.nums = counts.lock;
                } else if ("wdfx".equals(model.icon)) {
                    model.nums = counts.share;
                }
            }
        }
    }

    @Override
    public void onActionFailure(int code, String msg) {
        // Code 1001 also calls SessionExpiredHandler.handle(); the message toast is shown in every
        // case.
        if (code == 1001) {
            SessionExpiredHandler.handle();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGridItemJump(int type, int pos, MyCommonGridBean model, List<MyCommonGridBean> dataList) {
        // type matches the section number sent by the grid click listeners in initViews; any other
        // value does nothing.
        if (type == 1) {
            MyResourcesModel.statisticsJump(context, dataList, pos);
        } else if (type == 2) {
            MyResourcesModel.serviceJump(context, dataList, pos);
        } else if (type == 3) {
            MyResourcesModel.toolsJump(context, dataList, pos);
        }
    }

    @Override
    public void onHistoryCountFailure(int code, String msg) {

    }

    @Override
    public void onMessageCountSuccess(MyMessageCountBean model) {
        if (model == null) {
            return;
        }
        // The total is cached under KEY_MESSAGE_COUNT and posted as a MessageCountEvent for other
        // subscribers; a null response is ignored.
        int total = model.total;

        CacheUtils.putInt(context, CacheUtils.KEY_MESSAGE_COUNT, total);
        EventBus.getDefault().post(new MessageCountEvent(total));
    }

    @Override
    public void onHistoryCountSuccess(MyUserHistoryCountBean model) {
        // Items are updated in place in the adapter's own list with the same icon mapping as
        // applyMenuCounts, then the whole grid is redrawn with notifyDataSetChanged.
        if (model != null) {
            if (headerMenuAdapter != null) {
                List<MyCommonGridBean> headerMenu = headerMenuAdapter.getItems();
                if (headerMenu != null && headerMenu.size() > 0) {
                    for (MyCommonGridBean item : headerMenu) {
                        if (item == null) {
                            continue;
                        }
                        if ("wdgz".equals(item.icon)) {
                            item.nums = model.follow;
                        } else if ("pmtx".equals(item.icon)) {
                            item.nums = model.remind;
                        } else if ("wdzj".equals(item.icon)) {
                            item.nums = model.lock;
                        } else if ("wdfx".equals(item.icon)) {
                            item.nums = model.share;
                        }
                    }

                    headerMenuAdapter.notifyDataSetChanged();
                }

                // The counts are cached even when the menu is empty, so applyMenuCounts can use
                // them on the next profile response.
                Gson gson = new Gson();
                String gsonCount = gson.toJson(model);
                CacheUtils.putString(context, CacheUtils.HISTORY_COUNT, gsonCount);
            }
        }
    }

    @Override
    public void onMessageCountFailure(int code, String msg) {

    }

    @Override
    public void onSendCodeFailure(int code, String msg) {
        // A failed code request resets the countdown on the latest dialog; nothing happens if no
        // dialog has been built.
        if (contactDialog == null) {
            return;
        }

        contactDialog.resetCountdown();
    }

    @Override
    public void onFindHouseSubmitSuccess() {
        // A successful find-house submission closes the dialog and confirms with a toast.
        if (contactDialog == null) {
            return;
        }

        contactDialog.dismiss();

        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    /**
     * 房源提醒设置 成功
     *
     * @param houseId 房源ID
     * @param remind  提醒标记
     * @param type    大于0时为留下联系方式后的提醒
     */
    @Override
    public void onHouseRemindSuccess(long houseId, HouseRemindBean remind, int type) {
        // A zero id or a null body stops here, before the history-count refresh at the end.
        if (houseId == 0) {
            return;
        }
        if (remind == null) {
            return;
        }
        // remind.type 1 marks the row with state 1 and type 2 with state 0. The toast depends on
        // the type argument: above 0 (sent as 1 by onHouseContactSubmitSuccess) shows the contact
        // message, and 0 (from onCancelReminder) shows the set or cancel message. Other remind
        // types change no row.
        if (remind.type == 1) {
            houseListView.updateItem(houseId, 1);
            if (type > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            }
        } else if (remind.type == 2) {
            houseListView.updateItem(houseId, 0);
            if (type > 0) {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        }
        // The header counts are requested again after every reminder result that gets past the
        // checks above.
        presenter.getUserHistoryCount(context, false);
    }

    @Override
    public void onGridItemJumpFailure(int code, String msg) {

    }

    @Override
    public void onHouseContactSubmitSuccess(long houseId, int postion) {
        // setLimit runs before the dialog check, so the row is updated even when no dialog is
        // held.
        this.houseListView.setLimit(postion);
        if (contactDialog == null) {
            return;
        }
        contactDialog.dismiss();
        // The row's current reminder state decides what follows. State 1 marks the row with 2 and
        // only shows a toast. Otherwise a logged-in user gets a reminder request with type 1,
        // whose success shows the contact toast, while a guest sees the row refreshed, the toast,
        // and then the login screen.
        int reminder = this.houseListView.getAdapter().getRemindState(postion);
        if (reminder == 1) {
            houseListView.updateItem(houseId, 2);
            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            if (UserSessionStore.isLoggedIn(getActivity())) {
                presenter.setHouseRemind(getActivity(), houseId, true, 1);
            } else {
                houseListView.getAdapter().notifyItemChanged(postion);
                ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(getActivity(), REQUEST_CODE_LOGIN);
            }
        }
    }

    @Override
    public void onHouseListSuccess(HouseItemBean data) {
        // finishRefresh runs before the null checks; a null body or list leaves the list and the
        // load-more state unchanged.
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        List<HouseItemBean.ListBean> list = data.list;
        if (list == null) {
            return;
        }
        // Page 1 and later pages go through different view methods, and content visibility is set
        // to false in every branch.
        if (pageNum == 1) {
            // 刷新第一页
            if (list.size() == 0) {
                houseListView.setContentVisible(false);
                houseListView.appendList(new ArrayList<>());
            } else {
                houseListView.setContentVisible(false);
                houseListView.appendList(list);
            }
        } else {
            // 下一页
            houseListView.setContentVisible(false);
            houseListView.setListData(list);
        }
        // Load-more stays enabled only while pages remain: with page_nums 4, pageNum 2 enables it,
        // while pageNum 4 marks no more data and disables it.
        int pageSum = data.page_nums;
        if (pageNum >= pageSum) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
        // Checked after the new data is in, so the container shows only when the adapter holds at
        // least one row.
        int itemCount = houseListView.getAdapter().getItemCount();
        if (itemCount > 0) {
            houseListContainer.setVisibility(View.VISIBLE);
        } else {
            houseListContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Called from initViews before any response arrives; it shows the cached menus and the stored
     * user's avatar and nickname, so the screen has content while getPersonalCenter is pending.
     */
    public final void refreshLoginState() {
        // Menus are restored for every user, logged in or not; the house list container follows
        // the stored login state.
        restoreMenuCache();
        if (UserSessionStore.isLoggedIn(getActivity())) {
            houseListContainer.setVisibility(View.VISIBLE);
            UserBean user = UserSessionStore.getUser(getActivity());
            if (user != null) {
                // 加载头像
                ImageLoader.load(context, avatarImage, user.head_url, R.drawable.mytab_default_avatar, R.drawable.mytab_default_avatar);
                // 加载昵称
                String nickname = user.nickname;
                if (StringUtils.isPhoneNumber(nickname)) {
                    nicknameText.setText(StringUtils.maskPhone(nickname));
                } else {
                    if (TextUtils.isEmpty(nickname)) {
                        nicknameText.setText("昵称");
                    } else {
                        if (nickname.length() > 6) {
                            String s = nickname.substring(0, 6);
                            nicknameText.setText(s + "...");
                        } else {
                            nicknameText.setText(nickname);
                        }
                    }
                }
                editHintText.setText("点击编辑信息");
                editHintText.setVisibility(View.VISIBLE);
            }
        } else {
            houseListContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the three menu lists cached by onPersonalCenterSuccess and parses each with a
     * TypeToken for List<MyCommonGridBean>; a null or empty result leaves that adapter as it is.
     */
    private void restoreMenuCache() {
        try {
            Gson gson = new Gson();
            String gsonHeader = CacheUtils.getString(context, CacheUtils.HEADER_MENU);
            List<MyCommonGridBean> headerCache = gson.fromJson(gsonHeader, new TypeToken<List<MyCommonGridBean>>() {
            }.getType());
            if (headerCache != null && headerCache.size() > 0) {
                headerMenuAdapter.setData(PersonalCenterMenuBean.VALUE_INT_HEADER_MENU_TYPE, headerCache);
            }
            String gsonService = CacheUtils.getString(context, CacheUtils.SERVICE_MENU);
            List<MyCommonGridBean> serviceCache = gson.fromJson(gsonService, new TypeToken<List<MyCommonGridBean>>() {
            }.getType());
            if (serviceCache != null && serviceCache.size() > 0) {
                serviceAdapter.setData(PersonalCenterMenuBean.VALUE_INT_SERVICE_MENU_TYPE, serviceCache);
            }
            String gsonTools = CacheUtils.getString(context, CacheUtils.TOOLS_MENU);
            List<MyCommonGridBean> toolsCache = gson.fromJson(gsonTools, new TypeToken<List<MyCommonGridBean>>() {
            }.getType());
            if (toolsCache != null && toolsCache.size() > 0) {
                toolsAdapter.setData(PersonalCenterMenuBean.VALUE_INT_TOOLS_MENU_TYPE, toolsCache);
            }
        } catch (Exception e) {
            // One try block covers all three lists, so after an exception is printed, the lists
            // after the one that failed are not restored.
            e.printStackTrace();
        }
    }

    /**
     * Buttons on the empty list view: the primary one opens WebActivity with the same page and
     * title as the customer-service icon, and the secondary one opens the phone dialog through
     * requestHouseAction.
     */
    public EmptyListView.OnEmptyActionListener emptyListListener = new EmptyListView.OnEmptyActionListener() {
        @Override
        public void onPrimaryClick() {
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn&e=android", "客服"));
        }

        @Override
        public void onSecondaryClick() {
            requestHouseAction(50);
        }
    };

    /**
     * Builds a new phone dialog without the auction hint, prefilled like onSetReminder; confirming
     * converts the phone to a long and the code to an int and submits them with types, and success
     * arrives in onFindHouseSubmitSuccess.
     */
    private void requestHouseAction(int types) {
        boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
        UserBean user = UserSessionStore.getUser(getActivity());
        String phone = (user == null) ? null : user.phone;
        contactDialog = new FindHousePhoneDialog(getActivity()).build();
        contactDialog.configure(isLogin, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.sendCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.submitFindHouse(getActivity(), Long.parseLong(phone), Integer.parseInt(code), types, true);
            }
        });
        contactDialog.show();
    }
}

/*
 * Shows mortgage-calculation results as tabbed pages in a ViewPager2 whose swiping is turned off,
 * and offers back, share, customer-service, house-list and agent actions. onCreate injects the
 * route extras, registers with EventBus, builds the views and then fills the pager. With a
 * non-empty houseId the adapter gets house and ratio data; otherwise it gets the raw loan amount,
 * term, rate and repayment method. Agent and share data are not among the extras: they arrive
 * later as JSON strings in a LoanCalculationResultEvent, which sets agentBean and shareBean and
 * binds the bottom bar. Until that event arrives, the call, agent-chat and share actions return
 * without doing anything.
 */
package cn.lanmevio.module_home.controller;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.utils.eventbus.LoanCalculationResultEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseDetailsAgentListBean;
import cn.lanmevio.library_widget.bean.HouseDetailsBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.HouseDetailsBottomView;
import cn.lanmevio.module_home.bean.AgentBean;
import cn.lanmevio.module_home.bean.AgentsBean;
import cn.lanmevio.module_home.bean.FixedContactBean;
import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import cn.lanmevio.module_home.bean.HomeModel;
import cn.lanmevio.module_home.bean.IMHouseBean;
import cn.lanmevio.module_home.bean.ShareBean;
import cn.lanmevio.module_home.widget.CustomTabLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoanResultPagerAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ShareListener;
import unnamed.TabLayoutHelper;
import unnamed.LoginManager;
import unnamed.StatusBarUtil;
import unnamed.ShareDialog;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.HouseListView3;
import unnamed.RecentlyHouseListPresenter;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.NetworkUtils;

/**
 *房贷计算结果界面
 */
@Route(path = "/home/home/LoanCalculationResult")
public class LoanCalculationResultActivity extends BaseMVPActivity<HouseListView3, RecentlyHouseListPresenter> implements HouseListView3, View.OnClickListener {

    /**
     * Request code passed when chatWithAgent opens the login route for a result.
     */
    public static final int REQUEST_CODE_LOGIN = 0x1111;
    /**
     * 自定义TabLayout
     */
    public CustomTabLayout tabLayout;

    /**
     * ViewPager2
     */
    public ViewPager2 viewPager;

    /**
     * Pager适配器
     */
    public LoanResultPagerAdapter pagerAdapter;

    public AppCompatImageView backButton, serviceButton, shareButton;
    /**
     * Created in initViews, shown by share(), and released and dismissed in onStop.
     */
    public ShareDialog shareDialog;

    public AppCompatTextView houseListText;

    /**
     * 贷款金额
     */
    @Autowired
    public String loanAmount;

    /**
     * 贷款年限
     */
    @Autowired
    public String loanTermYears;

    /**
     * 年息
     */
    @Autowired
    public String annualInterestRate;

    /**
     * 还款方式
     */
    @Autowired
    public String repaymentMethod;

    /**
     * 房源id
     */
    @Autowired
    public String houseId;

    /**
     * 房源数据
     */
    @Autowired
    public String houseData;

    /**
     * 分享经纪人id
     */
    @Autowired
    public String shareAgentId;

    /**
     * 是否是首套房
     */
    @Autowired
    public String isFirstHouse;

    /**
     * 自动贷款比例
     */
    @Autowired
    public int autoLoanRatio;

    /**
     * 贷款比例
     */
    @Autowired
    public String loanRatio;

    /**
     * Static accessor used by the bottom bar's call listener; it returns null until
     * onLoanCalculationResultEvent has parsed an agent.
     */
    public static AgentBean getAgentBean(LoanCalculationResultActivity loanCalculationResultActivity) {
        return loanCalculationResultActivity.agentBean;
    }

    public HouseDetailsBottomView bottomView;
    /**
     * Null until an event supplies share JSON; the share button does nothing while it is null.
     */
    public ShareBean shareBean;
    /**
     * Set only by onLoanCalculationResultEvent; chatWithAgent and the call button both return
     * early while it is null.
     */
    public AgentBean agentBean;

    /**
     * Static entry point that just delegates to chatWithAgent; the bottom bar's chat listener
     * calls it in house mode.
     */
    public static void contactAgent(LoanCalculationResultActivity loanCalculationResultActivity) {
        loanCalculationResultActivity.chatWithAgent();
    }

    @Override
    public RecentlyHouseListPresenter createPresenter() {
        return new RecentlyHouseListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_loan_calculation_result);
        // Injection must come before loadData, because loadHouseList branches on houseId and
        // passes the injected extras to the adapter.
        ARouter.getInstance().inject(this);
        // Registration lets the agent and share event reach onLoanCalculationResultEvent; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        // Must run after initViews, since loadHouseList uses pagerAdapter, tabLayout and
        // viewPager, which are created there.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the EventBus call in onCreate, so it is undone when the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        loadHouseList(0);
    }

    private void initViews() {
        shareDialog = new ShareDialog(this, R.style.AlertDialogStyle);
        backButton = findViewById(R.id.iv_back);
        houseListText = findViewById(R.id.tv_house_list);
        shareButton = (AppCompatImageView) findViewById(R.id.iv_share);
        serviceButton = (AppCompatImageView) findViewById(R.id.iv_service);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // 初始化适配器
        viewPager.setUserInputEnabled(false);
        pagerAdapter = new LoanResultPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Sets each tab's text to its own current text, so the mediator leaves titles
                // unchanged; TabLayoutHelper.bindTabs in loadHouseList supplies them.
                tab.setText(tab.getText());
            }
        }).attach();
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        houseListText.setOnClickListener(this);
        bottomView = findViewById(R.id.bottom_view);
        bottomView.setOnViewListener(new HouseDetailsBottomView.ViewListener() {
            @Override
            public void onChatClick() {
                // Any chat attempt stops here when the login check fails.
                if (!LoginManager.getInstance().check()) {
                    return;
                }
                // Without a houseId (a plain loan calculation) there is no agent, so chat opens
                // the customer-service web page instead.
                if (TextUtils.isEmpty(houseId)) {
                    startActivity(WebActivity.createIntent(LoanCalculationResultActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_APP_ID&lng=cn&e=android", "客服"));
                    return;
                }
                contactAgent(LoanCalculationResultActivity.this);
            }

            @Override
            public void onCallClick() {
                // The hotline call needs both an agent payload and its fixed contact; otherwise
                // the tap is ignored.
                if (LoanCalculationResultActivity.getAgentBean(LoanCalculationResultActivity.this) == null) {
                    return;
                }
                FixedContactBean fixedContactBean = LoanCalculationResultActivity.getAgentBean(LoanCalculationResultActivity.this).fixed_contact;
                if (fixedContactBean == null) {
                    return;
                }
                NetworkUtils.callPhone(LoanCalculationResultActivity.this, fixedContactBean.four_zero_zero);
            }

            @Override
            public void onDetailsClick() {
                startActivity(WebActivity.createIntent(LoanCalculationResultActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_APP_ID&lng=cn&e=android", "客服"));
            }

            @Override
            public void onAgentClick(HouseDetailsAgentListBean agentListBean) {
                if (!LoginManager.getInstance().check()) {
                    return;
                }
                // Agent pages open only in house mode; the agent's id is passed as a long extra.
                if (!TextUtils.isEmpty(houseId)) {
                    ARouter.getInstance().build("/my/my/AgentMain")
                            .withLong("id", agentListBean.id).navigation();
                }
            }

            @Override
            public void onPhoneClick(HouseDetailsAgentListBean agentListBean) {
                NetworkUtils.callPhone(LoanCalculationResultActivity.this, agentListBean.four_zero_zero);
            }
        });
    }

    public final void chatWithAgent() {
        // A user who is not logged in is sent to the login route with REQUEST_CODE_LOGIN instead
        // of chatting.
        if (UserSessionStore.isLoggedIn(LoanCalculationResultActivity.this)) {

            if (agentBean == null) {
                return;
            }
            List<AgentsBean> agents = agentBean.agents;
            // Only the first agent in the list is contacted; a null or empty list makes the tap a
            // no-op.
            if (agents != null && agents.size() > 0) {
                AgentsBean agentsBean = agents.get(0);
                if (agentsBean == null) {
                    return;
                }
                UserBean userBean = UserSessionStore.getUser(LoanCalculationResultActivity.this);
                if (userBean == null) {
                    return;
                }
                // Employee accounts (is_employee == 1) get a failure toast and cannot start an
                // agent chat.
                if (userBean.is_employee == 1) {
                    ToastUtils.show(LoanCalculationResultActivity.this, R.drawable.common_toast_fail, "内部员工间禁止微聊", Toast.LENGTH_SHORT);
                    return;
                }

                // The local list shadows the houseData field and holds one entry, which is an
                // empty string when the field is empty.
                String buildHouseJson = buildHouseJson();
                ArrayList<String> houseData = new ArrayList<>();
                houseData.add(buildHouseJson);

                // If the IM SDK is already logged in, the chat opens at once. Otherwise it logs in
                // with the user's uid and opens the same chat on success; for agent uid 42 the
                // receiverId becomes "agentp_42".
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    ARouter.getInstance().build("/IM/IMChat")
                            .withString("title", agentsBean.full_name)
                            .withString("extraText", "您好，请帮我介绍下这套房的贷款政策和税费~")
                            .withStringArrayList("houseData", houseData)
                            .withString("receiverId", "agentp_" + agentsBean.uid)
                            .navigation();
                } else {
                    IMUtils.login(LoanCalculationResultActivity.this, String.valueOf(userBean.uid), new IMUtils.IMCallback() {
                        @Override
                        public void onSuccess() {
                            ARouter.getInstance().build("/IM/IMChat")
                                    .withString("title", agentsBean.full_name)
                                    .withString("extraText", "您好，请帮我介绍下这套房的贷款政策和税费~")
                                    .withStringArrayList("houseData", houseData)
                                    .withString("receiverId", "agentp_" + agentsBean.uid)
                                    .navigation();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // An IM login failure shows the SDK's description in a toast, and no
                            // chat opens.
                            ToastUtils.show(LoanCalculationResultActivity.this, R.drawable.common_toast_fail, desc, Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        } else {
            ARouter.getInstance().build("/my/Login")
                    .withInt("entryType", 1)
                    .withTransition(R.anim.login_enter, R.anim.login_exit)
                    .navigation(LoanCalculationResultActivity.this, REQUEST_CODE_LOGIN);
        }

    }

    /**
     * Parses the houseData JSON into HouseDetailsBean and copies the display fields into an
     * IMHouseBean card, returning it as JSON. Whenever houseData is non-empty, houseId must hold a
     * decimal long, because Long.parseLong throws otherwise.
     */
    private String buildHouseJson() {
        if (TextUtils.isEmpty(houseData)) {
            return "";
        }
        HouseDetailsBean houseDetailsBean = new Gson().fromJson(houseData, HouseDetailsBean.class);

        IMHouseBean houseBean = new IMHouseBean();
        houseBean.id = Long.parseLong(houseId);
        houseBean.title = houseDetailsBean.getRegionTitleIm();
        houseBean.area = houseDetailsBean.area_super;
        houseBean.house_type = houseDetailsBean.huxing;
        houseBean.face = houseDetailsBean.face;
        houseBean.state = houseDetailsBean.condition;
        houseBean.stage = houseDetailsBean.stage;

        HouseDetailsBean.ShareBean shareBean = houseDetailsBean.share;
        // The cover URL is copied only when the details carry a share block; otherwise it stays
        // unset on the card.
        if (shareBean != null) {
            houseBean.cover_url = shareBean.cover_url;
        }
        houseBean.begin_price = houseDetailsBean.begin_price_wan;
        houseBean.begin_avg_price = houseDetailsBean.begin_unit_price;
        houseBean.market_price = houseDetailsBean.market_price_wan;
        houseBean.market_avg_price = houseDetailsBean.market_unit_price;

        return new Gson().toJson(houseBean);
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onHouseListLoaded(List<HouseItemBean.ListBean> list) {

    }

    @Override
    public void onFinishLoading() {

    }

    @Override
    public void onRequestFailed(int errorCode, String errorDesc) {

    }

    /**
     * Each of the three error callbacks shows the same failure toast with the description it
     * receives.
     */
    @Override
    public void showErrorToast(int errorCode, String errorDesc) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errorDesc, Toast.LENGTH_SHORT);
    }

    @Override
    public void showServiceError(int errorCode, String errorDesc) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errorDesc, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoadError(int errorCode, String errorDesc) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errorDesc, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindLoaded(long houseId, HouseRemindBean houseRemindBean, int position) {

    }

    @Override
    public void onHouseInfoLoaded(int countFlag, String huxingList, long houseFcount, int position) {

    }

    @Override
    public void onFavoriteChanged(long id, int position) {

    }

    /**
     * Builds the tabs from HomeModel's house types. A non-empty houseId switches the adapter to
     * house mode; otherwise it uses the calculator inputs. currentPosition is the tab to select,
     * and loadData passes 0.
     */
    public void loadHouseList(int currentPosition) {

            List<HomeHouseV2TypeBean> homeHouseV2TypeBeans = HomeModel.getHomeHouseType2();

            if (!TextUtils.isEmpty(houseId)) {
                pagerAdapter.setHouseData(homeHouseV2TypeBeans, houseId, shareAgentId, repaymentMethod, isFirstHouse, autoLoanRatio, loanRatio);
            } else {
                pagerAdapter.setLoanData(homeHouseV2TypeBeans, loanAmount, loanTermYears, annualInterestRate, repaymentMethod);
            }

            //更新Tab和ViewPager2
            TabLayoutHelper.bindTabs(this, pagerAdapter.getTabItems(), tabLayout, viewPager, currentPosition);
    }

    /**
     * 分享
     */
    public void share(String title, String logo, String sourceUrl, String summary) {
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.title = title;
        shareContentBean.shareImg = logo;
        shareContentBean.shareUrl = sourceUrl;
        shareContentBean.description = summary;
        // Only house-mode shares are flagged as web shares; plain loan results leave the flag at
        // its default.
        if (!TextUtils.isEmpty(houseId)) {
            shareContentBean.isWebShare = true;
        }

        shareDialog.showShare(shareContentBean, new ShareListener() {
            @Override
            public void onShareError(String reason) {
                ToastUtils.show(LoanCalculationResultActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(LoanCalculationResultActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                // The dialog is looked up again through the static accessor, and the toast and
                // dismiss are skipped if it is null.
                if (LoanCalculationResultActivity.getShareDialog(LoanCalculationResultActivity.this) == null) {
                    return;
                }
                ToastUtils.show(LoanCalculationResultActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                LoanCalculationResultActivity.getShareDialog(LoanCalculationResultActivity.this).dismiss();
            }

            @Override
            public void onShareStart() {
            }

            @Override
            public void onPictureBackups(Bitmap shareImg) {

            }
        });
    }

    public static ShareDialog getShareDialog(LoanCalculationResultActivity loanCalculationResultActivity) {
        return loanCalculationResultActivity.shareDialog;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Handles the four header views registered in initViews; any other id is ignored.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            ShareBean shareBean = this.shareBean;
            // Sharing needs the share JSON delivered by onLoanCalculationResultEvent; before that,
            // the tap is ignored.
            if (shareBean == null) return;
            share(shareBean.title, shareBean.cover_url,
                    shareBean.link_url, shareBean.content);

        } else if (id == R.id.iv_service) {
            startActivity(WebActivity.createIntent(this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_APP_ID&lng=cn&e=android", "客服"));

        } else if (id == R.id.tv_house_list) {
            ARouter.getInstance().build("/fast/Child/HouseList").navigation();
        }
    }

    /**
     * Runs on the main thread so it can touch bottomView. The agent part and the share part are
     * handled independently: an empty string in either leaves the matching field as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoanCalculationResultEvent(LoanCalculationResultEvent event) {
        if (event == null) return;
        String agentListStr = event.agentBeanStr;
        if (!TextUtils.isEmpty(agentListStr)) {
            // agentBean is assigned before the try block, so it stays set even if copying into the
            // bottom bar fails.
            agentBean = new Gson().fromJson(agentListStr, AgentBean.class);
            if (agentBean != null) {
                try {
                    List<AgentsBean> agents = agentBean.agents;
                    HouseDetailsAgentListBean detailsAgentListBean = null;
                    if (agents != null && agents.size() > 0) {
                        AgentsBean agentsBean = agents.get(0);
                        detailsAgentListBean = new HouseDetailsAgentListBean();
                        // id, nianxian and fuwurenshu arrive as strings and are parsed here. A
                        // null or non-numeric value throws, the catch below swallows it, and
                        // bottomView is then not rebound.
                        detailsAgentListBean.id = Long.parseLong(agentsBean.id);
                        detailsAgentListBean.uid = agentsBean.uid;
                        detailsAgentListBean.location_1_3 = agentsBean.location_1_3;
                        detailsAgentListBean.click_event = agentsBean.click_event;
                        detailsAgentListBean.nianxian = Integer.parseInt(agentsBean.nianxian);
                        detailsAgentListBean.haopinglv = agentsBean.haopinglv;
                        detailsAgentListBean.fuwurenshu = Long.parseLong(agentsBean.fuwurenshu);
                        detailsAgentListBean.head_url = agentsBean.head_url;
                        detailsAgentListBean.qr_url = agentsBean.qr_url;
                        detailsAgentListBean.ext_no = agentsBean.ext_no;
                        detailsAgentListBean.full_name = agentsBean.full_name;
                        detailsAgentListBean.four_zero_zero = agentsBean.four_zero_zero;

                    }
                    FixedContactBean agentBeanFixedContact = agentBean.fixed_contact;

                    // The fixed contact passed to the bar is never null; when the payload has
                    // none, its fields stay at their defaults.
                    HouseDetailsBean.FixedContactBean fixedContact = new HouseDetailsBean.FixedContactBean();
                    if (agentBeanFixedContact != null) {
                        fixedContact.four_zero_zero = agentBeanFixedContact.four_zero_zero;
                        fixedContact.title = agentBeanFixedContact.title;
                    }
                    // Chat mode is on only when a first agent was copied; with no agents the bar
                    // is bound with a null agent and chat turned off.
                    if (detailsAgentListBean == null) {
                        bottomView.setChatMode(false);
                    } else {
                        bottomView.setChatMode(true);
                    }
                    bottomView.bindAgent(detailsAgentListBean, fixedContact);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        String shareBeanStr = event.shareBeanStr;
        if (!TextUtils.isEmpty(shareBeanStr)) {
            // A later event with a non-empty share string replaces the previous shareBean.
            shareBean = new Gson().fromJson(shareBeanStr, ShareBean.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // shareDialog is assigned in initViews, so this guard matters only if onStop runs before
        // the views are built; each stop releases the share view and closes the dialog.
        if (shareDialog == null) return;
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }
}

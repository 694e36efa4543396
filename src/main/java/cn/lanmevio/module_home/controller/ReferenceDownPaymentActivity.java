/*
 * Shows a reference down-payment screen for one house: tabbed content pages, a summary bar with
 * the total first payment and monthly payment, and a bottom bar for chatting with, calling or
 * opening an agent. onCreate injects the route extras, registers with EventBus, wires the views
 * and hands the extras to the page adapter through loadPages. Results come back as
 * ReferenceDownPaymentResultEvent, which fills the shared fields agentBean, shareBean and the loan
 * settings and updates the payment texts. The click handlers read those fields, so share, chat and
 * fixed-line call return without acting until an event has arrived.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.utils.eventbus.ReferenceDownPaymentResultEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseDetailsAgentListBean;
import cn.lanmevio.library_widget.bean.HouseDetailsBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.TodayHouseShareResultBean;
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

import org.greenrobot.eventbus.Subscribe;
import unnamed.HouseListView3;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.LoginManager;
import unnamed.NetworkUtils;
import unnamed.R;
import unnamed.RecentlyHouseListPresenter;
import unnamed.ReferenceDownPaymentFragmentPageAdapter;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.TabLayoutHelper;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 参考首付详情
 */
@Route(path = "/home/home/ReferenceDownPayment")
public class ReferenceDownPaymentActivity extends BaseMVPActivity<HouseListView3, RecentlyHouseListPresenter> implements HouseListView3, View.OnClickListener {

    /**
     * View references, all looked up in initViews from activity_reference_down_payment; they stay
     * null until onCreate has run it.
     */
    public AppCompatImageView backView;
    public AppCompatTextView titleView;
    public AppCompatImageView shareView;
    public AppCompatImageView serviceView;
    public LinearLayoutCompat paymentBarLayout;
    public AppCompatTextView totalFirstPaymentView;
    public AppCompatTextView monthlyPaymentView;
    public LinearLayoutCompat loanDetailsLayout;
    public CustomTabLayout tabLayout;
    public ViewPager2 viewPager;
    public HouseDetailsBottomView bottomView;
    public ReferenceDownPaymentFragmentPageAdapter pageAdapter;
    public TodayHouseShareResultBean shareResultBean;
    /**
     * Created in initViews; shareContent shows it and onStop releases and dismisses it each time
     * the activity stops.
     */
    public ShareDialog shareDialog;

    /**
     * Filled from intent extras by ARouter.getInstance().inject(this) in onCreate; they are null
     * if the caller omits them and are passed unchanged to the page adapter in loadPages.
     */
    @Autowired
    public String loanAmount;
    @Autowired
    public String loanTermYears;
    @Autowired
    public String annualInterestRate;
    @Autowired
    public String repaymentMethod;
    @Autowired
    public String houseId;
    @Autowired
    public String houseData;
    /**
     * Parsed from the JSON strings of the latest result event; null until one arrives, in which
     * case chat, fixed-line call and share clicks return without acting.
     */
    public AgentBean agentBean;
    public ShareBean shareBean;

    /**
     * 分享经纪人人ID
     */
    @Autowired(name = "share_agent_id")
    public String shareAgentId;
    /**
     * Copied from the latest result event and forwarded as is_first_house, auto_loan_ratio and
     * loan_ratio when the loan-details row is tapped; before any event they are null, 0 and null.
     */
    public String isFirstHouse;
    public int autoLoanRatio;
    public String loanRatio;
    /**
     * Request code for the login screen started from onChatClick when the user is not logged in.
     */
    public static final int LOGIN_REQUEST_CODE = 0x1111;
    /**
     * Handed to every content page through loadPages; it shows the payment bar only when the first
     * value passed is greater than the second, so (300, 120) shows it and (120, 120) hides it.
     */
    public ReferenceDownPaymentContentFragment.ScrollListener scrollListener = new ReferenceDownPaymentContentFragment.ScrollListener() {
        @Override
        public void onScrollChanged(int scrollX, int scrollY) {
            if (scrollX > scrollY) {
                paymentBarLayout.setVisibility(View.VISIBLE);
            } else {
                paymentBarLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public RecentlyHouseListPresenter createPresenter() {
        return new RecentlyHouseListPresenter();
    }

    @Override
    public void onHouseListLoaded(List<HouseItemBean.ListBean> list) {

    }

    @Override
    public void onRemindLoaded(long houseId, HouseRemindBean houseRemindBean, int position) {

    }

    @Override
    public void onFavoriteChanged(long houseId, int isFollow) {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFinishLoading() {

    }

    @Override
    public void onRequestFailed(int code, String msg) {

    }

    @Override
    public void onHouseInfoLoaded(int code, String msg, long houseId, int position) {

    }

    /**
     * The three error callbacks behave the same: a short failure toast with the message from the
     * presenter, while the code is ignored.
     */
    @Override
    public void showErrorToast(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showServiceError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoadError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Order matters: the layout must be set before initViews calls findViewById, and inject must
     * run before initData because loadPages hands the injected extras to the adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_reference_down_payment);
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy, so result events are received for the whole time
        // the activity is created.
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 计算参考首付信息返回事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReferenceDownPaymentResultEvent(ReferenceDownPaymentResultEvent event) {
        // Delivered on the main thread, so views can be updated directly here. A null event is
        // ignored.
        if (event == null) {
            return;
        }
        String agentStr = event.agentBeanStr;
        // The agent JSON is optional; when it is empty, the bottom bar keeps its current binding
        // and only the share and payment fields below are updated.
        if (!TextUtils.isEmpty(agentStr)) {
            Gson gson = new Gson();
            agentBean = gson.fromJson(agentStr, AgentBean.class);
            if (agentBean != null) {
                try {
                    HouseDetailsAgentListBean agentListBean = null;
                    List<AgentsBean> list = agentBean.agents;
                    // Only the first agent of the list is shown. Its numeric strings are parsed
                    // here; a null or non-numeric id, nianxian or fuwurenshu throws
                    // NumberFormatException, which the catch below swallows, so bottomView is then
                    // not rebound at all.
                    if (list != null && list.size() > 0) {
                        AgentsBean agentsBean = list.get(0);
                        agentListBean = new HouseDetailsAgentListBean();
                        agentListBean.id = Long.parseLong(agentsBean.id);
                        agentListBean.uid = agentsBean.uid;
                        agentListBean.location_1_3 = agentsBean.location_1_3;
                        agentListBean.click_event = agentsBean.click_event;
                        agentListBean.nianxian = Integer.parseInt(agentsBean.nianxian);
                        agentListBean.haopinglv = agentsBean.haopinglv;
                        agentListBean.fuwurenshu = Long.parseLong(agentsBean.fuwurenshu);
                        agentListBean.head_url = agentsBean.head_url;
                        agentListBean.qr_url = agentsBean.qr_url;
                        agentListBean.ext_no = agentsBean.ext_no;
                        agentListBean.full_name = agentsBean.full_name;
                        agentListBean.four_zero_zero = agentsBean.four_zero_zero;
                    }
                    final FixedContactBean fixedContactBean = agentBean.fixed_contact;
                    // A contact bean is always passed to bindAgent; its fields stay unset when the
                    // JSON has no fixed_contact.
                    HouseDetailsBean.FixedContactBean bean = new HouseDetailsBean.FixedContactBean();
                    if (fixedContactBean != null) {
                        bean.four_zero_zero = fixedContactBean.four_zero_zero;
                        bean.title = fixedContactBean.title;
                    }
                    HouseDetailsAgentListBean agentListBeanTemp = null;
                    if (agentListBean != null) {
                        agentListBeanTemp = agentListBean;
                    }
                    // Chat mode is on only when a first agent was found; an empty agents list
                    // gives chat mode off and a null agent in bindAgent.
                    if (agentListBeanTemp == null) {
                        bottomView.setChatMode(false);
                    } else {
                        bottomView.setChatMode(true);
                    }
                    bottomView.bindAgent(agentListBeanTemp, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String shareStr = event.shareStr;
        // The share data is replaced only when the event carries share JSON; otherwise the earlier
        // shareBean is kept.
        if (!TextUtils.isEmpty(shareStr)) {
            Gson gson = new Gson();
            shareBean = gson.fromJson(shareStr, ShareBean.class);
        }
        // The payment texts are set on every event, even when both JSON strings are empty; a
        // monthly payment of "4500" is shown as 月供4500元.
        totalFirstPaymentView.setText(event.totalFirstPayment);
        monthlyPaymentView.setText("月供" + event.monthlyPayment + "元");
        isFirstHouse = event.type;
        autoLoanRatio = event.autoLoanRatio;
        loanRatio = event.loanRate;
    }

    private void initData() {
        // Starts on the first tab, index 0.
        loadPages(0);
    }

    /**
     * initViews
     */
    private void initViews() {
        shareDialog = new ShareDialog(this, R.style.AlertDialogStyle);
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        shareView = findViewById(R.id.iv_share);
        serviceView = findViewById(R.id.iv_service);
        paymentBarLayout = findViewById(R.id.ll_payment_bar);
        totalFirstPaymentView = findViewById(R.id.tv_total_first_payment);
        monthlyPaymentView = findViewById(R.id.tv_monthly_payment);
        loanDetailsLayout = findViewById(R.id.ll_loan_details);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // Swiping between pages is off, so page changes come only from code such as tab selection.
        viewPager.setUserInputEnabled(false);
        pageAdapter = new ReferenceDownPaymentFragmentPageAdapter(getSupportFragmentManager(), getLifecycle());
        // The default limit. Together with the two lines below, it disables
        // prefetch and the view cache of the pager's inner RecyclerView, so off-screen pages are
        // not kept. The cast assumes the pager's first child is that RecyclerView.
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) viewPager.getChildAt(0)).setItemViewCacheSize(0);
        // The adapter must be set before the mediator is attached; TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        viewPager.setAdapter(pageAdapter);
        // Each tab keeps the text it already has; the titles are passed to
        // TabLayoutHelper.bindTabs in loadPages.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tab.getText());
            }
        }).attach();
        // The activity is the click listener for these four views; onClick dispatches by view id.
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        serviceView.setOnClickListener(this);
        loanDetailsLayout.setOnClickListener(this);
        bottomView = findViewById(R.id.house_details_bottom_view);
        bottomView.setOnViewListener(new HouseDetailsBottomView.ViewListener() {
            @Override
            public void onChatClick() {
                // Guards run in order and each returns silently: LoginManager.canProceed, then
                // login (opening the login screen with entryType 1 and LOGIN_REQUEST_CODE), then a
                // parsed agent whose list is non-empty and whose first entry is not null, then a
                // stored user.
                if (!LoginManager.getInstance().canProceed()) {
                    return;
                }
                if (!UserSessionStore.isLoggedIn(ReferenceDownPaymentActivity.this)) {
                    ARouter.getInstance().build("/my/Login").withInt("entryType", 1).withTransition(R.anim.login_enter, R.anim.login_exit).navigation(ReferenceDownPaymentActivity.this, LOGIN_REQUEST_CODE);
                    return;
                }
                if (agentBean == null) {
                    return;
                }
                final List<AgentsBean> list = agentBean.agents;
                if (list == null || list.size() <= 0) {
                    return;
                }
                final AgentsBean agentsBean = list.get(0);
                if (agentsBean == null) {
                    return;
                }
                UserBean userBean = UserSessionStore.getUser(ReferenceDownPaymentActivity.this);
                if (userBean == null) {
                    return;
                }
                // Users with is_employee equal to 1 cannot chat with an agent and only see a
                // toast.
                if (userBean.is_employee == 1) {
                    ToastUtils.show(ReferenceDownPaymentActivity.this, R.drawable.common_toast_fail, "内部员工间禁止微聊", Toast.LENGTH_SHORT);
                } else {
                    // The house card is sent as a one-element list; that element is an empty
                    // string when houseData is empty.
                    final String houseJson = buildIMHouseJson();
                    ArrayList<String> houseJsonLiset = new ArrayList<>();
                    houseJsonLiset.add(houseJson);
                    //登录成功之后的逻辑
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        // Already logged in to the IM SDK, so the chat opens at once. The receiver
                        // id is the agent uid with the prefix agentp_, e.g. uid 42 becomes
                        // agentp_42.
                        ARouter.getInstance().build("/IM/IMChat").withString("title", agentsBean.full_name).withString("extraText", "您好，请帮我介绍下这套房的贷款政策和税费~").withStringArrayList("houseData", houseJsonLiset).withString("receiverId", "agentp_" + agentsBean.uid).navigation();
                        return;
                    }
                    // Otherwise it logs in to IM with the app user's uid first and opens the same
                    // chat only on success; a failure shows the SDK message as a toast.
                    IMUtils.login(ReferenceDownPaymentActivity.this, String.valueOf(userBean.uid), new IMUtils.IMCallback() {
                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.show(ReferenceDownPaymentActivity.this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onSuccess() {
                            ARouter.getInstance().build("/IM/IMChat").withString("title", agentsBean.full_name).withString("extraText", "您好，请帮我介绍下这套房的贷款政策和税费~").withStringArrayList("houseData", houseJsonLiset).withString("receiverId", "agentp_" + agentsBean.uid).navigation();
                        }
                    });
                }
            }

            @Override
            public void onCallClick() {
                // Dials the fixed contact number from the latest event, not the agent's own
                // number; nothing happens before an event that carries fixed_contact.
                if (agentBean == null) {
                    return;
                }
                FixedContactBean fixedContactBean = agentBean.fixed_contact;
                if (fixedContactBean == null) {
                    return;
                }
                NetworkUtils.callPhone(ReferenceDownPaymentActivity.this, fixedContactBean.four_zero_zero);
            }

            @Override
            public void onDetailsClick() {
                // Opens the customer-service web page in WebActivity; the service icon in onClick
                // opens the same page.
                startActivity(WebActivity.createIntent(ReferenceDownPaymentActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
            }

            @Override
            public void onAgentClick(HouseDetailsAgentListBean bean) {
                // Opening the agent page is gated by the same canProceed check as chat but needs
                // no login; the agent's numeric id is passed as id.
                if (!LoginManager.getInstance().canProceed()) {
                    return;
                }
                ARouter.getInstance().build("/my/my/AgentMain").withLong("id", bean.id).navigation();
            }

            @Override
            public void onPhoneClick(HouseDetailsAgentListBean bean) {
                // Dials the number carried in the tapped agent bean.
                NetworkUtils.callPhone(ReferenceDownPaymentActivity.this, bean.four_zero_zero);
            }
        });
    }

    public void loadPages(int currentItem) {
        // Each call rebuilds the adapter data from the tab list of HomeModel.getHomeHouseType3 and
        // the injected extras, then binds the tab titles and selects currentItem.
        List<HomeHouseV2TypeBean> list = HomeModel.getHomeHouseType3();
        pageAdapter.setData(list, this.houseId, this.houseData, this.shareAgentId, this.loanAmount, this.loanTermYears, this.annualInterestRate, this.repaymentMethod, this.scrollListener);
        TabLayoutHelper.bindTabs(ReferenceDownPaymentActivity.this, pageAdapter.getTitles(), tabLayout, viewPager, currentItem);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            // Share does nothing until a result event has supplied share JSON.
            ShareBean shareBean = this.shareBean;
            if (shareBean == null) {
                return;
            }
            shareContent(shareBean.title, shareBean.cover_url, shareBean.link_url, shareBean.content);
        } else if (id == R.id.iv_service) {
            startActivity(WebActivity.createIntent(this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
        } else if (id == R.id.tv_house_list) {
            ARouter.getInstance().build("/fast/Child/HouseList").navigation();
        } else if (id == R.id.ll_loan_details) {
            // Opens the full loan result with the settings from the latest result event;
            // repaymentMethod is always sent as "1" here, whatever was injected.
            ARouter.getInstance().build("/home/home/LoanCalculationResult").withString("house_id", houseId).withString("share_agent_id", shareAgentId).withString("houseData", houseData).withString("is_first_house", isFirstHouse).withInt("auto_loan_ratio", autoLoanRatio).withString("loan_ratio", loanRatio).withString("repaymentMethod", "1").navigation();
        }

    }

    /**
     * 分享
     *
     * @param title title
     * @param shareImg shareImg
     * @param shareUrl shareUrl
     * @param description description
     */
    public void shareContent(String title, String shareImg, String shareUrl, String description) {
        // Wraps the four values into a ShareContentBean marked as a web share and shows the share
        // dialog; the listener below turns each outcome into a toast.
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.title = title;
        shareContentBean.shareImg = shareImg;
        shareContentBean.shareUrl = shareUrl;
        shareContentBean.description = description;
        shareContentBean.isWebShare = true;
        shareDialog.showShare(shareContentBean, new ShareListener() {
            @Override
            public void onShareError(String errMsg) {
                ToastUtils.show(ReferenceDownPaymentActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(ReferenceDownPaymentActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                // On success the dialog is also dismissed; error and cancel leave it open.
                if (shareDialog == null) {
                    return;
                }
                ToastUtils.show(ReferenceDownPaymentActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareStart() {

            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop releases the share view and closes the dialog, so no share dialog stays open
        // after the activity stops.
        if (shareDialog == null) {
            return;
        }
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }

    /**
     * 构造IM房子JsonStr
     */
    private String buildIMHouseJson() {
        // Returns an empty string when there is no house JSON. Otherwise houseId must be a decimal
        // number string, since it is parsed with Long.parseLong into the card id.
        if (TextUtils.isEmpty(houseData)) {
            return "";
        }
        HouseDetailsBean houseDetailsBeanTemp = new Gson().fromJson(houseData, HouseDetailsBean.class);
        IMHouseBean bean = new IMHouseBean();
        bean.id = Long.parseLong(houseId);
        bean.title = houseDetailsBeanTemp.getRegionTitleIm();
        bean.area = houseDetailsBeanTemp.area_super;
        bean.house_type = houseDetailsBeanTemp.huxing;
        bean.face = houseDetailsBeanTemp.face;
        bean.state = houseDetailsBeanTemp.condition;
        bean.stage = houseDetailsBeanTemp.stage;
        // The cover URL comes from the share section and stays unset when the house JSON has none.
        HouseDetailsBean.ShareBean share = houseDetailsBeanTemp.share;
        if (share != null) {
            bean.cover_url = share.cover_url;
        }
        // Prices are copied as given: totals from the _wan fields and averages from the unit-price
        // fields.
        bean.begin_price = houseDetailsBeanTemp.begin_price_wan;
        bean.begin_avg_price = houseDetailsBeanTemp.begin_unit_price;
        bean.market_price = houseDetailsBeanTemp.market_price_wan;
        bean.market_avg_price = houseDetailsBeanTemp.market_unit_price;
        return new Gson().toJson(bean);
    }
}

/*
 * Shows the details page for one house. onCreate injects houseId and shareAgentId, binds the
 * section views, sends the album, details and list requests, and then wires the click handlers.
 * The presenter answers through the HouseDetailsView callbacks, which fill sections, hide empty
 * ones, pass their tab label to setTabTitle and rebind tabs through refreshSectionTitles.
 * houseDetails, stored by onDetailsLoaded, is the shared state that most handlers read and wait
 * for. Consult buttons funnel through startConsult into sendImMessage. Remind and phone-code
 * requests carry request codes so that onRemindResult and onRemindUpdated can tell the basic
 * section and the three house lists apart.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.CommonApplication;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.eventbus.MyServiceChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.FullScreenWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.AppraisalScoreBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.library_widget.view.EnhanceNestedScrollview;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.library_widget.view.ScaleImageView02;
import cn.lanmevio.library_widget.view.expandlayout.ExpandLayout;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;
import cn.lanmevio.module_fast.bean.IMFallbackBean;
import cn.lanmevio.module_fast.bean.IMFallbackExtraBean;
import cn.lanmevio.module_fast.bean.IMHouseBean;
import cn.lanmevio.module_fast.bean.LoanBankBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;
import cn.lanmevio.module_fast.widget.HouseDetailLoanView;
import cn.lanmevio.module_fast.widget.HouseDetailsAgentListView;
import cn.lanmevio.module_fast.widget.HouseDetailsBasicMoreView;
import cn.lanmevio.module_fast.widget.HouseDetailsBasicView;
import cn.lanmevio.module_fast.widget.HouseDetailsBottomView;
import cn.lanmevio.module_fast.widget.HouseDetailsCommunityView;
import cn.lanmevio.module_fast.widget.HouseDetailsHouseListView;
import cn.lanmevio.module_fast.widget.HouseDetailsIntroduce2View;
import cn.lanmevio.module_fast.widget.HouseDetailsPeripheryView;
import cn.lanmevio.module_fast.widget.HouseDetailsPopularConsultationView;
import cn.lanmevio.module_fast.widget.HouseDetailsSamePriceHouseView;
import cn.lanmevio.module_fast.widget.HouseDetailsScoreView;
import cn.lanmevio.module_fast.widget.HouseDetailsTagListView;
import cn.lanmevio.module_fast.widget.HousePictureBannerView;
import cn.lanmevio.module_fast.widget.QuestionsAndAnswersView;
import cn.lanmevio.module_fast.widget.TransparentTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsUtils;
import unnamed.AvatarLoader;
import unnamed.CacheUtils;
import unnamed.DateUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FindHousePhoneDialog;
import unnamed.HouseDetailPresenter;
import unnamed.HouseDetailsView;
import unnamed.HouseListAdapter;
import unnamed.HouseListAdapter11;
import cn.lanmevio.common.utils.ViewLogUtils;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.LoginManager;
import unnamed.NetworkUtils;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.WebUrlConfig;

@Route(path = "/fast/HouseDetailsList")
public class HouseDetailsActivity extends BaseMVPActivity<HouseDetailsView, HouseDetailPresenter> implements HouseDetailsView {
    /**
     * Request code passed with every navigation to /my/Login. onActivityResult only forwards to
     * super, so a result carrying this code gets no extra handling on this page.
     */
    public static final int loginRequestCode = 0x1111;
    /**
     * These tags travel with loadRemindInfo and verifyElecCodeForHouse so the result callbacks
     * know which section started a request: 0x1001 is the listing's own remind, 0x1002 the
     * same-price list, 0x1003 the nearby list and 0x1004 the community list.
     */
    public static int basicRequestCode = 0x1001;
    public static int samePriceRequestCode = 0x1002;
    public static int houseListRequestCode = 0x1003;
    public static int communityRequestCode = 0x1004;
    /**
     * 房源详情请求标识
     */
    @Autowired(name = "id")
    public long houseId;
    /**
     * 中介id
     */
    @Autowired(name = "share_agent_id")
    public String shareAgentId;
    /**
     * Cache key under which startCountdown stores the DateUtils.now() value captured when its
     * timer was created. The next run compares against that value.
     */
    public static String detailsSpName = "details_data_sp_name";
    /**
     * 房源详情对象
     */
    public HouseDetailsBean houseDetails;
    /**
     * 分享对话框
     */
    public ShareDialog shareDialog;
    /**
     * 咨询房源对话框
     */
    public FindHousePhoneDialog consultDialog;
    /**
     * Title bar that tracks scrollView. bindTitleTab links its tabs to section views, and
     * setTabTitle is called with a section's label whenever that section ends up hidden or empty.
     */
    public TransparentTitleView titleView;
    public HousePictureBannerView pictureBannerView;
    public HouseDetailsTagListView tagListView;
    public HouseDetailsBasicView basicView;
    public HouseDetailsBasicMoreView basicMoreView;
    public HouseDetailLoanView loanView;
    public HouseDetailsAgentListView agentListView;
    public QuestionsAndAnswersView questionsView;
    public HouseDetailsPeripheryView peripheryView;
    /**
     * Wrapper around the introduce area. For type ids 1, 2 and 5 it stays visible even when there
     * are no introduce entries, as onIntroduceLoaded shows.
     */
    public LinearLayoutCompat introduceContainer;
    public HouseDetailsIntroduce2View introduceView;
    /**
     * Shown only when introduce entries exist and the type id is 1, 2 or 5. bindScore hides it
     * when there is no score to show.
     */
    public View divider;
    public HouseDetailsPopularConsultationView popularConsultationView;
    public ExpandLayout expandLayout;
    public HouseDetailsScoreView scoreView;
    /**
     * Visible only while a score is bound. Tapping it starts a consult that carries an appraisal
     * fallback payload.
     */
    public AppCompatTextView scoreLabel;
    public ScaleImageView02 guaranteeImage;
    public HouseDetailsCommunityView communityView;
    /**
     * In the list sections, an item's state is set to 1 after a remind is set, 0 after a remind is
     * cancelled, and 2 after a contact submission succeeds. onDestroy cancels the timers of their
     * adapters.
     */
    public HouseDetailsSamePriceHouseView samePriceView;
    public HouseDetailsHouseListView nearbyListView;
    public HouseDetailsBottomView bottomView;
    public AppCompatTextView callButton;
    /**
     * Scrolling is switched off while is_force_login is 1. The periphery view and the title bar
     * follow its scroll through bindScrollView.
     */
    public EnhanceNestedScrollview scrollView;
    /**
     * Overlay shown when the details report is_force_login 1. Its loginButton opens the login
     * route.
     */
    public LinearLayoutCompat forceLoginLayout;
    public AppCompatTextView loginButton;
    public PlaceholderView placeholderView;
    /**
     * Guards the loadXiaoquHouses call in onDetailsLoaded. onRemindResult sets it to true for
     * community-list requests, so a later details reload does not request the community houses
     * again.
     */
    public boolean communityLoaded;
    /**
     * Timer created by startCountdown. It is cancelled in onStop and replaced whenever
     * startCountdown runs again.
     */
    public CountDownTimer timer;
    /**
     * Last value read from the detailsSpName cache by startCountdown.
     */
    public long savedTimestamp;
    /**
     * Reassigned from locations.fixed_contact on every details load, possibly to null. While it is
     * null, the bottom bar's contact tap does nothing.
     */
    public HouseDetailsBean.FixedContactBean fixedContact = null;

    /**
     * The share dialog is created before any request, because shareContent and onStop use it.
     * Album and details are requested with true, the other four lists with false.
     */
    private void initData() {
        shareDialog = new ShareDialog(this, R.style.AlertDialogStyle);
        presenter.loadHouseAlbum(this, houseId, true);
        presenter.loadHouseDetails(this, houseId, shareAgentId, true);
        presenter.loadSameRangeRecommend(this, houseId, false);
        presenter.loadSamePriceRecommend(this, houseId, false);
        presenter.loadSimilarHouses(this, houseId, false);
        presenter.loadPartnerBanks(this, houseId, false);
    }

    /**
     * Apart from the view lookups, this method attaches the listeners for the loan, periphery,
     * popular-question and community sections. It also prepares placeholderView's invalid-listing
     * state, which onDetailsLoaded only switches on or off.
     */
    private void bindViews() {
        titleView = findViewById(R.id.tv_title);
        scrollView = findViewById(R.id.sv_content);
        pictureBannerView = findViewById(R.id.image_banner_view);
        tagListView = findViewById(R.id.tag_list_view);
        basicView = findViewById(R.id.basic_view);
        basicMoreView = findViewById(R.id.basic_more_view);
        loanView = findViewById(R.id.loan_view);
        loanView.setOnViewListener(new HouseDetailLoanView.LoanViewListener() {
            @Override
            public void onBankSelected(LoanBankBean bank) {
                // Needs both the loaded details and a bank, because the loan-bank page receives
                // each of them as a Gson JSON string, under houseDetailBeanStr and
                // loanBankBeanStr.
                if (getHouseDetails(HouseDetailsActivity.this) == null || bank == null) {
                    return;
                }
                Gson gson = new Gson();
                ARouter.getInstance()
                        .build("/fast/HouseLoanBank")
                        .withSerializable("houseDetailBeanStr",
                                gson.toJson(getHouseDetails(HouseDetailsActivity.this)))
                        .withString("loanBankBeanStr",
                                gson.toJson(bank))
                        .navigation();
            }

            @Override
            public void onApply() {
                // 立即申请
                startConsult(HouseDetailsActivity.this, "您好，请帮我介绍下这套房的贷款政策~", "");
            }

            @Override
            public void onClose() {
                startActivity(FullScreenWebActivity.newWebIntent(HouseDetailsActivity.this,
                        WebUrlConfig.serviceGuaranteeUrl,
                        "9大服务保障"));
            }
        });
        agentListView = findViewById(R.id.agent_list_view);
        questionsView = findViewById(R.id.questions_view);
        peripheryView = findViewById(R.id.periphery_view);
        // The periphery and community consult buttons open a plain chat with no preset text. An
        // empty msg makes sendImMessage skip the extraText and fallback extras.
        peripheryView.setConsultBtnListener(new HouseDetailsPeripheryView.ConsultListener() {
            @Override
            public void onConsult() {
                startConsult(HouseDetailsActivity.this, "", "");
            }
        });
        introduceContainer = findViewById(R.id.ll_other_elements);
        introduceView = findViewById(R.id.introduce_view);
        divider = findViewById(R.id.divider);
        popularConsultationView = findViewById(R.id.popular_view);
        // A tapped popular question becomes the chat's preset text. questionsView submissions are
        // handled the same way in setListeners.
        popularConsultationView.setOnViewListener(new HouseDetailsPopularConsultationView.QuestionListener() {
            @Override
            public void onQuestionSelected(String question) {
                startConsult(HouseDetailsActivity.this, question, "");
            }
        });
        scoreView = findViewById(R.id.score_view);
        // The score section shows its own title here. Whether the section is visible is decided
        // later by bindScore.
        scoreView.setTitleVisible(true);
        scoreLabel = findViewById(R.id.bottom_label_txt);
        guaranteeImage = findViewById(R.id.zht_image_view);
        communityView = findViewById(R.id.community_view);
        communityView.setConsultBtnListener(new HouseDetailsCommunityView.OnConsultListener() {
            @Override
            public void onConsultClick() {
                startConsult(HouseDetailsActivity.this, "", "");
            }
        });
        communityView.setOnViewClickListener(new HouseDetailsCommunityView.OnViewClickListener() {
            @Override
            public void onCommunityClick(long community_id) {
                ARouter.getInstance()
                        .build("/fast/HouseMore")
                        .withInt("type", 500)
                        .withLong("id", community_id)
                        .withString("state_custom_id", "1,2")
                        .navigation();

            }

            @Override
            public void onHouseClick(HouseBean.ListBean house) {
                if (house == null) {
                    return;
                }
                // Opens a new instance of this same route for the tapped house. A null item is
                // ignored.
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", house.id).navigation();
            }

            @Override
            public void onHouseActionClick(HouseBean.ListBean house, int position) {
                // 咨询
                boolean logged = UserSessionStore.isLoggedIn(HouseDetailsActivity.this);
                // Stays null when no user is stored. It is passed to configure together with the
                // login flag.
                String phone = null;
                UserBean user = UserSessionStore.getUser(HouseDetailsActivity.this);
                if (user != null) {
                    phone = user.phone;
                }
                // Each tap builds a fresh dialog and stores it in consultDialog, replacing any
                // earlier one. onRemindResult, onCodeError and onConsultDialogSubmitted all act on
                // whichever dialog this field holds at that moment.
                consultDialog = new FindHousePhoneDialog(HouseDetailsActivity.this).build();
                consultDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                consultDialog.configure(logged, phone, new FindHousePhoneDialog.Callback() {

                    @Override
                    public void onSendCode(String phoneStr) {
                        presenter.sendPhoneCode(HouseDetailsActivity.this, Long.parseLong(phoneStr), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        // The community tag and the item position are handed to the presenter. The
                        // result callbacks, which receive a request tag and a position, can then
                        // update the community list.
                        presenter.verifyElecCodeForHouse(HouseDetailsActivity.this,
                                communityRequestCode,
                                house.id,
                                phone,
                                code,
                                true, position);
                    }
                });
                consultDialog.show();
            }

            @Override
            public void onHouseLongClick(HouseBean.ListBean house) {
                // 加入提醒 or 取消提醒
                if (house == null) {
                    return;
                }
                // The remind request is tagged samePriceRequestCode. Its trailing 0 differs from
                // the 1 that onRemindResult passes on its follow-up request.
                if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                    // 已登录,提交提醒房源请求
                    presenter.loadRemindInfo(HouseDetailsActivity.this, samePriceRequestCode, house.id, true, 0);
                } else {
                    // 未登录,前往登录页面
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(HouseDetailsActivity.this, loginRequestCode);
                }
            }

            @Override
            public void onHouseMoreClick(HouseBean.ListBean house) {
            }
        });
        samePriceView = findViewById(R.id.same_price_house_view);
        nearbyListView = findViewById(R.id.nearby_list_view);
        bottomView = findViewById(R.id.bottom_view);
        peripheryView.bindScrollView(scrollView);
        titleView.bindScrollView(scrollView);
        callButton = findViewById(R.id.tv_call);
        forceLoginLayout = findViewById(R.id.ll_force_login);
        loginButton = findViewById(R.id.tv_login);
        placeholderView = findViewById(R.id.placeholder_view);
        // The placeholder is set up here but not shown. onDetailsLoaded makes it visible when
        // shelf is 2, and its action button closes the page.
        placeholderView.setPlaceholderWithAction(R.drawable.details_ic_placeholder_error,
                "抱歉，您要找的房源已失效~",
                "返回",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        placeholderView.showFooter("");
    }

    /**
     * Attaches the remaining click handlers. Most of them read the details through getHouseDetails
     * and return early while it is null, so taps before onDetailsLoaded are ignored. Handlers that
     * require login either return silently when LoginManager reports no session, or route to
     * /my/Login with loginRequestCode, depending on the handler.
     */
    private void setListeners() {
        // 顶部标题栏
        titleView.setOnTitleClickListener(new TransparentTitleView.TitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onStyleChanged(int style) {
                if (style == TransparentTitleView.STYLE_TOP) {
                    StatusBarUtil.setStatusBarColor(HouseDetailsActivity.this, R.color.status_bar_color, true);
                } else {
                    StatusBarUtil.setStatusBarColor(HouseDetailsActivity.this, R.color.status_bar_color, true);
                }
            }

            @Override
            public void onShareClick() {
                // Sharing needs both the loaded details and a share block. The share block's
                // title, cover, link and content are passed unchanged to shareContent.
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                HouseDetailsBean.ShareBean share = getHouseDetails(HouseDetailsActivity.this).share;
                if (share == null) {
                    return;
                }
                shareContent(share.title, share.cover_url, share.link_url, share.content);
            }

            @Override
            public void onFollowClick() {
                // Logged-in users toggle the follow state once details have loaded. Others go to
                // login with loginRequestCode.
                if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                    if (getHouseDetails(HouseDetailsActivity.this) == null) {
                        return;
                    }
                    presenter.followHouse(HouseDetailsActivity.this, getHouseDetails(HouseDetailsActivity.this).id, true);
                } else {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(HouseDetailsActivity.this, loginRequestCode);
                }
            }
        });
        // 房源基本信息
        basicView.setOnViewListener(new HouseDetailsBasicView.OnViewListener() {
            @Override
            public void onPriceTipClick() {
                // 小区入口
                AnalyticsUtils.onEvent(HouseDetailsActivity.this,
                        "hdp_village_button",
                        "小区入口");
                // The analytics event is logged before the null checks, so it counts taps even
                // when no community page opens.
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                // A listing without xiaoqu data has no community page to open. When one opens, the
                // current houseId goes along as house_id.
                HouseDetailsBean.XiaoquBean xiaoquBean = getHouseDetails(HouseDetailsActivity.this).xiaoqu;
                if (xiaoquBean == null) {
                    return;
                }
                ARouter.getInstance()
                        .build("/fast/CommunityDetailsList")
                        .withLong("id", xiaoquBean.id)
                        .withLong("house_id", houseId)
                        .navigation();
            }

            @Override
            public void onFirstTagClick() {
                // 设置提醒
                if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                    if (getHouseDetails(HouseDetailsActivity.this) == null) {
                        return;
                    }
                    // Tagged basicRequestCode so that onRemindUpdated updates basicMoreView's
                    // remind state instead of the list sections.
                    presenter.loadRemindInfo(
                            HouseDetailsActivity.this,
                            basicRequestCode,
                            getHouseDetails(HouseDetailsActivity.this).id, true, 0);
                } else {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(HouseDetailsActivity.this, loginRequestCode);
                }
            }

            @Override
            public void onSecondTagClick() {
                // 提交疑问
                startConsult(HouseDetailsActivity.this, "", "");
            }

            @Override
            public void onThirdTagClick() {
                // 服务保障入口
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                startActivity(FullScreenWebActivity.newWebIntent(HouseDetailsActivity.this,
                        WebUrlConfig.serviceGuaranteeUrl,
                        "9大服务保障"));
            }

            @Override
            public void onFourthTagClick() {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                // 立即咨询
                startConsult(HouseDetailsActivity.this, "", "");
            }

            @Override
            public void onFifthTagClick() {
                // 刷新房源详情
                presenter.loadHouseDetails(HouseDetailsActivity.this,
                        houseId,
                        shareAgentId,
                        false);
            }

            @Override
            public void onSixthTagClick() {
                // Nothing opens until the details exist, because the down-payment page receives
                // them whole as Gson JSON under houseData, with houseId turned into a string.
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                // 计算器
                AnalyticsUtils.onEvent(HouseDetailsActivity.this,
                        "hdp_down_pay",
                        "首付款预算");
                ARouter.getInstance()
                        .build("/home/home/ReferenceDownPayment")
                        .withString("houseId", houseId + "")
                        .withString("share_agent_id", shareAgentId)
                        .withString("houseData", new Gson().toJson(getHouseDetails(HouseDetailsActivity.this)))
                        .navigation();
            }

            @Override
            public void onSeventhTagClick() {
                // 拍卖来源跳转H5
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                // The source link is optional. A null or empty link leaves the tap without effect.
                String link = getHouseDetails(HouseDetailsActivity.this).house_source_link;
                if (!TextUtils.isEmpty(link)) {
                    startActivity(WebActivity.createIntent(HouseDetailsActivity.this, link, "来源"));
                }
            }

            @Override
            public void onEighthTagClick() {
                // 房贷计算器
                AnalyticsUtils.onEvent(HouseDetailsActivity.this,
                        "hdp_loan_calcula",
                        "房贷计算器");
                ARouter.getInstance()
                        .build("/fast/HouseLoan")
                        .withLong("id", houseId)
                        .navigation();
            }
        });
        // 房源基本信息（更多）
        basicMoreView.setOnViewListener(new HouseDetailsBasicMoreView.ViewActionListener() {
            // The nine handlers here do the same as basicView's nine, in the same order: community
            // page, remind toggle, consult, guarantee page, gated consult, details reload,
            // down-payment page, source link and loan calculator.
            @Override
            public void onDetailClick() {
                // 小区入口
                AnalyticsUtils.onEvent(HouseDetailsActivity.this,
                        "hdp_village_button",
                        "小区入口");
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                HouseDetailsBean.XiaoquBean xiaoquBean = getHouseDetails(HouseDetailsActivity.this).xiaoqu;
                if (xiaoquBean == null) {
                    return;
                }
                ARouter.getInstance()
                        .build("/fast/CommunityDetailsList")
                        .withLong("id", xiaoquBean.id)
                        .withLong("house_id", houseId)
                        .navigation();
            }

            @Override
            public void onRemindClick() {
                // 设置提醒
                if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                    if (getHouseDetails(HouseDetailsActivity.this) == null) {
                        return;
                    }
                    presenter.loadRemindInfo(
                            HouseDetailsActivity.this,
                            basicRequestCode,
                            getHouseDetails(HouseDetailsActivity.this).id, true, 0);
                } else {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(HouseDetailsActivity.this, loginRequestCode);
                }
            }

            @Override
            public void onTipConfirmed() {
                startConsult(HouseDetailsActivity.this, "", "");
            }

            @Override
            public void onEntryClick() {
                // 服务保障入口
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                startActivity(FullScreenWebActivity.newWebIntent(HouseDetailsActivity.this,
                        WebUrlConfig.serviceGuaranteeUrl,
                        "9大服务保障"));
            }

            @Override
            public void onMoreDetailClick() {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                // 立即咨询
                startConsult(HouseDetailsActivity.this, "", "");
            }

            @Override
            public void onCountdownFinish() {
                // 刷新房源详情
                presenter.loadHouseDetails(HouseDetailsActivity.this,
                        houseId,
                        shareAgentId,
                        false);
            }

            @Override
            public void onSecondaryClick() {
                // 计算首付
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                // 计算器
                AnalyticsUtils.onEvent(HouseDetailsActivity.this,
                        "hdp_down_pay",
                        "首付款预算");
                ARouter.getInstance()
                        .build("/home/home/ReferenceDownPayment")
                        .withString("houseId", houseId + "")
                        .withString("share_agent_id", shareAgentId)
                        .withString("houseData", new Gson().toJson(getHouseDetails(HouseDetailsActivity.this)))
                        .navigation();
            }

            @Override
            public void onHelpClick() {
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                String link = getHouseDetails(HouseDetailsActivity.this).house_source_link;
                if (!TextUtils.isEmpty(link)) {
                    startActivity(WebActivity.createIntent(HouseDetailsActivity.this, link, "来源"));
                }
            }

            @Override
            public void onCollapseClick() {
                // 房贷计算器
                AnalyticsUtils.onEvent(HouseDetailsActivity.this,
                        "hdp_loan_calcula",
                        "房贷计算器");
                ARouter.getInstance()
                        .build("/fast/HouseLoan")
                        .withLong("id", houseId)
                        .navigation();
            }
        });
        // 拍卖经理
        agentListView.setOnViewListener(new HouseDetailsAgentListView.AgentListViewListener() {
            @Override
            public void onItemClick(HouseDetailsAgentListBean agent) {
                // 经纪人主页
                ARouter.getInstance()
                        .build("/my/my/AgentMain")
                        .withLong("id", agent.id)
                        .navigation();
            }

            @Override
            public void onCallClick(HouseDetailsAgentListBean agent) {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                // 咨询经纪人
                // 统计
                if (agent == null) {
                    return;
                }
                // The consult is logged only after the LoginManager check and the null-agent check
                // have passed.
                ViewLogUtils.getInstance().logPut(HouseDetailsActivity.this, "consult", 1, String.valueOf(houseId), null);
                if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                    UserBean user = UserSessionStore.getUser(HouseDetailsActivity.this);
                    if (user == null) {
                        return;
                    }
                    // 内部员工不能发起会话
                    if (user.is_employee == 1) {
                        ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_fail, "内部员工间禁止微聊",
                                Toast.LENGTH_SHORT);
                        return;
                    }

                    // The house summary from buildImHouseJson is sent as a one-item list under
                    // houseData. The item is null if the details have not loaded yet.
                    String houseJson = getHouseImJson(HouseDetailsActivity.this);
                    ArrayList<String> houseData = new ArrayList<>();
                    houseData.add(houseJson);
                    // Unlike sendImMessage, which always chats with the first listed agent, this
                    // handler chats with the tapped agent. The receiver id is built as agentp_
                    // followed by that agent's uid.
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        // 腾讯IM已登录,进入聊天会话
                        ARouter.getInstance()
                                .build("/IM/IMChat")
                                .withString("title", agent.full_name)
                                .withStringArrayList("houseData", houseData)
                                .withString("receiverId", "agentp_" + agent.uid)
                                .navigation();
                    } else {
                        // 腾讯IM未登录,发起登录操作
                        IMUtils.login(HouseDetailsActivity.this,
                                String.valueOf(user.uid),
                                new IMUtils.IMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        ARouter.getInstance()
                                                .build("/IM/IMChat")
                                                .withString("title",
                                                        agent.full_name)
                                                .withStringArrayList("houseData", houseData)
                                                .withString("receiverId", "agentp_" + agent.uid)
                                                .navigation();
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        // If the IM login fails, the SDK's error text is shown as
                                        // a toast and no retry is made.
                                        ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_fail, error,
                                                Toast.LENGTH_SHORT);
                                    }
                                });
                    }
                } else {
                    // 调转登录
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withInt("entryType", 1)
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(HouseDetailsActivity.this, loginRequestCode);
                }
            }

            @Override
            public void onContactClick(HouseDetailsAgentListBean agent) {
                // 电话联系经纪人
                ViewLogUtils.getInstance().logPut(HouseDetailsActivity.this, "call", 1, String.valueOf(houseId), null);
                // The call to the agent's four_zero_zero number is logged and dialed with no login
                // check.
                NetworkUtils.dialPhone(HouseDetailsActivity.this, agent.four_zero_zero);
            }
        });
        // 精选问答
        questionsView.setOnViewListener(new QuestionsAndAnswersView.OnQuestionSubmitListener() {
            @Override
            public void onQuestionSubmit(String question) {
                startConsult(HouseDetailsActivity.this, question, "");
            }
        });
        // 咨询值拍测评
        scoreLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                // The opening text names the house title. The fallback is an IMFallbackBean with
                // scene houseAppraisal, whose extra holds the house id as its own nested JSON
                // string. For example, id 42 gives extra {"house_id":"42"} inside the fallback
                // JSON. A non-empty fallback makes sendImMessage pass scene houseAppraisal.
                String extraText = "您好，我想查看" + getHouseDetails(HouseDetailsActivity.this).title + "的值拍测评";
                Gson gson = new Gson();
                IMFallbackBean fallbackBean = new IMFallbackBean();
                fallbackBean.scene = "houseAppraisal";
                IMFallbackExtraBean extraFallbackBean = new IMFallbackExtraBean();
                extraFallbackBean.house_id = getHouseDetails(HouseDetailsActivity.this).id + "";
                fallbackBean.extra = gson.toJson(extraFallbackBean);
                startConsult(HouseDetailsActivity.this, extraText, gson.toJson(fallbackBean));
            }
        });
        // 服务保障跳转H5
        guaranteeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FullScreenWebActivity.newWebIntent(HouseDetailsActivity.this,
                        WebUrlConfig.serviceGuaranteeUrl,
                        "9大服务保障"));
            }
        });
        // 底部浮层
        bottomView.setOnViewListener(new HouseDetailsBottomView.OnViewListener() {
            @Override
            public void onChatClick() {
                // 立即咨询
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                startConsult(HouseDetailsActivity.this, "", "");
            }

            @Override
            public void onContactClick() {
                // fixedContact is filled by onDetailsLoaded. Before that, or when the response has
                // none, the tap is ignored.
                if (fixedContact == null) {
                    return;
                }
                NetworkUtils.dialPhone(HouseDetailsActivity.this, fixedContact.four_zero_zero);
            }

            @Override
            public void onAgentClick(HouseDetailsAgentListBean agent) {
                // 跳转经纪人详情
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                ARouter.getInstance()
                        .build("/my/my/AgentMain")
                        .withLong("id", agent.id)
                        .navigation();
            }

            @Override
            public void onPhoneClick(HouseDetailsAgentListBean agent) {
                // 电话联系经纪人
                ViewLogUtils.getInstance().logPut(HouseDetailsActivity.this, "call", 1, String.valueOf(houseId), null);
                NetworkUtils.dialPhone(HouseDetailsActivity.this, agent.four_zero_zero);
            }

            @Override
            public void onConsultClick() {
                // 客服微聊
                startActivity(WebActivity.createIntent(HouseDetailsActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=ZOOSNET_ACCOUNT_ID&lng=cn&e=android",
                        "客服"));
            }
        });
        samePriceView.setOnViewClickListener(new HouseDetailsSamePriceHouseView.SamePriceListener() {
            @Override
            public void onMoreClick() {
                // 更多同价房源
                ARouter.getInstance()
                        .build("/fast/SamePriceHouseMore")
                        .withLong("id", houseId)
                        .navigation();
            }

            @Override
            public void onHouseClick(SamePriceHouseListBean.HouseBean house) {
                // 房源详情
                if (house == null) {
                    return;
                }
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", house.id).navigation();
            }

            @Override
            public void onHouseExtraClick(SamePriceHouseListBean.HouseBean house) {
            }

            // A signed-in user's remind request is tagged samePriceRequestCode, so onRemindUpdated
            // updates the list sections rather than basicMoreView.
            @Override
            public void onHouseCallClick(SamePriceHouseListBean.HouseBean house) {
                // 加入提醒
                if (house == null) {
                    return;
                }
                if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                    // 已登录,提交提醒房源请求
                    presenter.loadRemindInfo(HouseDetailsActivity.this, samePriceRequestCode, house.id, true, 0);
                } else {
                    // 未登录,前往登录页面
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(HouseDetailsActivity.this, loginRequestCode);
                }
            }

            @Override
            public void onHouseItemClick(SamePriceHouseListBean.HouseBean house,
                                         final int position) {
                // 咨询
                boolean logged = UserSessionStore.isLoggedIn(HouseDetailsActivity.this);
                String phone = null;
                UserBean user = UserSessionStore.getUser(HouseDetailsActivity.this);
                if (user != null) {
                    phone = user.phone;
                }
                // Same phone dialog flow as the community list. Here the confirm step is tagged
                // samePriceRequestCode and carries the item position.
                consultDialog = new FindHousePhoneDialog(HouseDetailsActivity.this).build();
                consultDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                consultDialog.configure(logged, phone, new FindHousePhoneDialog.Callback() {

                    @Override
                    public void onSendCode(String phoneStr) {
                        presenter.sendPhoneCode(HouseDetailsActivity.this, Long.parseLong(phoneStr), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        presenter.verifyElecCodeForHouse(HouseDetailsActivity.this,
                                samePriceRequestCode, house.id,
                                phone,
                                code,
                                true, position);
                    }
                });
                consultDialog.show();
            }
        });
        nearbyListView.setOnViewClickListener(new HouseDetailsHouseListView.HouseListViewListener() {
            @Override
            public void onMoreClick() {
                // 更多
                ARouter.getInstance()
                        .build("/fast/HouseMore")
                        .withInt("type", 200)
                        .withLong("id", houseId)
                        .navigation();
            }

            @Override
            public void onHouseClick(HouseBean.ListBean house) {
                // 房源详情
                if (house == null) {
                    return;
                }
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", house.id).navigation();
            }

            @Override
            public void onHouseDelete(HouseBean.ListBean house) {

            }

            // Remind requests from this list carry houseListRequestCode, which routes their
            // results to the nearbyListView branch of onRemindResult.
            @Override
            public void onHouseAction(HouseBean.ListBean house) {
                // 加入提醒
                if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                    // 已登录,提交提醒房源请求
                    presenter.loadRemindInfo(HouseDetailsActivity.this, houseListRequestCode, house.id, true, 0);
                } else {
                    // 未登录,前往登录页面
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(HouseDetailsActivity.this, loginRequestCode);
                }

            }

            @Override
            public void onHouseActionAt(HouseBean.ListBean house, final int position) {
                // 咨询
                boolean logged = UserSessionStore.isLoggedIn(HouseDetailsActivity.this);
                String phone = null;
                UserBean user = UserSessionStore.getUser(HouseDetailsActivity.this);
                if (user != null) {
                    phone = user.phone;
                }
                // The dialog flow is the same again, this time tagged houseListRequestCode so that
                // the nearby list is the one that gets updated.
                consultDialog = new FindHousePhoneDialog(HouseDetailsActivity.this).build();
                consultDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                consultDialog.configure(logged, phone, new FindHousePhoneDialog.Callback() {

                    @Override
                    public void onSendCode(String phoneStr) {
                        presenter.sendPhoneCode(HouseDetailsActivity.this, Long.parseLong(phoneStr), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        presenter.verifyElecCodeForHouse(HouseDetailsActivity.this,
                                houseListRequestCode, house.id,
                                phone,
                                code,
                                true, position);
                    }
                });
                consultDialog.show();
            }
        });
        // 拍卖咨询电话
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.dialPhone(HouseDetailsActivity.this, "400-000-0000,0000");
            }
        });
        // 立即登录
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(HouseDetailsActivity.this, loginRequestCode);
            }
        });

    }

    /**
     * Only forwards to super. The details reload after a login change is driven by
     * onLoginChangeEvent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Rebinds all seven title tabs to their section views, in a fixed order. Each loader calls it
     * after its section gains content, so the same seven pairs are registered again each time.
     */
    private void refreshSectionTitles() {
        titleView.bindTitleTab("位置周边", peripheryView);
        titleView.bindTitleTab("房源介绍", introduceContainer);
        titleView.bindTitleTab("拍卖经理", agentListView);
        titleView.bindTitleTab("小区", communityView);
        titleView.bindTitleTab("同价位房源", samePriceView);
        titleView.bindTitleTab("周边推荐", nearbyListView);
        titleView.bindTitleTab("房源评分", scoreView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh launch nothing is initialized here. Only a restore from saved state
        // initializes the map SDK, and it does so before the layout holding peripheryView is
        // inflated.
        if (savedInstanceState != null) {
            initBaiduMap();
        }
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_house_details);
        ARouter.getInstance().inject(this);
        // Pairs with the unregister call in onDestroy. While registered, onLoginChangeEvent
        // receives events on the main thread.
        EventBus.getDefault().register(this);
        // bindViews must run before initData, because presenter callbacks write into these views.
        // setListeners also needs the bound views. ARouter injection above must come first so
        // houseId and shareAgentId are set before any request.
        bindViews();
        initData();
        setListeners();
    }

    /**
     * 初始化百度地图
     */
    private static void initBaiduMap() {
        // Privacy consent is set before initialize. The coordinate type is set afterwards even if
        // initialize throws, because the exception is only printed.
        SDKInitializer.setAgreePrivacy(CommonApplication.getInstance(), true);
        try {
            SDKInitializer.initialize(CommonApplication.getInstance());
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * Cancels the countdowns in basicMoreView and in both list adapters so they stop with the
     * page. Each view and adapter is null-checked before use.
     */
    @Override
    public void onDestroy() {
        if (peripheryView != null) {
            peripheryView.onMapCreate();
        }
        if (basicMoreView != null) {
            basicMoreView.cancelCountdown();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (nearbyListView != null) {
            HouseListAdapter11 adapter = nearbyListView.getAdapter();
            if (adapter != null) {
                adapter.cancelAllCountdowns();
            }
        }
        if (samePriceView != null) {
            HouseListAdapter adapter = samePriceView.getAdapter();
            if (adapter != null) {
                adapter.cancelHolderTimers();
            }
        }
    }

    /**
     * Only the details are requested again. The list sections requested by initData are not
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        // 登录状态变化，刷新详情
        presenter.loadHouseDetails(this, houseId, shareAgentId, false);
    }

    @Override
    public void onPause() {
        if (pictureBannerView == null) {
            return;
        }
        // The banner's auto-play stops while the page is paused, and onResume starts it again.
        pictureBannerView.stopAutoPlay();
        if (peripheryView == null) {
            return;
        }
        peripheryView.onMapResume();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (pictureBannerView == null) {
            return;
        }
        pictureBannerView.startAutoPlay();
        if (peripheryView == null) {
            return;
        }
        peripheryView.onMapPause();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Cancelling the timer means that leaving the page before its 30 s end skips the timestamp
        // write in onFinish. The share dialog's view is released and the dialog dismissed. The
        // null check covers an onStop that comes before initData has created the dialog.
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
        if (shareDialog == null) {
            return;
        }
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }

    @Override
    public HouseDetailPresenter createPresenter() {
        return new HouseDetailPresenter();
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onLoadFail(int requestTag, String error) {
    }

    @Override
    public void onSimilarHouseFail(int code, String msg) {

    }

    @Override
    public void onDetailFail(int code, String msg) {

    }

    /**
     * A failed code send resets the send-code countdown of the dialog currently held in
     * consultDialog. Without a dialog, nothing happens.
     */
    @Override
    public void onCodeError(int requestTag, String error) {
        if (consultDialog == null) {
            return;
        }
        consultDialog.resetCountdown();
    }

    @Override
    public void onVerifyFail(int requestTag, String error) {
        ToastUtils.show(this, R.drawable.common_toast_fail, error, Toast.LENGTH_SHORT);
    }

    /**
     * A positive type marks houseId as state 2 in all three list sections at once, so the house
     * shows the same state wherever it appears. A type of zero or less only shows msg as a failure
     * toast.
     */
    @Override
    public void onElecCodeResult(int requestTag,
                                 String msg,
                                 int position,
                                 long houseId,
                                 int type) {
        if (type > 0) {
            samePriceView.updateItemState(houseId, 2);
            nearbyListView.updateItem(houseId, 2);
            communityView.updateHouseItem(houseId, 2);
            ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onConsultSubmitted() {
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
        // Posts MyConsultHouseChangeEvent on the default EventBus for any subscriber that lists
        // consulted houses.
        EventBus.getDefault().post(new MyServiceChangeEvent.MyConsultHouseChangeEvent());
    }

    @Override
    public void onConsultDialogSubmitted() {
        if (consultDialog != null) {
            consultDialog.dismiss();
        }
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new MyServiceChangeEvent.MyConsultHouseChangeEvent());
    }

    /**
     * There are three parallel branches, one per list tag. Each updates the entry at position,
     * dismisses the consult dialog, and then either marks the house state 2 when the entry's type
     * is 1, or sends a follow-up remind if signed in, or shows a toast and opens login if signed
     * out. A null consultDialog stops a branch right after the list update. basicRequestCode has
     * no branch here.
     */
    @Override
    public void onRemindResult(int requestTag, long houseId, int position) {
        // 加入提醒成功
        if (requestTag == samePriceRequestCode) {
            samePriceView.refreshItem(position);
            if (consultDialog == null) {
                return;
            }
            consultDialog.dismiss();

            if (samePriceView.findPosition(position) == 1) {
                samePriceView.updateItemState(houseId, 2);
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
                return;
            }
            // The follow-up remind reuses the same tag with a trailing 1 instead of the 0 sent by
            // the first tap.
            if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                // 已登录,只提醒房源
                presenter.loadRemindInfo(
                        HouseDetailsActivity.this,
                        samePriceRequestCode,
                        houseId, true, 1);
            } else {
                // 未登录,弹窗登录页面和提示
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(HouseDetailsActivity.this, loginRequestCode);
            }
        }
        if (requestTag == houseListRequestCode) {
            nearbyListView.removeItem(position);
            if (consultDialog == null) {
                return;
            }
            consultDialog.dismiss();

            if (nearbyListView.getItemType(position) == 1) {
                nearbyListView.updateItem(houseId, 2);
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
                return;
            }
            if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                // 已登录,只提醒房源
                presenter.loadRemindInfo(
                        HouseDetailsActivity.this,
                        houseListRequestCode,
                        houseId, true, 1);
            } else {
                // 未登录,弹窗登录页面和提示
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(HouseDetailsActivity.this, loginRequestCode);
            }
        }
        if (requestTag == communityRequestCode) {
            communityView.removeHouseAt(position);
            // Setting this flag stops the next onDetailsLoaded from requesting the community
            // houses again.
            communityLoaded = true;
            if (consultDialog == null) {
                return;
            }
            consultDialog.dismiss();

            if (communityView.getHousePosition(position) == 1) {
                communityView.updateHouseItem(houseId, 2);
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
                return;
            }
            if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
                // 已登录,只提醒房源
                presenter.loadRemindInfo(
                        HouseDetailsActivity.this,
                        communityRequestCode,
                        houseId, true, 1);
            } else {
                // 未登录,弹窗登录页面和提示
                ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(HouseDetailsActivity.this, loginRequestCode);
            }
        }
    }

    /**
     * Returns when houseId is 0 or remind is null. Type 1 shows a set-success toast and type 2 a
     * cancel toast. Basic requests update basicMoreView; any other tag sets the three lists to
     * state 1 or 0. Any other type changes no view, but both events are still posted.
     */
    @Override
    public void onRemindUpdated(int requestTag, long houseId, HouseRemindBean remind,
                                int doublePromptTag) {
        if (houseId == 0) {
            return;
        }
        if (remind == null) {
            return;
        }
        int type = remind.type;
        if (requestTag == basicRequestCode) {
            // 刷新房源提醒状态
            basicMoreView.updateRemindState(type);
            if (type == 1) {
                AnalyticsUtils.onEvent(this,
                        "hdp_set_remind_button",
                        "设置提醒");
                ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "房源提醒设置成功",
                        Toast.LENGTH_SHORT);
            } else if (type == 2) {
                AnalyticsUtils.onEvent(this,
                        "hdp_cancel_remind_button",
                        "取消提醒");
                ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "房源提醒取消成功",
                        Toast.LENGTH_SHORT);
            }
            // 刷新列表
            EventBus.getDefault().post(new MyFollowChangeEvent.MyHouseFollowChangeEvent());
        } else {
            // 刷新房源提醒状态
            if (type == 1) {
                samePriceView.updateItemState(houseId, 1);
                nearbyListView.updateItem(houseId, 1);
                communityView.updateHouseItem(houseId, 1);
                // A positive doublePromptTag changes only the toast text and skips the analytics
                // event.
                if (doublePromptTag > 0) {
                    // 二次提醒状态回调
                    ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                } else {
                    AnalyticsUtils.onEvent(this,
                            "hdp_set_remind_button",
                            "设置提醒");
                    // 未使用二次弹窗
                    ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
                }
            } else if (type == 2) {
                samePriceView.updateItemState(houseId, 0);
                nearbyListView.updateItem(houseId, 0);
                communityView.updateHouseItem(houseId, 0);
                if (doublePromptTag > 0) {
                    // 二次提醒状态回调
                    ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
                } else {
                    AnalyticsUtils.onEvent(this,
                            "hdp_cancel_remind_button",
                            "取消提醒");
                    // 未使用二次弹窗
                    ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
                }
            }

            // 刷新列表
            EventBus.getDefault().post(new MyFollowChangeEvent.MyHouseFollowChangeEvent());
        }
        // This activity is itself subscribed to LoginChangeEvent, so posting it here also reloads
        // the details through onLoginChangeEvent.
        EventBus.getDefault().post(new LoginChangeEvent());
    }

    @Override
    public void onRemindFail(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_success, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSaveFail(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitSuccess() {
        if (consultDialog == null) {
            return;
        }
        consultDialog.dismiss();
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitFail(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitStart(int submitCode, String submitMsg) {

    }

    /**
     * Logs the consult before the login check. For a signed-in non-employee with loaded details,
     * it chats with the first agent in locations.agents. An empty extraText opens a plain chat;
     * otherwise extraText and fallbackStr are added, with scene houseAppraisal only when
     * fallbackStr is non-empty. For example, the score label passes a fallback and gets
     * houseAppraisal, while the loan apply button passes "" and gets scene "".
     */
    public final void sendImMessage(String extraText, String fallbackStr) {
        // 统计
        ViewLogUtils.getInstance().logPut(HouseDetailsActivity.this, "consult", 1, String.valueOf(houseId), null);
        if (UserSessionStore.isLoggedIn(HouseDetailsActivity.this)) {
            // Returns silently when the details, the agent list, the first agent or the stored
            // user is missing. The user sees no message in these cases.
            if (houseDetails == null) {
                return;
            }
            List<HouseDetailsAgentListBean> agentList =
                    houseDetails.locations.agents;
            if (agentList == null || agentList.size() <= 0) {
                return;
            }
            HouseDetailsAgentListBean agent = agentList.get(0);
            if (agent == null) {
                return;
            }
            UserBean user = UserSessionStore.getUser(HouseDetailsActivity.this);
            if (user == null) {
                return;
            }
            // 内部员工不能发起会话
            if (user.is_employee == 1) {
                ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_fail, "内部员工间禁止微聊",
                        Toast.LENGTH_SHORT);
                return;
            }

            String houseJson = getHouseImJson(HouseDetailsActivity.this);
            ArrayList<String> houseData = new ArrayList<>();
            houseData.add(houseJson);
            // If the IM SDK is already logged in, the chat opens at once. Otherwise IMUtils
            // logs in with the app user's uid first and opens the same chat on success.
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                // 腾讯IM已登录,进入聊天会话
                if (TextUtils.isEmpty(extraText)) {
                    ARouter.getInstance()
                            .build("/IM/IMChat")
                            .withString("title", agent.full_name)
                            .withStringArrayList("houseData", houseData)
                            .withString("receiverId", "agentp_" + agent.uid)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/IM/IMChat")
                            .withString("title", agent.full_name)
                            .withString("extraText", extraText)
                            .withString("fallback", fallbackStr)
                            .withString("scene", TextUtils.isEmpty(fallbackStr) ? "" : "houseAppraisal")
                            .withStringArrayList("houseData", houseData)
                            .withString("receiverId", "agentp_" + agent.uid)
                            .navigation();
                }
            } else {
                // 腾讯IM未登录,发起登录操作
                IMUtils.login(HouseDetailsActivity.this,
                        String.valueOf(user.uid),
                        new IMUtils.IMCallback() {
                            @Override
                            public void onSuccess() {
                                if (TextUtils.isEmpty(extraText)) {
                                    ARouter.getInstance()
                                            .build("/IM/IMChat")
                                            .withString("title",
                                                    agent.full_name)
                                            .withStringArrayList("houseData", houseData)
                                            .withString("receiverId", "agentp_" + agent.uid)
                                            .navigation();
                                } else {
                                    ARouter.getInstance()
                                            .build("/IM/IMChat")
                                            .withString("title",
                                                    agent.full_name)
                                            .withString("extraText", extraText)
                                            .withString("fallback", fallbackStr)
                                            .withString("scene", TextUtils.isEmpty(fallbackStr) ? "" : "houseAppraisal")
                                            .withStringArrayList("houseData", houseData)
                                            .withString("receiverId", "agentp_" + agent.uid)
                                            .navigation();
                                }
                            }

                            @Override
                            public void onError(int code, String error) {
                                ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_fail, error,
                                        Toast.LENGTH_SHORT);
                            }
                        });
            }
        } else {
            // 调转登录
            ARouter.getInstance().build("/my/Login").withInt("entryType", 1).withTransition(R.anim.login_enter, R.anim.login_exit).navigation(HouseDetailsActivity.this, loginRequestCode);
        }
    }

    @Override
    public void onAppraisalLoaded(AppraisalScoreBean appraisalScore) {
        // Passed straight to bindScore, which handles a null score itself.
        bindScore(appraisalScore);
    }

    /**
     * Runs on every details load, including reloads from the tag clicks, from the countdown end
     * and from login changes. Every visibility choice made here is set explicitly in both
     * directions, so a reload can show or hide any section again.
     */
    @Override
    public void onDetailsLoaded(HouseDetailsBean houseDetails) {
        if (houseDetails == null) {
            return;
        }
        long typeId = houseDetails.type_id;
        // Only type ids 5, 1 and 2 request a score. onIntroduceLoaded uses the same three ids for
        // the divider and the container.
        if (typeId == 5 || typeId == 1 || typeId == 2) {
            // 评分
            presenter.loadAppraisalScore(HouseDetailsActivity.this, houseId, false);
        } else {
            titleView.setTabTitle("房源评分");
        }
        // 房源介绍
        presenter.loadHouseIntroduce(HouseDetailsActivity.this, houseId, typeId, false);
        // Stored after the two requests above have been sent. From this point getHouseDetails
        // returns non-null, and the guarded click handlers start doing work.
        this.houseDetails = houseDetails;
        // The introduce view's IM data is filled here only while it is still empty.
        // onIntroduceLoaded overwrites it on every introduce result.
        if (introduceView != null && TextUtils.isEmpty(introduceView.getImHouseData())) {
            introduceView.setImHouseData(
                    HouseDetailsActivity.this.getHouseImJson(HouseDetailsActivity.this));
        }
        // Shelf 2 shows the invalid-listing placeholder, and any other value hides it.
        if (this.houseDetails.shelf == 2) {
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            placeholderView.setVisibility(View.GONE);
        }
        String region = this.houseDetails.getRegionTitle();
        titleView.setTitle(region);
        titleView.setFollowState(this.houseDetails.is_follow);
        tagListView.bind(this.houseDetails.condition,
                true,
                this.houseDetails.begin_time,
                this.houseDetails.sn);
        titleView.setTitleShowMaker(tagListView);
        basicView.bindData(this.houseDetails);
        basicMoreView.bindDetails(this.houseDetails);
        HouseDetailsBean.LocationsBean locaBean =
                this.houseDetails.locations;
        List<HouseDetailsAgentListBean> agentList = locaBean.agents;
        // Overwritten on every load, possibly with null, which turns the bottom bar's contact tap
        // into a no-op.
        this.fixedContact = locaBean.fixed_contact;
        if (fixedContact != null) {
            introduceView.setFourZeroZero(fixedContact.four_zero_zero);
        }
        // With no agents, only the bottom bar's secondary layout shows and the agent tab label is
        // passed to setTabTitle. With agents, the first one fills the bottom bar, banner and
        // introduce view, and the full list goes to agentListView.
        if (agentList == null || agentList.size() == 0) {
            agentListView.setVisibility(View.GONE);
            bottomView.setPrimaryLayoutVisible(false);
            bottomView.setVisibility(View.VISIBLE);
            titleView.setTabTitle("拍卖经理");
        } else {
            HouseDetailsAgentListBean agent = agentList.get(0);
            // If the first entry is null, none of the views are bound, but the section titles are
            // still refreshed below.
            if (agent != null) {
                bottomView.setPrimaryLayoutVisible(true);
                bottomView.setVisibility(View.VISIBLE);
                bottomView.bindAgent(agent, fixedContact);
                pictureBannerView.setDetails(this.houseDetails,
                        getHouseImJson(HouseDetailsActivity.this),
                        houseDetails.title,
                        new Gson().toJson(agent),
                        new Gson().toJson(this.houseDetails.share));
                agentListView.setVisibility(View.VISIBLE);
                agentListView.setAgents(agentList);
                introduceView.bindAgent(agent);
            }
            refreshSectionTitles();
        }
        HouseDetailsBean.XiaoquBean xiaoquBean = this.houseDetails.xiaoqu;
        // Without community data, both the periphery section and the community section are hidden
        // and their tab labels are passed to setTabTitle.
        if (xiaoquBean == null) {
            peripheryView.setVisibility(View.GONE);
            titleView.setTabTitle("位置周边");
            // 小区房源隐藏
            communityView.setVisibility(View.GONE);
            titleView.setTabTitle("小区");
        } else {
            // Skipped once onRemindResult has set communityLoaded, so later reloads keep the
            // community list that is already shown.
            if (!communityLoaded) {
                presenter.loadXiaoquHouses(HouseDetailsActivity.this,
                        xiaoquBean.id,
                        houseId,
                        false);
                communityLoaded = false;
            }
            peripheryView.setVisibility(View.VISIBLE);
            peripheryView.setCommunity(this.houseDetails.id, xiaoquBean);
            communityView.bindCommunity(this.houseDetails.id, xiaoquBean);
            refreshSectionTitles();
        }
        // 显示强制登录状态，隐藏楼层和滚动效果
        if (this.houseDetails.is_force_login == 1) {
            // 是否允许上下滚动
            scrollView.setScrollingEnabled(false);
            // 显示强制登录浮层
            forceLoginLayout.setVisibility(View.VISIBLE);
        } else {
            scrollView.setScrollingEnabled(true);
            forceLoginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With entries, the introduce view and the popular questions are shown, and the divider too
     * for type ids 1, 2 and 5. With no entries, the container stays visible only for those three
     * ids and the introduce tab label is passed to setTabTitle. The IM data is rebuilt from
     * houseDetails on every result.
     */
    @Override
    public void onIntroduceLoaded(HouseIntroduceBean introduce, long typeId) {
        if (introduce == null) {
            return;
        }
        List<HouseIntroduceBean.IntroducesBean> introduces = introduce.introduces;
        introduceView.setIntroduceListData(introduces);
        introduceView.setImHouseData(buildImHouseJson());
        if (introduces != null && introduces.size() != 0) {
            introduceContainer.setVisibility(View.VISIBLE);
            introduceView.setVisibility(View.VISIBLE);
            if (typeId == 5 || typeId == 1 || typeId == 2) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            popularConsultationView.setVisibility(View.VISIBLE);
            refreshSectionTitles();
        } else {
            if (typeId == 5 || typeId == 1 || typeId == 2) {
                introduceContainer.setVisibility(View.VISIBLE);
            } else {
                introduceContainer.setVisibility(View.GONE);
            }
            introduceView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            popularConsultationView.setVisibility(View.GONE);
            titleView.setTabTitle("房源介绍");
        }
    }

    @Override
    public void onSamePriceLoaded(SamePriceHouseListBean samePriceHouseBean) {
        // A null list only passes the tab label and leaves the view's visibility as it was. An
        // empty list also hides the view.
        List<SamePriceHouseListBean.HouseBean> samePriceHouses = samePriceHouseBean.list;
        if (samePriceHouses == null) {
            titleView.setTabTitle("同价位房源");
            return;
        }
        if (samePriceHouses.size() == 0) {
            titleView.setTabTitle("同价位房源");
            samePriceView.setVisibility(View.GONE);
        } else {
            samePriceView.setVisibility(View.VISIBLE);
            samePriceView.setHouses("同价位房源", samePriceHouses);
            refreshSectionTitles();
        }
    }

    @Override
    public void onSamePriceFail(int code, String msg) {
        titleView.setTabTitle("同价位房源");
    }

    @Override
    public void onNearbyLoaded(HouseBean house) {
        // A null response, a null list and an empty list all pass the tab label. Only the empty
        // list also hides the section.
        if (house == null) {
            titleView.setTabTitle("周边推荐");
            return;
        }
        List<HouseBean.ListBean> list = house.list;
        if (list == null) {
            titleView.setTabTitle("周边推荐");
            return;
        }
        if (list.size() == 0) {
            titleView.setTabTitle("周边推荐");
            nearbyListView.setVisibility(View.GONE);
        } else {
            nearbyListView.setVisibility(View.VISIBLE);
            nearbyListView.setData("周边推荐", list);
            refreshSectionTitles();
        }
    }

    @Override
    public void onNearbyFail(int code, String msg) {
        titleView.setTabTitle("周边推荐");
    }

    @Override
    public void onHouseListLoaded(HouseBean similarHouses) {
        if (similarHouses == null) {
            return;
        }
        List<HouseBean.ListBean> houses = similarHouses.list;
    }

    /**
     * For example, a total of 12 with 3 items gives the header "同小区在拍房源(12套)". An empty or null
     * list leaves the community section unchanged.
     */
    @Override
    public void onCommunityHousesLoaded(HouseBean community) {
        if (community == null) {
            return;
        }
        List<HouseBean.ListBean> list = community.list;
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            communityView.setHouseList("同小区在拍房源(" + community.total + "套)", list);
            communityView.setHouseListVisible(true);
            refreshSectionTitles();
        }
    }

    @Override
    public void onLoanBanksLoaded(List<LoanBankBean> banks) {
        // A null or empty bank list leaves loanView as it was and keeps the section titles
        // unchanged.
        if (banks == null) {
            return;
        }
        if (banks.size() == 0) {
            return;
        }
        loanView.setBanks(banks);
        refreshSectionTitles();
    }

    @Override
    public void onBannerLoaded(PictureBannerBean photos) {
        if (photos == null) {
            return;
        }
        pictureBannerView.bind(photos);
    }

    /**
     * Type 1 means the house is now followed, and any other value means it was unfollowed. The
     * title bar state is set from the same type. MyHouseFollowChangeEvent tells other subscribers
     * to refresh their lists.
     */
    @Override
    public void onFollowResult(FollowResultBean bean) {
        if (titleView == null) {
            return;
        }
        // 关注状态回调
        titleView.setFollowState(bean.type);
        if (bean.type == 1) {
            ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "关注成功", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "取消关注成功", Toast.LENGTH_SHORT);
        }
        // 更新我关注的房源列表
        EventBus.getDefault().post(new MyFollowChangeEvent.MyHouseFollowChangeEvent());
    }

    @Override
    public void onVerifyPhoneFail(int code, String msg) {

    }

    @Override
    public void onRequestFail(int code, String error) {
        ToastUtils.show(this, R.drawable.common_toast_fail, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onIntroduceFail(int code, String msg) {
    }

    @Override
    public void onFollowFail(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Reads the cached timestamp and returns when it equals DateUtils.now() exactly. Otherwise it
     * cancels any running timer and starts a new one. When that timer finishes, it stores the
     * timestamp and loads the first agent's avatar when one exists.
     */
    public final void startCountdown() {
        savedTimestamp = CacheUtils.getLong(this, detailsSpName);
        long now = DateUtils.now();
        if (savedTimestamp == now) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        // 3 × 10 000 = 30 000 ms with a 1000 ms interval gives about 30 ticks, and each tick does
        // nothing. Only onFinish does any work.
        timer = new CountDownTimer(3 * 10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // 30秒后记录本次时间戳
                CacheUtils.putLong(HouseDetailsActivity.this,
                        detailsSpName,
                        now);
                AvatarLoader loader = new AvatarLoader(HouseDetailsActivity.this);
                if (getHouseDetails(HouseDetailsActivity.this) != null) {
                    List<HouseDetailsAgentListBean> agentList =
                            getHouseDetails(HouseDetailsActivity.this).locations.agents;
                    if (agentList != null && agentList.size() > 0) {
                        HouseDetailsAgentListBean agent = agentList.get(0);
                        if (agent != null) {
                            loader.setUrl(agent.head_url);
                        }
                    }
                }
                // load runs even when no agent URL was set, for example when the details or the
                // agents are missing.
                loader.load();
            }
        };
        timer.start();
    }

    /**
     * Uses the same phone dialog as the list items, but with the listing-info hint. Confirm
     * verifies the code against the current house id through verifyPhoneCode, and is ignored until
     * the details have loaded.
     */
    public final void openConsultDialog() {
        boolean logged = UserSessionStore.isLoggedIn(this);
        String phone = null;
        UserBean user = UserSessionStore.getUser(this);
        if (user != null) {
            phone = user.phone;
        }
        consultDialog = new FindHousePhoneDialog(this).build();
        consultDialog.setHint("标的信息", "更多专业标的信息，留下联系方式，我们将第一时间给您回电");
        consultDialog.configure(logged, phone, new FindHousePhoneDialog.Callback() {

            @Override
            public void onSendCode(String phoneStr) {
                presenter.sendPhoneCode(HouseDetailsActivity.this, Long.parseLong(phoneStr), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                if (getHouseDetails(HouseDetailsActivity.this) == null) {
                    return;
                }
                presenter.verifyPhoneCode(HouseDetailsActivity.this,
                        getHouseDetails(HouseDetailsActivity.this).id,
                        phone,
                        code,
                        true);
            }
        });
        consultDialog.show();
    }

    /**
     * Converts the appraisal into the ScoresBean that scoreView takes: total comes from
     * verall.sorce and status from verall.level. The list gets one entry per present item, in the
     * order discount, living, traffic, education, support. For example, if only living and traffic
     * are present, the list has two entries, [living, traffic]. A null appraisal or a null verall
     * hides the score, the divider and the label.
     */
    public final void bindScore(AppraisalScoreBean appraisal) {
        if (appraisal == null) {
            scoreView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            scoreLabel.setVisibility(View.GONE);
            titleView.setTabTitle("房源评分");
            return;
        }
        AppraisalScoreBean.VerallBean verall = appraisal.verall;
        if (verall != null) {
            HouseIntroduceBean.ScoresBean scores = new HouseIntroduceBean.ScoresBean();
            scores.total = verall.sorce;
            scores.status = verall.level;
            scores.list = new ArrayList<>();
            if (appraisal.items != null) {
                AppraisalScoreBean.ItemsBean items = appraisal.items;
                if (items.discount != null) {
                    HouseIntroduceBean.ScoresBean.ListBean listBean = new HouseIntroduceBean.ScoresBean.ListBean();
                    listBean.score = items.discount.sorce;
                    scores.list.add(listBean);
                }
                if (items.living != null) {
                    HouseIntroduceBean.ScoresBean.ListBean listBean = new HouseIntroduceBean.ScoresBean.ListBean();
                    listBean.score = items.living.sorce;
                    scores.list.add(listBean);
                }
                if (items.traffic != null) {
                    HouseIntroduceBean.ScoresBean.ListBean listBean = new HouseIntroduceBean.ScoresBean.ListBean();
                    listBean.score = items.traffic.sorce;
                    scores.list.add(listBean);
                }
                if (items.education != null) {
                    HouseIntroduceBean.ScoresBean.ListBean listBean = new HouseIntroduceBean.ScoresBean.ListBean();
                    listBean.score = items.education.sorce;
                    scores.list.add(listBean);
                }
                if (items.support != null) {
                    HouseIntroduceBean.ScoresBean.ListBean listBean = new HouseIntroduceBean.ScoresBean.ListBean();
                    listBean.score = items.support.sorce;
                    scores.list.add(listBean);
                }
            }
            scoreView.bindScores(scores);
            scoreView.setVisibility(View.VISIBLE);
            scoreLabel.setVisibility(View.VISIBLE);
        } else {
            scoreView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            scoreLabel.setVisibility(View.GONE);
            titleView.setTabTitle("房源评分");
        }
        // Reached both when a score is bound and when verall is null. Only a null appraisal
        // returns before the titles are refreshed.
        refreshSectionTitles();
    }

    /**
     * Returns null until the details are loaded. It copies id, getRegionTitleIm(), area_super,
     * huxing, face, condition, stage and the four price fields, and also the share cover URL when
     * a share block exists. The bean is then serialized with Gson.
     */
    private String buildImHouseJson() {
        if (houseDetails == null) {
            return null;
        }
        // 房源IM数据对象
        IMHouseBean bean = new IMHouseBean();
        bean.id = houseDetails.id;
        bean.title = houseDetails.getRegionTitleIm();
        bean.area = houseDetails.area_super;
        bean.house_type = houseDetails.huxing;
        bean.face = houseDetails.face;
        bean.state = houseDetails.condition;
        bean.stage = houseDetails.stage;
        HouseDetailsBean.ShareBean shareBean = houseDetails.share;
        if (shareBean != null) {
            // 图片地址
            bean.cover_url = shareBean.cover_url;
        }
        bean.begin_price = houseDetails.begin_price_wan;
        bean.begin_avg_price = houseDetails.begin_unit_price;
        bean.market_price = houseDetails.market_price_wan;
        bean.market_avg_price = houseDetails.market_unit_price;
        // 组装json
        return new Gson().toJson(bean);
    }

    /**
     * Wraps the four strings in a watermarked ShareContentBean. onShareStart records the share
     * through saveShare with the fixed tag 101 and houseId, before the outcome is known. Only
     * success dismisses the dialog; an error or a cancel only shows a toast.
     */
    public void shareContent(String title, String coverUrl, String shareUrl, String description) {
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.title = title;
        shareContentBean.shareImg = coverUrl;
        shareContentBean.shareUrl = shareUrl;
        shareContentBean.description = description;
        shareContentBean.isWatermark = true;
        // shareDialog must already exist here. initData creates it before any click handler can
        // reach this call.
        shareDialog.showShare(shareContentBean, new ShareListener() {
            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }

            @Override
            public void onShareStart() {
                // 开始调用
                presenter.saveShare(HouseDetailsActivity.this, 101, houseId, false);
            }

            @Override
            public void onShareSuccess() {
                // 成功结果回调
                if (shareDialog == null) {
                    return;
                }
                ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_success, "分享成功",
                        Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareError(String error) {
                // 失败结果回调
                ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_fail, "分享失败",
                        Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                // 取消分享
                ToastUtils.show(HouseDetailsActivity.this, R.drawable.common_toast_fail, "取消分享",
                        Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The static accessors give the anonymous listeners access to the activity's fields. This one
     * returns null until the first onDetailsLoaded.
     */
    public static HouseDetailsBean getHouseDetails(HouseDetailsActivity activity) {
        return activity.houseDetails;
    }

    /**
     * Every consult button goes through here into sendImMessage. msg becomes the chat's extraText,
     * and an empty msg opens a plain chat.
     */
    public static void startConsult(HouseDetailsActivity activity, String msg, String fallbackStr) {
        activity.sendImMessage(msg, fallbackStr);
    }

    public static FindHousePhoneDialog getConsultDialog(HouseDetailsActivity activity) {
        return activity.consultDialog;
    }

    public static FindHousePhoneDialog setConsultDialog(HouseDetailsActivity activity,
                                                        FindHousePhoneDialog dialog) {
        activity.consultDialog = dialog;
        return dialog;
    }

    /**
     * Returns null until the details load, just as buildImHouseJson does.
     */
    public static String getHouseImJson(HouseDetailsActivity activity) {
        return activity.buildImHouseJson();
    }

    public static HouseDetailsBean.FixedContactBean getFixedContact(HouseDetailsActivity activity) {
        return activity.fixedContact;
    }

    public static ShareDialog getShareDialog(HouseDetailsActivity activity) {
        return activity.shareDialog;
    }
}

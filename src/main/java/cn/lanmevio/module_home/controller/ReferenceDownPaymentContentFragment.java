/*
 * Fragment showing a reference down-payment and loan breakdown for one house. onCreate injects the
 * routing arguments and registers for EventBus, and onAttach keeps the Context. onCreateView
 * inflates and binds the views and routes their clicks to onClick. loadData builds the loan-ratio
 * picker before it asks the presenter for the down-payment detail and the wiki list, because
 * onDownPaymentDetail reads ratioLabels and ratioPicker. Each detail response fills the texts,
 * stores the begin-price and market-price loan blocks for the two tabs, redraws the pie chart and
 * posts a ReferenceDownPaymentResultEvent. Choosing a ratio in the picker asks for the detail
 * again.
 */
package cn.lanmevio.module_home.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.HomeHouseChangeEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.ReferenceDownPaymentResultEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WikiWebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseDetailsBean;
import cn.lanmevio.library_widget.view.RingView;
import cn.lanmevio.module_home.bean.AgentBean;
import cn.lanmevio.module_home.bean.AgentsBean;
import cn.lanmevio.module_home.bean.BeginPriceLoanBean;
import cn.lanmevio.module_home.bean.DownPaymentDetailResultBean;
import cn.lanmevio.module_home.bean.DownPaymentDetailsBean;
import cn.lanmevio.module_home.bean.IMHouseBean;
import cn.lanmevio.module_home.bean.LoanComparisonBean;
import cn.lanmevio.module_home.bean.LoanInterestRateBean;
import cn.lanmevio.module_home.bean.LoanWikiBean;
import cn.lanmevio.module_home.bean.MarketPriceLoanBean;
import cn.lanmevio.module_home.bean.ShareBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartModel;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AASeriesElement;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AADataElement;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AADataLabels;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAStyle;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ReferenceDownPaymentPresenter;
import unnamed.LoanWikiAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.FindHousePhoneDialog;
import cn.lanmevio.common.utils.im.IMUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import cn.lanmevio.common.utils.ClickUtils;
import unnamed.WebUrlConfig;
import unnamed.ReferenceDownPaymentView;

@Route(path = "/home/referenceDownPaymentContent")
public class ReferenceDownPaymentContentFragment
        extends BaseMVPFragment<ReferenceDownPaymentView, ReferenceDownPaymentPresenter>
        implements ReferenceDownPaymentView, View.OnClickListener {

    /**
     * Request code passed when contactAgent opens the login screen for a result.
     */
    public static final int REQUEST_LOGIN = 0x1111;

    /**
     * Sent unchanged with every detail request, passed on as "is_first_house" to the loan result
     * screen, and copied into the result event.
     */
    @Autowired public String type;

    @Autowired public String loanAmount;
    @Autowired public String loanTermYears;
    @Autowired public String annualInterestRate;
    @Autowired public String repaymentMethod;
    @Autowired public String houseId;
    @Autowired public String houseData;
    @Autowired public String share_agent_id;
    /**
     * Sent with each detail request. Choosing a non-full-payment ratio in the picker sets it to 0
     * before the new request.
     */
    @Autowired public int autoLoanRatio = 0;
    /**
     * Set in onAttach and used for presenter calls, picker construction, navigation and toasts, so
     * it is null until the fragment is attached.
     */
    public Context context;
    public RingView ringView;

    public CardView cardDetail;

    public LinearLayoutCompat layoutCalcConditions;
    public AppCompatImageView ivToggleCalcConditions;
    public AppCompatTextView tvToggleCalcConditions;
    public AppCompatTextView tvDownPayment, tvBeginPrice, tvValuationPrice, tvLoanRatio,tvDownPaymentRatio, tvFirstPaymentHint,
            tvDownPaymentSummary, tvDownPaymentSummary2, tvDownPaymentSummary3,
            tvMonthlyPaymentHint,
            tvLoanBeginPrice, tvLoanMarketDownPayment,
            tvTabTitle1, tvTabTitle2, tvTabTitle3, tvTabTitle4, tvTabTitle5, tvTabTitle6,
            tvMaxLoan, tvEqualPrincipal, tvEqualInstallment, tvMonthlyDecrease,
            tvLoanComparisonLink;
    public LinearLayoutCompat tabFirst, tabSecond;
    public LinearLayoutCompat layoutSellCallMain, layoutSellCall,layoutLoanResult;
    public AppCompatImageView ivDealPriceTip, ivValuationTip;
    public LinearLayoutCompat layoutWiki;
    public RecyclerView recyclerView;
    public LoanWikiAdapter adapter;
    public AAChartView chartView;
    public ConstraintLayout layoutRoot2;
    public NestedScrollView scrollView;
    public CardView cardNormalPlan, cardFullPaymentPlan, cardOtherPlan;
    public OptionsPickerView<LoanInterestRateBean> ratioPicker;
    public AgentBean agent;
    public BeginPriceLoanBean beginPriceLoan;
    public MarketPriceLoanBean marketPriceLoan;
    /**
     * 0 selects the begin-price tab and 1 the market-price tab. Every detail response that carries
     * a loan comparison resets it to 0.
     */
    public int selectedTab = 0;
    /**
     * Decimal string in the same form as the picker values, e.g. "0.85". It goes into the first
     * request, is replaced on each non-full-payment pick, and is forwarded to the result screen
     * and the event.
     */
    public String loanRatio = "0.85";
    public boolean firstLoad = true;



    /**
     * Holds the dialog most recently created by showSellDialog. It is null until then, which is
     * why the presenter callbacks check it first.
     */
    public FindHousePhoneDialog sellDialog;

    @Override
    public void onDownPaymentDetailError(int code, String message) {

    }

    /**
     * 留电提交成功
     * @param code
     * @param longData
     */
    @Override
    public void onSubmitPhoneSuccess(int code, long longData)
    {
        // Reads the field into a local and checks it, so a success that arrives before any dialog
        // was shown does nothing.
        final FindHousePhoneDialog dialog = sellDialog;
        if (dialog == null) return;
        dialog.dismiss();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功，拍卖经理将致电与您介绍详情~", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeSuccess() {

    }

    @Override
    public void onSendCodeError(int code, String message)
    {
        // Returns silently when no dialog has been shown; otherwise resetCountdown is called on
        // the current dialog.
        final FindHousePhoneDialog dialog = sellDialog;
        if (dialog == null) return;
        dialog.resetCountdown();
    }

    @Override
    public void onLoanWikiError(int code, String message) {

    }

    @Override
    public void onSubmitPhoneError(int code, String message)
    {
        // Shows the server's message as a warning toast and leaves the phone dialog open.
        ToastUtils.show(getActivity(), R.drawable.common_toast_warning, message, Toast.LENGTH_SHORT);
    }


    @Override
    public ReferenceDownPaymentPresenter createPresenter() {
        return new ReferenceDownPaymentPresenter();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Must run before the request: onDownPaymentDetail looks up ratioLabels and calls
        // ratioPicker.setSelectOptions, and both are only set here.
        setupLoanRatioPicker();
        // The first request uses the injected autoLoanRatio and the default loanRatio "0.85".
        presenter.getDownPaymentDetail(context, houseId, share_agent_id, type,autoLoanRatio,loanRatio, true);
        presenter.getLoanWikiList(context, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        // attachToRoot is false because the returned view is attached by the fragment framework.
        View root = inflater.inflate(R.layout.fragment_reference_down_payment_content, parent, false);
        bindViews(root);
        // One-shot listener that scrolls back to the top after the first layout. It removes itself
        // so later layout passes do not snap the page back to the top.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.smoothScrollTo(0, 0);
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        measureScrollOffset();
        // Forwards each vertical scroll position, together with the measured scrollOffset, to the
        // registered listener. Nothing happens if no listener was set.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
                if (scrollListener != null) {
                    scrollListener.onScrollChanged(scrollY, scrollOffset);
                }
            }
        });
        return root;
    }
    /**
     * Every id looked up here must exist in the inflated layout, since the views are used without
     * null checks right after this, e.g. in setOnClickListener.
     */
    private void bindViews(View root) {
        ringView  = root.findViewById(R.id.ring_view);
        chartView = root.findViewById(R.id.chart_view);
        scrollView = root.findViewById(R.id.scroll_view);
        layoutRoot2    = root.findViewById(R.id.layout_root);
        cardNormalPlan = root.findViewById(R.id.card_normal_plan);
        cardFullPaymentPlan = root.findViewById(R.id.card_full_payment_plan);
        cardOtherPlan = root.findViewById(R.id.card_other_plan);
        layoutSellCall = root.findViewById(R.id.layout_sell_call);
        tvDownPaymentSummary = root.findViewById(R.id.tv_down_payment_summary);
        tvMonthlyPaymentHint = root.findViewById(R.id.tv_monthly_payment_hint);
        layoutLoanResult = root.findViewById(R.id.layout_loan_result);
        tvDownPaymentSummary2 = root.findViewById(R.id.tv_down_payment_summary2);
        tvDownPaymentSummary3 = root.findViewById(R.id.tv_down_payment_summary3);
        tvFirstPaymentHint = root.findViewById(R.id.tv_first_payment_hint);
        tvToggleCalcConditions = root.findViewById(R.id.tv_toggle_calc_conditions);
        ivToggleCalcConditions = root.findViewById(R.id.iv_toggle_calc_conditions);
        tvDownPayment = root.findViewById(R.id.tv_down_payment);
        tvBeginPrice = root.findViewById(R.id.tv_begin_price);
        tvValuationPrice = root.findViewById(R.id.tv_valuation_price);
        ivDealPriceTip = root.findViewById(R.id.iv_deal_price_tip);
        ivValuationTip = root.findViewById(R.id.iv_valuation_tip);
        // 贷款比
         tvLoanRatio = root.findViewById(R.id.tv_loan_ratio);
        // 电话拍卖
        layoutSellCallMain= root.findViewById(R.id.layout_sell_call_main);
        cardDetail = root.findViewById(R.id.card_detail);
        // 计算条件
        layoutCalcConditions = root.findViewById(R.id.layout_calc_conditions);
        tvDownPaymentRatio = root.findViewById(R.id.tv_down_payment_ratio);
        tabFirst = root.findViewById(R.id.tab_first);
        tabSecond = root.findViewById(R.id.tab_second);
        tvLoanBeginPrice = root.findViewById(R.id.tv_loan_begin_price);
        tvLoanMarketDownPayment = root.findViewById(R.id.tv_loan_market_down_payment);
        tvTabTitle1 = root.findViewById(R.id.tv_tab_title1);
        tvTabTitle2 = root.findViewById(R.id.tv_tab_title2);
        tvTabTitle3 = root.findViewById(R.id.tv_tab_title3);
        tvTabTitle4 = root.findViewById(R.id.tv_tab_title4);
        tvTabTitle5 = root.findViewById(R.id.tv_tab_title5);
        tvTabTitle6 = root.findViewById(R.id.tv_tab_title6);
        tvMaxLoan = root.findViewById(R.id.tv_max_loan);
        tvEqualPrincipal = root.findViewById(R.id.tv_equal_principal);
        tvEqualInstallment = root.findViewById(R.id.tv_equal_installment);
        tvMonthlyDecrease = root.findViewById(R.id.tv_monthly_decrease);
        tvLoanComparisonLink = root.findViewById(R.id.tv_loan_comparison_link);
        layoutWiki = root.findViewById(R.id.layout_wiki);
        recyclerView = root.findViewById(R.id.recycler_view);
        {
            // The adapter must exist before its item listener is set below and before
            // onLoanWikiList hands it data.
            adapter = new LoanWikiAdapter(getActivity());
            recyclerView.addItemDecoration(new SpaceItemDecoration(10.0F, 20.0F));
            LinearLayoutManager llManager = new LinearLayoutManager(context);
            llManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(llManager);
            recyclerView.setAdapter(adapter);
        }
        // All of these clickable views share this fragment as their listener, and onClick tells
        // them apart by view id.
        layoutSellCallMain.setOnClickListener(this);
        layoutSellCall.setOnClickListener(this);
        layoutLoanResult.setOnClickListener(this);
        tvToggleCalcConditions.setOnClickListener(this);
        ivToggleCalcConditions.setOnClickListener(this);
        layoutCalcConditions.setOnClickListener(this);
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        tvLoanComparisonLink.setOnClickListener(this);
        layoutWiki.setOnClickListener(this);
        ivDealPriceTip.setOnClickListener(this);
        ivValuationTip.setOnClickListener(this);
        // Opens the wiki detail page for the tapped item, with the wiki_id appended to
        // WEB_WIKI_DETAIL. A null item is ignored.
        adapter.setOnItemClickListener(new LoanWikiAdapter.Listener() {
            @Override
            public void onItemClick(LoanWikiBean bean) {
                if (bean == null) return;
                ReferenceDownPaymentContentFragment.this.context.startActivity(
                        WikiWebActivity.newIntent(ReferenceDownPaymentContentFragment.this.context,
                                WebUrlConfig.WEB_WIKI_DETAIL + bean.wiki_id, "百科详情"));
            }
        });
    }

    /**
     * 初始化饼状图
     */
    public final void initChart() {
        // Doughnut chart with a 50% hole, labels showing each point's name and percentage, and
        // click and touch events turned off. The initial split is 0 for the down payment and 100
        // for the loan.
        AAChartModel chartModel = new AAChartModel()
                .chartType("pie")
                .dataLabelsEnabled(true)
                .clickEventEnabled(false)
                .touchEventEnabled(false)
                .legendEnabled(false)
                .colorsTheme(new String[]{"#FF5319", "#FFA50A"})
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("比例")
                                .innerSize("50%")
                                .size(90)
                                .allowPointSelect(false)
                                .dataLabels(new AADataLabels()
                                        .enabled(true)
                                        .useHTML(true)
                                        .distance(2)
                                        .color("#999999")
                                        .format("{point.name}<br>{point.percentage}%"))
                                .data(new Object[][]{
                                        {"首付", 0, "#FF5319"},
                                        {"贷款", 100, "#FFA50A"},
                                }),
                });
        chartView.aa_drawChartWithChartModel(chartModel);
        chartView.setOnClickListener(v -> onChartClick(v));
    }


    private void measureScrollOffset() {
        // 等布局渲染完成后获取
        cardDetail.post(new Runnable() {
            @Override
            public void run() {
                int[] cardLocation = new int[2];
                cardDetail.getLocationOnScreen(cardLocation);

                int[] scrollLocation = new int[2];
                scrollView.getLocationOnScreen(scrollLocation);

                // Vertical distance from the top of the scroll view to the top of the detail card.
                // For example, a card at screen y 900 and a scroll view at y 200 give 700.
                scrollOffset = cardLocation[1] - scrollLocation[1];
            }
        });
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
    public int scrollOffset = 0;
    public ScrollListener scrollListener;

    /**
     * Receives the current scrollY together with scrollOffset, the cardDetail distance measured
     * after layout.
     */
    public interface ScrollListener {
        void onScrollChanged(int scrollY, int offset);
    }

    /**
     * Redraws the chart with two slices whose y values are the given numbers. The labels print
     * "{point.y}%", so the numbers appear as passed in; 30 and 70 show as "首付 30%" and "贷款 70%".
     */
    public final void drawPieChart(int leftPercent, int rightPercent) {
        Logger.i("百分比", leftPercent + "---" + rightPercent);

        AAChartModel chartModel = new AAChartModel()
                .chartType("pie")
                .colorsTheme(new String[]{"#FF5319", "#FFA50A"})
                .dataLabelsEnabled(true)
                .legendEnabled(false)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .innerSize("50%")
                                .size(80)
                                .borderWidth(0)
                                .dataLabels(new AADataLabels()
                                        .enabled(true)
                                        .distance(6)
                                        .softConnector(false)
                                        .useHTML(true)
                                        .style(new AAStyle()
                                                .color("#333333"))
                                )
                                .data(new AADataElement[]{
                                        new AADataElement()
                                                .name("首付")
                                                .y(leftPercent)
                                                .dataLabels(new AADataLabels()
                                                        .style(new AAStyle()
                                                                .color("#FF5319")
                                                                .fontSize(9)
                                                        )
                                                        .format("{point.name}<br>{point.y}%")
                                                        .x(-8)
                                                        .y(-5)
                                                )
                                        ,
                                        new AADataElement()
                                                .name("贷款")
                                                .y(rightPercent)
                                                .dataLabels(new AADataLabels()
                                                        .style(new AAStyle()
                                                                .color("#FFA50A")
                                                                .fontSize(9)
                                                        )
                                                        .format("{point.name}<br>{point.y}%")
                                                        .x(8)
                                                        .y(-5)
                                                )
                                        ,
                                })

                });

        chartView.aa_drawChartWithChartModel(chartModel);
    }

    public static void onChartClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeHouseChangeEvent(HomeHouseChangeEvent event) {

    }

    /**
     * Builds the loan-ratio picker from two parallel arrays. The value and the label at the same
     * index form one option, so both arrays must keep the same length and order. ratioLabels is
     * kept for indexOfRatio.
     */
    private void setupLoanRatioPicker() {
        //贷款比例
        List<LoanInterestRateBean> rates = new ArrayList<>();
        String[] loanRatios = {"0.85", "0.80", "0.75", "0.70", "0.65", "0.60", "0.55", "0.50", "0.45", "0.40", "0.35", "0.30", "0.25", "0.20", "0.15", "0.10", "0.05", "0"};
        ratioLabels = new String[]{"85%", "80%", "75%", "70%", "65%", "60%", "55%", "50%", "45%", "40%", "35%", "30%", "25%", "20%", "15%", "10%", "5%", "0%（全款）"};
        for (int i=0; i<ratioLabels.length; i++) {
            rates.add(new LoanInterestRateBean(loanRatios[i], ratioLabels[i]));
        }
        ratioPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options, int options2, int options3, View v) {

                // The last option, "0%（全款）", is handled locally without a request. It shows the
                // full-payment card, sets both ratio texts to "0%", and shows beginPriceText from
                // the last response as the down payment, deal price and valuation. loanRatio and
                // autoLoanRatio are left unchanged.
                if (options == rates.size() - 1) {
                    cardNormalPlan.setVisibility(View.GONE);
                    cardFullPaymentPlan.setVisibility(View.VISIBLE);
                    cardOtherPlan.setVisibility(View.GONE);
                    tvLoanRatio.setText("0%");
                    tvDownPaymentRatio.setText("0%");
                    tvDownPayment.setText(beginPriceText);
                    tvBeginPrice.setText(beginPriceText);
                    tvValuationPrice.setText(beginPriceText);
                } else {
                    cardNormalPlan.setVisibility(View.VISIBLE);
                    cardFullPaymentPlan.setVisibility(View.GONE);
                    cardOtherPlan.setVisibility(View.VISIBLE);

                    // Any other option restores the normal cards, sets autoLoanRatio to 0, stores
                    // the chosen value (index 2 gives "0.75") and requests the detail again. The
                    // texts are then refreshed by onDownPaymentDetail.
                    LoanInterestRateBean loanRatio = rates.get(options);
                    if (loanRatio != null) {
                        Logger.i("选择了", loanRatio.loanInterestRateText + "---" + options + "---" + options2 + "---" + options3);
                        autoLoanRatio = 0;
                        ReferenceDownPaymentContentFragment.this.loanRatio = loanRatio.loanInterestRate;
                        presenter.getDownPaymentDetail(context, houseId, share_agent_id, type,autoLoanRatio,loanRatio.loanInterestRate, true);
                    }
                }
            }
        }).setLineSpacingMultiplier(2f)
                .setTitleText("贷款比例")
                .setSubmitColor(getResources().getColor(R.color.calc_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.calc_cancel_text))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.calc_main))//导航栏颜色
                .setBgColor(Color.WHITE)//设置背景色
                .build();
        ratioPicker.setPicker(rates);
        // Preselects index 0 ("85%"). Each detail response later moves the selection to the ratio
        // it returned.
        ratioPicker.setSelectOptions(0);
    }

    /**
     * Null until setupLoanRatioPicker runs.
     */
    public String[] ratioLabels;
    // 微聊联系经纪人
    private void contactAgent()
    {
        if (agent == null) return;

        List<AgentsBean> agents = agent.agents;
        if (agents == null || agents.size() == 0) return;

        final AgentsBean proxy = agents.get(0);

        if (!UserSessionStore.isLoggedIn(context)) {
            ARouter.getInstance().build("/my/Login")
                    .withInt("entryType", 1)
                    .withTransition(R.anim.login_enter, R.anim.login_exit)
                    .navigation((Activity) context, REQUEST_LOGIN);
            return;
        }

        final UserBean localUser = UserSessionStore.getUser(context);
        if (localUser == null) return;
        if (localUser.is_employee == 1) {
            ToastUtils.show(context, R.drawable.common_toast_warning, "内部员工间禁止微聊", Toast.LENGTH_SHORT);
            return;
        }

        // An empty houseData yields "", which is still added as the single list entry.
        final String houseMessage = buildHouseMessage();
        final ArrayList<String> houseData = new ArrayList<>();
        houseData.add(houseMessage);

        final com.tencent.imsdk.v2.V2TIMManager manager = com.tencent.imsdk.v2.V2TIMManager.getInstance();
        if (manager.getLoginStatus() == com.tencent.imsdk.v2.V2TIMManager.V2TIM_STATUS_LOGINED) {
            ARouter.getInstance().build("/IM/IMChat")
                    .withString("title", proxy.full_name)
                    .withString("extraText", "您好，请帮我介绍下这套房的贷款政策和税费~")
                    .withStringArrayList("houseData", houseData)
                    .withString("receiverId", "agentp_" + proxy.uid)
                    .navigation();
        } else {
            IMUtils.login(context, String.valueOf(localUser.uid), new IMUtils.IMCallback() {
                @Override
                public void onSuccess() {
                    ARouter.getInstance().build("/IM/IMChat")
                            .withString("title", proxy.full_name)
                            .withString("extraText", "您好，请帮我介绍下这套房的贷款政策和税费~")
                            .withStringArrayList("houseData", houseData)
                            .withString("receiverId", "agentp_" + proxy.uid)
                            .navigation();
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtils.show(context, R.drawable.common_toast_warning, desc, Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * Parses the houseData JSON into HouseDetailsBean, copies the fields the chat card needs into
     * an IMHouseBean and returns that bean as JSON. When houseData is not empty, houseId must
     * parse as a long or Long.parseLong throws NumberFormatException, and malformed JSON makes
     * Gson throw.
     */
    private String buildHouseMessage()
    {
        if (TextUtils.isEmpty(houseData)) return "";

            final HouseDetailsBean vo = new Gson().fromJson(houseData, HouseDetailsBean.class);

            final IMHouseBean houseBean = new IMHouseBean();
            houseBean.id = Long.parseLong(houseId);
            houseBean.title = vo.getRegionTitleIm();
            houseBean.area = vo.area_super;
            houseBean.house_type = vo.huxing;
            houseBean.face = vo.face;
            houseBean.state = vo.condition;
            houseBean.stage = vo.stage;

            // share is optional; without it cover_url stays unset.
            if (vo.share != null) {
                houseBean.cover_url = vo.share.cover_url;
            }

            houseBean.begin_price = vo.begin_price_wan;
            houseBean.begin_avg_price = vo.begin_unit_price;
            houseBean.market_price = vo.market_price_wan;
            houseBean.market_avg_price = vo.market_unit_price;

            return new Gson().toJson(houseBean);
    }

    // =====================================================================
    // 点击事件
    // =====================================================================

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.layout_sell_call_main || viewId == R.id.layout_sell_call) {
            // A repeated click within a second is ignored without any message.
            if (!ClickUtils.getInstance().isClick()) {
                return;
            }
            showSellDialog();
        } else if (viewId == R.id.layout_loan_result) {
            // Opens the result screen with the same house, agent, type and ratio settings that the
            // last detail request used.
            ARouter.getInstance()
                    .build("/home/home/LoanCalculationResult")
                    .withString("house_id", houseId)
                    .withString("share_agent_id", share_agent_id)
                    .withString("houseData", houseData)
                    .withString("is_first_house", type)
                    .withInt("auto_loan_ratio",autoLoanRatio)
                    .withString("loan_ratio",loanRatio)
                    .withString("repaymentMethod", "1")
                    .navigation();
        } else if (viewId == R.id.tv_toggle_calc_conditions || viewId == R.id.iv_toggle_calc_conditions) {

            // The next state is the opposite of the current one. Collapsing shows the expand icon
            // with "展开计算条件", and expanding shows the collapse icon with "收起计算条件".
            boolean nextVisible = layoutCalcConditions.getVisibility() != View.VISIBLE;

            // 切换文案和箭头
            if (!nextVisible) {
                ivToggleCalcConditions.setImageResource(R.drawable.calc_ic_expand);
                tvToggleCalcConditions.setText("展开计算条件");
            } else {
                ivToggleCalcConditions.setImageResource(R.drawable.calc_ic_collapse);
                tvToggleCalcConditions.setText("收起计算条件");
            }

            layoutCalcConditions.setVisibility(nextVisible ? View.VISIBLE : View.GONE);

        } else if (viewId == R.id.layout_calc_conditions) {
            // ratioPicker is created in loadData.
            ratioPicker.show();
        } else if (viewId == R.id.tab_first) {
            // Tapping the tab that is already selected does nothing. Otherwise the index is stored
            // and the tab is redrawn.
            if (selectedTab == 0) return;
            selectedTab = 0;
            updateTabs(0);
        } else if (viewId == R.id.tab_second) {
            if (selectedTab == 1) return;
            selectedTab = 1;
            updateTabs(1);
        } else if (viewId == R.id.tv_loan_comparison_link) {
            // This link starts an IM chat with the house's agent rather than opening a comparison
            // page.
            contactAgent();
        } else if (viewId == R.id.layout_wiki) {
            context.startActivity(
                    WikiWebActivity.newIntent(context, WebUrlConfig.WEB_WIKI_HOME, "全部百科"));
        } else if (viewId == R.id.iv_deal_price_tip) {
            ToastUtils.show(context, R.drawable.common_toast_warning, "成交价以最终竞拍结果为准，此处成交价按照起拍价计算", Toast.LENGTH_SHORT);
        } else if (viewId == R.id.iv_valuation_tip) {
            ToastUtils.show(context, R.drawable.common_toast_warning, "评估价以银行评估结果为准，此处评估价按照起拍价计算", Toast.LENGTH_SHORT);
        }
    }

    public final void updateTabs(int tabIndex) {
        // Until the requested tab's loan block has arrived there is nothing to draw, so the call
        // returns without touching the tabs.
        if (tabIndex == 0 ? beginPriceLoan == null : marketPriceLoan == null) return;

        // The selected tab's four labels and its amount use the active colour, and the other tab's
        // use the inactive one.
        final int active = getResources().getColor(R.color.calc_tab_text_selected);
        final int inactive = getResources().getColor(R.color.widget_menu_text_normal);

        if (tabIndex == 0) {
            tabFirst.setBackgroundResource(R.drawable.calc_bg_tab_left_selected);
            tabSecond.setBackgroundResource(R.drawable.calc_bg_tab_right_normal);
            tvTabTitle1.setTextColor(active);
            tvTabTitle2.setTextColor(active);
            tvLoanBeginPrice.setTextColor(active);
            tvTabTitle3.setTextColor(active);
            tvTabTitle4.setTextColor(inactive);
            tvTabTitle5.setTextColor(inactive);
            tvLoanMarketDownPayment.setTextColor(inactive);
            tvTabTitle6.setTextColor(inactive);

            // Ratios arrive as fractions and are scaled to whole percents by truncation, e.g.
            // down_payment_ratio 0.333 gives 33 and loan_ratio 0.667 gives 66.
            int leftFirst = (int) (beginPriceLoan.down_payment_ratio * 100);
            int rightSecond = (int) (beginPriceLoan.loan_ratio * 100);
            drawPieChart(leftFirst, rightSecond);

            // The maximum loan is shown in 万, and the two repayment figures and the monthly
            // decrease in 元.
            tvMaxLoan.setText(beginPriceLoan.maximum_loan_amount + "万");
            tvEqualPrincipal.setText(beginPriceLoan.equal_principal_repayment + "元");
            tvEqualInstallment.setText(beginPriceLoan.equal_installment_repayment + "元");
            tvMonthlyDecrease.setText("每月递减" + beginPriceLoan.monthly_payment_decrease + "元");
        } else {
            tabFirst.setBackgroundResource(R.drawable.calc_bg_tab_left_normal);
            tabSecond.setBackgroundResource(R.drawable.calc_bg_tab_right_selected);

            tvTabTitle1.setTextColor(inactive);
            tvTabTitle2.setTextColor(inactive);
            tvLoanBeginPrice.setTextColor(inactive);
            tvTabTitle3.setTextColor(inactive);
            tvTabTitle4.setTextColor(active);
            tvTabTitle5.setTextColor(active);
            tvLoanMarketDownPayment.setTextColor(active);
            tvTabTitle6.setTextColor(active);

            int leftFirst = (int) (marketPriceLoan.down_payment_ratio * 100);
            int rightSecond = (int) (marketPriceLoan.loan_ratio * 100);
            drawPieChart(leftFirst, rightSecond);

            tvMaxLoan.setText(marketPriceLoan.maximum_loan_amount + "万");
            tvEqualPrincipal.setText(marketPriceLoan.equal_principal_repayment + "元");
            tvEqualInstallment.setText(marketPriceLoan.equal_installment_repayment + "元");
            tvMonthlyDecrease.setText("每月递减" + marketPriceLoan.monthly_payment_decrease + "元");
        }
    }

    // 查找比例文案对应的下标
    public int indexOfRatio(String[] ratioLabels, String ratioText) {
        for (int i = 0; i < ratioLabels.length; i++) {
            Logger.i("对比", ratioText);
            Logger.i("对比", ratioLabels[i]);
            if (ratioText.equals(ratioLabels[i])) return i;
        }
        return -1;
    }
    /**
     * Begin price from the latest detail response, reused when the full-payment option is picked.
     * It is null before the first response.
     */
    public String beginPriceText;
    @Override
    public void onDownPaymentDetail(DownPaymentDetailResultBean bean)
    {
        // A missing bean or missing details returns without changes, so the previous figures stay
        // on screen.
        if (bean == null) return;
        if (bean.down_payment_details == null) return;

        final DownPaymentDetailsBean payment = bean.down_payment_details;

        tvDownPaymentSummary.setText(payment.down_payment);
        tvDownPaymentSummary2.setText(payment.down_payment);
        tvDownPaymentSummary3.setText(payment.down_payment);

        tvMonthlyPaymentHint.setText("月供" + payment.first_month_payment + "元");

        beginPriceText = payment.begin_price;
        // Fraction to truncated percent label, e.g. 0.8 gives "80%", which matches label index 1
        // in the picker.
        String loanRatioText = ((int) (payment.loan_ratio*100)) + "%";
        String downPaymentRatiio = loanRatioText;

        tvDownPayment.setText(payment.down_payment);
        tvBeginPrice.setText(beginPriceText);
        tvValuationPrice.setText(beginPriceText);

        tvLoanRatio.setText(loanRatioText);
        tvDownPaymentRatio.setText(downPaymentRatiio);

        int defaultIndex = indexOfRatio(ratioLabels, loanRatioText);
        // Math.max turns a -1 from an unmatched label into index 0, so the picker falls back to
        // "85%".
        ratioPicker.setSelectOptions(Math.max(defaultIndex, 0));

        final LoanComparisonBean comparison = payment.loan_comparison;
        // Tabs and the pie chart are only refreshed when the response carries a loan comparison,
        // and then the begin-price tab is selected again.
        if (comparison != null) {
            // 按起拍价贷款计算
            beginPriceLoan = comparison.begin_price_loan;
            if (beginPriceLoan != null) {
                tvLoanBeginPrice.setText(payment.down_payment);
            }
            // 按市场价贷款计算
            marketPriceLoan = comparison.market_price_loan;
            if (marketPriceLoan != null) {
                tvLoanMarketDownPayment.setText(marketPriceLoan.down_payment);
            }
            // 更新 Tab，触发饼图并默认选中起拍价
            selectedTab = 0;
            updateTabs(0);
        }

        // Replaced on every response, possibly with null, and read later by contactAgent.
        agent = bean.agent;
        ShareBean shareBean = bean.share;

        Gson gson = new Gson();

        // Posted after every successful response, including those triggered by the picker. It
        // carries the agent and share as JSON strings, the headline figures, and the type,
        // autoLoanRatio and loanRatio the request used.
        final ReferenceDownPaymentResultEvent event = new ReferenceDownPaymentResultEvent();
        event.agentBeanStr = gson.toJson(agent);
        event.shareStr = gson.toJson(shareBean);
        event.totalFirstPayment = payment.down_payment;
        event.monthlyPayment = payment.first_month_payment;
        event.type = type;
        event.autoLoanRatio = autoLoanRatio;
        event.loanRate = loanRatio;
        EventBus.getDefault().post(event);

    }

    /**
     * 显示留电话弹窗
     */
    public final void showSellDialog()
    {
        // Each call creates a new dialog and replaces sellDialog. A logged-in user's stored phone
        // is passed in to prefill it.
        final boolean logged = UserSessionStore.isLoggedIn(getActivity());
        final UserBean user = UserSessionStore.getUser(getActivity());
        final String phone = user != null ? user.phone : null;

        sellDialog = new FindHousePhoneDialog(getActivity()).build();
        sellDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
        sellDialog.configure(logged, phone, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone)
            {
                // The entered phone must parse as a long, or Long.parseLong throws
                // NumberFormatException.
                presenter.sendVerifyCode(getActivity(), Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code)
            {
                // houseId must parse as a long for the submission.
                presenter.submitPhone(getActivity(), Long.parseLong(houseId), phone, code, true, 0);
            }
        });
        sellDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here so houseId, type and the other arguments are set before loadData
        // sends requests with them.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy, so events are received for the whole fragment
        // lifetime.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 百科列表返回
     * @param infoList
     */
    @Override
    public void onLoanWikiList(List<LoanWikiBean> infoList) {
        // A null list is ignored and the current items stay; an empty list replaces them.
        if (infoList == null) return;
        adapter.setData(infoList);
    }


}

/*
 * Shows a loan calculator screen for one house: onCreate injects houseId from the intent, binds
 * the views and asks HouseLoanPresenter for the loan data. showLoanBean stores the returned
 * HouseLoanBean in houseLoanBean, fills the basic info and agent bar, and sends the first-loan
 * list to showLoanList. The two tabs then swap between the fitst_loan and second_loan lists held
 * in that stored bean. The tip icons open dialogs with each list's description. Every click goes
 * through onClick, dispatched by view id, except the agent bar, which reports to
 * bottomViewListener.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.HouseLoanBean;
import cn.lanmevio.module_fast.widget.HouseLoanBasicView;
import cn.lanmevio.module_fast.widget.HouseLoanBottomView;
import cn.lanmevio.module_fast.widget.RingProgressView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.HouseLoanPresenter;
import unnamed.HouseLoanView;
import unnamed.InfoDialog;
import unnamed.NetworkUtils;
import unnamed.StatusBarUtil;

/**
 * Describe : 贷款计算器页面
 */
@Route(path = "/fast/HouseLoan")
public class HouseLoanActivity extends BaseMVPActivity<HouseLoanView, HouseLoanPresenter> implements HouseLoanView, View.OnClickListener {

    /**
     * 接收的参数
     */
    @Autowired
    public long houseId;

    /**
     * 标题返回和客服
     */
    public AppCompatImageView backView;
    /**
     * Opens the customer-service web page in onClick; backView closes the activity.
     */
    public AppCompatImageView chatView;

    /**
     * 基础信息
     */
    public HouseLoanBasicView basicView;

    /**
     * 首套和次套贷款试算Tab、以及首套和次套的贷款信息
     */
    public LinearLayoutCompat firstLoanTab;
    public AppCompatTextView firstLoanTabText;
    /**
     * This icon has the id iv_first_loan_tip, so a tap on it opens the first-loan tip dialog
     * instead of switching tabs. initViews registers both the tab and the icon with onClick.
     */
    public AppCompatImageView firstLoanTabIcon;
    public LinearLayoutCompat secondLoanTab;
    public AppCompatTextView secondLoanTabText;
    public AppCompatImageView secondLoanTabIcon;

    /**
     * showLoanList hides both cards when given a null or empty list and shows a card only when an
     * entry of the matching type arrives. It never hides a card that is already visible.
     */
    public CardView firstLoanCard;
    public RingProgressView firstLoanProgress;
    public AppCompatTextView firstMonthPaymentText;
    public AppCompatTextView firstYearText;
    public AppCompatTextView firstDownPaymentText;
    public AppCompatTextView firstLoanTotalText;
    public CardView secondLoanCard;
    public RingProgressView secondLoanProgress;
    public AppCompatTextView secondMonthPaymentText;
    public AppCompatTextView secondYearText;
    public AppCompatTextView secondDownPaymentText;
    public AppCompatTextView secondLoanTotalText;

    /**
     * showLoanList sets these labels to "首付 " or "贷款总额 " + value + "万", so the layout text is only
     * shown until data arrives.
     */
    public AppCompatTextView firstDownPaymentLabel;// 首付 30万
    public AppCompatTextView firstLoanTotalLabel;// 贷款总额 120万
    public AppCompatTextView secondDownPaymentLabel;// 首付 30万
    public AppCompatTextView secondLoanTotalLabel;// 贷款总额 120万

    /**
     * 底部经纪人介绍
     */
    public HouseLoanBottomView bottomView;

    /**
     * Stays null until showLoanBean gets a non-null bean. Tab and tip clicks return early while it
     * is null, after any tab styling has already been applied.
     */
    public HouseLoanBean houseLoanBean;// 房贷计算器信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initViews so the lookups find the views. ARouter injection
        // must run before loadLoanData, because the request sends houseId. If the intent carries
        // no "id" extra, houseId stays 0.
        super.onCreate(savedInstanceState);

        // 设置沉浸式状态
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);

        // 设置布局文件
        setContentView(R.layout.activity_house_loan);

        //使用注解依赖，绑定ARouter组件--参数赋值
        ARouter.getInstance().inject(this);
        // 初始化控件
        initViews();

        // 获取贷款计算器信息
        loadLoanData();
    }

    /**
     * loadLoanData calls loadLoanInfo on the presenter of this type.
     */
    @Override
    public HouseLoanPresenter createPresenter() {
        return new HouseLoanPresenter();
    }

    @Override
    public void showError(int errorCode, String error) {

    }

    @Override
    public void showLoanBean(HouseLoanBean bean) {
        // A null result is ignored, so the screen keeps whatever it showed before and
        // houseLoanBean keeps its old value.
        if (bean == null)
            return;
        this.houseLoanBean = bean;

        // 基础信息
        basicView.bind(bean);

        // 首套和二套贷款
        List<HouseLoanBean.LoanBean> fitst_loan = bean.fitst_loan;
        // Always starts with the first-loan list, whichever tab is highlighted. A null list
        // reaches showLoanList here and hides both cards. The tab clicks instead return early on a
        // null list and leave the cards as they are.
        showLoanList(fitst_loan);

        // 加载经纪人信息
        HouseLoanBean.AgentBean agent = bean.agent;
        // With no agent the bottom bar is removed from layout (GONE). A later bean with an agent
        // makes it visible and binds it again.
        if (agent == null) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            bottomView.bindAgent(agent);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles six ids: back, service, the two tabs and the two tip icons. Any other id falls
        // through and does nothing.
        int viewId = view.getId();
        if (viewId == R.id.iv_loan_back) {// 返回
            finish();
        } else if (viewId == R.id.iv_loan_service) {// 客服
            // Opens WebActivity on the customer-service chat page with the title "客服". The agent
            // bar's consult button builds the same intent.
            Intent intent = WebActivity.createIntent(this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                    "客服"
            );
            startActivity(intent);
        } else if (viewId == R.id.ll_first_loan_tab) {
            // Selecting the first tab gives it the selected background, text colour and icon, and
            // resets the second tab. Passing 0 to setBackgroundResource removes the second tab's
            // background.
            firstLoanTab.setBackgroundResource(R.drawable.details_bg_loan_tab_selected);
            firstLoanTabText.setTextColor(ContextCompat.getColor(this, R.color.details_color_loan_tab_selected));
            firstLoanTabIcon.setImageResource(R.drawable.details_ic_loan_tip_selected);

            secondLoanTab.setBackgroundResource(0);
            secondLoanTabText.setTextColor(ContextCompat.getColor(this, R.color.details_color_loan_tab_normal));
            secondLoanTabIcon.setImageResource(R.drawable.details_ic_loan_tip_normal);

            // The styling above runs even before data has loaded; only the card refresh needs the
            // stored bean and its list.
            if (houseLoanBean == null)
                return;
            List<HouseLoanBean.LoanBean> fitst_loan = houseLoanBean.fitst_loan;
            if (fitst_loan == null)
                return;
            showLoanList(fitst_loan);
        } else if (viewId == R.id.ll_second_loan_tab) {
            firstLoanTab.setBackgroundResource(0);
            firstLoanTabText.setTextColor(ContextCompat.getColor(this, R.color.details_color_loan_tab_normal));
            firstLoanTabIcon.setImageResource(R.drawable.details_ic_loan_tip_normal);

            secondLoanTab.setBackgroundResource(R.drawable.details_bg_loan_tab_selected);
            secondLoanTabText.setTextColor(ContextCompat.getColor(this, R.color.details_color_loan_tab_selected));
            secondLoanTabIcon.setImageResource(R.drawable.details_ic_loan_tip_selected);

            if (houseLoanBean == null)
                return;
            List<HouseLoanBean.LoanBean> second_loan = houseLoanBean.second_loan;
            if (second_loan == null)
                return;
            showLoanList(second_loan);
        } else if (viewId == R.id.iv_first_loan_tip) {// 首套贷款提示弹窗
            if (houseLoanBean == null)
                return;
            InfoDialog infoDialog = new InfoDialog(this);
            infoDialog.setContent(
                    "首套贷款",
                    houseLoanBean.fitst_loan_des
            );
            infoDialog.showDialog();
        } else if (viewId == R.id.iv_second_loan_tip) {// 二套贷款提示
            if (houseLoanBean == null)
                return;
            InfoDialog infoDialog = new InfoDialog(this);
            infoDialog.setContent(
                    "二套贷款",
                    houseLoanBean.second_loan_des
            );
            infoDialog.showDialog();
        }
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Runs after setContentView. If an id is missing from the layout, findViewById leaves the
        // field null and the setOnClickListener calls below throw.
        backView = findViewById(R.id.iv_loan_back);
        chatView = findViewById(R.id.iv_loan_service);

        basicView = findViewById(R.id.v_loan_basic);

        firstLoanTab = findViewById(R.id.ll_first_loan_tab);
        firstLoanTabText = findViewById(R.id.tv_first_loan_tab);
        firstLoanTabIcon = findViewById(R.id.iv_first_loan_tip);

        secondLoanTab = findViewById(R.id.ll_second_loan_tab);
        secondLoanTabText = findViewById(R.id.tv_second_loan_tab);
        secondLoanTabIcon = findViewById(R.id.iv_second_loan_tip);

        firstLoanCard = findViewById(R.id.cv_first_loan);
        firstLoanProgress = findViewById(R.id.rpv_first_loan);
        firstMonthPaymentText = findViewById(R.id.tv_first_month_payment);
        firstYearText = findViewById(R.id.tv_first_year);
        firstDownPaymentText = findViewById(R.id.tv_first_down_payment);
        firstLoanTotalText = findViewById(R.id.tv_first_loan_total);

        secondLoanCard = findViewById(R.id.cv_second_loan);
        secondLoanProgress = findViewById(R.id.rpv_second_loan);
        secondMonthPaymentText = findViewById(R.id.tv_second_month_payment);
        secondYearText = findViewById(R.id.tv_second_year);
        secondDownPaymentText = findViewById(R.id.tv_second_down_payment);
        secondLoanTotalText = findViewById(R.id.tv_second_loan_total);

        firstDownPaymentLabel = findViewById(R.id.tv_first_down_payment_label);
        firstLoanTotalLabel = findViewById(R.id.tv_first_loan_total_label);
        secondDownPaymentLabel = findViewById(R.id.tv_second_down_payment_label);
        secondLoanTotalLabel = findViewById(R.id.tv_second_loan_total_label);

        bottomView = findViewById(R.id.v_loan_bottom);

        backView.setOnClickListener(this);
        chatView.setOnClickListener(this);

        firstLoanTab.setOnClickListener(this);
        firstLoanTabIcon.setOnClickListener(this);

        secondLoanTab.setOnClickListener(this);
        secondLoanTabIcon.setOnClickListener(this);

        // bottomViewListener is a field initializer, so it is already assigned when onCreate
        // reaches this line.
        bottomView.setOnViewListener(bottomViewListener);
    }

    /**
     * 展现首套和二套贷款信息
     */
    public final void showLoanList(List<HouseLoanBean.LoanBean> list) {
        // Reads at most two entries and routes each one by its type: 1 fills the first card and 2
        // fills the second. Any other type is skipped. Example: a list [type 2, type 1] fills the
        // second card from index 0 and the first card from index 1. Two entries of type 1
        // overwrite the first card, so the later one wins.
        if (list == null || list.size() <= 0) {
            firstLoanCard.setVisibility(View.GONE);
            secondLoanCard.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                HouseLoanBean.LoanBean bean = list.get(i);
                int type = bean.type;
                if (type == 1) {// 首套
                    firstLoanCard.setVisibility(View.VISIBLE);

                    firstLoanProgress.setCurrentProgress(bean.getScale());
                    final String monthPaymentTotal = bean.month_payment_total;
                    // Picks the font size from the text length: above 9 characters it is small, 7
                    // to 9 medium, and 6 or fewer large. For example, "4521.36" has 7 characters
                    // and gets the medium sizes for both the payment and the year text. A null or
                    // empty value keeps the sizes from the previous bind.
                    if (!TextUtils.isEmpty(monthPaymentTotal)) {
                        if (monthPaymentTotal.length() > 9) {
                            firstMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_small));
                            firstYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_small));
                        } else {
                            if (monthPaymentTotal.length() > 6) {
                                firstMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_medium));
                                firstYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_medium));
                            } else {
                                firstMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_large));
                                firstYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_large));
                            }
                        }
                    }

                    firstMonthPaymentText.setText(bean.month_payment_total);// 月供
                    firstYearText.setText(String.valueOf(bean.year));// 贷款年限
                    firstDownPaymentText.setText(String.valueOf(bean.first_payment));// 首付
                    firstLoanTotalText.setText(String.valueOf(bean.first_loan_total));// 贷款总额
                    // Example: first_payment 30 gives "首付 30万".
                    firstDownPaymentLabel.setText("首付 " + bean.first_payment + "万");
                    firstLoanTotalLabel.setText("贷款总额 " + bean.first_loan_total + "万");
                } else if (type == 2) {// 二套
                    // This branch repeats the first-card logic on the second card's views, with
                    // the same size thresholds.
                    secondLoanCard.setVisibility(View.VISIBLE);

                    secondLoanProgress.setCurrentProgress(bean.getScale());
                    final String monthPaymentTotal = bean.month_payment_total;
                    if (!TextUtils.isEmpty(monthPaymentTotal)) {
                        if (monthPaymentTotal.length() > 9) {
                            secondMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_small));
                            secondYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_small));
                        } else {
                            if (monthPaymentTotal.length() > 6) {
                                secondMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_medium));
                                secondYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_medium));
                            } else {
                                secondMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_large));
                                secondYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_large));
                            }
                        }
                    }

                    secondMonthPaymentText.setText(bean.month_payment_total);// 月供
                    secondYearText.setText(String.valueOf(bean.year));// 贷款年限
                    secondDownPaymentText.setText(String.valueOf(bean.first_payment));// 首付
                    secondLoanTotalText.setText(String.valueOf(bean.first_loan_total));// 贷款总额
                    secondDownPaymentLabel.setText("首付 " + bean.first_payment + "万");
                    secondLoanTotalLabel.setText("贷款总额 " + bean.first_loan_total + "万");
                }
            } else if (i == 1) {
                // The second entry is handled exactly like the first, so its type alone decides
                // which card it fills.
                HouseLoanBean.LoanBean bean = list.get(i);
                int type = bean.type;
                if (type == 1) {// 首套
                    firstLoanCard.setVisibility(View.VISIBLE);

                    firstLoanProgress.setCurrentProgress(bean.getScale());
                    final String monthPaymentTotal = bean.month_payment_total;
                    if (!TextUtils.isEmpty(monthPaymentTotal)) {
                        if (monthPaymentTotal.length() > 9) {
                            firstMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_small));
                            firstYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_small));
                        } else {
                            if (monthPaymentTotal.length() > 6) {
                                firstMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_medium));
                                firstYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_medium));
                            } else {
                                firstMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_large));
                                firstYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_large));
                            }
                        }
                    }

                    firstMonthPaymentText.setText(bean.month_payment_total);// 月供
                    firstYearText.setText(String.valueOf(bean.year));// 贷款年限
                    firstDownPaymentText.setText(String.valueOf(bean.first_payment));// 首付
                    firstLoanTotalText.setText(String.valueOf(bean.first_loan_total));// 贷款总额
                    firstDownPaymentLabel.setText("首付 " + bean.first_payment + "万");
                    firstLoanTotalLabel.setText("贷款总额 " + bean.first_loan_total + "万");
                } else if (type == 2) {// 二套
                    secondLoanCard.setVisibility(View.VISIBLE);

                    secondLoanProgress.setCurrentProgress(bean.getScale());
                    final String monthPaymentTotal = bean.month_payment_total;
                    if (!TextUtils.isEmpty(monthPaymentTotal)) {
                        if (monthPaymentTotal.length() > 9) {
                            secondMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_small));
                            secondYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_small));
                        } else {
                            if (monthPaymentTotal.length() > 6) {
                                secondMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_medium));
                                secondYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_medium));
                            } else {
                                secondMonthPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_month_payment_large));
                                secondYearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.details_size_year_large));
                            }
                        }
                    }
                    secondMonthPaymentText.setText(bean.month_payment_total);// 月供
                    secondYearText.setText(String.valueOf(bean.year));// 贷款年限
                    secondDownPaymentText.setText(String.valueOf(bean.first_payment));// 首付
                    secondLoanTotalText.setText(String.valueOf(bean.first_loan_total));// 贷款总额
                    secondDownPaymentLabel.setText("首付 " + bean.first_payment + "万");
                    secondLoanTotalLabel.setText("贷款总额 " + bean.first_loan_total + "万");
                }
            } else {
                // Reached at index 2, so a third or later entry is never shown.
                return;
            }
        }
    }

    /**
     * 获取贷款计算器信息
     */
    private void loadLoanData() {
        // This activity implements HouseLoanView, whose showLoanBean takes the loaded
        // HouseLoanBean. houseId is 0 if the intent had no "id" extra.
        presenter.loadLoanInfo(this, houseId, true);
    }

    /**
     * 经纪人操作
     */
    public HouseLoanBottomView.AgentActionListener bottomViewListener = new HouseLoanBottomView.AgentActionListener() {
        @Override
        public void onDetailClick(HouseLoanBean.AgentBean agentBean) {// 联系经纪人
            // A null agent is ignored. Otherwise the phone call uses the agent's four_zero_zero
            // number.
            if (agentBean == null)
                return;
            NetworkUtils.callPhone(HouseLoanActivity.this, agentBean.four_zero_zero);
        }

        @Override
        public void onConsultClick() {// 咨询
            // Same chat page as the title-bar service button, but with no login check.
            Intent intent = WebActivity.createIntent(HouseLoanActivity.this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                    "客服"
            );
            startActivity(intent);
        }
    };

}

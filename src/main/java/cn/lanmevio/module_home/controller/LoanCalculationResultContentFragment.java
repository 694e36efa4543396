/*
 * Shows the result of a loan calculation: an explanatory note, summary figures, a year-by-year
 * repayment schedule and a header that appears once the user scrolls past an anchor view. onCreate
 * injects the route arguments and registers with EventBus, and onDestroy unregisters. loadData
 * asks the presenter for either a generic calculation or a house-based one, depending on whether a
 * house id arrived. The presenter answers through showResult, which fills the summary, flattens
 * the schedule for the adapter and posts the agent and share data as JSON to other EventBus
 * subscribers.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.LoanCalculationResultEvent;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.module_home.bean.AgentBean;
import cn.lanmevio.module_home.bean.AmortizationScheduleBean;
import cn.lanmevio.module_home.bean.CalculateScheduleBean;
import cn.lanmevio.module_home.bean.LoanCalculationResultListBean;
import cn.lanmevio.module_home.bean.ShareBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AmortizationScheduleAdapter;
import unnamed.LoanCalculationPresenter;
import unnamed.LoanCalculationView;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/home/loanCalculationResultContent")
public class LoanCalculationResultContentFragment extends BaseMVPFragment<LoanCalculationView, LoanCalculationPresenter> implements LoanCalculationView {
    public static final int REQUEST_CODE = 4369;
    public Context context;
    public int stage;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {

    }

    public NestedScrollView scrollView;
    public LinearLayoutCompat stickyHeader;
    public LinearLayoutCompat anchorLayout;
    /**
     * Vertical pixel distance from the top of the scroll view to the anchor, set after the first
     * layout. It stays 0 until then, so the sticky header shows on any positive scroll.
     */
    public int scrollThreshold;

    public AppCompatTextView titleText;
    public AppCompatTextView firstPaymentText;
    public AppCompatTextView loanAmountText;
    public AppCompatTextView rateText;
    public AppCompatTextView termText;
    public AppCompatTextView detailText;

    public RecyclerView recyclerView;
    public AmortizationScheduleAdapter adapter;

    public AppCompatTextView noteText;
    @Autowired
    public String type;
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
    public String shareAgentId;
    @Autowired
    public String isFirstHouse;
    /**
     * Stays 0 when the caller passed no auto_loan_ratio.
     */
    @Autowired
    public int autoLoanRatio;
    @Autowired
    public String loanRatio;

    public LoanCalculationResultContentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the argument Bundle; it must run before loadData or
        // onCreateView reads them.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_loan_calculation_result_content, container, false);

        scrollView = rootView.findViewById(R.id.scroll_view);
        stickyHeader = rootView.findViewById(R.id.sticky_header);
        anchorLayout = rootView.findViewById(R.id.anchor_layout);

        titleText = rootView.findViewById(R.id.title_text);
        firstPaymentText = rootView.findViewById(R.id.first_payment_text);
        loanAmountText = rootView.findViewById(R.id.loan_amount_text);
        rateText = rootView.findViewById(R.id.rate_text);
        termText = rootView.findViewById(R.id.term_text);
        detailText = rootView.findViewById(R.id.detail_text);
        noteText = rootView.findViewById(R.id.note_text);

        // Only type "2" gets the constant-payment wording; any other value, including null, gets
        // the decreasing-payment wording.
        boolean isEqualMonthly = "2".equals(type);
        titleText.setText(isEqualMonthly ? "每月应还" : "首月应还");

        String part1 = isEqualMonthly ? "每月还款金额不变，" : "每月还款金额递减，";
        String part2 = isEqualMonthly ?
                "其中还款的本金逐月递增，利息逐月递减。计算结果仅供参考。" :
                "其中每月还款的本金不变，利息逐月减少。计算结果仅供参考。";
        String fullText = part1 + part2;

        SpannableString spannable = new SpannableString(fullText);
        // fullText begins with part1, so start is 0 and the orange bold span covers exactly the
        // first clause.
        int start = fullText.indexOf(part1);
        int end = start + part1.length();
        if (start >= 0) {
            spannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FA5119")), // 橙色
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // 加粗
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        noteText.setText(spannable);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new AmortizationScheduleAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Must come after anchorLayout and scrollView are looked up, because the posted task reads
        // both.
        computeScrollThreshold();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The comparison is strict, so at scrollY equal to the threshold the header is
                // still hidden.
                if (scrollY > scrollThreshold) {
                    stickyHeader.setVisibility(View.VISIBLE);
                } else {
                    stickyHeader.setVisibility(View.GONE);
                }
            }
        });

        return rootView;
    }

    public final void computeScrollThreshold() {
        // Posting defers the measurement until after layout, when screen positions are real;
        // measured earlier, both would read as unplaced.
        anchorLayout.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                anchorLayout.getLocationOnScreen(location);

                int[] pos = new int[2];
                scrollView.getLocationOnScreen(pos);

                // For example, an anchor at screen y 900 and a scroll view at y 200 give 700. The
                // value reflects the scroll offset at measurement time, which is 0 right after
                // inflation.
                scrollThreshold = location[1] - pos[1];
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        stage = 1;
        // An empty or null houseId selects the generic calculation from amount, term and rate.
        // Otherwise the house-based calculation is used with the agent, first-house flag and loan
        // ratio values.
        if (TextUtils.isEmpty(houseId)) {
            presenter.getLoanCalculation(context, loanAmount, loanTermYears, annualInterestRate, type, true, true);
        } else {
            presenter.getHouseLoanCalculation(context, houseId, shareAgentId, type, isFirstHouse, autoLoanRatio, loanRatio, true, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume returns the content to the top, which also hides the sticky header through
        // the scroll listener.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void showResult(LoanCalculationResultListBean listBean) {
        // A null result updates nothing and posts no event.
        if (listBean == null) {
            return;
        }
        CalculateScheduleBean bean = listBean.calculate_schedule;
        if (bean != null) {
            firstPaymentText.setText(bean.first_month_payment);
            loanAmountText.setText(bean.loan_amount + "万");
            rateText.setText(bean.annual_interest_rate + "%");
            termText.setText(bean.loan_term_years + "年");
            // Only type "1" replaces the note set in onCreateView, adding the monthly decrease
            // amount to the highlighted clause. For example, a decrease of 12.5 highlights
            // "每月还款金额递减12.5元，".
            if ("1".equals(type)) {
                String part1 = "每月还款金额递减" + bean.monthly_payment_decrease + "元，";
                String part2 = "其中每月还款的本金不变，利息逐月减少。计算结果仅供参考。";
                String fullText = part1 + part2;

                SpannableString spannable = new SpannableString(fullText);
                int start = fullText.indexOf(part1);
                int end = start + part1.length();
                if (start >= 0) {
                    spannable.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FA5119")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    // 加粗
                    spannable.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }

                noteText.setText(spannable);
            }

            // For two years of 12 rows, the flattened list holds 26 items: a header with years 1,
            // 12 rows, a header with years 2, then 12 rows. An empty or null outer list leaves the
            // adapter's previous items in place.
            List<List<AmortizationScheduleBean>> listList = bean.amortization_schedule;
            List<AmortizationScheduleBean> list = new ArrayList<>();
            if (listList != null && listList.size() > 0) {
                // Each year gets a header item followed by that year's rows
                for (int i = 0; i < listList.size(); i++) {
                    AmortizationScheduleBean scheduleBean = new AmortizationScheduleBean();
                    scheduleBean.years = i + 1;
                    scheduleBean.itemType = 1;
                    list.add(scheduleBean);
                    list.addAll(listList.get(i));
                }
                adapter.setItems(list);
            }
        }
        // These are read even when calculate_schedule is null, so the event is posted in that case
        // too.
        AgentBean agent = listBean.agent;
        ShareBean share = listBean.share;

        Gson gson = new Gson();
        LoanCalculationResultEvent event = new LoanCalculationResultEvent();
        // Gson serializes a null bean as the string "null", so subscribers receive a non-null
        // string either way.
        event.agentBeanStr = gson.toJson(agent);
        event.shareBeanStr = gson.toJson(share);
        // Delivered on the default bus to every subscriber of LoanCalculationResultEvent,
        // typically the hosting screen that holds the agent and share views.
        EventBus.getDefault().post(event);
    }


    @Override
    public LoanCalculationPresenter createPresenter() {
        return new LoanCalculationPresenter();
    }

    @Override
    public void onLoadFailed(int code, String msg) {

    }
}

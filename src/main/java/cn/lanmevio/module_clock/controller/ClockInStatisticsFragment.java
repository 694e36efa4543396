/*
 * Shows one day's clock-in statistics and lets the user switch mode, step between days and open a
 * monthly detail page. Each request goes through the presenter with the current mode and a day
 * offset. Results come back through onStatisticsResult, which stores the offset and response and
 * fills the header and the list adapter. The arrow and detail taps then read that stored state, so
 * what they do depends on the last result that arrived. Errors only show a toast.
 */
package cn.lanmevio.module_clock.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.module_clock.bean.ClockInStatisticsBean;
import cn.lanmevio.module_clock.widget.XSwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ClockInStatisticsAdapter;
import unnamed.ClockInStatisticsPresenter;
import unnamed.ClockInStatisticsView;
import unnamed.R;

/**
 * @description 签到统计fragment
 */

@Route(path = "/clockIn/statistics")
public class ClockInStatisticsFragment extends BaseMVPFragment<ClockInStatisticsView, ClockInStatisticsPresenter> implements ClockInStatisticsView, View.OnClickListener {

    public Context context;
    public XSwitchView switchView;
    public AppCompatImageView leftArrow;
    public AppCompatTextView timeText;
    public AppCompatImageView rightArrow;
    public AppCompatTextView userNameText;
    public LinearLayoutCompat detailLayout;
    public AppCompatTextView groupText;
    public RecyclerView recyclerView;

    public ClockInStatisticsAdapter adapter;

    /**
     * Starts at 1 and is set to 1 or 2 by the switch; every request sends it along with the day
     * offset.
     */
    public int mode = 1;
    /**
     * Changed only when a result arrives, not when a request is sent, so arrow taps step from the
     * day last shown; 0 is the nearest day the right arrow allows.
     */
    public int dayOffset;

    /**
     * The last non-null response; the detail tap reads its month, and it stays null until the
     * first result arrives.
     */
    public ClockInStatisticsBean statistics;

    @Override
    public ClockInStatisticsPresenter createPresenter() {
        return new ClockInStatisticsPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because initViews and every presenter request need it, and those run later, from
        // onCreateView.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.clock_fragment_clock_in_statistics, container, false);
        initViews(view);
        loadStatistics();
        return view;
    }

    private void initViews(View view) {
        switchView = view.findViewById(R.id.s_clock_in_statistics_switch);
        leftArrow = view.findViewById(R.id.iv_clock_in_statistics_time_left);
        timeText = view.findViewById(R.id.tv_clock_in_statistics_time);
        rightArrow = view.findViewById(R.id.iv_clock_in_statistics_time_right);
        userNameText = view.findViewById(R.id.tv_clock_in_statistics_time_user_name);
        detailLayout = view.findViewById(R.id.ll_clock_in_statistics_time_detail);
        groupText = view.findViewById(R.id.tv_clock_in_statistics_time_group);
        recyclerView = view.findViewById(R.id.rv_clock_in_statistics_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClockInStatisticsAdapter(context);
        recyclerView.setAdapter(adapter);

        // Either side of the switch stores its mode and requests offset 0; dayOffset itself
        // becomes 0 only when that result comes back.
        switchView.setOnXSwitchViewListener(new XSwitchView.SwitchListener() {
            @Override
            public void onLeftSelected() {
                mode = 1;
                presenter.requestStatistics(context, mode, 0, true);
            }

            @Override
            public void onRightSelected() {
                mode = 2;
                presenter.requestStatistics(context, mode, 0, true);
            }
        });

        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
    }

    private void loadStatistics() {
        presenter.requestStatistics(context, mode, 0, true);
    }

    @Override
    public void onStatisticsResult(int dayOffset, ClockInStatisticsBean response) {
        // A null response leaves the stored offset, the statistics and the screen as they were.
        if (response == null) return;
        this.dayOffset = dayOffset;
        this.statistics = response;

        // The detail entry is shown only once a month is present; an empty month leaves its
        // visibility unchanged, and onClick also ignores the tap in that case.
        if (!TextUtils.isEmpty(statistics.month)) {
            detailLayout.setVisibility(View.VISIBLE);
        }
        userNameText.setText(statistics.agent_name);
        timeText.setText(statistics.day);

        ClockInStatisticsBean.GroupInfoBean info = statistics.group_info;
        // Without group info the group text keeps whatever it showed before.
        if (info != null) {
            groupText.setText("考勤组: " + info.name);
        }
        adapter.setData(statistics.getDataList());
    }

    @Override
    public void onStatisticsError(int errorCode, String errorMsg) {
        ToastUtil.show(getActivity(), R.mipmap.ic_toast_error, errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_clock_in_statistics_time_left) { // 向左箭头
            // Steps one day further back: from a shown offset of 2 it requests 3.
            presenter.requestStatistics(context, mode, dayOffset + 1, true);
        } else if (vId == R.id.iv_clock_in_statistics_time_right) { // 向右箭头
            // Steps toward today: from offset 1 it requests 0, but from 0 the result is -1, so a
            // toast appears and no request is sent.
            int offset = dayOffset - 1;
            if (offset >= 0) {
                presenter.requestStatistics(context, mode, offset, true);
            } else {
                ToastUtil.show(getActivity(), R.mipmap.ic_toast_error, "不能选择未来的日子", Toast.LENGTH_SHORT);
            }
        } else if (vId == R.id.ll_clock_in_statistics_time_detail) {
            if (statistics == null) return;
            String month = statistics.month;
            if (TextUtils.isEmpty(month)) return;
            // Opens the statistics details route, passing the current month under the key "month".
            ARouter.getInstance().build("/clockIn/statisticsDetails")
                    .withString("month", month)
                    .navigation();
        }
    }

}

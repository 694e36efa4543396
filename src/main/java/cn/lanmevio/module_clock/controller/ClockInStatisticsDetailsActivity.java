/*
 * A monthly attendance calendar with per-day clock-in history and a way to request a replenished
 * clock-in. onCreate injects month, loads the calendar through ClockInStatisticsPresenter,
 * prepares a ShiftPicker and a LocationUtils. Tapping a day either loads that day's history or
 * shows an empty hint; tapping a history item stores its type and shows the picker. Picking a
 * range stores startDate and endDate and starts location after a permission request, and the
 * resulting fix submits the replenish with historyType, the position and that range. historyType,
 * startDate and endDate are therefore shared state that must be set before location starts.
 */
package cn.lanmevio.module_clock.controller;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.utils.TimeUtils;
import cn.lanmevio.common.utils.baidu.LocationUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.view.AppTitleView;
import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.StatisticsCalendarBean;
import cn.lanmevio.module_clock.bean.StatisticsHistoryBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;

import unnamed.CalendarAdapter;
import unnamed.ClockInHistoryAdapter;
import unnamed.ClockInStatisticsPresenter;
import unnamed.IClockInStatisticsView;
import unnamed.R;
import unnamed.ShiftPicker;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 打卡详情页
 */
@Route(path = "/clockIn/statisticsDetails")
public class ClockInStatisticsDetailsActivity extends BaseMVPActivity<IClockInStatisticsView, ClockInStatisticsPresenter> implements IClockInStatisticsView {

    /**
     * Passed to getCalendar in initData; null if the intent had no "month" extra.
     */
    @Autowired(name = "month")
    public String month;
    public AppTitleView titleView;
    public AppCompatTextView nameView;
    public AppCompatTextView dateView;
    public AppCompatTextView departmentView;
    public RecyclerView calendarView;
    public RecyclerView historyList;
    public LinearLayoutCompat emptyLayout;
    public AppCompatTextView emptyHintView;

    /**
     * 日历适配器
     */
    public CalendarAdapter calendarAdapter;

    /**
     * 列表显示的时间，适配器
     */
    public ClockInHistoryAdapter historyAdapter;

    /**
     * 补卡类型
     */
    public int historyType = 1;

    public AppTitleView.TitleClickListener titleListener = new AppTitleView.TitleClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onOperationClick() {

        }
    };
    /**
     * 筛选的 Dialog
     */
    public ShiftPicker filterDialog;

    /**
     * 开始时间
     */
    public String startDate;

    /**
     * 结束时间
     */
    public String endDate;

    /**
     * Started only after a range is picked; each fix it delivers sends a replenish request.
     */
    public LocationUtils locationUtils;

    @Override
    public ClockInStatisticsPresenter createPresenter() {
        return new ClockInStatisticsPresenter();
    }

    /**
     * Presenter errors are shown as an error toast with the server message; retCode is not used.
     */
    @Override
    public void onCalendarError(int retCode, String errMsg) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHistoryError(int retCode, String errMsg) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onReplenishError(int retCode, String errMsg) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, errMsg, Toast.LENGTH_SHORT);
    }

    /**
     * inject must precede initData because getCalendar reads month; the picker is prepared before
     * any history item can be tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.clock_activity_clock_in_statistics_details);
        ARouter.getInstance().inject(this);
        initView();
        initData();
        showFilterDialog();
        initLocation();

    }

    /**
     * Only prepares the picker and its listener without showing it; the tag looked up here must
     * match the tag "1" used when showing it.
     */
    public void showFilterDialog() {
        // A picker the fragment manager restored (after a recreation) takes the listener too.
        Object restored = getSupportFragmentManager().findFragmentByTag("1");
        filterDialog = restored instanceof ShiftPicker ? (ShiftPicker) restored : new ShiftPicker(this);
        filterDialog.setShiftPickListener(new ShiftPicker.ShiftPickListener() {
            @Override
            public void onPick(String start, String end) {
                startDate = start;
                endDate = end;
                // The range is stored first because the location callback reads startDate and
                // endDate when it submits.
                startLocationWithPermission();
            }
        });
    }

    private void initView() {
        titleView = findViewById(R.id.v_clock_in_statistics_details_title);
        nameView = findViewById(R.id.tv_clock_in_statistics_details_name);
        dateView = findViewById(R.id.tv_clock_in_statistics_details_date);
        departmentView = findViewById(R.id.tv_clock_in_statistics_details_department);
        calendarView = findViewById(R.id.rv_clock_in_statistics_details_calendar);
        // Seven columns lay the calendar out one weekday per column; GridLayoutManager extends
        // LinearLayoutManager, so setOrientation applies.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        calendarView.setLayoutManager(layoutManager);
        calendarAdapter = new CalendarAdapter(this);
        calendarView.setAdapter(calendarAdapter);
        historyList = findViewById(R.id.rv_clock_in_statistics_details_history_list);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ClockInHistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        emptyLayout = findViewById(R.id.ll_clock_in_statistics_details_history_empty);
        emptyHintView = findViewById(R.id.tv_clock_in_statistics_details_history_empty_hint);
        calendarAdapter.setOnItemClickListener(new CalendarAdapter.CalendarClickListener() {
            @Override
            public void onItemClick(StatisticsCalendarBean.ListBean item) {
                if (item == null) {
                    return;
                }
                dateView.setText(item.clock_date + " " + TimeUtils.getWeek(item.week));
                // Types 1 and 2 load history, 3 shows a rest hint, 4 shows a no-record hint; any
                // other type only updates the date text.
                switch (item.type) {
                    case 1:
                    case 2:
                        // 含有打卡数据，正常请求
                        historyList.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        // The loaded history arrives in onHistorySuccess, which fills the list or
                        // shows the empty hint.
                        presenter.getHistory(ClockInStatisticsDetailsActivity.this, item.clock_date, true);
                        break;
                    case 3:
                        // 当天休息
                        historyList.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyHintView.setText("当天休息");
                        break;
                    case 4:
                        // 当天没有打卡数据
                        historyList.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyHintView.setText("当天没有打卡记录");
                        break;
                }
            }
        });

        historyAdapter.setOnItemClickListener(new ClockInHistoryAdapter.HistoryClickListener() {
            @Override
            public void onItemClick(StatisticsHistoryBean.ListBean item) {
                // historyType is set before the picker opens, so the later location fix submits
                // the tapped item's type.
                if (filterDialog == null) {
                    return;
                }
                historyType = item.type;
                filterDialog.show(getSupportFragmentManager(), "1");
            }

        });
    }

    private void initData() {
        titleView.setTitle("打卡月历");
        titleView.setOnTitleClickListener(titleListener);
        // The calendar request starts here; onCalendarSuccess hands the result to the adapter.
        presenter.getCalendar(this, month, true);
    }

    @Override
    public void onCalendarSuccess(StatisticsCalendarBean data) {
        if (data == null) {
            return;
        }
        calendarAdapter.setData(data);
    }

    @Override
    public void onHistorySuccess(StatisticsHistoryBean data) {
        // A null result leaves the previous day's name, department and list on screen.
        if (data == null) {
            return;
        }
        nameView.setText(data.agent_name);
        if (data.group != null) {
            departmentView.setText("考勤组: " + data.group.name);
        }
        // For a non-empty list, visibility was already set by the calendar click; an empty or null
        // list switches to the no-record hint.
        if (data.list != null && data.list.size() > 0) {
            historyAdapter.setData(data.list, data.shift_open_time, data.shift_close_time);
        } else {
            historyList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyHintView.setText("当天没有打卡记录");
        }
    }

    @Override
    public void onReplenishSuccess(ClockInResultBean data) {
        // Only a toast is shown; the screen stays open.
        ToastUtil.show(this, R.mipmap.ic_toast_success, "补卡提交成功，请耐心等待审核结果", Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        // Stops the location source before teardown.
        if (locationUtils != null) {
            locationUtils.stop();
        }
        super.onDestroy();
    }

    /**
     * 启动定位服务，检测权限
     */
    private void startLocationWithPermission() {
        // Location starts only if every requested permission is granted; a denial shows a toast
        // and nothing is submitted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE,// 获取设备信息(IMEI)
                Manifest.permission.WRITE_EXTERNAL_STORAGE, // 写入权限
                Manifest.permission.READ_EXTERNAL_STORAGE,// 读取权限
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                if (locationUtils == null) {
                    return;
                }
                locationUtils.start();
            } else {
                ToastUtil.show(ClockInStatisticsDetailsActivity.this, R.mipmap.ic_toast_error, "取消授权", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 初始化定位服务
     */
    private void initLocation() {
        locationUtils = new LocationUtils(this);
        // onStop stops the source itself; onSuccess submits the replenish.
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                if (locationUtils == null) {
                    return;
                }
                locationUtils.stop();
            }

            @Override
            public void onSuccess(BDLocation location) {
                // Each non-null fix sends one replenish request with historyType and the last
                // picked startDate and endDate.
                if (location == null) {
                    return;
                }
                // 考勤补卡详情
                presenter.submitReplenish(ClockInStatisticsDetailsActivity.this, historyType, location.getLatitude(), location.getLongitude(), location.getLocationDescribe(), startDate, endDate, true);
            }
        });
    }
}

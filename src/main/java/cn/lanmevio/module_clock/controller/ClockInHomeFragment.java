/*
 * Runs the attendance clock-in home screen. It loads one day's record through ClockInPresenter and
 * shows a morning (open) section and an afternoon (close) section, then turns taps in those
 * sections into location-based submissions. Each tap stores the pending action in clockType and
 * the section in clockIndex, then calls checkPermissionsAndLocate to start LocationUtils; the
 * location callback reads those two fields to choose a presenter call or dialog. Presenter results
 * come back through the ClockInHomeView callbacks: onServiceTime opens a punch or distance dialog
 * whose confirm submits the clock, onClockResult opens a replenish dialog, and the error callbacks
 * show toasts or a no-network placeholder. Because these fields are shared, a later tap overwrites
 * the pending action of an earlier one that has not finished.
 */
package cn.lanmevio.module_clock.controller;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.common.utils.TimeUtils;
import cn.lanmevio.common.utils.baidu.LocationUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.common.view.XTimePickerView;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_clock.bean.ClockInBean;
import cn.lanmevio.module_clock.bean.ClockInHomeBean;
import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.ServiceTimeBean;
import cn.lanmevio.module_clock.widget.ClockInContentView;
import cn.lanmevio.module_clock.widget.ClockInLargeCircularView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Date;

import unnamed.ClockDistanceDialog;
import unnamed.ClockInDialog;
import unnamed.ClockInHomeView;
import unnamed.ClockInPresenter;
import unnamed.R;
import unnamed.RemarkDialog;
import unnamed.ReplenishDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.ShiftPicker;

/**
 * Registered with ARouter under this path; the hint listeners below open the sibling
 * "/clockIn/map" route.
 */
@Route(path = "/clockIn/home")
public class ClockInHomeFragment extends BaseMVPFragment<ClockInHomeView, ClockInPresenter> implements ClockInHomeView, View.OnClickListener {
    /**
     * These codes play two roles: the status values the circular views pass to onCircleClick and
     * onHintClick, and the pending-action values kept in clockType. The same constant can mean
     * different things in each role, since onCircleClick moves most statuses one code forward
     * (status TYPE_LOCATION becomes action TYPE_RETRY).
     */
    public static final int TYPE_NORMAL = 0x1001;

    public static final int TYPE_LOCATION = 0x1002;

    public static final int TYPE_GROUP = 0x1003;

    public static final int TYPE_RETRY = 0x1004;

    public static final int TYPE_SIGN = 0x1005;

    public static final int TYPE_OVERTIME = 0x1006;

    public static final int TYPE_LEAVE = 0x1007;

    public static final int TYPE_OUTSIDE = 0x1008;

    public static final int TYPE_REMARK = 0x1009;

    /**
     * Host context saved in onAttach and used by the presenter calls, dialogs and LocationUtils.
     * onCreateView can rely on it because onAttach runs first.
     */
    public Context context;

    public ConstraintLayout contentLayout;

    public PlaceholderView placeholderView;

    public AppCompatTextView nameView;

    public LinearLayoutCompat dateLayout;

    public AppCompatTextView dateView;

    public AppCompatTextView departmentView;

    public AppCompatTextView morningDateView;

    public ClockInContentView morningContent;

    public ClockInLargeCircularView morningCircular;

    public View ring02View;

    public AppCompatTextView afternoonDateView;

    public ClockInContentView afternoonContent;

    public ClockInLargeCircularView afternoonCircular;

    public XTimePickerView timePicker;

    public ShiftPicker shiftPicker;

    /**
     * Latest record from onHomeLoaded. It is null until the first successful load, so the
     * listeners that read it return early before then.
     */
    public ClockInHomeBean homeBean;

    /**
     * Shared with reason: set by the shift picker or a remark click, and read later when the
     * location arrives, in submitOutside or showRemarkDialog.
     */
    public String remark;

    public String reason;

    /**
     * Section of the pending action: morning listeners set 1, afternoon listeners set 2, and a
     * fill click copies the bean's type.
     */
    public int clockIndex = 1;

    /**
     * Pending action, read by the location callback and again by onServiceTime. It is not reset
     * after use, so a second onServiceTime result reuses it.
     */
    public int clockType;

    public LocationUtils locationUtils;

    /**
     * Date passed to every loadHome and submitClock call. initDate sets it to today and
     * onHomeLoaded replaces it with the returned date, so a picked date takes effect only once its
     * load succeeds.
     */
    public String currentDate;

    public boolean firstStart = true;//是否第一次启动

    @Override
    public ClockInPresenter createPresenter() {
        return new ClockInPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_clock_in_home_date_layout) {
            timePicker.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.clock_fragment_clock_in_home, container, false);
        // Views must exist before the pickers and initDate touch them, and initDate issues the
        // first load straight away.
        initViews(view);
        initTimePicker();
        initShiftPicker();
        initDate();
        initLocation();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart follows onCreateView, whose initDate has already requested today's
        // data. Only later starts, after the fragment was stopped, reload currentDate.
        if (firstStart) {
            firstStart = false;
            return;
        }
        presenter.loadHome(context, currentDate, true);
    }

    @Override
    public void onHomeLoaded(ClockInHomeBean homeBean, String date) {
        // The placeholder is dismissed before the null check, so a null result still swaps the
        // no-network view back to the content.
        contentLayout.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        if (homeBean == null) return;
        this.homeBean = homeBean;
        this.currentDate = date;
        dateView.setText(date);
        nameView.setText(homeBean.agent_name);

        ClockInHomeBean.ShiftBean shift = homeBean.shift;
        if (shift != null) {
            // Labels are left as they were when shift or group is null, so text from a previously
            // shown date can remain.
            morningDateView.setText("上班时间 " + shift.shift_open_time);
            afternoonDateView.setText("下班时间 " + shift.shift_close_time);
        }

        ClockInHomeBean.GroupBean group = homeBean.group;
        if (group != null) {
            departmentView.setText("考勤组: " + group.name);
        }

        ClockInBean open = homeBean.open;
        if (open != null) {
            // is_show 1 shows the large circular clock button for the morning; any other value
            // shows the content view bound to open.
            if (open.is_show == 1) {
                morningContent.setVisibility(View.GONE);
                morningCircular.setVisibility(View.VISIBLE);
                morningCircular.setData(getActivity(), homeBean, true);
            } else {
                morningContent.setVisibility(View.VISIBLE);
                morningContent.bindData(open);
                morningCircular.setVisibility(View.GONE);
            }
        }
        ClockInBean close = homeBean.close;
        if (close != null) {
            // The afternoon stays hidden, with a grey ring, whenever the morning has a positive
            // is_show. For example, open.is_show 2 shows the morning content but still hides the
            // afternoon, while is_show 0 lets the close section render with a blue ring.
            if (open != null && open.is_show > 0) {
                ring02View.setBackgroundResource(R.drawable.clock_shape_icon_grey_ring);
                afternoonContent.setVisibility(View.GONE);
                afternoonCircular.setVisibility(View.GONE);
            } else {
                ring02View.setBackgroundResource(R.drawable.clock_shape_icon_blue_ring);
                if (close.is_show == 1) {
                    afternoonContent.setVisibility(View.GONE);
                    afternoonCircular.setVisibility(View.VISIBLE);
                    afternoonCircular.setData(getActivity(), homeBean, false);
                } else {
                    afternoonCircular.setVisibility(View.GONE);
                    afternoonContent.setVisibility(View.VISIBLE);
                    afternoonContent.bindData(close);
                }
            }
        }
    }

    @Override
    public void onServiceTime(BDLocation bdLocation, ServiceTimeBean serviceTimeBean) {
        // Routes the server time by pending action. TYPE_RETRY and TYPE_SIGN get the punch dialog.
        // TYPE_LOCATION, TYPE_OVERTIME, TYPE_LEAVE and TYPE_OUTSIDE get the distance dialog. Any
        // other value shows nothing.
        if (serviceTimeBean == null) return;
        if (clockType == TYPE_LOCATION) {
            showDistanceDialog(serviceTimeBean.now_time, bdLocation);
        } else if (clockType == TYPE_RETRY) {
            showPunchDialog(serviceTimeBean.now_time, bdLocation);
        } else if (clockType == TYPE_SIGN) {
            showPunchDialog(serviceTimeBean.now_time, bdLocation);
        } else if (clockType == TYPE_OVERTIME) {
            showDistanceDialog(serviceTimeBean.now_time, bdLocation);
        } else if (clockType == TYPE_LEAVE) {
            showDistanceDialog(serviceTimeBean.now_time, bdLocation);
        } else if (clockType == TYPE_OUTSIDE) {
            showDistanceDialog(serviceTimeBean.now_time, bdLocation);
        }
    }

    @Override
    public void onClockResult(int index, ClockInResultBean resultBean) {
        if (resultBean == null) return;
        // This local holds the server's result type and shadows the pending-action field, which
        // this method leaves untouched.
        int clockType = resultBean.clock_type;

        // First argument to the replenish dialog: TYPE_LOCATION for result type 2 or 3, else
        // TYPE_GROUP when is_outside is 1, else TYPE_NORMAL. Second argument: TYPE_RETRY for index
        // 1 and TYPE_SIGN for index 2. Any other index shows no dialog.
        if (clockType == 2 || clockType == 3) {
            if (index == 1) {
                showReplenishDialog(TYPE_LOCATION, TYPE_RETRY, resultBean.clock_time);
            } else if (index == 2) {
                showReplenishDialog(TYPE_LOCATION, TYPE_SIGN, resultBean.clock_time);
            }
        } else if (resultBean.is_outside == 1) {
            if (index == 1) {
                showReplenishDialog(TYPE_GROUP, TYPE_RETRY, resultBean.clock_time);
            } else if (index == 2) {
                showReplenishDialog(TYPE_GROUP, TYPE_SIGN, resultBean.clock_time);
            }
        } else {
            if (index == 1) {
                showReplenishDialog(TYPE_NORMAL, TYPE_RETRY, resultBean.clock_time);
            } else if (index == 2) {
                showReplenishDialog(TYPE_NORMAL, TYPE_SIGN, resultBean.clock_time);
            }
        }
    }

    @Override
    public void onReplenishSuccess(ClockInResultBean resultBean) {
        // Only a toast; the home data is not reloaded here.
        ToastUtil.show(getActivity(), R.mipmap.ic_toast_success, "补卡提交成功，请耐心等待审核结果", Toast.LENGTH_SHORT);
    }

    @Override
    public void onDataError(int code, String message) {
        // 1000: no network
        if (code == 1000) {
            // No network swaps the content for a placeholder whose action reloads currentDate.
            showNoNetwork();
            return;
        }
        // Other errors reveal the content again, because the placeholder may still be up from an
        // earlier no-network error.
        contentLayout.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        ToastUtil.show(getContext(), R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRepairError(int code, String message) {
        ToastUtil.show(getActivity(), R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int code, String message) {
        ToastUtil.show(getActivity(), R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSignError(int code, String message) {
        ToastUtil.show(getActivity(), R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    private void initViews(View view) {
        contentLayout = view.findViewById(R.id.cl_clock_in_home_content);
        placeholderView = view.findViewById(R.id.v_clock_in_home_placeholder);

        nameView = view.findViewById(R.id.tv_clock_in_home_name);

        dateLayout = view.findViewById(R.id.ll_clock_in_home_date_layout);
        dateView = view.findViewById(R.id.tv_clock_in_home_date);

        departmentView = view.findViewById(R.id.tv_clock_in_home_department);

        morningDateView = view.findViewById(R.id.tv_clock_in_home_morning_date);
        morningContent = view.findViewById(R.id.v_clock_in_home_morning_content);
        // The morning content callbacks use section index 1, except the fill callback, which takes
        // its index from the bean.
        morningContent.setOnClockInContentListener(new ClockInContentView.OnClockInContentListener() {
            @Override
            public void onRemarkClick() {
                // The remark flow stores the morning remark and locates first, because
                // showRemarkDialog needs the fix. It does nothing until a record with open has
                // loaded.
                if (homeBean == null) return;
                ClockInBean open = homeBean.open;
                if (open == null) return;
                clockType = TYPE_REMARK;
                remark = open.clock_remark;
                checkPermissionsAndLocate();
            }

            @Override
            public void onFillClick(ClockInBean clockInBean) {
                // Only a bean with fill 1 opens the shift picker. Its onPick then sets TYPE_GROUP
                // and locates, so the outside submission uses the clockIndex set here.
                if (clockInBean.fill == 1) {
                    if (shiftPicker == null) return;
                    clockIndex = clockInBean.type;
                    // Shown under tag "1", the same tag initShiftPicker looks up to reattach its
                    // listener.
                    shiftPicker.show(getChildFragmentManager(), "1");
                }
            }

            @Override
            public void onUpdateClick() {
                // TYPE_LOCATION makes the location callback call submitLocation, and onServiceTime
                // later runs the distance check in showDistanceDialog.
                clockType = TYPE_LOCATION;
                clockIndex = 1;
                checkPermissionsAndLocate();
            }
        });
        morningCircular = view.findViewById(R.id.v_clock_in_home_morning_large_circular);
        morningCircular.setOnLargeCircularListener(new ClockInLargeCircularView.LargeCircularListener() {
            @Override
            public void onHintClick(int hint) {
                // Leave and outside hints are ignored. Without a loaded group there is no place to
                // show, so nothing opens.
                if (hint == TYPE_LEAVE) return;
                if (hint == TYPE_OUTSIDE) return;
                if (homeBean == null) return;
                ClockInHomeBean.GroupBean group = homeBean.group;
                if (group == null) return;
                // Both branches open the map at the group's coordinates and scope for currentDate.
                // Only the type extra differs: 110 for TYPE_SIGN and TYPE_OVERTIME hints, 0
                // otherwise.
                if (hint == TYPE_SIGN || hint == TYPE_OVERTIME) {
                    ARouter.getInstance()
                            .build("/clockIn/map")
                            .withDouble("lat", group.getLat())
                            .withDouble("lng", group.getLng())
                            .withInt("scope", group.scope)
                            .withString("date", currentDate)
                            .withInt("type", 110)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/clockIn/map")
                            .withDouble("lat", group.getLat())
                            .withDouble("lng", group.getLng())
                            .withInt("scope", group.scope)
                            .withString("date", currentDate)
                            .withInt("type", 0)
                            .navigation();
                }
            }

            @Override
            public void onCircleClick(int status) {
                if (status == TYPE_LEAVE) return;
                if (status == TYPE_OUTSIDE) return;
                // Status NORMAL keeps action NORMAL; each other accepted status maps to the next
                // code: LOCATION to RETRY, GROUP to SIGN, RETRY to OVERTIME, SIGN to LEAVE,
                // OVERTIME to OUTSIDE. LEAVE and OUTSIDE statuses returned above.
                if (status == TYPE_NORMAL) {
                    clockType = TYPE_NORMAL;
                    clockIndex = 1;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_LOCATION) {
                    clockType = TYPE_RETRY;
                    clockIndex = 1;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_GROUP) {
                    clockType = TYPE_SIGN;
                    clockIndex = 1;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_RETRY) {
                    clockType = TYPE_OVERTIME;
                    clockIndex = 1;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_SIGN) {
                    clockType = TYPE_LEAVE;
                    clockIndex = 1;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_OVERTIME) {
                    clockType = TYPE_OUTSIDE;
                    clockIndex = 1;
                    checkPermissionsAndLocate();
                }
            }
        });

        ring02View = view.findViewById(R.id.v_clock_in_home_ring02);

        afternoonDateView = view.findViewById(R.id.tv_clock_in_home_afternoon_date);
        afternoonContent = view.findViewById(R.id.v_clock_in_home_afternoon_content);
        // The afternoon listeners mirror the morning ones, using close instead of open and section
        // index 2.
        afternoonContent.setOnClockInContentListener(new ClockInContentView.OnClockInContentListener() {
            @Override
            public void onRemarkClick() {
                if (homeBean == null) return;
                ClockInBean close = homeBean.close;
                if (close == null) return;
                clockType = TYPE_REMARK;
                remark = close.clock_remark;
                checkPermissionsAndLocate();
            }

            @Override
            public void onFillClick(ClockInBean clockInBean) {
                if (clockInBean.fill == 1) {
                    if (shiftPicker == null) return;
                    clockIndex = clockInBean.type;
                    shiftPicker.show(getChildFragmentManager(), "1");
                }
            }

            @Override
            public void onUpdateClick() {
                clockType = TYPE_LOCATION;
                clockIndex = 2;
                checkPermissionsAndLocate();
            }
        });
        afternoonCircular = view.findViewById(R.id.v_clock_in_home_afternoon_large_circular);
        afternoonCircular.setOnLargeCircularListener(new ClockInLargeCircularView.LargeCircularListener() {
            @Override
            public void onHintClick(int hint) {
                if (hint == TYPE_LEAVE) return;
                if (hint == TYPE_OUTSIDE) return;
                if (homeBean == null) return;
                ClockInHomeBean.GroupBean group = homeBean.group;
                if (group == null) return;
                if (hint == TYPE_SIGN || hint == TYPE_OVERTIME) {
                    ARouter.getInstance()
                            .build("/clockIn/map")
                            .withDouble("lat", group.getLat())
                            .withDouble("lng", group.getLng())
                            .withInt("scope", group.scope)
                            .withString("date", currentDate)
                            .withInt("type", 110)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/clockIn/map")
                            .withDouble("lat", group.getLat())
                            .withDouble("lng", group.getLng())
                            .withInt("scope", group.scope)
                            .withString("date", currentDate)
                            .withInt("type", 0)
                            .navigation();
                }
            }

            @Override
            public void onCircleClick(int status) {
                if (status == TYPE_LEAVE) return;
                if (status == TYPE_OUTSIDE) return;
                if (status == TYPE_NORMAL) {
                    clockType = TYPE_NORMAL;
                    clockIndex = 2;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_LOCATION) {
                    clockType = TYPE_RETRY;
                    clockIndex = 2;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_GROUP) {
                    clockType = TYPE_SIGN;
                    clockIndex = 2;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_RETRY) {
                    clockType = TYPE_OVERTIME;
                    clockIndex = 2;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_SIGN) {
                    clockType = TYPE_LEAVE;
                    clockIndex = 2;
                    checkPermissionsAndLocate();
                } else if (status == TYPE_OVERTIME) {
                    clockType = TYPE_OUTSIDE;
                    clockIndex = 2;
                    checkPermissionsAndLocate();
                }
            }
        });
        // Only the date row uses this fragment's onClick, which opens the date picker.
        dateLayout.setOnClickListener(this);
    }

    private void initDate() {
        // The label is filled at once while the first load runs; onHomeLoaded then overwrites it
        // with the date the presenter returns.
        dateView.setText(TimeUtils.getCurrentDate());
        String date = TimeUtils.dateFormat(new Date());
        currentDate = date;
        presenter.loadHome(context, date, true);
    }

    public void initTimePicker() {
        timePicker = new XTimePickerView(context, R.style.DialogTheme);
        timePicker.setTitleText("选择日期");
        // Picking a date only requests a load; currentDate and the label change in onHomeLoaded
        // when it arrives.
        timePicker.setOnTimeSelectListener(date -> presenter.loadHome(context, TimeUtils.dateFormat(date), true));
    }

    private void initLocation() {
        locationUtils = new LocationUtils(context);
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BDLocation bdLocation) {
                // Dispatches on the pending action. TYPE_NORMAL submits the clock at once with no
                // remark. TYPE_GROUP submits an outside clock with the picker's reason and remark.
                // TYPE_REMARK only opens the remark dialog. Every other known action passes the
                // location to submitLocation.
                if (bdLocation == null) return;
                if (clockType == TYPE_NORMAL) {
                    presenter.submitClock(context, clockIndex,
                            bdLocation.getLatitude(), bdLocation.getLongitude(),
                            bdLocation.getLocationDescribe(), null, currentDate, true);
                } else if (clockType == TYPE_LOCATION) {
                    presenter.submitLocation(context, bdLocation, true);
                } else if (clockType == TYPE_GROUP) {
                    presenter.submitOutside(context, clockIndex,
                            bdLocation.getLatitude(), bdLocation.getLongitude(),
                            bdLocation.getLocationDescribe(),
                            reason, remark, true);
                } else if (clockType == TYPE_RETRY) {
                    presenter.submitLocation(context, bdLocation, true);
                } else if (clockType == TYPE_SIGN) {
                    presenter.submitLocation(context, bdLocation, true);
                } else if (clockType == TYPE_OVERTIME) {
                    presenter.submitLocation(context, bdLocation, true);
                } else if (clockType == TYPE_LEAVE) {
                    presenter.submitLocation(context, bdLocation, true);
                } else if (clockType == TYPE_OUTSIDE) {
                    presenter.submitLocation(context, bdLocation, true);
                } else if (clockType == TYPE_REMARK) {
                    showRemarkDialog(bdLocation, remark);
                }
            }

            @Override
            public void onStop() {
                // Stops the helper whenever it reports its stop event.
                if (locationUtils == null) return;
                locationUtils.stop();
            }
        });
    }

    public void initShiftPicker() {
        // A picker the fragment manager restored (after a recreation) takes the listener too.
        Object restored = getChildFragmentManager().findFragmentByTag("1");
        // Whether restored or new, the picker gets a fresh listener, because the listener captures
        // this fragment instance.
        shiftPicker = restored instanceof ShiftPicker ? (ShiftPicker) restored : new ShiftPicker(getActivity());
        shiftPicker.setShiftPickListener(new ShiftPicker.ShiftPickListener() {
            @Override
            public void onPick(String reason, String remark) {
                ClockInHomeFragment.this.reason = reason;
                ClockInHomeFragment.this.remark = remark;
                // Turns the picker's choice into an outside clock: TYPE_GROUP sends the next fix
                // to submitOutside with these values and the clockIndex set by the fill click.
                clockType = TYPE_GROUP;
                checkPermissionsAndLocate();
            }
        });
    }

    private void showNoNetwork() {
        contentLayout.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        // Retry reloads currentDate; onHomeLoaded or onDataError then restores the content view.
        placeholderView.setPlaceholderWithAction(R.mipmap.ic_app_no_network, getString(R.string.str_no_work), getString(R.string.str_no_work_operation), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadHome(context, currentDate, true);
            }
        });
    }

    private void showEmptyState(String reason) {
        contentLayout.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholder(R.mipmap.ic_app_blank_space, reason);
        // Makes the whole placeholder a tap target that reloads currentDate.
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadHome(context, currentDate, true);
            }
        });
    }

    private void checkPermissionsAndLocate() {
        // Creates a new RxPermissions each call. request emits one boolean that is true only when
        // every listed permission is granted, so a single denial blocks location and shows the
        // cancel toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(status -> {
                    if (status) {
                        if (locationUtils == null) return;
                        locationUtils.start();
                    } else {
                        ToastUtil.show(context, R.mipmap.ic_toast_error, "取消授权", Toast.LENGTH_SHORT);
                    }
                });
    }

    private void showPunchDialog(long currentTime, BDLocation location) {
        int status;
        // Punch dialog status is TYPE_LOCATION when clockType is TYPE_SIGN, and TYPE_NORMAL for
        // TYPE_RETRY and anything else.
        if (clockType == TYPE_RETRY) {
            status = TYPE_NORMAL;
        } else if (clockType == TYPE_SIGN) {
            status = TYPE_LOCATION;
        } else {
            status = TYPE_NORMAL;
        }
        ClockInDialog dialog = new ClockInDialog(context, new ClockInDialog.ClockInDialogCallback() {
            @Override
            public void onConfirm(String remark) {
                // clockIndex and currentDate are read when the user confirms, not when the dialog
                // is built, so a tap in between changes what is submitted. The remark sent is the
                // dialog's text, not the remark field.
                presenter.submitClock(context, clockIndex,
                        location.getLatitude(), location.getLongitude(),
                        location.getLocationDescribe(), remark, currentDate, true);
            }
        }).build();
        dialog.setData(status, currentTime, location);
        dialog.show();
    }

    private void showDistanceDialog(long currentTime, BDLocation bdLocation) {
        // Status defaults to TYPE_NORMAL. For the other actions it moves one code back: OVERTIME
        // gives GROUP, LEAVE gives RETRY, OUTSIDE gives SIGN.
        int status = TYPE_NORMAL;
        if (clockType == TYPE_LOCATION) {
            // TYPE_LOCATION compares the fix with the group's centre, using DistanceUtil's
            // straight-line distance in metres. With scope 300, a distance of 350 gives
            // TYPE_LOCATION, while 300 or less stays TYPE_NORMAL. A missing homeBean or group
            // shows no dialog at all.
            if (homeBean == null) return;
            ClockInHomeBean.GroupBean group = homeBean.group;
            if (group == null) return;
            LatLng ll1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            LatLng ll2 = new LatLng(group.getLat(), group.getLng());
            double distance = DistanceUtil.getDistance(ll1, ll2);
            if (distance > group.scope) {
                status = TYPE_LOCATION;
            } else {
                status = TYPE_NORMAL;
            }
        } else if (clockType == TYPE_OVERTIME) {
            status = TYPE_GROUP;
        } else if (clockType == TYPE_LEAVE) {
            status = TYPE_RETRY;
        } else if (clockType == TYPE_OUTSIDE) {
            status = TYPE_SIGN;
        }
        ClockDistanceDialog dialog = new ClockDistanceDialog(context, new ClockDistanceDialog.ClockDistanceCallback() {
            @Override
            public void onConfirm(String text) {
                // As in the punch dialog, confirming submits the dialog text as remark, with the
                // clockIndex current at that moment.
                presenter.submitClock(context, clockIndex,
                        bdLocation.getLatitude(), bdLocation.getLongitude(),
                        bdLocation.getLocationDescribe(), text, currentDate, true);
            }
        }).build();
        dialog.setData(status, currentTime, bdLocation);
        dialog.show();
    }

    /**
     * These parameters shadow the fields of the same names, so the values go only to the dialog
     * and the pending action is unchanged.
     */
    private void showReplenishDialog(int clockIndex, int clockType, String clockTime) {
        ReplenishDialog dialog = new ReplenishDialog(context, new ReplenishDialog.ReplenishCallback() {
            @Override
            public void onConfirm() {
                // Confirming reloads currentDate so the sections show the latest record.
                presenter.loadHome(context, currentDate, true);
            }
        }).build();
        dialog.setData(clockIndex, clockType, clockTime);
        dialog.show();
    }

    private void showRemarkDialog(BDLocation location, String remark) {
        // The dialog gets the fix just obtained and the remark stored by the remark click.
        RemarkDialog dialog = new RemarkDialog(context).build();
        dialog.setData(location, remark);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Stops any running location request before the fragment is torn down.
        if (locationUtils != null) {
            locationUtils.stop();
        }
        super.onDestroy();
    }
}

/*
 * A clock-in screen that shows a map and a bottom panel, and sends clock-in or location feedback
 * requests through ClockInMapPresenter. onCreate injects the route extras, builds the outside or
 * common map view from mapType, wires the title and bottom listeners, and creates a LocationUtils.
 * Each map location fix asks the presenter for home data, whose success callback binds the bottom
 * panel's status and records shiftType. The panel's send and contact taps set clockMode and start
 * LocationUtils once permissions are granted. That fix then either submits a clock-in
 * (autoClockMode) or opens a remark dialog that submits feedback (manualClockMode).
 */
package cn.lanmevio.module_clock.controller;

import android.Manifest;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.utils.baidu.LocationUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.view.AppTitleView;
import cn.lanmevio.module_clock.bean.ClockInFeedbackBean;
import cn.lanmevio.module_clock.bean.ClockInHomeBean;
import cn.lanmevio.module_clock.bean.ClockInResultBean;
import cn.lanmevio.module_clock.bean.ServiceTimeBean;
import cn.lanmevio.module_clock.widget.ClockInMapBottomView;
import cn.lanmevio.module_clock.widget.ClockInMapView;
import cn.lanmevio.module_clock.widget.CommonClockInMapView;
import cn.lanmevio.module_clock.widget.OutsideClockInMapView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;

import unnamed.ClockInMapPresenter;
import unnamed.IClockInMapView;
import unnamed.LocationRemarkDialog;
import unnamed.R;
import unnamed.ReplenishDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 打卡地图Activity
 */
@Route(path = "/clockIn/map")
public class ClockInMapActivity extends BaseMVPActivity<IClockInMapView, ClockInMapPresenter> implements IClockInMapView {

    /**
     * 地图类型，外勤 {@link OutsideClockInMapView}，普通 {@link CommonClockInMapView}
     */
    @Autowired(name = "type")
    public int mapType;

    /**
     * 办公地址纬度
     */
    @Autowired(name = "lat")
    public double latitude;

    /**
     * 办公地址经度
     */
    @Autowired(name = "lng")
    public double longitude;

    /**
     * 打卡范围
     */
    @Autowired(name = "scope")
    public int scope;

    /**
     * 日期
     */
    @Autowired(name = "date")
    public String date;

    /**
     * Separate from the map view's own location: it is created in initLocation, started only by
     * requestAndStartLocation, and its fixes are dispatched by clockMode.
     */
    public LocationUtils locationUtils;

    public AppTitleView titleView;
    public FrameLayout container;
    public ClockInMapView mapView;
    public ClockInMapBottomView bottomView;


    /**
     * 备注信息
     */
    public String remark;
    /**
     * Set to 1 or 2 by onClockInHomeSuccess and passed to presenter.clockIn; it keeps its last
     * value, starting at 0, when no shift is shown.
     */
    public int shiftType;
    /**
     * Read in the LocationUtils onSuccess callback; the initial 0 matches neither mode constant,
     * so a fix arriving before any panel tap does nothing.
     */
    public int clockMode;

    /**
     * 手动打卡
     */
    public static int manualClockMode = 0x00001002;

    /**
     * 自动打卡
     */
    public static int autoClockMode = 0x00001001;
    /**
     * Back closes the screen; the operation button does nothing.
     */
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
     * The panel taps only set state and start location; the actual request is sent later from the
     * location callback.
     */
    public ClockInMapBottomView.BottomViewListener bottomListener = new ClockInMapBottomView.BottomViewListener() {
        @Override
        public void onSend(String remark) {
            // Qualified with the activity because the parameter of the same name shadows the
            // field; the stored remark is what clockIn sends.
            ClockInMapActivity.this.remark = remark;
            // clockMode has to be set before location starts, since onSuccess reads it when the
            // fix arrives.
            clockMode = autoClockMode;
            requestAndStartLocation();
        }

        @Override
        public void onContactClick() {
            clockMode = manualClockMode;
            requestAndStartLocation();

        }

        @Override
        public void onLocationClick() {
            // Centering is skipped if the map view was never created.
            if (mapView == null) {
                return;
            }
            mapView.moveToMyLocation();
        }
    };

    @Override
    public ClockInMapPresenter createPresenter() {
        return new ClockInMapPresenter();
    }

    /**
     * Presenter errors are shown as an error toast with the server message; retCode is not used.
     */
    @Override
    public void onServiceTimeError(int retCode, String errMsg) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onServiceTimeSuccess(int retCode, ServiceTimeBean data) {
    }

    @Override
    public void onClockInHomeError(int retCode, String errMsg) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClockInError(int retCode, String errMsg) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFeedbackError(int retCode, String errMsg) {
        ToastUtil.show(this, R.mipmap.ic_toast_error, errMsg, Toast.LENGTH_SHORT);
    }

    // 获取打卡首页信息成功，更新底部View
    @Override
    public void onClockInHomeSuccess(ClockInHomeBean data, BDLocation location, String address) {
        // The status is chosen in priority order: a shown open shift with clock_type 2 or 3, then
        // a shown close shift with 2 or 3, then either shift's outside flag, else normal. Example:
        // open.is_show 1 with clock_type 1 and close.is_show 1 with clock_type 2 sets shiftType to
        // 2 and binds STATUS_LATE. location is dereferenced without a null check.
        if (data == null) {
            return;
        }
        // Without a group, nothing is bound and shiftType keeps its earlier value.
        if (data.group == null) {
            return;
        }
        if (data.open != null && data.open.is_show == 1) {
            shiftType = 1;
            if (data.open.clock_type == 2) {
                bottomView.bind(ClockInMapBottomView.STATUS_LATE, data.now_time, location.getLocationDescribe());
                return;
            } else if (data.open.clock_type == 3) {
                bottomView.bind(ClockInMapBottomView.STATUS_EARLY_LEAVE, data.now_time, location.getLocationDescribe());
                return;
            }
        }
        // Reached only if the open shift did not return, so when both shifts are shown shiftType
        // ends as 2.
        if (data.close != null && data.close.is_show == 1) {
            shiftType = 2;
            if (data.close.clock_type == 2) {
                bottomView.bind(ClockInMapBottomView.STATUS_LATE, data.now_time, location.getLocationDescribe());
                return;
            } else if (data.close.clock_type == 3) {
                bottomView.bind(ClockInMapBottomView.STATUS_EARLY_LEAVE, data.now_time, location.getLocationDescribe());
                return;
            }
        }
        // The outside flag on either shift selects STATUS_OUTSIDE; otherwise STATUS_NORMAL is bound.
        if ((data.open != null && data.open.is_outside == 1) || (data.close != null && data.close.is_outside == 1)) {
            bottomView.bind(ClockInMapBottomView.STATUS_OUTSIDE, data.now_time, location.getLocationDescribe());
            return;
        }
        // Also reached when neither shift is shown, leaving shiftType unchanged.
        bottomView.bind(ClockInMapBottomView.STATUS_NORMAL, data.now_time, location.getLocationDescribe());
    }

    @Override
    public void onFeedbackSuccess(ClockInFeedbackBean data) {
        // Only a toast is shown; unlike a clock-in success, the screen stays open.
        ToastUtil.show(this, R.mipmap.ic_toast_success, "提交成功请耐心等待", Toast.LENGTH_SHORT);
    }

    @Override
    public void onClockInSuccess(int retCode, ClockInResultBean data) {
        // The dialog's mode is 4098 for clock_type 2 or 3, otherwise 4099 if outside, else 4097;
        // its state is 4100 for retCode 1 and 4101 for retCode 2. Example: clock_type 1,
        // is_outside 1, retCode 2 gives (4099, 4101). Any other retCode shows no dialog.
        if (data == null) {
            return;
        }
        if (data.clock_type == 2 || data.clock_type == 3) {
            if (retCode == 1) {
                showResultDialog(4098, 4100, data.clock_time);
            } else if (retCode == 2) {
                showResultDialog(4098, 4101, data.clock_time);
            }
            return;
        }
        if (data.is_outside == 1) {
            if (retCode == 1) {
                showResultDialog(4099, 4100, data.clock_time);
            } else if (retCode == 2) {
                showResultDialog(4099, 4101, data.clock_time);
            }
        } else {
            if (retCode == 1) {
                showResultDialog(4097, 4100, data.clock_time);
            } else if (retCode == 2) {
                showResultDialog(4097, 4101, data.clock_time);
            }
        }
    }

    /**
     * Confirming the dialog finishes the activity, so a clock-in result always ends the screen
     * once acknowledged.
     */
    private void showResultDialog(int mode, int state, String time) {
        ReplenishDialog dialog = new ReplenishDialog(this, new ReplenishDialog.ReplenishCallback() {
            @Override
            public void onConfirm() {
                finish();
            }

        }).build();
        dialog.setData(mode, state, time);
        dialog.show();
    }

    /**
     * inject must run before initView, which reads mapType, latitude, longitude and scope;
     * initView must run before initData, which uses titleView and bottomView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.clock_activity_clock_in_map);
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initLocation();
    }

    private void initView() {
        titleView = findViewById(R.id.v_clock_in_map_title);
        container = findViewById(R.id.fl_clock_in_map_layout);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Only 110 selects the outside map; any other value, including 0 when the extra is
        // missing, gives the common map.
        if (mapType == 110) {
            mapView = new OutsideClockInMapView(this);
        } else {
            mapView = new CommonClockInMapView(this);
        }
        // Every map fix requests the home data again for the injected date, so the bottom panel
        // follows the current position.
        mapView.setOnLocationListener(new ClockInMapView.MapLocationListener() {
            @Override
            public void onLocationChanged(BDLocation location) {

                if (location == null) {
                    return;
                }

                presenter.getClockInHome(ClockInMapActivity.this, location, date, true);

            }

        });
        container.addView(mapView, containerParams);
        bottomView = findViewById(R.id.v_clock_in_map_operation_view);
        RxPermissions rxPermissions = new RxPermissions(this);
        // The marker is placed on the office coordinates with the scope radius only if every
        // requested permission is granted; a denial just shows a toast.
        rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE,// 获取设备信息(IMEI)
                Manifest.permission.WRITE_EXTERNAL_STORAGE, // 写入权限
                Manifest.permission.READ_EXTERNAL_STORAGE,// 读取权限
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                if (mapView == null) {
                    return;
                }
                mapView.setCenterMarker(latitude, longitude, scope);
            } else {
                // Oups permission denied
                ToastUtil.show(ClockInMapActivity.this, R.mipmap.ic_toast_error, "取消授权", Toast.LENGTH_SHORT);
            }
        });

    }

    private void initData() {
        titleView.setTitle("考勤打卡");
        titleView.setOnTitleClickListener(titleListener);
        // Wiring the panel here is what makes send and contact reach requestAndStartLocation.
        bottomView.setOnItemListener(bottomListener);
    }

    private void initLocation() {
        locationUtils = new LocationUtils(this);
        // onStop stops the source itself; onSuccess turns a fix into a request according to
        // clockMode.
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
                if (location == null) {
                    return;
                }

                // Example: after a contact tap clockMode is manualClockMode, so the fix opens the
                // remark dialog instead of clocking in.
                if (clockMode == manualClockMode) {
                    showRemarkDialog(location);
                } else if (clockMode == autoClockMode) {
                    // Sends the shiftType from the latest home data and the remark stored by the
                    // last send tap.
                    presenter.clockIn(ClockInMapActivity.this, shiftType, location.getLatitude(), location.getLongitude(), location.getLocationDescribe(), remark, true);
                }
            }
        });
    }

    /**
     * The fix is captured by the callback, and feedback goes out with the remark typed into this
     * dialog, not the remark field.
     */
    private void showRemarkDialog(BDLocation location) {
        LocationRemarkDialog dialog = new LocationRemarkDialog(this, new LocationRemarkDialog.RemarkCallback() {
            @Override
            public void onConfirm(String remark) {
                presenter.submitFeedback(ClockInMapActivity.this, location.getLatitude(), location.getLongitude(), location.getLocationDescribe(), remark, true);
            }
        }).builder();
        dialog.setLocation(location);
        dialog.show();
    }

    /**
     * Permissions are requested again on every tap; location starts only if all are granted and
     * locationUtils exists.
     */
    private void requestAndStartLocation() {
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
                // Oups permission denied
                ToastUtil.show(ClockInMapActivity.this, R.mipmap.ic_toast_error, "取消授权", Toast.LENGTH_SHORT);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Stops the submit-side location source before teardown.
        if (locationUtils != null) {
            locationUtils.stop();
        }
        if (mapView == null) {
            return;
        }
        mapView.startLocation();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        if (mapView == null) {
            return;
        }
        // Map location updates are stopped while the screen is paused.
        mapView.stopLocation();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mapView == null) {
            return;
        }
        // Map overlays are cleared each time the screen resumes.
        mapView.clearOverlays();
        super.onResume();
    }
}

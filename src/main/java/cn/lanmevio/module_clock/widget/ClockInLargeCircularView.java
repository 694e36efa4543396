/*
 * Shows a round clock-in button whose look and reported status depend on the day's clock data and
 * on how far the device is from the attendance group's point. setData must run first. It picks the
 * open or close record and sets a first status. Unless clocking is blocked, it also requests
 * permissions and starts location. In every case it starts a ticking clock seeded from the server
 * time. Starting location spins the radar, and the spin's start callback switches the view into a
 * locating state. A location result cancels the spin and compares the distance with the group's
 * scope to settle the status, which taps on the button or the hint row pass to the listener.
 */
package cn.lanmevio.module_clock.widget;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.utils.TimeUtils;
import cn.lanmevio.common.utils.baidu.LocationUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.module_clock.bean.ClockInBean;
import cn.lanmevio.module_clock.bean.ClockInHomeBean;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import unnamed.ClockTimer;
import unnamed.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 描述：中间打卡按钮
 */
public class ClockInLargeCircularView extends LinearLayoutCompat implements View.OnClickListener {

    //内部布局
    private FrameLayout circleLayout;
    private AppCompatImageView radarImage;
    private AppCompatTextView locationText;
    private LinearLayoutCompat textLayout;
    private AppCompatTextView nameText;
    private AppCompatTextView timeText;
    private LinearLayoutCompat hintLayout;
    private AppCompatImageView addressIcon;
    private AppCompatTextView addressNameText;
    private AppCompatTextView addressAgainText;

    //动画
    private ObjectAnimator rotateAnimator;

    //上下文
    private FragmentActivity activity;
    private Context context;
    //定位管理类
    private LocationUtils locationUtils;

    //当前时间
    private long nowTime;
    //计时器
    private ClockTimer timer;

    //任务
    private ClockInHomeBean homeBean;
    /**
     * Record chosen in setData, the open one for starting work and the close one otherwise; its
     * clock_type is copied into clockType and drives every status choice below.
     */
    private ClockInBean clockBean;
    /**
     * Status handed to the listener on each tap: 0 until setData runs, then one of the STATUS_
     * constants, rewritten by setData, by the radar's start callback and by each location result.
     */
    private int clickType;

    //标记
    private int clockType;
    /**
     * These values are only what this view passes to its listener; ClockInMapBottomView reuses
     * some of the same numbers with other meanings, e.g. 4099 is outside clock here but late
     * there.
     */
    public static final int STATUS_NORMAL = 4097;//正常上班
    public static final int STATUS_EARLY_LEAVE = 4098;//早退下班
    public static final int STATUS_OUTSIDE_CLOCK = 4099;//外勤打卡
    public static final int STATUS_LATE = 4100;//迟到上班
    public static final int STATUS_OUTSIDE_OUT_OF_RANGE = 4101;//外勤超出范围
    public static final int STATUS_ABNORMAL_OUT_OF_RANGE_LATE = 4102;//异常且超出范围
    public static final int STATUS_UNABLE = 4103;//无法打卡
    public static final int STATUS_LOCATING = 4104;//定位中

    /**
     * Both constructors run the same three steps; initAnimator must come after initViews because
     * the animator targets radarImage.
     */
    public ClockInLargeCircularView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
        initLocation();
        initAnimator();
    }

    public ClockInLargeCircularView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
        initLocation();
        initAnimator();
    }

    private void initViews() {
        // With attachToRoot true the layout's children are added straight into this view and the
        // returned view is this view itself, so the lookups search those children.
        View mView = LayoutInflater.from(context).inflate(R.layout.clock_view_clock_in_large_circular, this, true);
        circleLayout = mView.findViewById(R.id.fl_clock_in_large_circular_view);
        radarImage = mView.findViewById(R.id.iv_clock_in_large_circular_radar);
        locationText = mView.findViewById(R.id.tv_clock_in_large_circular_location);
        textLayout = mView.findViewById(R.id.ll_clock_in_large_circular_text_layout);
        nameText = mView.findViewById(R.id.tv_clock_in_large_circular_name);
        timeText = mView.findViewById(R.id.tv_clock_in_large_circular_time);
        hintLayout = mView.findViewById(R.id.ll_clock_in_large_circular_hint_layout);
        addressIcon = mView.findViewById(R.id.iv_clock_in_large_circular_address_icon);
        addressNameText = mView.findViewById(R.id.tv_clock_in_large_circular_address_name);
        addressAgainText = mView.findViewById(R.id.tv_clock_in_large_circular_address_again);

        //定时器
        timer = new ClockTimer();

        // Only the circle and the hint row are clickable; onClick tells them apart by id.
        circleLayout.setOnClickListener(this);
        hintLayout.setOnClickListener(this);
    }

    /**
     * 描述：设置权限以及启动定位
     */
    private void requestPermissions() {
        // Needs activity, so it is only reached from setData after activity is stored. Location
        // starts only when all requested permissions are granted; a refusal shows an error toast
        // and leaves the status setData chose.
        new RxPermissions(activity).request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                if (locationUtils == null) return;
                locationUtils.start();
            } else {
                ToastUtil.show(context, R.drawable.ic_toast_error, "取消授权", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 描述：百度定位监听
     */
    private void initLocation() {
        // The helper's callbacks drive the radar: onStart spins it, and onSuccess cancels the spin
        // and settles the status from the fix.
        locationUtils = new LocationUtils(context);
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onStart() {
                // Starting the animator fires onAnimationStart, which switches the view into the
                // locating state.
                rotateAnimator.start();
            }

            @Override
            public void onStop() {
                if (locationUtils == null) return;
                locationUtils.stop();
            }

            @Override
            public void onSuccess(BDLocation bdLocation) {
                //取消动画
                rotateAnimator.cancel();
                // The spin is cancelled before the null check, so a null result still restores the
                // clock text, but clickType then stays STATUS_LOCATING.
                if (bdLocation == null) return;

                // Reads the data stored by setData; when it has no group, the result changes
                // nothing on screen.
                ClockInHomeBean homeBean = ClockInLargeCircularView.this.homeBean;
                ClockInHomeBean.GroupBean group = homeBean.group;
                if (group != null) {
                    // Straight-line distance from the fix to the group's point; the test is
                    // strictly greater, e.g. 350 against a scope of 300 is out of range, while 300
                    // against 300 is in range.
                    double distance = DistanceUtil.getDistance(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), new LatLng(group.getLat(), group.getLng()));
                    // Out of range: clock_type 2 gives STATUS_ABNORMAL_OUT_OF_RANGE_LATE, 3 gives
                    // STATUS_OUTSIDE_CLOCK and anything else STATUS_OUTSIDE_OUT_OF_RANGE, each
                    // with its own background and label; the hint row then offers relocation.
                    if (distance > group.scope) {
                        //超出范围
                        if (clockType == 2) {
                            //迟到超出范围
                            clickType = STATUS_ABNORMAL_OUT_OF_RANGE_LATE;
                            nameText.setText("迟到外勤");
                            circleLayout.setBackgroundResource(R.drawable.clock_ic_clock_in_button_abnormal);
                        } else if (clockType == 3) {
                            clickType = STATUS_OUTSIDE_CLOCK;
                            nameText.setText("外勤打卡");
                            circleLayout.setBackgroundResource(R.drawable.clock_ic_clock_in_button_outside);
                        } else {
                            clickType = STATUS_OUTSIDE_OUT_OF_RANGE;
                            nameText.setText("外勤打卡");
                            circleLayout.setBackgroundResource(R.drawable.clock_ic_clock_in_button_outside);
                        }
                        addressIcon.setVisibility(VISIBLE);
                        addressIcon.setImageResource(R.drawable.clock_ic_address_icon02);
                        addressNameText.setText("当前不在考勤范围内");
                        addressAgainText.setVisibility(VISIBLE);
                        addressAgainText.setText(" 重新定位");
                    } else {
                        //在范围内
                        if (clockType == 2) {
                            // In range the status follows the same mapping setData uses: 2 late, 3
                            // early leave, otherwise normal. The background and label are not
                            // changed here.
                            clickType = STATUS_LATE;
                        } else if (clockType == 3) {
                            clickType = STATUS_EARLY_LEAVE;
                        } else {
                            clickType = STATUS_NORMAL;
                        }
                        addressIcon.setVisibility(VISIBLE);
                        addressIcon.setImageResource(R.drawable.clock_ic_address_icon02);

                        String text = "当前在考勤范围" + bdLocation.getLocationDescribe();
                        // Caps the hint at 13 characters plus an ellipsis. The fixed prefix takes
                        // 7, leaving 6 for the place description: a 10-character description gives
                        // 17 characters, which are cut to 13 and followed by "...".
                        if (text.length() > 13) {
                            text = text.substring(0, 13) + "...";
                            addressNameText.setText(text);
                        } else {
                            addressNameText.setText(text);
                        }
                        addressAgainText.setVisibility(VISIBLE);
                        addressAgainText.setText("重新定位");
                    }
                }
            }
        });
    }

    /**
     * 描述：动画监听
     */
    private void initAnimator() {
        // One full turn every 2000 ms, repeated until cancelled by a location result or the view
        // leaving the screen.
        rotateAnimator = ObjectAnimator.ofFloat(radarImage, "rotation", 0, 360);
        //无限循环
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //持续的时间，执行一遍的时间，单位是ms
        rotateAnimator.setDuration(2000);
        //匀速转动
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // Ties the layout to the spin. Start shows the radar and the locating text and resets the
        // hint row; end and cancel bring back the clock text. Cancelling an animator also calls
        // onAnimationEnd, so both set the same visibilities in turn.
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Taps during locating report STATUS_LOCATING until a location result replaces it.
                clickType = STATUS_LOCATING;

                //1.打卡布局隐藏 定位中布局显示
                textLayout.setVisibility(GONE);
                locationText.setVisibility(VISIBLE);
                radarImage.setVisibility(VISIBLE);
                //2.定位内容重置
                addressIcon.setVisibility(GONE);
                addressNameText.setText("还未获取到位置");
                addressAgainText.setVisibility(VISIBLE);
                addressAgainText.setText(" 点击重试");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //1.正常打卡布局显示 定位中布局隐藏
                textLayout.setVisibility(VISIBLE);
                locationText.setVisibility(GONE);
                radarImage.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                //1.正常打卡布局显示 定位中布局隐藏
                textLayout.setVisibility(VISIBLE);
                locationText.setVisibility(GONE);
                radarImage.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each branch forwards the current clickType; with no listener set, taps are ignored.
        int id = view.getId();
        if (id == R.id.fl_clock_in_large_circular_view) {
            //中心开始按钮
            if (listener == null) return;
            listener.onCircleClick(clickType);
        } else if (id == R.id.ll_clock_in_large_circular_hint_layout) {
            //下方的定位内容
            if (listener == null) return;
            listener.onHintClick(clickType);
        }
    }

    /**
     * 描述：设置打卡数据
     *
     * @param activity      activity上下文
     * @param homeBean      任务数据
     * @param isClockIn     是否是上班
     */
    public void setData(FragmentActivity activity, ClockInHomeBean homeBean, boolean isClockIn) {
        // A null activity or homeBean ends the call before any view changes; activity is kept even
        // when homeBean is null.
        if (activity == null) return;

        this.activity = activity;
        if (homeBean == null) return;

        this.homeBean = homeBean;
        if (homeBean == null) return;

        // clockBean must be non-null for the chosen side, because its clock_type is read right
        // after.
        if (isClockIn) {
            clockBean = homeBean.open;
            nameText.setText("上班打卡");
        } else {
            clockBean = homeBean.close;
            nameText.setText("下班打卡");
        }
        clockType = clockBean.clock_type;
        // clock_type 4 blocks clocking. The button shows the unable state with the earliest
        // allowed start time from homeBean, the relocate link is hidden, and no permission or
        // location request is made, though the clock below still starts.
        if (clockType == 4) {
            clickType = STATUS_UNABLE;

            //设置显示内容-无法打卡
            circleLayout.setBackgroundResource(R.drawable.clock_ic_clock_in_button_unable);
            textLayout.setVisibility(VISIBLE);
            nameText.setText("无法打卡");
            addressIcon.setVisibility(VISIBLE);
            addressIcon.setImageResource(R.drawable.clock_ic_error_icon);
            addressNameText.setText("管理员设置上班最早打卡时间为" + homeBean.early_open_time);
            addressAgainText.setVisibility(GONE);
        } else {
            //设置按钮状态
            if (clockType == 2) {
                // These choices are first values only; once location runs, its result overwrites
                // clickType, and when out of range also the background and label.
                clickType = STATUS_LATE;
                circleLayout.setBackgroundResource(R.drawable.clock_ic_clock_in_button_abnormal);
                nameText.setText("迟到打卡");
            } else if (clockType == 3) {
                clickType = STATUS_EARLY_LEAVE;
                circleLayout.setBackgroundResource(R.drawable.clock_ic_clock_in_button_normal);
            } else {
                clickType = STATUS_NORMAL;
                circleLayout.setBackgroundResource(R.drawable.clock_ic_clock_in_button_normal);
            }
            //权限定位
            requestPermissions();
        }

        //设置当前时间
        timer.start(new Handler() {
            // The Handler is bound to the calling thread's Looper, so setData should run on a
            // thread that has one, normally the main thread. Each message carries a millisecond
            // stamp under "time", which is kept in nowTime and shown formatted. now_time is read
            // as seconds and multiplied by 1000 to seed the timer, e.g. 60 becomes 60000.
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) return;
                Bundle bundle = msg.getData();
                if (bundle == null) return;

                //获取当前时间戳
                nowTime = bundle.getLong("time");
                //转换时间格式
                timeText.setText(TimeUtils.stampToTime1(nowTime));
            }
        }, 1000L * this.homeBean.now_time, 1000);
    }

    /**
     * Set through setOnLargeCircularListener and may stay null, in which case taps do nothing.
     */
    private LargeCircularListener listener;

    /**
     * Both callbacks get clickType as it is at tap time.
     */
    public interface LargeCircularListener {
        void onCircleClick(int type);
        void onHintClick(int type);
    }

    public void setOnLargeCircularListener(LargeCircularListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The clock, the location and its radar run only while the view is shown: closing its
        // screen stops them, and the next setData starts them again.
        timer.stop();
        // Cancelling the spin also brings back the clock text through the animator's cancel
        // callback.
        locationUtils.stop();
        rotateAnimator.cancel();
        super.onDetachedFromWindow();
    }
}

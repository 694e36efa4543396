/*
 * Shows the personal information the app has collected for the user. The fields are filled once
 * from local sources (phone, device model, system version, device id) and then from a presenter
 * request for the selected tab. Two tabs, held in tabIndex as 1 or 2, each trigger a new request;
 * results come back through showCollectionList, and failures come back through showError as a
 * toast. The footprint, follow and alarm buttons open the statistics screen with the four fixed
 * entries as JSON and a start index. Any LoginChangeEvent closes the screen; the subscription is
 * registered in onCreate and removed in onDestroy.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.MTextView;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.PersonalCollectionListDataBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DeviceInfoUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PersonalCollectionView;
import unnamed.PersonalInfoCollectPresenter;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 个人信息收集
 */
@Route(path = "/my/myPersonalInfoCollect")
public class PersonalInfoCollectActivity extends BaseMVPActivity<PersonalCollectionView, PersonalInfoCollectPresenter>
        implements PersonalCollectionView, View.OnClickListener {

    /**
     * Four fixed entries whose list order sets the statistics tab indices: 0 我的关注, 1 拍卖提醒, 2 我的足迹,
     * 3 我的分享.
     */
    public List<MyCommonGridBean> gridBeans;
    public AppCompatImageView backButton;
    public LinearLayoutCompat tabOneLayout;
    public LinearLayoutCompat tabTwoLayout;
    public AppCompatTextView tabOneText;
    public AppCompatTextView tabTwoText;
    public View tabOneIndicator;
    public View tabTwoIndicator;
    public AppCompatTextView infoTextOne;
    public AppCompatTextView infoTextTwo;
    public AppCompatTextView baseInfoText;
    public AppCompatTextView editInfoButton;
    public AppCompatTextView infoTextThree;
    public AppCompatTextView infoTextFour;
    public AppCompatTextView phoneInfoText;
    public AppCompatTextView accountPhoneText;
    public AppCompatTextView footprintButton;
    public AppCompatTextView followButton;
    public AppCompatTextView alarmButton;
    public AppCompatTextView nearbyText;
    public AppCompatTextView mapHintText;
    public AppCompatTextView mapInfoText;
    public AppCompatTextView mapLocationText;
    public AppCompatTextView deviceInfoText;
    public AppCompatTextView hardwareModelText;
    public AppCompatTextView systemVersionText;
    public AppCompatTextView deviceIdText;
    public MTextView deviceIdView;

    /**
     * 1 or 2 for the selected tab. It starts at 1 to match the first request and also blocks
     * repeat requests when the current tab is tapped again.
     */
    public int tabIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_personal_info_collect);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        // initViews must come first, because initData writes into the views it finds.
        initViews();
        initData();
    }

    private void initData() {
        gridBeans = new ArrayList<>();
        MyCommonGridBean gridBean = new MyCommonGridBean();
        gridBean.title = "我的关注";
        gridBean.icon = "wdgz";
        MyCommonGridBean gridBean1 = new MyCommonGridBean();
        gridBean1.title = "拍卖提醒";
        gridBean1.icon = "pmtx";
        MyCommonGridBean gridBean2 = new MyCommonGridBean();
        gridBean2.title = "我的足迹";
        gridBean2.icon = "wdzj";
        MyCommonGridBean gridBean3 = new MyCommonGridBean();
        gridBean3.title = "我的分享";
        gridBean3.icon = "wdfx";
        // The order of these add calls fixes the typeIndex values used in onClick.
        gridBeans.add(gridBean);
        gridBeans.add(gridBean1);
        gridBeans.add(gridBean2);
        gridBeans.add(gridBean3);
        // With no stored user, the phone field shows an empty string.
        UserBean userBean = UserSessionStore.getUser(PersonalInfoCollectActivity.this);
        accountPhoneText.setText(userBean == null ? "" : StringUtils.maskPhone(userBean.phone));
        // Brand and model are joined with no separator between them.
        hardwareModelText.setText("手机硬件型号：" + DeviceInfoUtils.getBrand() + DeviceInfoUtils.getModel());
        systemVersionText.setText("系统版本：Android " + DeviceInfoUtils.getSystemVersion());
        deviceIdText.setText("唯一设备识别码：" + DeviceInfoUtils.getDeviceId());
        // The same device id is shown in both a plain text view and the MTextView.
        deviceIdView.setMText("唯一设备识别码：" + DeviceInfoUtils.getDeviceId());
        // The first load asks for tab 1. The outcome arrives asynchronously via showCollectionList
        // or showError.
        presenter.requestCollectionList(PersonalInfoCollectActivity.this, tabIndex, true);
    }

    private void initViews() {
        backButton = findViewById(R.id.back_button);
        tabOneLayout = findViewById(R.id.tab_one_layout);
        tabTwoLayout = findViewById(R.id.tab_two_layout);
        tabOneText = findViewById(R.id.tab_one_text);
        tabTwoText = findViewById(R.id.tab_two_text);
        tabOneIndicator = findViewById(R.id.tab_one_indicator);
        tabTwoIndicator = findViewById(R.id.tab_two_indicator);
        infoTextOne = findViewById(R.id.info_text_one);
        infoTextTwo = findViewById(R.id.info_text_two);
        baseInfoText = findViewById(R.id.base_info_text);
        editInfoButton = findViewById(R.id.edit_info_button);
        infoTextThree = findViewById(R.id.info_text_three);
        infoTextFour = findViewById(R.id.info_text_four);
        phoneInfoText = findViewById(R.id.phone_info_text);
        accountPhoneText = findViewById(R.id.account_phone_text);
        footprintButton = findViewById(R.id.footprint_button);
        followButton = findViewById(R.id.follow_button);
        alarmButton = findViewById(R.id.alarm_button);
        nearbyText = findViewById(R.id.nearby_text);
        mapHintText = findViewById(R.id.map_hint_text);
        mapInfoText = findViewById(R.id.map_info_text);
        mapLocationText = findViewById(R.id.map_location_text);
        deviceInfoText = findViewById(R.id.device_info_text);
        hardwareModelText = findViewById(R.id.hardware_model_text);
        systemVersionText = findViewById(R.id.system_version_text);
        deviceIdText = findViewById(R.id.device_id_text);
        deviceIdView = findViewById(R.id.device_id_view);
        tabOneLayout.setOnClickListener(this);
        tabTwoLayout.setOnClickListener(this);
        editInfoButton.setOnClickListener(this);
        footprintButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        alarmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void showError(int code, String message) {
        // An empty or null message shows nothing, and the code is not used.
        if (!TextUtils.isEmpty(message))
            ToastUtils.show(PersonalInfoCollectActivity.this, R.drawable.common_toast_warning, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.tab_one_layout) {// tabOneLayout
            // Tapping the tab already selected returns early, so no duplicate request is sent.
            if (tabIndex == 1) return;
            tabIndex = 1;
            tabOneText.setTextColor(getResources().getColor(R.color.mytab_tab_selected));
            tabTwoText.setTextColor(getResources().getColor(R.color.mytab_tab_normal));
            tabOneIndicator.setVisibility(View.VISIBLE);
            tabTwoIndicator.setVisibility(View.INVISIBLE);
            // This swaps the colors and indicators and then reloads the list for tab 1; tab 2
            // below mirrors it.
            presenter.requestCollectionList(PersonalInfoCollectActivity.this, tabIndex, true);
        } else if (id == R.id.tab_two_layout) {// tabTwoLayout
            if (tabIndex == 2) return;
            tabIndex = 2;
            tabOneText.setTextColor(getResources().getColor(R.color.mytab_tab_normal));
            tabTwoText.setTextColor(getResources().getColor(R.color.mytab_tab_selected));
            tabOneIndicator.setVisibility(View.INVISIBLE);
            tabTwoIndicator.setVisibility(View.VISIBLE);
            presenter.requestCollectionList(PersonalInfoCollectActivity.this, tabIndex, true);
        } else if (id == R.id.edit_info_button) {// editInfoButton
            ARouter.getInstance().build("/my/editUserInfo").navigation();
        } else if (id == R.id.footprint_button) {// footprintButton
            // gridBeans is null only before initData has run.
            if (gridBeans == null) return;
            // typeIndex 2 is the third entry, 我的足迹.
            ARouter.getInstance().build("/my/myStatisticsModule")
                    .withString("tab", new Gson().toJson(gridBeans))
                    .withInt("typeIndex", 2)
                    .navigation();
        } else if (id == R.id.follow_button) {// followButton
            if (gridBeans == null) return;
            // typeIndex 0 opens 我的关注.
            ARouter.getInstance().build("/my/myStatisticsModule")
                    .withString("tab", new Gson().toJson(gridBeans))
                    .withInt("typeIndex", 0)
                    .navigation();
        } else if (id == R.id.alarm_button) {// alarmButton
            if (gridBeans == null) return;
            // typeIndex 1 opens 拍卖提醒.
            ARouter.getInstance().build("/my/myStatisticsModule")
                    .withString("tab", new Gson().toJson(gridBeans))
                    .withInt("typeIndex", 1)
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public PersonalInfoCollectPresenter createPresenter() {
        return new PersonalInfoCollectPresenter();
    }

    /**
     * Delivered on the main thread; any change in login state closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        finish();
    }

    @Override
    public void showCollectionList(PersonalCollectionListDataBean data) {
        // Null data leaves whatever the fields showed before.
        if (data == null) return;
        baseInfoText.setText(data.base_info);
        phoneInfoText.setText(data.phone_info);
        // An empty value, "暂无", or a zero count such as "使用0次" (not "使用10次") counts as no map use,
        // and all four map fields show 暂无.
        if (TextUtils.isEmpty(data.map_info) || "暂无".equals(data.map_info)
                || data.map_info.matches("\\D*0次")) {
            nearbyText.setText("暂无");
            mapHintText.setText("暂无");
            mapInfoText.setText("暂无");
            mapLocationText.setText("暂无");
        } else {
            nearbyText.setText("周边房源及定制化推荐");
            mapHintText.setText("使用地图找房时");
            mapInfoText.setText(data.map_info);
            // For example, a map_info of "使用3次" shows "使用3次" and "使用3次位置信息".
            mapLocationText.setText(data.map_info + "位置信息");
        }
        // The device info is set whichever map branch ran.
        deviceInfoText.setText(data.device_info);
    }
}

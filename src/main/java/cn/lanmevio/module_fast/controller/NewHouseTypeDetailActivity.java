/*
 * Shows the details for the record whose id arrives as a route extra. onCreate binds the section
 * views, asks the presenter for details and wires a booking entry. onDetailsSuccess keeps the
 * result in detailsBean and fills each section, showing optional sections only when their data is
 * present. The booking flow opens a ReminderDialog whose send-code and submit callbacks call the
 * presenter, and the presenter's result callbacks act on that same dialog. The periphery view
 * holds a map whose destroy, pause and resume calls follow the activity lifecycle.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.NewHoseTypeBean;
import cn.lanmevio.module_fast.bean.NewHouseTypeDetailsBean;
import cn.lanmevio.module_fast.widget.CommunityDetailsPeripheryView;
import cn.lanmevio.module_fast.widget.DetailsNewHouseTypeOtherView;
import cn.lanmevio.module_fast.widget.NewHouseDetailsBottomView;
import cn.lanmevio.module_fast.widget.NewHouseDetailsLookCarView;
import cn.lanmevio.module_fast.widget.NewHouseTypeBasicView;
import cn.lanmevio.module_fast.widget.NewHouseTypeDetailsInfoView;
import cn.lanmevio.module_fast.widget.NewHouseTypeDetailsInterpretView;
import cn.lanmevio.module_fast.widget.NewHouseTypeDetailsTitleView;
import cn.lanmevio.module_fast.widget.NewHouseTypeDetailsTypeView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.ImageLoader;
import unnamed.NewHouseTypeDetailPresenter;
import unnamed.NewHouseTypeDetailView;
import unnamed.R;
import unnamed.ReminderDialog;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/newHouseTypeDetail")
public class NewHouseTypeDetailActivity extends BaseMVPActivity<NewHouseTypeDetailView, NewHouseTypeDetailPresenter> implements NewHouseTypeDetailView {
    /**
     * This request code is matched in onActivityResult.
     */
    public static final int REQUEST_LOGIN = 4369;

    /**
     * ARouter.inject in onCreate sets this before initPeripheryView sends it to the presenter.
     */
    @Autowired(name = "id")
    public long houseId;

    /**
     * This stays null until the first successful response. Until then, taps on houseImage are
     * ignored.
     */
    private NewHouseTypeDetailsBean detailsBean;

    private NewHouseTypeDetailsTitleView titleView;
    private NestedScrollView scrollView;
    private RoundedImageView houseImage;
    private NewHouseTypeBasicView basicView;
    private NewHouseTypeDetailsInterpretView interpretView;
    private NewHouseTypeDetailsTypeView typeView;
    private NewHouseDetailsLookCarView lookCarView;
    private CommunityDetailsPeripheryView peripheryView;
    private NewHouseTypeDetailsInfoView infoView;
    private DetailsNewHouseTypeOtherView otherView;
    private NewHouseDetailsBottomView bottomView;

    /**
     * Besides setting the periphery title, this starts the details request. It runs from onCreate
     * and again after a successful login return.
     */
    private void initPeripheryView() {
        peripheryView.setTitle("周边设施");
        presenter.requestDetails(this, houseId, true);
    }

    private void bindViews() {
        titleView = findViewById(R.id.title_view);
        scrollView = findViewById(R.id.scroll_view);
        houseImage = findViewById(R.id.house_image);
        interpretView = findViewById(R.id.interpret_view);

        basicView = findViewById(R.id.basic_view);
        typeView = findViewById(R.id.type_view);
        lookCarView = findViewById(R.id.look_car_view);
        peripheryView = findViewById(R.id.view_mylocation);
        infoView = findViewById(R.id.info_view);
        otherView = findViewById(R.id.other_view);
        bottomView = findViewById(R.id.bottom_view);

        // The scroll view is attached here, before the title view listener below and before any
        // data arrives.
        peripheryView.attachScrollView(scrollView);
        titleView.attachScrollView(basicView, scrollView);

        titleView.setOnTitleClickListener(new NewHouseTypeDetailsTitleView.OnTitleActionListener() {
            @Override
            public void onBackClick() {
                NewHouseTypeDetailActivity.this.finish();
            }

            @Override
            public void onStyleChanged(int style) {
                if (style == NewHouseTypeDetailsTitleView.STYLE_TRANSPARENT) {
                    StatusBarUtil.setStatusBarColor(NewHouseTypeDetailActivity.this, R.color.colorPrimary, true);
                } else {
                    StatusBarUtil.setStatusBarColor(NewHouseTypeDetailActivity.this, R.color.colorPrimary, true);
                }
            }
        });

        houseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBean == null) return;
                // The keys room, area and url match the @Autowired names in the big-picture
                // activity.
                ARouter.getInstance().build("/fast/NewHouseTypeBigPicture")
                        .withString("room", detailsBean.title)
                        .withString("area", detailsBean.area_text)
                        .withString("url", detailsBean.img)
                        .navigation();
            }
        });
    }

    @Override
    public NewHouseTypeDetailPresenter createPresenter() {
        return new NewHouseTypeDetailPresenter();
    }

    /**
     * This holds the most recently opened booking dialog, replaced on every click. The presenter
     * callbacks onSendCodeFailed and onSubmitSuccess act on it.
     */
    private ReminderDialog lookCarDialog;

    private void setupLookCarClick() {
        lookCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtils.onEvent(NewHouseTypeDetailActivity.this, "newhouse_detail_car", "预约免费专车");
                boolean isLogin = UserSessionStore.isLoggedIn(NewHouseTypeDetailActivity.this);
                UserBean userBean = UserSessionStore.getUser(NewHouseTypeDetailActivity.this);
                // phone stays null when no user is stored. The login flag and the phone go to the
                // dialog.
                String phone = null;
                if (userBean != null) {
                    phone = userBean.phone;
                }
                lookCarDialog = new ReminderDialog(NewHouseTypeDetailActivity.this).build();
                lookCarDialog.setup(isLogin, "免费专车", R.drawable.newhouse_ic_free_car, "免费专车\n带您看遍心动好房", phone, new ReminderDialog.ReminderListener() {
                    @Override
                    public void onSendCode(String phoneText) {
                        // The phone text is parsed to a long, so it must be all digits and fit in
                        // a long.
                        presenter.sendVerifyCode(NewHouseTypeDetailActivity.this, Long.parseLong(phoneText), true);
                    }

                    @Override
                    public void onSubmit(String phoneText, String codeText) {
                        // 提交预约
                        presenter.submitBooking(NewHouseTypeDetailActivity.this, Long.parseLong(phoneText), Integer.parseInt(codeText), 44, true);
                    }
                });
                lookCarDialog.show();
            }
        });
    }

    @Override
    public void onDetailsSuccess(final NewHouseTypeDetailsBean data) {
        // A null response leaves every view exactly as it was.
        if (data == null) return;

        detailsBean = data;
        ImageLoader.loadImage(this, houseImage, data.img, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);

        titleView.setTitle(data.title);
        basicView.bind(data);
        // A full_payment_status of 2 hides the booking entry, and any other value shows it.
        if (data.full_payment_status == 2) {
            lookCarView.setVisibility(View.GONE);
        } else {
            lookCarView.setVisibility(View.VISIBLE);
        }

        // The interpret, similar-type and other-list sections are only ever made visible here. A
        // response missing their data does not hide one that an earlier response showed.
        String interpret = data.floor_reading;
        if (!TextUtils.isEmpty(interpret)) {
            interpretView.setVisibility(View.VISIBLE);
            interpretView.setInterpretText(interpret);
        }

        List<NewHoseTypeBean> typeList = data.like_list;
        if (typeList != null && typeList.size() > 0) {
            typeView.setVisibility(View.VISIBLE);
            typeView.bind("相似户型推荐", typeList);
        }

        List<NewHouseTypeDetailsBean.OtherListBean> otherList = data.other_list;
        if (otherList != null && otherList.size() > 0) {
            otherView.setVisibility(View.VISIBLE);
            otherView.setOtherList(otherList);
        }

        // A XiaoquBean is built from this response for the periphery view. Its title is set only
        // when real_estate_info exists, while address and coordinates are always copied.
        HouseDetailsBean.XiaoquBean xiaoquBean = new HouseDetailsBean.XiaoquBean();
        NewHouseTypeDetailsBean.RealEstateInfoBean realEstateInfo = data.real_estate_info;
        if (realEstateInfo != null) {
            infoView.setVisibility(View.VISIBLE);
            infoView.bind(realEstateInfo);
            xiaoquBean.title = realEstateInfo.name;
        }
        xiaoquBean.address = data.address;
        xiaoquBean.lat = data.lat;
        xiaoquBean.lng = data.lng;
        peripheryView.setVisibility(View.VISIBLE);
        peripheryView.bindCommunity(xiaoquBean);

        bottomView.setVisibility(View.VISIBLE);
        // The bottom bar gets an empty first argument, the agent list and the four_zero_zero
        // value.
        bottomView.setData("", data.agent_list, data.four_zero_zero);
    }

    @Override
    public void onDetailsFailed(int errorCode, String message) {
        // The error message is shown as a failure toast. Sections bound by an earlier success stay
        // visible.
        ToastUtils.show(NewHouseTypeDetailActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }


    @Override
    public void onSendCodeSuccess() {
    }

    @Override
    public void onSendCodeFailed(int errorCode, String message) {
        // The dialog is reset only if one has been opened, so the user can ask for a new code.
        if (lookCarDialog == null) return;
        lookCarDialog.resetCode();
    }

    @Override
    public void onSubmitFailed(int errorCode, String message) {
        ToastUtils.show(NewHouseTypeDetailActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitSuccess() {
        // The dialog is closed and the success toast is shown only if one has been opened.
        if (lookCarDialog == null) return;
        lookCarDialog.dismiss();
        ToastUtils.show(NewHouseTypeDetailActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_LOGIN:
                // 登录返回后再确认一次登录状态
                if (UserSessionStore.isLoggedIn(NewHouseTypeDetailActivity.this) && UserSessionStore.getUser(NewHouseTypeDetailActivity.this) != null) {
                    initPeripheryView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(NewHouseTypeDetailActivity.this, R.color.colorPrimary, true);
        setContentView(R.layout.activity_new_house_type_detail);
        ARouter.getInstance().inject(NewHouseTypeDetailActivity.this);
        bindViews();
        initPeripheryView();
        setupLookCarClick();

    }

    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy runs.
        if (peripheryView != null) peripheryView.destroyMap();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The map is paused before the banner. Each step needs its view to be bound first.
        if (peripheryView == null) return;
        peripheryView.pauseMap();
        if (bottomView == null) return;
        bottomView.pauseBanner();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The map resumes before the banner. Each step needs its view to be bound first.
        if (peripheryView == null) return;
        peripheryView.resumeMap();
        if (bottomView == null) return;
        bottomView.resumeBanner();
        super.onResume();
    }
}

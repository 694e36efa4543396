/*
 * Shows one discount house's details page for the houseId that ARouter injects from the "id"
 * extra. onCreate binds the views and then asks HouseFollowPresenter for the details and the
 * recommended list. The presenter answers through showDetails, showRecommendList and the error
 * callbacks, which fill or hide each section and register its tab on the transparent title bar.
 * The loaded details bean is kept in a field, so the follow, share and consult taps do nothing
 * until it arrives. Appointment and loan requests share one FormDialog field, and the lifecycle
 * overrides drive the banner, the periphery map and the share dialog.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;
import cn.lanmevio.module_fast.bean.DiscountHouseIntroducesBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.widget.DiscountHouseDetailsBasicView;
import cn.lanmevio.module_fast.widget.DiscountHouseDetailsBottomView;
import cn.lanmevio.module_fast.widget.DiscountHouseDetailsHouseListView;
import cn.lanmevio.module_fast.widget.DiscountHouseDetailsIntroduceView;
import cn.lanmevio.module_fast.widget.DiscountHouseDetailsLoanLayout;
import cn.lanmevio.module_fast.widget.DiscountHouseDetailsPeripheryView;
import cn.lanmevio.module_fast.widget.DiscountHousePictureBannerView;
import cn.lanmevio.module_fast.widget.DiscountTransparentTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.FormDialog;
import unnamed.HouseFollowPresenter;
import unnamed.NetworkUtils;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.DiscountHouseDetailsView;

/**
 * @Desc: 折扣房详情界面
 *
 */

@Route(path = "/fast/DiscountHouseDetailsList")
public class DiscountHouseDetailsActivity extends BaseMVPActivity<DiscountHouseDetailsView, HouseFollowPresenter> implements DiscountHouseDetailsView {

    /**
     * Filled by the generated injector from the "id" extra, so it is null when the launcher passed
     * no id. Both presenter requests and peripheryView.bindData use it.
     */
    @Autowired
    public String houseId;

    public DiscountTransparentTitleView titleView;
    public NestedScrollView scrollView;
    public DiscountHousePictureBannerView pictureBanner;
    public DiscountHouseDetailsBasicView basicView;
    public DiscountHouseDetailsPeripheryView peripheryView;
    public DiscountHouseDetailsLoanLayout loanLayout;
    public AppCompatTextView downPaymentText;
    public DiscountHouseDetailsIntroduceView introduceView;
    public DiscountHouseDetailsHouseListView houseListView;
    public DiscountHouseDetailsBottomView bottomView;

    public ShareDialog shareDialog;
    /**
     * Stays null until showDetails receives a non-null bean; every listener that reads it checks
     * for null first.
     */
    public DiscountHouseDetailsBean details;

    /**
     * Shared by showReservationDialog and showLoanDialog, and each call replaces it, so the submit
     * callbacks act on the most recently opened form.
     */
    public FormDialog reservationDialog;

    /**
     * Passed with the login navigation from onFavoriteClick; onActivityResult only forwards to
     * super and does not branch on it.
     */
    public static final int REQUEST_LOGIN_CODE = 0x1111;
    public AppCompatTextView callText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the transparent color that onStyleChanged also uses for STYLE_TRANSPARENT,
        // so the status bar matches the title bar's initial style.
        StatusBarUtil.setStatusBarColor(this, R.color.discount_transparent, true);
        setContentView(R.layout.activity_discount_house_details);
        // Must run before initShareDialog, because the requests sent there read houseId.
        ARouter.getInstance().inject(this);
        // Views are looked up before any request is sent, because the presenter callbacks write
        // into these fields.
        initViews();
        initShareDialog();
        bindListeners();
    }

    /**
     * Besides creating the share dialog, this sends both the details request and the
     * recommendation request for houseId.
     */
    private void initShareDialog() {
        shareDialog = new ShareDialog(this, R.style.details_share_dialog);
        presenter.loadHouseDetails(this, houseId, true);
        presenter.loadRecommendList(this, houseId, false);
    }

    private void initViews() {
        titleView = findViewById(R.id.discount_details_title);
        scrollView = findViewById(R.id.discount_details_scroll);
        pictureBanner = findViewById(R.id.discount_details_banner);
        basicView = findViewById(R.id.discount_details_basic);
        peripheryView = findViewById(R.id.discount_details_periphery);
        loanLayout = findViewById(R.id.discount_details_loan);
        downPaymentText = findViewById(R.id.discount_details_down_payment);
        introduceView = findViewById(R.id.discount_details_introduce);
        houseListView = findViewById(R.id.discount_details_house_list);
        bottomView = findViewById(R.id.discount_details_bottom);

        // The periphery view and the title view both get the scroll container, so they can follow
        // its scroll position.
        peripheryView.setScrollView(scrollView);
        titleView.bindScrollView(scrollView);

        callText = findViewById(R.id.discount_details_call);

        loanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoanDialog();
            }
        });
    }

    private void bindListeners() {
        titleView.setOnTitleClickListener(new DiscountTransparentTitleView.TitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onFavoriteClick() {
                // A logged-out user is sent to the login screen instead, using REQUEST_LOGIN_CODE
                // and custom transitions.
                boolean login = UserSessionStore.isLoggedIn(DiscountHouseDetailsActivity.this);
                if (login) {
                    if (details == null) {
                        return;
                    }
                    //表示已登录，可以进行关注
                    presenter.followHouse(DiscountHouseDetailsActivity.this, details.id_code, true);
                } else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(DiscountHouseDetailsActivity.this, REQUEST_LOGIN_CODE);
                }
            }

            @Override
            public void onSearchClick() {
                // This title button opens sharing: it needs both the details and their share
                // block, and it returns silently if either is missing.
                if (details == null) {
                    return;
                }
                DiscountHouseDetailsBean.ShareBean share = details.share;
                if (share == null) {
                    return;
                }
                share(share.title, share.cover_url, share.link_url, share.content);
            }

            @Override
            public void onStyleChanged(int style) {
                // Any style other than STYLE_TRANSPARENT switches to the solid status bar color.
                if (style == DiscountTransparentTitleView.STYLE_TRANSPARENT) {
                    StatusBarUtil.setStatusBarColor(DiscountHouseDetailsActivity.this, R.color.discount_transparent, true);
                } else {
                    StatusBarUtil.setStatusBarColor(DiscountHouseDetailsActivity.this, R.color.status_bar_color, true);
                }
            }
        });

        basicView.setOnViewListener(new DiscountHouseDetailsBasicView.BasicViewListener() {
            @Override
            public void onAppointmentClick() {
                showReservationDialog();
            }

            @Override
            public void onConsultClick() {
                if (details == null) {
                    return;
                }
                // Only fields marked @Expose are serialized; the JSON goes to the info page as the
                // "jsonData" extra.
                String data = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(details);
                ARouter.getInstance()
                        .build("/fast/discountHouseDetailInfo")
                        .withString("jsonData", data)
                        .navigation();
            }

            @Override
            public void onInfoClick() {

            }
        });

        houseListView.setOnViewClickListener(new DiscountHouseDetailsHouseListView.HouseListViewListener() {
            @Override
            public void onMoreClick() {
                ARouter.getInstance().build("/fast/discountMain").navigation();
            }

            @Override
            public void onItemClick(DiscountHouseBean houseItem) {
                // A null item is ignored. Otherwise the same route as this activity opens again,
                // and its "id" extra becomes the new page's houseId.
                if (houseItem == null) {
                    return;
                }
                //跳转到详情
                ARouter.getInstance()
                        .build("/fast/DiscountHouseDetailsList")
                        .withString("id", houseItem.id_code)
                        .navigation();
            }
        });

        bottomView.setOnViewListener(new DiscountHouseDetailsBottomView.BottomViewListener() {
            @Override
            public void onAgentClick(DiscountHouseDetailsBean.AgentBean agent) {
                // 经纪人电话，四个零电话
                NetworkUtils.dial(DiscountHouseDetailsActivity.this, agent.four_zero_zero);
            }

            @Override
            public void onConsultClick(String hotline) {
                //四个零电话
                if (TextUtils.isEmpty(hotline)) {
                    return;
                }
                NetworkUtils.dial(DiscountHouseDetailsActivity.this, hotline);
            }

            @Override
            public void onPhoneClick() {
                // Opens an in-app web chat page titled 客服 instead of placing a call.
                startActivity(WebActivity.createIntent(DiscountHouseDetailsActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android",
                                "客服"));
            }
        });

        callText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials a fixed hotline string that does not depend on the loaded details.
                NetworkUtils.dial(DiscountHouseDetailsActivity.this, "400-555-0100,1001");
            }
        });

    }

    /**
     * Binds all three tab titles to their section views at once. It is called whenever any one of
     * those sections becomes visible.
     */
    private void bindSectionTitles() {
        titleView.bindTabView("位置周边", peripheryView);
        titleView.bindTabView("房屋特色", introduceView);
        titleView.bindTabView("为您推荐", houseListView);
    }

    @Override
    public HouseFollowPresenter createPresenter() {
        // Supplies the presenter that the inherited presenter field refers to throughout this
        // class.
        return new HouseFollowPresenter();
    }

    /**************************presenter回调方法********************************/
    @Override
    public void onCodeSent() {

    }

    @Override
    public void showDetails(DiscountHouseDetailsBean details) {
        // A null result leaves the page and the details field untouched.
        if (details == null) {
            return;
        }
        this.details = details;

        /*********************************banner组件******************************/
        pictureBanner.setData(this.details.images, this.details.discount, this.details.agent, this.details.four_zero_zero_show);

        String title = details.title;
        titleView.setTitle(title);
        // The is_follow flag of the loaded details sets the favorite icon's initial state.
        titleView.setCollectState(details.is_follow);
        /********************************房屋信息********************************/
        titleView.setTitleShowMaker(basicView);
        basicView.bindData(details);
        /********************************周边信息********************************/
        DiscountHouseDetailsBean.CommunityBean community = details.community;
        // Without community data, the map section is hidden and its title goes through addTabItem
        // instead of being bound to a view.
        if (community == null) {
            peripheryView.setVisibility(View.GONE);
            titleView.addTabItem("位置周边");
        } else {
            peripheryView.setVisibility(View.VISIBLE);
            peripheryView.bindData(houseId, community);
            bindSectionTitles();
        }
        /********************************贷款信息********************************/
        String downPayments = details.down_payments;
        // An empty value or "0" hides the loan entry. For example, "50" is shown as 首付50万起.
        if (TextUtils.isEmpty(downPayments) || "0".equals(downPayments)) {
            loanLayout.setVisibility(View.GONE);
        } else {
            loanLayout.setVisibility(View.VISIBLE);
            downPaymentText.setText("首付" + downPayments + "万起");
        }
        /*********************************房屋特色********************************/
        List<DiscountHouseIntroducesBean> introducesBeans = new ArrayList<>();

        // Up to four feature rows are collected in a fixed order: sale point, community, traffic,
        // tax. Each is skipped when empty or equal to the placeholder 暂无信息. For example, a
        // sale_point text with the other three empty yields one row.
        String sale_point = details.sale_point;
        if (!TextUtils.isEmpty(sale_point)
                && !"暂无信息".equals(sale_point)) {
            DiscountHouseIntroducesBean bean = new DiscountHouseIntroducesBean();
            bean.name = "核心卖点：";
            bean.value = sale_point;
            introducesBeans.add(bean);
        }

        String community_info = details.community_info;
        if (!TextUtils.isEmpty(community_info)
                && !"暂无信息".equals(community_info)) {
            DiscountHouseIntroducesBean bean = new DiscountHouseIntroducesBean();
            bean.name = "小区介绍：";
            bean.value = community_info;
            introducesBeans.add(bean);
        }

        String traffic_info = details.traffic_info;
        if (!TextUtils.isEmpty(traffic_info)
                && !"暂无信息".equals(traffic_info)) {
            DiscountHouseIntroducesBean bean = new DiscountHouseIntroducesBean();
            bean.name = "交通出行：";
            bean.value = traffic_info;
            introducesBeans.add(bean);
        }

        String tax_info = details.tax_info;
        if (!TextUtils.isEmpty(tax_info)
                && !"暂无信息".equals(tax_info)) {
            DiscountHouseIntroducesBean bean = new DiscountHouseIntroducesBean();
            bean.name = "税费解析：";
            bean.value = tax_info;
            introducesBeans.add(bean);
        }

        // With no usable rows, the features section is hidden and its title is only added as a tab
        // item.
        if (introducesBeans.size() <= 0) {
            introduceView.setVisibility(View.GONE);
            titleView.addTabItem("房屋特色");
        } else {
            introduceView.setVisibility(View.VISIBLE);
            introduceView.setData(introducesBeans);
            bindSectionTitles();
        }

        /**************************底部布局*******************************/
        DiscountHouseDetailsBean.AgentBean agent = details.agent;
        // The bottom bar gets the same agent and four_zero_zero_show flag that the banner received
        // above.
        bottomView.bindAgent(agent, details.four_zero_zero_show);
    }

    /********************************分享*******************************/
    public void share(String title, String imgUrl, String shareUrl, String content) {
        // Copies the four share fields into the bean that ShareDialog.showShare consumes.
        ShareContentBean contentBean = new ShareContentBean();
        contentBean.title = title;
        contentBean.shareImg = imgUrl;
        contentBean.shareUrl = shareUrl;
        contentBean.description = content;
        shareDialog.showShare(contentBean, new ShareListener() {
            @Override
            public void onShareCancel() {
                // Cancel and error only show a toast and leave the dialog open; only success
                // dismisses it.
                ToastUtils.show(DiscountHouseDetailsActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareError(String err) {
                ToastUtils.show(DiscountHouseDetailsActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                // Checks the field before dismissing because onStop can run while a share is in
                // progress.
                if (shareDialog == null) {
                    return;
                }
                ToastUtils.show(DiscountHouseDetailsActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareStart() {

            }

            @Override
            public void onPictureBackups(Bitmap bmp) {

            }
        });
    }

    public final void showReservationDialog() {
        // The form is prefilled with the stored user's phone when one exists, and gets null
        // otherwise.
        boolean logged = UserSessionStore.isLoggedIn(this);
        UserBean user = UserSessionStore.getUser(this);
        String phone = null;
        if (user != null) {
            phone = user.phone;
        }
        // A new dialog is built on every tap, replacing any earlier one held in reservationDialog.
        reservationDialog = new FormDialog(this)
                .build();
        reservationDialog.setup(logged, "预约看房", "立即预约，更早获得房主的反馈",
                        "立即预约", phone, new FormDialog.FormListener() {
                            @Override
                            public void onCodeRequest(String phone) {
                                //请求获取验证码
                                presenter.sendVerificationCode(DiscountHouseDetailsActivity.this, Long.parseLong(phone), true);
                            }

                            @Override
                            public void onSubmit(String phone, String verifyCode) {
                                //提交表单
                                presenter.saveElecPhone(DiscountHouseDetailsActivity.this, Long.parseLong(phone), Integer.parseInt(verifyCode), 98, true);
                            }
                        });
        reservationDialog.show();
    }

    public final void showLoanDialog() {
        // Same flow as showReservationDialog, but with loan texts and 97 passed on submit.
        boolean logged = UserSessionStore.isLoggedIn(this);
        UserBean user = UserSessionStore.getUser(this);
        String phone = null;
        if (user != null) {
            phone = user.phone;
        }
        reservationDialog = new FormDialog(this)
                .build();
        reservationDialog.setup(logged, "申请贷款", "分期付款，轻松买房",
                        "立即预约", phone, new FormDialog.FormListener() {
                            @Override
                            public void onCodeRequest(String phone) {
                                //请求获取验证码
                                presenter.sendVerificationCode(DiscountHouseDetailsActivity.this, Long.parseLong(phone), true);
                            }

                            @Override
                            public void onSubmit(String phone, String verifyCode) {
                                //提交表单
                                presenter.saveElecPhone(DiscountHouseDetailsActivity.this, Long.parseLong(phone), Integer.parseInt(verifyCode), 97, true);
                            }
                        });
        reservationDialog.show();
    }


    @Override
    public void showRecommendList(DiscountHouseListBean list) {
        // A null response or a null inner list leaves the tab and visibility as they are. An empty
        // list hides the section and adds its tab item instead.
        if (list == null) {
            return;
        }
        List<DiscountHouseBean> houseItemList = list.list;
        if (houseItemList == null) {
            return;
        }
        if (houseItemList != null && houseItemList.size() > 0) {
            houseListView.setVisibility(View.VISIBLE);
            houseListView.setData("为您推荐", houseItemList);

            bindSectionTitles();
        } else {
            titleView.addTabItem("为您推荐");
            houseListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetailsError(int code, String message) {
        // Details failures only show the server message; the sections keep their layout defaults.
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRecommendError(int code, String message) {
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitSuccess() {
        // Closes the most recently opened form, whichever of the two it was, then confirms with a
        // toast.
        if (reservationDialog != null) {
            reservationDialog.dismiss();
        }
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitError(int code, String message) {
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitFailed(int code, String message) {
        // Shows no message; it only re-enables the submit button of the current form.
        if (reservationDialog == null) {
            return;
        }
        reservationDialog.enableSubmit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFollowResult(FollowResultBean bean) {
        if (titleView == null) {
            return;
        }
        // is_follow 1 shows 关注成功; any other value shows 取消关注成功.
        titleView.setCollectState(bean.is_follow);
        if (bean.is_follow == 1) {
            Toast.makeText(this, "关注成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "取消关注成功", Toast.LENGTH_LONG).show();
        }
        // Posts a follow-change event so subscribers elsewhere can refresh their followed-house
        // lists.
        EventBus.getDefault().post(new MyFollowChangeEvent.MyDiscountHouseFollowChangeEvent());
    }

    @Override
    public void onFollowError(int code, String message) {
        ToastUtils.show(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    /**************************生命周期********************************/
    @Override
    public void onDestroy() {
        if (peripheryView != null) {
            // The periphery map is destroyed before super.onDestroy runs.
            peripheryView.onMapDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops the picture banner, then pauses the periphery map before calling super.onPause.
        if (pictureBanner == null) {
            return;
        }
        pictureBanner.stopBanner();
        if (peripheryView == null) {
            return;
        }
        peripheryView.onMapPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts the banner and resumes the periphery map, mirroring onPause.
        if (pictureBanner == null) {
            return;
        }
        pictureBanner.startBanner();
        if (peripheryView == null) {
            return;
        }
        peripheryView.onMapResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the share view and dismisses the dialog, so it is closed whenever the page
        // stops being visible.
        if (shareDialog == null) {
            return;
        }
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }

}

/*
 * Shows the detail page of one new-house estate, reached by the route "/fast/newHouseDetail".
 * onCreate injects the route extras, binds the section views, sends presenter requests for detail,
 * album, dynamics and recommended estates, then attaches click listeners. Each response returns
 * through a NewHouseDetailView callback that fills a section, hides it when empty and rebinds the
 * title tabs. The loaded detailBean is shared state read by the follow, share, location and info
 * actions, and the detail response starts the agents request. Login-gated actions open the login
 * page with REQUEST_LOGIN and rerun the loads on success, and EventBus login events reload the
 * recommendations.
 */
package cn.lanmevio.module_fast.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.module_fast.bean.EstateDynamicBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.NewHouseAgentResultBean;
import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;
import cn.lanmevio.module_fast.widget.CommunityDetailsPeripheryView;
import cn.lanmevio.module_fast.widget.DetailsEstateDynamicView;
import cn.lanmevio.module_fast.widget.DetailsNewHouseDiscountView;
import cn.lanmevio.module_fast.widget.DetailsNewHouseTypeView;
import cn.lanmevio.module_fast.widget.HouseDetailsNewHouseListView;
import cn.lanmevio.module_fast.widget.NewHouseDetailsBasicView;
import cn.lanmevio.module_fast.widget.NewHouseDetailsBottomView;
import cn.lanmevio.module_fast.widget.NewHouseDetailsLookCarView;
import cn.lanmevio.module_fast.widget.NewHouseDetailsPictureView;
import cn.lanmevio.module_fast.widget.NewHouseDetailsTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NewHouseDetailPresenter;
import unnamed.NewHouseDetailView;
import unnamed.ReminderDialog;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * @Description: 新房：详情页
 */
@Route(path = "/fast/newHouseDetail")
public class NewHouseDetailActivity extends BaseMVPActivity<NewHouseDetailView, NewHouseDetailPresenter> implements NewHouseDetailView {

    /**
     * Filled by ARouter.inject in onCreate from the extra "id". It must be set before initData,
     * which uses it for the detail, dynamic and recommend requests.
     */
    @Autowired()
    public long houseId;
    /**
     * Filled from the extra "id_code". It keys the album request and is passed to the bottom view
     * with the agents; it is null when the extra is missing.
     */
    @Autowired()
    public String idCode;
    /**
     * Filled from the extra "region1", keeping its previous value when the extra is absent.
     */
    @Autowired()
    public int regionId;

    /**
     * Request code for every login navigation on this page; onActivityResult matches it to reload
     * data once the user has logged in.
     */
    public static final int REQUEST_LOGIN = 0x1111;//登录

    // ---view---

    public NestedScrollView scrollView;
    public NewHouseDetailsTitleView titleView;
    public NewHouseDetailsBasicView basicView;
    public DetailsNewHouseTypeView typeView;
    public NewHouseDetailsPictureView pictureView;
    public DetailsNewHouseDiscountView discountView;
    public NewHouseDetailsLookCarView lookCarView;
    public DetailsEstateDynamicView dynamicView;
    public CommunityDetailsPeripheryView peripheryView;
    public HouseDetailsNewHouseListView houseListView;
    public NewHouseDetailsBottomView bottomView;

    // ---data---

    public NewHouseDetailsBean detailBean;
    /**
     * Holds only the most recently built reminder dialog, because each reminder click replaces it.
     * onReminderSubmitted and onReminderSubmitError act on this instance.
     */
    public ReminderDialog dialog;
    /**
     * Id of the estate in the latest follow request, set just before requestFollow. onFollowResult
     * uses it to tell the main estate from a recommended one, because the result bean does not
     * carry the id.
     */
    private long followId;

    /**
     * Built in initData and rebuilt each time initData reruns after login; onStop releases its
     * share view and dismisses it.
     */
    public ShareDialog shareDialog;

    @Override
    public NewHouseDetailPresenter createPresenter() {
        return new NewHouseDetailPresenter();
    }

    /**
     * Order matters here: the layout must be set before initViews looks up views, and inject must
     * run before initData reads houseId and idCode. The EventBus register is paired with the
     * unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.newhouse_transparent, true);
        setContentView(R.layout.activity_new_house_detail);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        // initViews has to come first, because initData calls peripheryView.setTitle and
        // initListeners sets listeners on every view.
        initViews();
        initData();
        initListeners();

        //页面统计
        AnalyticsUtils.onEvent(this, "newhouse_detail_page", "新房详情页");
    }

    /**
     * Also called from onActivityResult after login, so every request here runs again on each
     * successful login. The results arrive asynchronously through the on...Loaded and on...Error
     * callbacks.
     */
    private void initData() {
        peripheryView.setTitle("楼栋及周边配套");

        shareDialog = new ShareDialog(this, R.style.AlertDialogStyle);
        //新房：详情
        presenter.requestDetail(this, houseId, true);
        // The album is the only request keyed by the string idCode; the other three use the
        // numeric houseId.
        presenter.requestAlbum(this, idCode, true);
        //新房：动态消息
        presenter.requestEstateDynamic(this, houseId, true);
        //新房：推荐楼盘
        List<Long> houseIds = new ArrayList<>();
        // The recommend request takes a list, and this page sends a single-element list holding
        // the current estate id.
        houseIds.add(houseId);
        presenter.requestRecommendHouses(this, houseIds, false);
    }

    /**
     * Binds every section view from the layout. The periphery and title views share the one
     * NestedScrollView, and the title measures against basicView.
     */
    private void initViews() {
        titleView = findViewById(R.id.titleView);
        scrollView = findViewById(R.id.scrollView);
        pictureView = findViewById(R.id.pictureView);
        basicView = findViewById(R.id.basicView);
        discountView = findViewById(R.id.discountView);
        typeView = findViewById(R.id.typeView);
        lookCarView = findViewById(R.id.lookCarView);
        dynamicView = findViewById(R.id.dynamicView);
        peripheryView = findViewById(R.id.peripheryView);
        houseListView = findViewById(R.id.houseListView);
        bottomView = findViewById(R.id.bottomView);

        // Both the periphery map and the title bar follow the same scroll view. The title switches
        // style once the picture above basicView has gone under it, reported through onStyleChanged.
        peripheryView.attachScrollView(scrollView);
        titleView.bindScrollView(scrollView);
        titleView.setTitleShowMaker(basicView);
    }

    /**
     * Every handler reads the shared fields detailBean, houseId and followId at click time, so
     * actions that need detailBean do nothing until onDetailLoaded has stored it.
     */
    private void initListeners() {

        titleView.setOnTitleClickListener(new NewHouseDetailsTitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {
                // Toggles following of the main estate. Logged-out users are sent to the login
                // page instead, and the click itself is not replayed after login.
                if (UserSessionStore.isLoggedIn(NewHouseDetailActivity.this)) {
                    //关注或取消
                    if (detailBean == null) return;
                    // followId must be set before the request, so that onFollowResult updates the
                    // title follow mode for this estate.
                    followId = detailBean.id;
                    presenter.requestFollow(NewHouseDetailActivity.this, detailBean.id, true);
                } else {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(NewHouseDetailActivity.this, REQUEST_LOGIN);
                }
            }

            @Override
            public void onShareClick() {
                // Sharing needs both the loaded detail and its share block; if either is missing,
                // the tap is ignored.
                if (detailBean == null) return;

                NewHouseDetailsBean.ShareBean share = detailBean.share;
                if (share == null) return;

                shareContent(share.title, share.cover_url, share.link_url, share.content);
            }

            @Override
            public void onStyleChanged(int style) {
                // STYLE_TRANSPARENT pairs with the transparent status bar set in onCreate; any
                // other style switches to the regular status bar color.
                if (style == NewHouseDetailsTitleView.STYLE_TRANSPARENT) {
                    StatusBarUtil.setStatusBarColor(NewHouseDetailActivity.this, R.color.newhouse_transparent, true);

                } else {
                    StatusBarUtil.setStatusBarColor(NewHouseDetailActivity.this, R.color.status_bar_color, true);
                }
            }
        });

        // Despite its name, onShareClick here logs the down-payment event and opens the
        // customer-service web page with the title "客服".
        basicView.setOnViewListener(new NewHouseDetailsBasicView.OnViewListener() {
            @Override
            public void onShareClick() {
                //首付
                AnalyticsUtils.onEvent(NewHouseDetailActivity.this, "newhouse_detail_qualification", "咨询首付和资质");

                //跳转到客服界面
                startActivity(WebActivity.createIntent(NewHouseDetailActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }

            @Override
            public void onDetailClick(NewHouseDetailsBean detailBean) {
                // The location page gets its name and coordinates from the activity's detailBean
                // field.
                if (detailBean == null) return;

                AnalyticsUtils.onEvent(NewHouseDetailActivity.this, "newhouse_detail_location", "位置");
                //位置
                ARouter.getInstance()
                        .build("/fast/HouseDetailsAround")
                        .withString("name", NewHouseDetailActivity.this.detailBean.title)
                        .withDouble("lat", NewHouseDetailActivity.this.detailBean.getLat())
                        .withDouble("lng", NewHouseDetailActivity.this.detailBean.getLng())
                        .navigation();
            }

            @Override
            public void onCallClick(NewHouseDetailsBean detailBean) {
                if (detailBean == null) return;

                // Passes the whole detail bean as one Gson JSON string under "jsonData"; the info
                // page has to parse it back.
                ARouter.getInstance()
                        .build("/fast/newHouseDetailInfo")
                        .withString("jsonData", new Gson().toJson(NewHouseDetailActivity.this.detailBean))
                        .navigation();
            }

            @Override
            public void onChatClick() {
                AnalyticsUtils.onEvent(NewHouseDetailActivity.this, "newhouse_detail_pricechange", "变价通知我");
                // The dialog is prefilled with the stored user's phone, or with null when there is
                // no stored user.
                boolean isLogin = UserSessionStore.isLoggedIn(NewHouseDetailActivity.this);
                UserBean loginBean = UserSessionStore.getUser(NewHouseDetailActivity.this);
                String phone = loginBean != null ? loginBean.phone : null;

                // A fresh dialog replaces the field, so later submit callbacks act on this
                // instance.
                dialog = new ReminderDialog(NewHouseDetailActivity.this).build();
                dialog.setup(isLogin, "变价通知", R.drawable.newhouse_ic_price_change, "降价信息抢先知道\n帮您找准买房时机", phone, new ReminderDialog.ReminderListener() {
                    @Override
                    public void onSendCode(String phone) {
                        // Long.parseLong throws NumberFormatException on a phone that is not all
                        // digits; nothing here catches it.
                        presenter.requestVerifyCode(NewHouseDetailActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onSubmit(String phone, String code) {
                        // The reminder type sent here is 36, while the free-car and dynamic
                        // dialogs send 37 and 38; otherwise the three dialogs run the same code
                        // path.
                        presenter.submitReminder(NewHouseDetailActivity.this, Long.parseLong(phone), Integer.parseInt(code), 36, true);
                    }
                });
                dialog.show();
            }
        });

        discountView.setOnItemClickListener(new DetailsNewHouseDiscountView.OnItemClickListener() {
            @Override
            public void onItemClick(NewHouseDetailsBean.SalesHouseBean salesHouse) {
                // The analytics event is logged only for a non-null item, but the chat or login
                // navigation below runs in every case.
                if (salesHouse != null) {
                    AnalyticsUtils.onEvent(NewHouseDetailActivity.this, "newhouse_detail_specialroom_" + salesHouse.id, "抢特价房" + salesHouse.id);
                }
                boolean isLogin = UserSessionStore.isLoggedIn(NewHouseDetailActivity.this);
                if (isLogin) {
                    //跳转到客服界面
                    startActivity(WebActivity.createIntent(NewHouseDetailActivity.this,
                            "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
                } else {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(NewHouseDetailActivity.this, REQUEST_LOGIN);
                }
            }
        });

        // Same reminder-dialog flow as the price-change dialog, with its own title, icon and text.
        lookCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(NewHouseDetailActivity.this, "newhouse_detail_car", "预约免费专车");
                boolean isLogin = UserSessionStore.isLoggedIn(NewHouseDetailActivity.this);
                UserBean loginBean = UserSessionStore.getUser(NewHouseDetailActivity.this);
                String phone = loginBean != null ? loginBean.phone : null;

                dialog = new ReminderDialog(NewHouseDetailActivity.this).build();
                dialog.setup(isLogin, "免费专车", R.drawable.newhouse_ic_free_car, "免费专车\n带您看遍心动好房", phone, new ReminderDialog.ReminderListener() {
                    @Override
                    public void onSendCode(String phone) {
                        presenter.requestVerifyCode(NewHouseDetailActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onSubmit(String phone, String code) {
                        // Integer.parseInt on the code throws for non-digit input or for values
                        // beyond int range.
                        presenter.submitReminder(NewHouseDetailActivity.this, Long.parseLong(phone), Integer.parseInt(code), 37, true);
                    }
                });
                dialog.show();
            }
        });

        dynamicView.setOnViewListener(new DetailsEstateDynamicView.OnDynamicListener() {
            @Override
            public void onMoreClick() {
                // Opens the full dynamics list for this estate, passing houseId under "id", the
                // extra name this page reads for itself.
                ARouter.getInstance()
                        .build("/fast/estateDynamicMain")
                        .withLong("id", houseId)
                        .navigation();
            }

            @Override
            public void onFooterClick() {
                //动态更新
                AnalyticsUtils.onEvent(NewHouseDetailActivity.this, "newhouse_detail_news", "动态更新通知我");
                boolean isLogin = UserSessionStore.isLoggedIn(NewHouseDetailActivity.this);
                UserBean loginBean = UserSessionStore.getUser(NewHouseDetailActivity.this);
                String phone = loginBean != null ? loginBean.phone : null;

                // Same reminder-dialog flow as the other two dialogs, for estate-dynamic updates.
                dialog = new ReminderDialog(NewHouseDetailActivity.this).build();
                dialog.setup(isLogin, "楼盘动态", R.drawable.newhouse_ic_dynamic, "楼盘一手信息抢先知道\n帮您找准买房时机", phone, new ReminderDialog.ReminderListener() {
                    @Override
                    public void onSendCode(String phone) {
                        presenter.requestVerifyCode(NewHouseDetailActivity.this, Long.parseLong(phone), true);
                    }

                    @Override
                    public void onSubmit(String phone, String code) {
                        presenter.submitReminder(NewHouseDetailActivity.this, Long.parseLong(phone), Integer.parseInt(code), 38, true);
                    }
                });
                dialog.show();
            }
        });

        houseListView.setOnViewClickListener(new HouseDetailsNewHouseListView.NewHouseListViewListener() {
            @Override
            public void onHouseClick(NewHouseBean.ListBean house) {
                if (house == null) return;

                // Opening a recommended estate starts a new instance of this activity, with the
                // same three extras that the injector reads.
                AnalyticsUtils.onEvent(NewHouseDetailActivity.this, "newhouse_detail_house_" + house.id, "推荐楼盘" + house.id);
                //新房详情
                ARouter.getInstance()
                        .build("/fast/newHouseDetail")
                        .withLong("id", house.id)
                        .withString("id_code", house.id_code)
                        .withInt("region1", house.region_1)
                        .navigation();
            }

            @Override
            public void onHouseAction(NewHouseBean.ListBean houseBean) {
                if (houseBean == null) return;

                if (UserSessionStore.isLoggedIn(NewHouseDetailActivity.this)) {
                    // followId now holds the recommended estate's id. Example: detail id 5,
                    // recommended id 12, so onFollowResult updates list item 12 and leaves the
                    // title mode unchanged.
                    followId = houseBean.id;
                    presenter.requestFollow(NewHouseDetailActivity.this, houseBean.id, true);
                } else {
                    ARouter.getInstance()
                            .build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(NewHouseDetailActivity.this, REQUEST_LOGIN);
                }
            }

            @Override
            public void onMoreClick() {
            }
        });
    }

    /**
     * 刷新标题
     */
    private void refreshTitleTabs() {
        // Called after the detail, dynamic and recommend loads, which can arrive in any order. The
        // else branches of those callbacks call bindTabs with the label of the section they hide.
        titleView.bindTabView("基本信息", titleView);
        titleView.bindTabView("优惠信息", discountView);
        titleView.bindTabView("户型介绍", typeView);
        titleView.bindTabView("楼盘动态", dynamicView);
        titleView.bindTabView("周边配套", peripheryView);
        titleView.bindTabView("推荐楼盘", houseListView);
    }

    //******************************************* Event *******************************************//

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        //刷新新房：推荐楼盘
        List<Long> houseIds = new ArrayList<>();
        // onFollowResult posts LoginChangeEvent, and this activity is registered, so every follow
        // toggle also re-requests the recommended estates here.
        houseIds.add(houseId);
        presenter.requestRecommendHouses(this, houseIds, false);
    }

    //******************************************* Override *******************************************//

    @Override
    public void onVerifyCodeSent() {
    }

    @Override
    public void onDetailLoaded(NewHouseDetailsBean detailBean) {
        // A null detail leaves detailBean unset, so follow, share, location and info actions stay
        // inert.
        if (detailBean == null) return;

        pictureView.setPhone(detailBean.phone);
        // Storing detailBean enables the handlers that return early while it is null.
        this.detailBean = detailBean;
        String title = detailBean.title;
        titleView.setTitle(title);
        titleView.setMode(detailBean.is_follow);

        basicView.bindData(detailBean);

        List<NewHouseDetailsBean.RoomsBean> typeList = detailBean.rooms;
        // The house-type section is shown only for a non-empty room list; an empty or null list
        // hides it and calls bindTabs with its tab label.
        if (typeList != null && typeList.size() > 0) {
            typeView.setVisibility(View.VISIBLE);
            typeView.setRoomData(detailBean.id, detailBean.id_code, typeList);
        } else {
            titleView.bindTabs("户型介绍");
            typeView.setVisibility(View.GONE);
        }

        List<NewHouseDetailsBean.SalesHouseBean> houses = detailBean.sales_house;
        // The discount section follows the same rule: it is shown for a non-empty list, otherwise
        // hidden with its tab label passed to bindTabs.
        if (houses != null && houses.size() > 0) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setHouses(houses);
        } else {
            titleView.bindTabs("优惠信息");
            discountView.setVisibility(View.GONE);
        }

        // Builds a community bean from the estate's title, address and coordinates so the
        // periphery view can show the map and the nearby facilities.
        HouseDetailsBean.XiaoquBean xiaoquBean = new HouseDetailsBean.XiaoquBean();
        xiaoquBean.title = title;
        xiaoquBean.address = detailBean.address;
        xiaoquBean.lat = detailBean.lat;
        xiaoquBean.lng = detailBean.lng;
        peripheryView.setVisibility(View.VISIBLE);
        peripheryView.bindCommunity(xiaoquBean);

        //刷新标题
        refreshTitleTabs();

        // The agents request has to wait for the detail, because it needs region_1 and phone from
        // it. The phone comes back with the result in onAgentsLoaded.
        presenter.requestAgents(this, detailBean.region_1, detailBean.phone, true);
    }

    @Override
    public void onEstateDynamicError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFollowResult(FollowResultBean bean) {
        // The titleView check guards a result that arrives before the views are bound.
        if (bean == null) return;
        if (titleView == null) return;
        // The title mode changes only when the follow was for the main estate; the list update
        // below runs for either source.
        if (detailBean != null && followId == detailBean.id) titleView.setMode(bean.is_follow);
        // followId is cast to int for the list lookup, so ids beyond int range lose their high
        // bits.
        houseListView.updateItem((int) followId, bean.is_follow);
        // is_follow equal to 1 means now following; any other value shows the unfollow message.
        if (bean.is_follow == 1) {
            Toast.makeText(this, "关注成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "取消关注成功", Toast.LENGTH_LONG).show();
        }
        // These posts reach this activity's own onLoginChangeEvent and any other subscribers
        // listening for follow changes.
        EventBus.getDefault().post(new LoginChangeEvent());
        EventBus.getDefault().post(new MyFollowChangeEvent.MyNewHouseFollowChangeEvent());
    }

    @Override
    public void onFollowError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAgentsLoaded(NewHouseAgentResultBean result, String phone) {
        // The bottom bar stays hidden until agents arrive, and it takes idCode from the route
        // rather than from the detail.
        if (result == null) return;

        bottomView.setVisibility(View.VISIBLE);
        bottomView.setData(idCode, result.list, phone);
    }

    @Override
    public void onReminderSubmitError(int code, String msg) {
        // A failed submit keeps the dialog open and only resets its code state.
        if (dialog == null) return;
        dialog.resetCode();
    }

    @Override
    public void onRecommendHousesError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEstateDynamicLoaded(EstateDynamicBean dynamic) {
        if (dynamic == null) return;

        List<EstateDynamicBean.ListBean> dynamics = dynamic.list;
        // An empty or null dynamics list hides the section and calls bindTabs with its tab label;
        // otherwise the total and items are shown and the tabs are rebound.
        if (dynamics != null && dynamics.size() > 0) {
            dynamicView.setVisibility(View.VISIBLE);
            dynamicView.setData(dynamic.total, dynamics);

            //刷新标题
            refreshTitleTabs();
        } else {
            titleView.bindTabs("楼盘动态");
            dynamicView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReminderSubmitted() {
        // A successful submit dismisses the last dialog built before the success message appears.
        if (dialog == null) return;
        dialog.dismiss();

        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onAlbumError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAgentsError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onVerifyCodeError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDetailError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAlbumLoaded(List<NewHouseAlbumBean> albumList) {
        // Both derived lists must be non-null before the picture view receives anything; any null
        // leaves the pictures unchanged.
        if (albumList == null) return;

        List<NewHouseAlbumBean.TypeBean> type = NewHouseAlbumBean.getAlbumTitleList(albumList);
        if (type == null) return;

        List<NewHouseAlbumBean.ListBean> albums = NewHouseAlbumBean.getAlbumList(albumList);
        if (albums == null) return;

        pictureView.setData(type, albums);
    }

    @Override
    public void onRecommendHousesLoaded(NewHouseBean newHouse) {
        if (newHouse == null) return;
        List<NewHouseBean.ListBean> newHouses = newHouse.list;
        // A null list is ignored, while an empty list hides the section through the else branch.
        if (newHouses == null) return;

        if (newHouses != null && newHouses.size() > 0) {
            houseListView.setVisibility(View.VISIBLE);
            houseListView.setData("推荐楼盘", newHouses);

            //刷新标题
            refreshTitleTabs();
        } else {
            //刷新标题
            titleView.bindTabs("推荐楼盘");
            houseListView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the picture banner, resumes the map and resumes the bottom banner, mirroring onPause.
     * Each null check returns early and skips the calls after it.
     */
    @Override
    public void onResume() {
        if (pictureView == null) return;
        pictureView.startBanner();

        if (peripheryView == null) return;
        peripheryView.resumeMap();

        if (bottomView == null) return;
        bottomView.resumeBanner();
        super.onResume();
    }

    /**
     * Stops the same banner and map components that onResume started, in the same order.
     */
    @Override
    public void onPause() {
        if (pictureView == null) return;
        pictureView.stopBanner();

        if (peripheryView == null) return;
        peripheryView.pauseMap();

        if (bottomView == null) return;
        bottomView.pauseBanner();
        super.onPause();
    }

    /**
     * The map must be destroyed here, and the unregister pairs with the register in onCreate.
     */
    @Override
    public void onDestroy() {
        if (peripheryView != null) {
            peripheryView.destroyMap();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any result other than RESULT_OK is ignored. For REQUEST_LOGIN, initData reruns only if the
     * session reports a login and a stored user exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_LOGIN: {
                boolean isLogin = UserSessionStore.isLoggedIn(this);
                if (isLogin && UserSessionStore.getUser(this) != null) {
                    initData();
                }
                break;
            }
        }
    }

    /**
     * 分享
     */
    public void shareContent(String title, String shareImg, String shareUrl, String description) {
        // Copies the four share fields from detailBean.share into the bean the share dialog
        // expects.
        ShareContentBean shareContent = new ShareContentBean();
        shareContent.title = title;
        shareContent.shareImg = shareImg;
        shareContent.shareUrl = shareUrl;
        shareContent.description = description;

        // Error and cancel both show the fail toast with different messages; only success
        // dismisses the dialog.
        shareDialog.showShare(shareContent, new ShareListener() {
            @Override
            public void onPictureBackups(Bitmap bitmap) {

            }

            @Override
            public void onShareError(String msg) {
                ToastUtils.show(NewHouseDetailActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(NewHouseDetailActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                // The null check guards against the field being cleared before the success
                // callback arrives.
                if (shareDialog == null) return;
                ToastUtils.show(NewHouseDetailActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareStart() {

            }
        });
    }

    @Override
    public void onStop() {
        // Each stop releases the share view and dismisses the dialog, so a share that is still
        // open does not survive leaving the page.
        super.onStop();

        if (shareDialog == null) return;
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }
}

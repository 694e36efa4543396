/*
 * Shows one community's auction detail screen, reached through the router path
 * /fast/CommunityDetailsList, with the community and house ids injected in onCreate. onCreate
 * binds the section views and asks the presenter for the community details, then wires the click
 * listeners. onStart requests the same-community and nearby house lists again on every start. The
 * presenter answers through the CommunityDetailsView callbacks, which fill sections, toggle their
 * visibility and refresh the title bar's section tabs. The detailsBean, consultDialog and
 * shareDialog fields are shared between the listeners and these callbacks.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.CommonApplication;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.common.web.FullScreenWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_fast.bean.CommunityDetailsBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.widget.CommunityDetailsBasicView;
import cn.lanmevio.module_fast.widget.CommunityDetailsBottomView;
import cn.lanmevio.module_fast.widget.CommunityDetailsInfoView;
import cn.lanmevio.module_fast.widget.CommunityDetailsPeripheryView;
import cn.lanmevio.module_fast.widget.CommunityDetailsServiceView;
import cn.lanmevio.module_fast.widget.CommunityDetailsTitleView;
import cn.lanmevio.module_fast.widget.CommunityInfoMoreView;
import cn.lanmevio.module_fast.widget.CommunityPictureBannerView;
import cn.lanmevio.module_fast.widget.HouseDetailsAgentListView;
import cn.lanmevio.module_fast.widget.HouseDetailsHouseListView;
import cn.leaqi.drawer.SwipeDrawer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.WebUrlConfig;
import unnamed.ShareListener;
import unnamed.CommunityHousePresenter;
import unnamed.StatusBarUtil;
import unnamed.ShareDialog;
import unnamed.FindHousePhoneDialog;
import unnamed.CommunityDetailsView;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.NetworkUtils;
import unnamed.HouseListAdapter11;

/**
 * 小区详情-列表
 */
@Route(path = "/fast/CommunityDetailsList")
public class CommunityDetailsActivity extends BaseMVPActivity<CommunityDetailsView, CommunityHousePresenter> implements CommunityDetailsView {

    /**
     * Filled by the router injection from the "id" extra and stays 0 when the extra is missing. It
     * is the id sent with the details, list, share and "more" requests.
     */
    @Autowired(name = "id")
    public long communityId;
    /**
     * Filled from the "house_id" extra. It is only passed along with the community details request
     * in loadData.
     */
    @Autowired(name = "house_id")
    public long houseId;
    /**
     * Stays null until onCommunityDetailsSuccess receives a non-null bean, so the share, follow
     * and price listeners return early until then.
     */
    public CommunityDetailsBean detailsBean;
    public CommunityDetailsTitleView titleView;
    public NestedScrollView scrollView;
    public CommunityPictureBannerView pictureBannerView;
    public CommunityDetailsBasicView basicView;
    public CommunityDetailsInfoView infoView;
    public HouseDetailsAgentListView agentListView;
    public CommunityDetailsPeripheryView peripheryView;
    public CommunityDetailsServiceView serviceView;
    public HouseDetailsHouseListView sameCommunityHouseList; //同小区房源
    public HouseDetailsHouseListView nearbyHouseList; //周边推荐
    public CommunityDetailsBottomView bottomView;
    public AppCompatTextView hotlineView;
    public CommunityInfoMoreView infoMoreView;
    /**
     * Right-side drawer that onConsultClick opens after infoMoreView has been bound to the clicked
     * details.
     */
    public SwipeDrawer drawer;
    /**
     * Request codes travel with presenter calls and come back in the shared remind and lead
     * callbacks. REQUEST_CODE_REMIND selects the toast-only branch of onHouseRemindSuccess. The
     * same-community and nearby codes choose which list is updated.
     */
    public static int REQUEST_CODE_REMIND = 4097;
    public static int REQUEST_CODE_SAME_COMMUNITY = 4098;
    public static int REQUEST_CODE_NEARBY = 4099;
    /**
     * Passed with every login navigation. onActivityResult only forwards to super, so what happens
     * after login here comes from onStart reloading both house lists when the screen becomes
     * visible again.
     */
    public static final int REQUEST_CODE_LOGIN = 4369;
    /**
     * Rebuilt on every onHouseActionAt, so the callbacks that dismiss it or reset its countdown
     * act on the most recently opened dialog.
     */
    public FindHousePhoneDialog consultDialog;
    /**
     * Created in loadData before any share click can reach shareContent. onStop releases its view
     * and dismisses it.
     */
    public ShareDialog shareDialog;

    @Override
    public CommunityHousePresenter createPresenter() {
        return new CommunityHousePresenter();
    }

    /**
     * Marks the privacy agreement, initializes the map SDK with the application context, and
     * switches coordinates to BD09LL. An initialization exception is only printed, so the
     * coordinate type is still set afterwards.
     */
    private static void initBaiduSdk() {
        SDKInitializer.setAgreePrivacy(CommonApplication.getInstance(), true);
        try {
            SDKInitializer.initialize(CommonApplication.getInstance());
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the activity is recreated with a saved state. A first launch does not
        // initialize the map SDK from this class.
        if (savedInstanceState != null) {
            initBaiduSdk();
        }
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_community_details);
        // Injection must come after super.onCreate and before loadData; otherwise the details
        // request would go out with communityId and houseId still at 0.
        ARouter.getInstance().inject(this);
        // bindViews must follow setContentView so the lookups find views. It must also precede
        // loadData and setListeners, which dereference peripheryView and the other section views.
        bindViews();
        loadData();
        setListeners();
    }

    /**
     * Sets the periphery section title, creates the share dialog, then starts the details request.
     * Its answer arrives in onCommunityDetailsSuccess or onCommunityDetailsError.
     */
    private void loadData() {
        peripheryView.setTitle("位置与周边配套");
        shareDialog = new ShareDialog(this, R.style.details_share_dialog);
        presenter.loadCommunityDetails(this, communityId, houseId, true);
    }

    /**
     * Looks up every section view from the layout before wiring them together. Both the periphery
     * view and the title view are attached to the same scroll view, and basicView is handed to the
     * title view as its show marker.
     */
    private void bindViews() {
        titleView = findViewById(R.id.community_details_title);
        scrollView = findViewById(R.id.nested_scroll_view);
        pictureBannerView = findViewById(R.id.community_picture_banner);
        basicView = findViewById(R.id.community_details_basic);
        infoView = findViewById(R.id.community_details_info);
        agentListView = findViewById(R.id.community_details_agent_list);
        peripheryView = findViewById(R.id.community_details_periphery);
        serviceView = findViewById(R.id.community_details_service);
        sameCommunityHouseList = findViewById(R.id.community_details_same_house_list);
        nearbyHouseList = findViewById(R.id.community_details_nearby_house_list);
        bottomView = findViewById(R.id.community_details_bottom);
        peripheryView.attachScrollView(scrollView);
        titleView.bindScrollView(scrollView);
        titleView.setTitleShowMaker(basicView);
        hotlineView = findViewById(R.id.hotline_phone);
        infoMoreView = findViewById(R.id.community_info_more);
        drawer = findViewById(R.id.swipe_drawer);
    }

    private void setListeners() {
        // 标题栏
        titleView.setOnTitleClickListener(new CommunityDetailsTitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onStyleChanged(int style) {
                if (style == CommunityDetailsTitleView.STYLE_COLLAPSED) {
                    StatusBarUtil.setStatusBarColor(CommunityDetailsActivity.this, R.color.status_bar_color, true);
                } else {
                    StatusBarUtil.setStatusBarColor(CommunityDetailsActivity.this, R.color.status_bar_color, true);
                }
            }

            @Override
            public void onShareClick() {
                // Sharing needs both the loaded details and their share block. If either is null
                // the click does nothing.
                if (detailsBean == null) return;
                CommunityDetailsBean.ShareBean share = detailsBean.share;
                if (share == null) return;
                shareContent(share.title, share.cover_url, share.link_url, share.content);
            }

            @Override
            public void onMoreClick() {
                // Logged-in users toggle follow for detailsBean.id, and the answer comes to
                // onFollowSuccess or onFollowError. Others are sent to login with
                // REQUEST_CODE_LOGIN.
                if (UserSessionStore.isLoggedIn(CommunityDetailsActivity.this)) {
                    if (detailsBean == null) return;
                    presenter.followXiaoqu(CommunityDetailsActivity.this, detailsBean.id, true);
                } else {
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(CommunityDetailsActivity.this, REQUEST_CODE_LOGIN);
                }
            }
        });

        //基本信息
        basicView.setOnViewListener(new CommunityDetailsBasicView.BasicViewListener() {
            @Override
            public void onSaleClick() {
                // Each basic-info entry opens /fast/HouseAll for this community with a title and a
                // "state" list. This one sends 1 and 2, the online entry sends an empty list, and
                // the detail entry sends 3 through 6.
                ArrayList<Integer> jiaoyizhong = new ArrayList<>();
                jiaoyizhong.add(1);
                jiaoyizhong.add(2);
                ARouter.getInstance().build("/fast/HouseAll").withString("title", "拍卖中房源").withLong("id", communityId).withIntegerArrayList("state", jiaoyizhong).navigation();
            }

            @Override
            public void onOnlineClick() {
                ArrayList<Integer> quanbushangshi = new ArrayList<>();
                // The list stays empty here, unlike the other two entries.
                ARouter.getInstance().build("/fast/HouseAll").withString("title", "全部拍卖房源").withLong("id", communityId).withIntegerArrayList("state", quanbushangshi).navigation();
            }

            @Override
            public void onDetailClick() {
                ArrayList<Integer> yijiesu = new ArrayList<>();
                yijiesu.add(3);
                yijiesu.add(4);
                yijiesu.add(5);
                yijiesu.add(6);
                ARouter.getInstance().build("/fast/HouseAll").withString("title", "已结束房源").withLong("id", communityId).withIntegerArrayList("state", yijiesu).navigation();
            }

            @Override
            public void onConsultClick(CommunityDetailsBean detailsBean) {
                // The parameter shadows the field, so the drawer is filled from the bean handed
                // over by basicView, not from this.detailsBean.
                if (detailsBean == null) return;
                infoMoreView.bindData(detailsBean);
                // 打开侧滑抽屉
                drawer.openDrawer(SwipeDrawer.DIRECTION_RIGHT);
            }

            @Override
            public void onPriceClick() {
                // Opens the surroundings page with the loaded community's title and coordinates
                // from getLat/getLng. It does nothing until the details have loaded.
                if (detailsBean == null) return;
                ARouter.getInstance().build("/fast/HouseDetailsAround")
                      .withString("name", detailsBean.title)
                      .withDouble("lat", detailsBean.getLat())
                      .withDouble("lng", detailsBean.getLng())
                      .navigation();
            }
        });

        // 拍卖经理
        agentListView.setOnViewListener(new HouseDetailsAgentListView.AgentListViewListener() {
            @Override
            public void onItemClick(HouseDetailsAgentListBean agentBean) {
                ARouter.getInstance().build("/my/my/AgentMain").withLong("id", agentBean.id).navigation();
            }

            @Override
            public void onContactClick(HouseDetailsAgentListBean agentBean) {
                // Dials the agent's four_zero_zero number. The bottom bar's phone button does the
                // same for the first agent.
                NetworkUtils.callPhone(CommunityDetailsActivity.this, agentBean.four_zero_zero);
            }

            @Override
            public void onCallClick(HouseDetailsAgentListBean agentBean) {
                // Opens the customer service chat page in a WebActivity titled 客服, the same page
                // the bottom bar's chat button opens.
                startActivity(WebActivity.createIntent(CommunityDetailsActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
            }
        });

        // 9大服务保障
        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the service guarantee page from WebUrlConfig in a full-screen web
                // activity.
                startActivity(FullScreenWebActivity.newWebIntent(CommunityDetailsActivity.this, WebUrlConfig.SERVICE_GUARANTEE_URL, "9大服务保障"));
            }
        });

        // 底部视图
        bottomView.setOnViewListener(new CommunityDetailsBottomView.BottomViewListener() {
            @Override
            public void onPhoneClick(HouseDetailsAgentListBean detailsAgentBean) {
                NetworkUtils.callPhone(CommunityDetailsActivity.this, detailsAgentBean.four_zero_zero);
            }

            @Override
            public void onAgentClick(HouseDetailsAgentListBean detailsAgentBean) {
                ARouter.getInstance().build("/my/my/AgentMain").withLong("id", detailsAgentBean.id).navigation();
            }

            @Override
            public void onChatClick() {
                startActivity(WebActivity.createIntent(CommunityDetailsActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
            }
        });

        // 同小区房源
        sameCommunityHouseList.setOnViewClickListener(new HouseDetailsHouseListView.HouseListViewListener() {
            @Override
            public void onMoreClick() {
                // 同小区房源-更多
                ARouter.getInstance().build("/fast/HouseMore").withInt("type", 300).withLong("id", communityId).navigation();
            }

            @Override
            public void onHouseClick(HouseBean.ListBean houseBean) {
                if (houseBean == null) return;
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", houseBean.id).navigation();
            }

            @Override
            public void onHouseAction(HouseBean.ListBean houseBean) {
                // A logged-in user's remind toggle is sent with type 0, so onHouseRemindSuccess
                // shows the remind set or cancel toast rather than the lead-submitted one.
                if (UserSessionStore.isLoggedIn(CommunityDetailsActivity.this)) {
                    presenter.loadHouseRemind(CommunityDetailsActivity.this, REQUEST_CODE_SAME_COMMUNITY, houseBean.id, true, 0);
                } else {
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(CommunityDetailsActivity.this, REQUEST_CODE_LOGIN);
                }
            }

            @Override
            public void onHouseActionAt(HouseBean.ListBean houseBean, int position) {
                // Builds a new phone dialog for each click and pre-fills the stored user's phone
                // if there is a user.
                boolean isLoggedIn = UserSessionStore.isLoggedIn(CommunityDetailsActivity.this);
                UserBean user = UserSessionStore.getUser(CommunityDetailsActivity.this);
                String phone = user != null ? user.phone : null;
                // The dialog's callbacks capture houseBean and position, so the confirm step
                // reports back the row that opened it.
                consultDialog = new FindHousePhoneDialog(CommunityDetailsActivity.this).build();
                consultDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                consultDialog.configure(isLoggedIn, phone, new FindHousePhoneDialog.Callback() {
                    public void onSendCode(String phone) {
                        presenter.sendVerifyCode(CommunityDetailsActivity.this, Long.parseLong(phone), true);
                    }

                    public void onConfirm(String phone, String msgCode) {
                        // The lead is saved with the list's request code and the row position.
                        // onSaveElecSuccess uses both to find the list and the item.
                        presenter.saveElecWithCode(CommunityDetailsActivity.this, REQUEST_CODE_SAME_COMMUNITY,
                                houseBean.id, phone, msgCode, true, position);
                    }
                });
                consultDialog.show();
            }

            // Deletion has no handling in this list.
            @Override
            public void onHouseDelete(HouseBean.ListBean houseBean) {
            }
        });

        // 周边推荐
        nearbyHouseList.setOnViewClickListener(new HouseDetailsHouseListView.HouseListViewListener() {
            @Override
            public void onMoreClick() {
                // 周边房源-更多
                ARouter.getInstance().build("/fast/HouseMore").withInt("type", 400).withLong("id", communityId).navigation();
            }

            @Override
            public void onHouseClick(HouseBean.ListBean houseBean) {
                if (houseBean == null) return;
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", houseBean.id).navigation();
            }

            @Override
            public void onHouseAction(HouseBean.ListBean houseBean) {
                if (UserSessionStore.isLoggedIn(CommunityDetailsActivity.this)) {
                    // Same as the same-community remind toggle, but tagged with
                    // REQUEST_CODE_NEARBY.
                    presenter.loadHouseRemind(CommunityDetailsActivity.this, REQUEST_CODE_NEARBY, houseBean.id, true, 0);
                } else {
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(CommunityDetailsActivity.this, REQUEST_CODE_LOGIN);
                }
            }

            @Override
            public void onHouseActionAt(HouseBean.ListBean houseBean, int adapterPosition) {
                boolean isLoggedIn = UserSessionStore.isLoggedIn(CommunityDetailsActivity.this);
                UserBean user = UserSessionStore.getUser(CommunityDetailsActivity.this);
                String phone = user != null ? user.phone : null;
                consultDialog = new FindHousePhoneDialog(CommunityDetailsActivity.this).build();
                consultDialog.setHint("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
                consultDialog.configure(isLoggedIn, phone, new FindHousePhoneDialog.Callback() {
                    public void onSendCode(String phone) {
                        presenter.sendVerifyCode(CommunityDetailsActivity.this, Long.parseLong(phone), true);
                    }

                    public void onConfirm(String phone, String msgCode) {
                        // Confirm carries adapterPosition, the nearby list's row index, into
                        // onSaveElecSuccess.
                        presenter.saveElecWithCode(CommunityDetailsActivity.this, REQUEST_CODE_NEARBY,
                                houseBean.id, phone, msgCode, true, adapterPosition);
                    }
                });
                consultDialog.show();
            }

            @Override
            public void onHouseDelete(HouseBean.ListBean houseBean) {
            }
        });

        hotlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hotline button dials a fixed number string, independent of the loaded
                // details.
                NetworkUtils.callPhone(CommunityDetailsActivity.this, "400-000-0000,1001");
            }
        });
    }

    /**
     * 更新标题导航
     */
    private void updateTitleTabs() {
        //基础信息
        titleView.showGuide("基本信息", titleView);
        //拍卖经理
        titleView.showGuide("拍卖经理", agentListView);
        //周边配套
        titleView.showGuide("周边配套", peripheryView);
        //同小区房源
        titleView.showGuide("同小区房源", sameCommunityHouseList);
        //周边推荐
        titleView.showGuide("周边推荐", nearbyHouseList);
    }

    /**
     * -----------------------------------------接口回调--------------------------------------------
     */
    @Override
    public void onCommunityDetailsSuccess(CommunityDetailsBean detailsBean) {
        // A null bean is ignored, so the previously shown details and detailsBean stay unchanged.
        if (detailsBean == null) return;
        this.detailsBean = detailsBean;
        //标题等
        String title = detailsBean.title;
        titleView.setTitle(title);
        // is_follow sets the title bar's follow mode. onFollowSuccess later switches it with the
        // server's answer.
        titleView.setMode(this.detailsBean.is_follow);
        // 图片轮播
        pictureBannerView.setPictures(detailsBean.url_list);
        // 基本信息
        basicView.bindData(detailsBean);
        // 小区信息
        infoView.bindData(detailsBean);
        // 拍卖经理列表
        List<HouseDetailsAgentListBean> agentList = this.detailsBean.agent_list;
        // The first agent feeds the bottom bar and the whole list feeds the agent section. If that
        // first entry is null, neither view is made visible, but the tabs are still refreshed.
        if (agentList != null && agentList.size() > 0) {
            HouseDetailsAgentListBean detailsAgentBean = agentList.get(0);
            if (detailsAgentBean != null) {
                bottomView.setVisibility(View.VISIBLE);
                bottomView.bindData(detailsAgentBean);
                agentListView.setVisibility(View.VISIBLE);
                agentListView.setAgents(agentList);
            }
            updateTitleTabs();
        } else {
            // With no agents, the bottom bar and agent section are hidden and selectTab is called
            // with the agent tab's label.
            bottomView.setVisibility(View.GONE);
            agentListView.setVisibility(View.GONE);
            titleView.selectTab("拍卖经理");
        }
        // 位置与周边配套
        HouseDetailsBean.XiaoquBean xiaoquBean = new HouseDetailsBean.XiaoquBean();
        xiaoquBean.title = title;
        xiaoquBean.address = detailsBean.address;
        xiaoquBean.lat = detailsBean.lat;
        xiaoquBean.lng = detailsBean.lng;
        peripheryView.setVisibility(View.VISIBLE);
        peripheryView.bindCommunity(xiaoquBean);
        updateTitleTabs();
    }

    /**
     * 同小区房源
     */
    @Override
    public void onXiaoquHousesSuccess(HouseBean houseBean) {
        // A null bean or null list leaves the section as it was. An empty list hides it. For
        // example, a list of 3 makes the section visible, sets its data under the 同小区房源 heading
        // and refreshes the tabs.
        if (houseBean == null) return;
        List<HouseBean.ListBean> list = houseBean.list;
        if (list != null) {
            List<HouseBean.ListBean> sameCommunityHouse = houseBean.list;
            if (sameCommunityHouse != null && sameCommunityHouse.size() > 0) {
                sameCommunityHouseList.setVisibility(View.VISIBLE);
                sameCommunityHouseList.setData("同小区房源", sameCommunityHouse);
                updateTitleTabs();
            } else {
                titleView.selectTab("同小区房源");
                sameCommunityHouseList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 周边房源
     */
    @Override
    public void onCircumHousesSuccess(HouseBean houseBean) {
        // Same rules as the same-community list, applied to the nearby section and its 周边推荐
        // heading.
        if (houseBean == null) return;
        List<HouseBean.ListBean> list = houseBean.list;
        if (list != null) {
            // 周边房源
            List<HouseBean.ListBean> nearbyHouse = houseBean.list;
            if (nearbyHouse != null && nearbyHouse.size() > 0) {
                nearbyHouseList.setVisibility(View.VISIBLE);
                nearbyHouseList.setData("周边推荐", nearbyHouse);
                updateTitleTabs();
            } else {
                titleView.selectTab("周边推荐");
                nearbyHouseList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 房源提醒设置结果
     */
    @Override
    public void onHouseRemindSuccess(int requestCode, long houseId, HouseRemindBean houseRemindBean, int type) {
        // Answers with houseId 0 or without a bean are dropped entirely, and no LoginChangeEvent
        // is posted for them.
        if (houseId == 0L) {
            return;
        }
        if (houseRemindBean == null) {
            return;
        }
        // The bean's type is the new remind state. State 1 marks the house as 1 in both lists and
        // state 2 marks it as 0. updateItem matches by id, so whichever list holds the house gets
        // the change.
        int remindState = houseRemindBean.type;
        if (requestCode == REQUEST_CODE_REMIND) {
            if (remindState == 1) {
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
            } else if (remindState == 2) {
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
            }
        } else {
            if (remindState == 1) {
                sameCommunityHouseList.updateItem(houseId, 1);
                nearbyHouseList.updateItem(houseId, 1);
                // type is 0 when the request came from onHouseAction and 1 when onSaveElecSuccess
                // chained it. For example, a chained answer with state 1 shows the lead-submitted
                // toast instead of "房源提醒设置成功".
                if (type > 0) {
                    ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
                }
            } else if (remindState == 2) {
                sameCommunityHouseList.updateItem(houseId, 0);
                nearbyHouseList.updateItem(houseId, 0);
                if (type > 0) {
                    ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
                }
            }
        }
        // Posted after every answer that passes the early checks, including a remind state other
        // than 1 or 2.
        EventBus.getDefault().post(new LoginChangeEvent());
    }

    /**
     * Wraps the share fields into a watermarked ShareContentBean and shows it in the share dialog.
     * The listener's callbacks then report progress.
     */
    public void shareContent(String title, String shareImg, String shareUrl, String content) {
        ShareContentBean shareBean = new ShareContentBean();
        shareBean.title = title;
        shareBean.shareImg = shareImg;
        shareBean.shareUrl = shareUrl;
        shareBean.description = content;
        shareBean.isWatermark = true;
        shareDialog.showShare(shareBean, new ShareListener() {
            @Override
            public void onShareCancel() {
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {
            }

            @Override
            public void onShareStart() {
                // Records the share with the presenter for communityId when sharing starts. A
                // failed record arrives in onShareSaveError.
                presenter.saveXiaoquShare(CommunityDetailsActivity.this, 104, communityId, false);
            }

            @Override
            public void onShareSuccess() {
                // A null shareDialog means there is nothing to dismiss, so the success toast is
                // skipped too.
                if (shareDialog == null) {
                    return;
                }
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareError(String s) {
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onShareSaveError(int status, String message) {
        ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onXiaoquHousesError(int status, String message) {
        ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCommunityDetailsError(int status, String message) {
        ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }


    /**
     * Only forwards to super; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFollowSuccess(FollowResultBean bean) {
        if (titleView == null) return;
        // The title mode follows the server's is_follow. A value of 1 gets the followed toast, and
        // any other value gets the unfollowed one.
        titleView.setMode(bean.is_follow);
        if (bean.is_follow == 1) {
            Toast.makeText(CommunityDetailsActivity.this, "关注成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(CommunityDetailsActivity.this, "取消关注成功", Toast.LENGTH_LONG).show();
        }
        // Posted after every follow answer so subscribers outside this screen can react to the
        // change.
        EventBus.getDefault().post(new MyFollowChangeEvent.MyXQFollowChangeEvent());
    }

    @Override
    public void onSaveElecSuccess(int requestCode, int itemPosition, long houseId) {
        // The request code picks the list the lead came from. The row at itemPosition is removed
        // first, and if no dialog exists the method stops there without a toast.
        if (requestCode == REQUEST_CODE_SAME_COMMUNITY) {
            sameCommunityHouseList.removeItem(itemPosition);
            if (consultDialog == null) return;
            consultDialog.dismiss();
            // The remind state is read from the adapter at itemPosition after the removal. A state
            // of 1 marks the house as 2 and ends with the lead toast.
            int remindState = sameCommunityHouseList.getAdapter().getRemindState(itemPosition);
            if (remindState == 1) {
                sameCommunityHouseList.updateItem(houseId, 2);
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                return;
            }
            // Otherwise a logged-in user gets a remind request with type 1, so its answer shows
            // the lead toast. A guest sees the lead toast and is sent to login.
            if (UserSessionStore.isLoggedIn(CommunityDetailsActivity.this)) {
                presenter.loadHouseRemind(CommunityDetailsActivity.this, REQUEST_CODE_SAME_COMMUNITY, houseId, true, 1);
            } else {
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(CommunityDetailsActivity.this, REQUEST_CODE_LOGIN);
            }
        }
        // Mirrors the same-community branch for the nearby list. The two checks are independent
        // ifs, but a request code matches at most one.
        if (requestCode == REQUEST_CODE_NEARBY) {
            nearbyHouseList.removeItem(itemPosition);
            if (consultDialog == null) return;
            consultDialog.dismiss();
            int remindState = nearbyHouseList.getAdapter().getRemindState(itemPosition);
            if (remindState == 1) {
                nearbyHouseList.updateItem(houseId, 2);
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                return;
            }
            if (UserSessionStore.isLoggedIn(CommunityDetailsActivity.this)) {
                presenter.loadHouseRemind(CommunityDetailsActivity.this, REQUEST_CODE_NEARBY, houseId, true, 1);
            } else {
                ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(CommunityDetailsActivity.this, REQUEST_CODE_LOGIN);
            }
        }
    }

    @Override
    public void onHouseRemindError(int requestCode, String message, int itemPosition, long houseId, int type) {
        // When type is positive, the remind call was chained after a lead was already saved. The
        // error is then still shown as a successful submission, and the house is marked 2 in both
        // lists. A type of 0 shows the server's message.
        if (type > 0) {
            sameCommunityHouseList.updateItem(houseId, 2);
            nearbyHouseList.updateItem(houseId, 2);
            ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onCircumHousesError(int errCode, String errMsg) {
        ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitSuccess() {
        // Closes the current phone dialog and confirms the submission. Without a dialog nothing
        // happens.
        if (consultDialog == null) return;
        consultDialog.dismiss();
        ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeError(int requestCode, String message) {
        if (consultDialog == null) return;
        // After a failed verification code request, the dialog's countdown is reset.
        consultDialog.resetCountdown();
    }

    @Override
    public void onFollowError(int requestCode, String message) {
        ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSaveElecError(int requestCode, String message) {
        ToastUtils.show(CommunityDetailsActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeSuccess() {
    }

    @Override
    public void onStart() {
        // Both lists are requested on every start, so returning from login or a house page fetches
        // them again. Their answers arrive in onXiaoquHousesSuccess and onCircumHousesSuccess.
        super.onStart();
        // 同小区房源
        presenter.loadXiaoquHouses(CommunityDetailsActivity.this, communityId, false);
        // 周边推荐
        presenter.loadCircumHouses(CommunityDetailsActivity.this, communityId, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The share view is released and the dialog dismissed whenever the screen stops.
        // shareDialog itself is kept for later shares.
        if (shareDialog == null) return;
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }

    @Override
    public void onResume() {
        // The banner's auto-scroll and the map resume while the screen is visible. onPause stops
        // them in the same order.
        if (pictureBannerView == null) return;
        pictureBannerView.startLoop();
        if (peripheryView == null) return;
        peripheryView.resumeMap();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (pictureBannerView == null) return;
        pictureBannerView.stopLoop();
        if (peripheryView == null) return;
        peripheryView.pauseMap();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy. Both adapters then cancel their countdowns
        // so none keep running for a finished screen.
        if (peripheryView != null) {
            peripheryView.destroyMap();
        }
        super.onDestroy();
        if (nearbyHouseList != null) {
            HouseListAdapter11 adapter = nearbyHouseList.getAdapter();
            if (adapter != null) {
                adapter.cancelAllCountdowns();
            }
        }
        if (sameCommunityHouseList != null) {
            HouseListAdapter11 adapter = sameCommunityHouseList.getAdapter();
            if (adapter != null) {
                adapter.cancelAllCountdowns();
            }
        }
    }
}

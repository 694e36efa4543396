/*
 * Shows a house's pictures full screen in a paged viewer, with category tabs and a bottom bar for
 * the auction manager. onCreate injects the router extras, initViews binds views and listeners,
 * then loadData parses the JSON extras with Gson, fills the adapter and jumps to the requested
 * index. pictureList, pictureBanner, houseDetails and agentData are shared by the listeners: page
 * changes update the counter and the selected tab, tab clicks move the pager, and the VR, video,
 * save, call and chat actions read the parsed beans. initViews must run before loadData, since
 * loadData writes to the views and adapter it creates.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.FactDataModel;
import cn.lanmevio.module_fast.bean.HouseBigPictureTabBean;
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseVideoItemBean;
import cn.lanmevio.module_fast.bean.IMHouseBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;
import cn.lanmevio.library_photo.view.ViewPagerFixed;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageSaveUtils;
import cn.lanmevio.common.utils.im.IMUtils;
import cn.lanmevio.common.utils.ViewLogUtils;
import unnamed.LoginManager;
import unnamed.StatusBarUtil;
import unnamed.AlertDialogBuilder;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.AnalyticsUtils;
import unnamed.UserSessionStore;
import unnamed.NetworkUtils;
import unnamed.HouseBigPictureAdapter;
import unnamed.HouseBigPictureTabHelper;

@Route(path = "/fast/BigPicture")
public class HouseBigPictureActivity extends BaseActivity implements View.OnClickListener {
    // 顶部返回按钮
    public AppCompatImageView backButton;

    // 当前图片索引文本（如 3）
    public AppCompatTextView currentIndexText;

    // 图片总数文本（如 /45）
    public AppCompatTextView totalCountText;

    // 顶部分类 Tab
    public TabLayout tabLayout;

    // 图片轮播列表
    public ViewPagerFixed viewPager;

    // 图片适配器，负责渲染 ViewPager 中每一项内容
    public HouseBigPictureAdapter pictureAdapter;

    // Tab 控制逻辑辅助类（管理Tab点击事件、滚动联动等）
    public HouseBigPictureTabHelper tabHelper;

    // 当前 ViewPager 显示的图片列表（与 Tab 联动）
    public List<DetailsPictureBean> pictureList;

    /**
     * 从其他Activity传递过来的数据
     */
    // IM 房源数据（JSON字符串）
    @Autowired
    public String imHouseData;

    /**
     * Not shown on this page; it is only forwarded to the VR and video pages.
     */
    @Autowired
    public String houseName; // 楼盘名称

    // 默认打开的图片索引
    @Autowired
    public int index;

    // 图片数据（JSON字符串）
    @Autowired
    public String data;

    // 经纪人信息（JSON字符串）
    @Autowired
    public String agent;

    /**
     * Never parsed here; it is passed unchanged to the VR and video pages.
     */
    @Autowired
    public String share;

    // 房源信息（JSON字符串）
    @Autowired
    public String houseDetailsBeanData;

    /**
     * 底部固定的房源经纪人信息及按钮
     */
    // 经纪人信息容器
    public ConstraintLayout agentLayout;

    /**
     * Shows "拍卖经理:" followed by the agent's full_name once agent parses.
     */
    public AppCompatTextView agentNameText;

    /**
     * Dials agentData.four_zero_zero through onClick.
     */
    public AppCompatTextView callAgentButton;

    /**
     * Starts an IM chat with the agent through onClick.
     */
    public AppCompatTextView chatButton;

    /**
     * 保存从外部传入 JSON 解析后的数据
     */
    public HouseDetailsAgentListBean agentData;// 经纪人数据

    /**
     * Null when data is null or parses to nothing, in which case loadData stops early.
     */
    public PictureBannerBean pictureBanner;// 图片数据

    /**
     * May stay null; the video action then sends an item with no house snapshot.
     */
    public HouseDetailsBean houseDetails;// 房源数据

    /**
     * Rewritten from the selected picture's type on every page change and logged.
     */
    public int picType;// 当前图片所属分类类型

    public String picTypeName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.details_status_bar, false);
        setContentView(R.layout.activity_house_big_picture);
        // Injection must precede initViews and loadData, which read data, agent, index and the
        // other extras.
        ARouter.getInstance().inject(this);
        // Created before loadData, because loadData calls initTabs on it and page changes call
        // selectTab.
        tabHelper = new HouseBigPictureTabHelper();
        initViews();
        loadData();// 初始化数据,并刷新界面
    }

    private void initViews() {
        // 绑定顶部控件
        backButton = findViewById(R.id.iv_big_picture_back);
        currentIndexText = findViewById(R.id.tv_big_picture_current);
        totalCountText = findViewById(R.id.tv_big_picture_total);
        tabLayout = findViewById(R.id.tl_big_picture_tab);
        viewPager = findViewById(R.id.vp_big_picture);

        // 经纪人区
        agentLayout = findViewById(R.id.cl_big_picture_agent);// 带布局样式的父类控件,用于控制隐藏或显示
        agentNameText = findViewById(R.id.tv_big_picture_agent_name);
        callAgentButton = findViewById(R.id.tv_big_picture_call);
        chatButton = findViewById(R.id.tv_big_picture_chat);

        // The adapter starts without data; loadData supplies pictureList through setData.
        pictureAdapter = new HouseBigPictureAdapter(this);
        viewPager.setAdapter(pictureAdapter);
        // 设置点击事件
        pictureAdapter.setOnPictureClickListener(new HouseBigPictureAdapter.OnPictureClickListener() {

            @Override
            public void onVrClick() {
                // Logged before the null checks, so clicks are counted even when there is no VR
                // data.
                AnalyticsUtils.onEvent(HouseBigPictureActivity.this, "hdp_VR_pic", "VR点击");
                // VR点击
                if (pictureBanner == null) return;
                PictureBannerBean.VRBean vr = pictureBanner.vr;
                if (vr == null) return;
                // Forwards the VR link together with the raw houseName, agent and share extras.
                ARouter.getInstance().build("/fast/HouseVR")
                        .withString("vrLink", vr.vr_link)
                        .withString("houseName", houseName)
                        .withString("agent", agent)
                        .withString("share", share)
                        .navigation();
            }

            @Override
            public void onSavePictureClick(DetailsPictureBean pic) {
                // 保存
                if (pic == null) return;
                // Held in a local so the confirm callback can read it after the dialog opens.
                String pic_url = pic.pic_url;

                AlertDialogBuilder dialog = new AlertDialogBuilder(HouseBigPictureActivity.this).builder();
                dialog.setTitle("提示");
                dialog.setMsg("是否保存到相册？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setPositiveButton("确认", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The URL is checked only on confirm, so the dialog still appears for a
                        // picture with no URL.
                        if (TextUtils.isEmpty(pic_url)) return;
                        ImageSaveUtils.saveImageToAlbum( HouseBigPictureActivity.this, pic_url);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

            @Override
            public void onVideoClick() {
                // Builds a one-item video list from the banner's video plus, when available, a
                // copy of the house and its first agent.
                PictureBannerBean.VideoBean video = pictureBanner.video;
                if (video == null) return;
                String video_url = video.video_url;
                if (TextUtils.isEmpty(video_url)) return;// 直接过滤
                List<HouseVideoItemBean> datas = new ArrayList<>();
                HouseVideoItemBean videoItemBean = new HouseVideoItemBean();
                videoItemBean.video_url = video_url;
                videoItemBean.video_type = "";
                videoItemBean.update_time = video.update_time;
                // The house snapshot is added only when houseDetailsBeanData parsed; otherwise
                // houses stays unset.
                if (houseDetails != null) {
                    videoItemBean.houses = new ArrayList<>();
                    HouseVideoItemBean.HouseBean houseAgenBean = new HouseVideoItemBean.HouseBean();
                    houseAgenBean.id = houseDetails.id;
                    houseAgenBean.title = houseDetails.title;
                    houseAgenBean.cover_url = houseDetails.cover_url;
                    houseAgenBean.begin_price_wan = houseDetails.begin_price_wan;
                    houseAgenBean.market_price_wan = houseDetails.market_price_wan;
                    houseAgenBean.begin_unit_price = houseDetails.begin_unit_price;
                    houseAgenBean.market_unit_price = houseDetails.market_unit_price;
                    houseAgenBean.area_super = houseDetails.area_super;
                    houseAgenBean.region_1_name = houseDetails.region_1_name;
                    houseAgenBean.face = houseDetails.face;
                    houseAgenBean.huxing = houseDetails.huxing;
                    houseAgenBean.stage = houseDetails.stage;
                    houseAgenBean.condition = houseDetails.condition;
                    if (houseDetails.locations != null) {
                        List<HouseDetailsAgentListBean> agentsList = houseDetails.locations.agents;
                        if (agentsList != null && agentsList.size() > 0) {
                            // Only the first agent in locations.agents is copied.
                            HouseDetailsAgentListBean agentBean = agentsList.get(0);
                            HouseVideoItemBean.HouseBean.AgentBean aentBean = new HouseVideoItemBean.HouseBean.AgentBean();
                            houseAgenBean.agent = aentBean;
                            aentBean.id = agentBean.id;
                            aentBean.full_name = agentBean.full_name;
                            // Concatenation turns the count into text, for example 12 becomes
                            // "12".
                            aentBean.fuwurenshu = "" + agentBean.fuwurenshu;
                            aentBean.head_url = agentBean.head_url;
                            aentBean.haopinglv = agentBean.haopinglv;
                            aentBean.four_zero_zero = agentBean.four_zero_zero;
                            // The uid arrives as a String and must parse as a long, e.g. "1024"
                            // gives 1024L. On null or non-numeric text the uid keeps its default.
                            try {
                                aentBean.uid = Long.parseLong(agentBean.uid);
                            } catch (NumberFormatException e) {
                                // uid stays at its default
                            }
                        }
                    }
                    // Copied separately from the agent, so a fixed contact is kept even when the
                    // agents list is empty.
                    if (houseDetails.locations != null && houseDetails.locations.fixed_contact != null) {
                        videoItemBean.fixed_contact = new HouseVideoItemBean.FixedContactBean();
                        videoItemBean.fixed_contact.four_zero_zero = houseDetails.locations.fixed_contact.four_zero_zero;
                        videoItemBean.fixed_contact.title = houseDetails.locations.fixed_contact.title;
                    }
                    videoItemBean.houses.add(houseAgenBean);
                }
                datas.add(videoItemBean);
                // The list is handed over through FactDataModel rather than as an extra;
                // inPosition 0 then points at its single item.
                FactDataModel.setData(datas, 1);
                ARouter.getInstance().build("/fast/HouseVideoDetail")
                        .withInt("inPosition", 0)
                        .withString("id", "")
                        .withInt("type", 100)
                        .withInt("mHouseState", 0)
                        .withInt("pageNum", 1)
                        .withString("imHouseData", HouseBigPictureActivity.this.imHouseData)
                        .withString("houseName", houseName)
                        .withString("agent", agent)
                        .withString("share", share)
                        .withInt("index", index)
                        .navigation();
            }
        });
        // 页面切换监听
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(final int pos) {
                // 获取 pictureList 中对应项
                if (pictureList == null) return;
                // pos indexes pictureList directly because the same list was given to the adapter.
                DetailsPictureBean picBean = pictureList.get(pos);
                if (picBean == null) return;
                // 滚动到指定页面后 在高亮显示对应图片标题tab
                picType = picBean.type;// 图片分区域
                Logger.i("picBeanType", picType + "");
                /**
                 * 设置图片的索引或总索引
                 */
                currentIndexText.setText(picBean.currentNum + "");
                totalCountText.setText("/" + picBean.totalNum);
                // 根据块类型对应的块区域，高亮显示
                tabHelper.selectTab(picBean, tabLayout);
            }
        });

        /**
         * 设置点击事件
         */
        backButton.setOnClickListener(this);
        callAgentButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
    }

    /**
     * 解析传入的 JSON 数据并刷新界面
     */
    public void loadData() {
        // Gson yields null for null input; returning here leaves the counter, agent bar, tabs and
        // adapter untouched.
        pictureBanner = new Gson().fromJson(data, PictureBannerBean.class);
        if (pictureBanner == null) return;
        houseDetails = new Gson().fromJson(houseDetailsBeanData, HouseDetailsBean.class);
        // The list returned here feeds both the adapter and onPageSelected, so pager positions and
        // list indexes match.
        pictureList = pictureBanner.getAllPictureData();
        // Sets a starting counter: with VR it shows "1" and "/1"; without VR, 12 album pictures
        // give "1" and "/12"; an empty album falls back to the design count; if both are empty the
        // texts are left unchanged.
        if (pictureBanner.isShowVR()) {
            currentIndexText.setText(String.valueOf(1));
            totalCountText.setText("/" + 1);
        } else {
            /**
             * 没有 VR 时，依次按 album、design 的图片数量显示
             */
            int size1 = pictureBanner.album.size();
            if (size1 > 0) {
                currentIndexText.setText(String.valueOf(1));
                totalCountText.setText("/" + size1);
            } else {
                int size2 = pictureBanner.design.size();
                if (size2 > 0) {
                    currentIndexText.setText(String.valueOf(1));
                    totalCountText.setText("/" + size2);
                }
            }
        }
        // Parsed once here and reused by the call button; the chat branch parses agent again on
        // its own.
        agentData = new Gson().fromJson(agent, HouseDetailsAgentListBean.class);
        if (agentData != null) {
            agentLayout.setVisibility(View.VISIBLE);
            agentNameText.setText("拍卖经理:" + agentData.full_name);
        } else {
            agentLayout.setVisibility(View.GONE);// 不占位
        }
        // Each tab carries a pager position, so a click jumps straight to the first picture of
        // that category.
        tabHelper.initTabs(this, pictureBanner, tabLayout, new HouseBigPictureTabHelper.OnTabClickListener() {

            @Override
            public void onTabClick(HouseBigPictureTabBean tab) {
                // 点击图片类型 Tab 后滚动到对应位置
                viewPager.setCurrentItem(tab.index);
            }
        });
        pictureAdapter.setData(pictureList);// 指定 pictureList 对象
        // Jumps to the index extra without animation; with no extra this is position 0.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_big_picture_back) {
            finish();
        } else if (id == R.id.tv_big_picture_call) {
            HouseDetailsAgentListBean agentListBean = agentData;
            // Calling needs both parsed agent data and a non-empty four_zero_zero number;
            // otherwise nothing happens.
            if (agentListBean == null) return;
            String hotline = agentListBean.four_zero_zero;
            if (TextUtils.isEmpty(hotline)) return;
            NetworkUtils.callPhone( HouseBigPictureActivity.this, hotline);
        } else if (id == R.id.tv_big_picture_chat) {
            // A user who is not logged in according to LoginManager, or who has no imHouseData,
            // gets no response.
            boolean isLogin = LoginManager.getInstance().isLogin();
            if (!isLogin) return;
            if (TextUtils.isEmpty(imHouseData)) return;
            Gson gson = new Gson();
            IMHouseBean houseBean = gson.fromJson(this.imHouseData, IMHouseBean.class);
            if (houseBean == null) return;
            // 提交聊天行为
            String name = "consult";
            int type = 1;
            // Records a "consult" action of type 1 for the house id before the session is checked.
            ViewLogUtils.getInstance().logPut( HouseBigPictureActivity.this, name, type, String.valueOf(houseBean.id), null);
            boolean isLoginB = UserSessionStore.isLoggedIn( HouseBigPictureActivity.this);
            // 判断登录数据
            if (isLoginB) {
                HouseDetailsAgentListBean agentListBean = new Gson().fromJson(agent, HouseDetailsAgentListBean.class);
                if (agentListBean == null) return;
                UserBean userBean = UserSessionStore.getUser( HouseBigPictureActivity.this);
                if (userBean == null) return;
                // A user whose is_employee is 1 gets an error toast and no chat.
                if (1 == userBean.is_employee) {
                    // 内部员工
                    ToastUtils.show( HouseBigPictureActivity.this, R.drawable.details_ic_toast_error, "内部员工禁止微聊", Toast.LENGTH_SHORT);
                    return;
                }
                // The chat page receives the raw imHouseData JSON as the single entry in a string
                // list.
                List<String> stringData = new ArrayList<>();
                stringData.add(this.imHouseData);
                // 1 表示 IM 已登录
                int status = V2TIMManager.getInstance().getLoginStatus();
                if (status == 1) {// 聊天登录有效
                    // The receiver is "agentp_" plus the agent uid, so uid 1024 gives
                    // "agentp_1024".
                    ARouter.getInstance().build("/IM/IMChat")
                            .withString("title", agentListBean.full_name)
                            .withStringArrayList("houseData", (ArrayList<String>) stringData)
                            .withString("receiverId", "agentp_" + agentListBean.uid)
                            .navigation();
                } else {
                    // 重新登录
                    IMUtils.login( HouseBigPictureActivity.this, String.valueOf(userBean.uid), new IMUtils.IMCallback() {

                        @Override
                        public void onSuccess() {
                            ARouter.getInstance().build("/IM/IMChat")
                                    .withString("title", agentListBean.full_name)
                                    .withStringArrayList("houseData", (ArrayList<String>) stringData)
                                    .withString("receiverId", "agentp_" + agentListBean.uid)
                                    .navigation();
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.show( HouseBigPictureActivity.this, R.drawable.details_ic_toast_error, message, Toast.LENGTH_SHORT);
                        }
                    });
                }
            } else {
                // Opens the login page with entryType 1 and the custom enter and exit animations,
                // using this activity as the navigation context.
                ARouter.getInstance().build("/my/Login").withInt("entryType", 1).withTransition(R.anim.login_enter,R.anim.login_exit).navigation(HouseBigPictureActivity.this);
            }
        }
    }
}

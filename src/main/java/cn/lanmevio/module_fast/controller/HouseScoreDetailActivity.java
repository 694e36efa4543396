/*
 * Shows a house score report for one house id and lets the user share it or open a surroundings
 * page for its residential compound. onCreate injects the route argument, then builds the views,
 * then creates the share dialog and fires three presenter requests: report, report detail and
 * banner. The presenter answers through showReport2, showReportDetail2, showBanner, showError and
 * showApiError. showReport stores the compound (xiaoqu) and share data in fields that the share
 * buttons and the adapter's sub-item click read later; until the report arrives those clicks do
 * nothing. showReportDetail turns the traffic, education and support sections into a list of cards
 * for the RecyclerView adapter.
 */
package cn.lanmevio.module_fast.controller;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseScoreReportDataBean;
import cn.lanmevio.library_widget.bean.HouseScoreReportDetailDataBean;
import cn.lanmevio.library_widget.view.EnhanceNestedScrollview;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;
import cn.lanmevio.module_fast.bean.HouseScoreCommonItemBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;
import cn.lanmevio.module_fast.widget.HouseDetailsScoreView;
import cn.lanmevio.module_fast.widget.HouseScoreDetailsBasicView;
import cn.lanmevio.module_fast.widget.HouseScoreDetailsDiscountView;
import cn.lanmevio.module_fast.widget.HouseScoreDetailsLiveView;
import cn.lanmevio.module_fast.widget.SimpleTransparentTitleView;
import cn.lanmevio.module_fast.widget.TransparentTitleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.HouseScoreDetailAdapter;
import unnamed.HouseScoreDetailPresenter;
import unnamed.IHouseScoreDetailView;
import unnamed.LoginManager;
import unnamed.ShadowDrawable;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 房屋值评测 详情
 */
@Route(path = "/fast/HouseScoreDetail")
public class HouseScoreDetailActivity extends BaseMVPActivity<IHouseScoreDetailView, HouseScoreDetailPresenter> implements IHouseScoreDetailView {


    /**
     * Filled by ARouter.inject in onCreate from the "id" extra. The three presenter requests and
     * the banner view use it, so injection has to happen before initShareDialog runs.
     */
    @Autowired(name = "id")
    public long houseId;
    /**
     * Transparent title bar tied to the scroll view; its style callbacks switch the status bar
     * colour, and its share button uses the same path as shareButton.
     */
    public SimpleTransparentTitleView titleView;
    public EnhanceNestedScrollview nestedScrollView;

    // 顶部信息
    public AppCompatTextView titleText, subtitleText, timeText;
    /**
     * Header share button; it and the title bar's share action both call share with the stored
     * shareBean.
     */
    public AppCompatTextView shareButton;
    /**
     * Full-screen placeholder for an invalid house. showReport2 shows it on a null report and
     * showError/showApiError show it on code 1140010001; its action button closes the screen.
     */
    public PlaceholderView placeholderView;

    /**
     * Swapped on error code 1140020001: contentLayout is hidden and retryLayout is shown.
     */
    public LinearLayoutCompat contentLayout,  retryLayout;

    // 评分
    public LinearLayoutCompat scoreContainer;
    /**
     * Score card view; it receives the ScoresBean assembled in showReport, and only when the
     * report carries both an overall score and item scores.
     */
    public HouseDetailsScoreView scoreView;

    // 基本信息
    public HouseScoreDetailsBasicView basicView;

    // 拍房客户优惠力度
    public HouseScoreDetailsDiscountView discountView;
    /**
     * Gets the report's appraisal_score in showReport, alongside discountView.
     */
    public HouseScoreDetailsLiveView liveView;

    // 报告详情
    public RecyclerView recyclerView;
    /**
     * Created in initViews so that bindListeners can attach the sub-item listener;
     * showReportDetail replaces its whole list through setData.
     */
    public HouseScoreDetailAdapter adapter;

    /**
     * Set from the report in showReport. While it is null, adapter sub-item clicks are ignored.
     * Its lat and lng are strings parsed at click time.
     */
    public HouseScoreReportDataBean.XiaoquBean xiaoqu;
    /**
     * Set from the report in showReport. Both share entry points return early while it is null, so
     * sharing before the report loads does nothing.
     */
    public HouseScoreReportDataBean.ShareBean shareBean;


    /**
     * Created in initShareDialog; onStop releases its share view and dismisses it, and share shows
     * it.
     */
    public ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class runs first, and presenter is used later in initShareDialog.
        super.onCreate(savedInstanceState);
        // Starts with the top-style status bar colour. onStyleChanged switches between this colour
        // and status_bar_color as the title bar changes style on scroll.
        StatusBarUtil.setStatusBarColor(this, R.color.details_status_bar_top, true);
        // Must precede every findViewById in initViews.
        setContentView(R.layout.activity_house_score_detail);
        // Injects houseId before initShareDialog passes it to the presenter requests.
        ARouter.getInstance().inject(this);
        // Registration is valid because the class has a @Subscribe method, onLoginChangeEvent;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Views and the adapter must exist before the requests go out so that results have
        // somewhere to land. bindListeners comes after initViews because it dereferences adapter,
        // titleView and shareButton.
        initViews();
        initShareDialog();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // Only delegates to the base class.
        super.onPause();

    }

    @Override
    public HouseScoreDetailPresenter createPresenter() {
        // Supplies the presenter that the base class exposes as presenter.
        return new HouseScoreDetailPresenter();
    }

    @Override
    public void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }

    @Override
    public void onStop() {
        // Whenever the screen stops, any open share dialog is released and dismissed, so it does
        // not stay up when the user returns.
        super.onStop();
        // Guard for the case where the dialog was never created.
        if (shareDialog == null) {
            return;
        }
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }
    // 调整布局距离头部的距离
    public final void adjustTopMargin(LinearLayoutCompat layout) {
        // Sets the score card's top margin from the screen width. The cast to MarginLayoutParams,
        // or any other failure, is caught and printed, and the margin then stays as laid out.
        try {
            // 屏幕宽度
            DisplayMetrics outMetrics = new DisplayMetrics();
            // Reads the current display metrics; only widthPixels is used, even for a vertical
            // margin.
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            // Width times two fixed factors, truncated to int. Example: widthPixels 1080 gives
            // 1080 × 0.58666664 ≈ 633.6, times 0.8454546 ≈ 535.68, so the top margin is 535 px.
            int height = (int) (outMetrics.widthPixels * 0.58666664F * 0.8454546F);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();

            // Replaces only the top margin and keeps the left, right and bottom margins from the
            // layout.
            layoutParams.setMargins(layoutParams.leftMargin, height, layoutParams.rightMargin, layoutParams.bottomMargin);
            // Reassigning the params makes the view pick up the new margin on the next layout
            // pass.
            layout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides creating the dialog, starts all three data requests for houseId. Only the report
     * request passes true as the third argument.
     */
    private void initShareDialog() {
        // Uses the share dialog style; the same instance is reused by every share call.
        shareDialog = new ShareDialog(this, R.style.details_share_dialog);
        presenter.requestReport(this, houseId, true);
        presenter.requestReportDetail(this, houseId, false);
        presenter.requestBanner(this, houseId, false);
    }

    private void initViews() {
        // The title text is fixed, and the follow button is hidden, so onFollowClick has nothing
        // to trigger it.
        titleView = findViewById(R.id.title_view);
        titleView.setTitle("房屋值拍测评");
        titleView.setFollowVisible(false);
        nestedScrollView = findViewById(R.id.nested_scroll_view);

        // 头部
        titleText = findViewById(R.id.tv_report_title);
        subtitleText = findViewById(R.id.tv_report_subtitle);
        timeText = findViewById(R.id.tv_report_time);
        shareButton = findViewById(R.id.tv_share);

        contentLayout = findViewById(R.id.ll_content);
        retryLayout = findViewById(R.id.ll_retry);

        placeholderView = findViewById(R.id.placeholder_view);
        // Only configures the placeholder; showReport2, showError and showApiError decide when it
        // becomes visible.
        placeholderView.setPlaceholderWithAction(R.drawable.details_placeholder_house_invalid,"抱歉，您要找的房源已失效~", "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        placeholderView.showFooter("");

        basicView = findViewById(R.id.basic_view);
        discountView = findViewById(R.id.discount_view);
        liveView = findViewById(R.id.live_view);
        scoreView = findViewById(R.id.score_view);

        // Lets the title bar follow the scroll position and report style changes through
        // onStyleChanged.
        titleView.bindScrollView(nestedScrollView);

        // 调整报告在头部的位置
        scoreContainer = findViewById(R.id.ll_score);
        // Rounded card background drawn with the shadow colour and the 0.15f argument; the corner
        // radius comes from a dimension resource.
        ShadowDrawable gradientDrawable = new ShadowDrawable(getResources().getColor(R.color.details_score_card_shadow),0.15f);
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.details_score_card_radius));
        scoreContainer.setBackground(gradientDrawable);

        // Runs after the background is set and pushes the score card down by a width-based
        // distance.
        adjustTopMargin(scoreContainer);


        recyclerView = findViewById(R.id.recycler_view);
        // Vertical list for the report detail cards; the adapter starts empty until
        // showReportDetail fills it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseScoreDetailAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        // Any sub-item click opens the surroundings page for the stored compound. The clicked
        // item's own fields are not passed, and the page always gets index 0.
        adapter.setOnSubItemClickListener(new HouseScoreDetailAdapter.OnSubItemClickListener() {
            @Override
            public void onSubItemClick(HouseScoreCommonItemBean.SubItemBean item) {
                // Ignored when there is no item, when the report has not arrived, or when the user
                // is not logged in; none of these cases gives the user any feedback.
                if (item == null) {
                    return;
                }
                if (xiaoqu == null) {
                    return;
                }
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return;
                }
                // Double.parseDouble throws on a null or non-numeric lat or lng. The catch then
                // skips navigation and only prints the error.
                try {
                    ARouter.getInstance().
                            build("/fast/HouseDetailsAround")
                            .withString("name", xiaoqu.title)
                            .withDouble("lat", Double.parseDouble(xiaoqu.lat))
                            .withDouble("lng", Double.parseDouble(xiaoqu.lng))
                            .withInt("index", 0)
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        titleView.setOnTitleClickListener(new SimpleTransparentTitleView.SimpleTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onStyleChanged(int style) {
                // STYLE_TOP restores the colour used in onCreate; every other style uses
                // status_bar_color.
                if (style == TransparentTitleView.STYLE_TOP) {
                    StatusBarUtil.setStatusBarColor(HouseScoreDetailActivity.this, R.color.details_status_bar_top, true);
                } else {
                    StatusBarUtil.setStatusBarColor(HouseScoreDetailActivity.this, R.color.status_bar_color, true);
                }
            }

            @Override
            public void onShareClick() {
                // Same guard as the header share button: nothing happens until showReport has
                // stored shareBean.
                if (shareBean == null) {
                    return;
                }
                share(shareBean.title, shareBean.cover_url, shareBean.link_url, shareBean.content);
            }

            // Left empty; the follow button is hidden in initViews.
            @Override
            public void onFollowClick() {

            }
        });


        // Uses the same share fields and guard as the title bar's share action.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean == null) {
                    return;
                }
                share(shareBean.title, shareBean.cover_url, shareBean.link_url, shareBean.content);
            }
        });
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Error codes map to three outcomes. 1140010001 shows the invalid-house placeholder,
        // 1140020001 hides the content and shows the retry layout, and any other code shows a
        // failure toast only when msg is non-empty. Example: code 500 with msg "" changes nothing
        // on screen.
        if (errorCode == 1140010001) {
            placeholderView.setVisibility(View.VISIBLE);
        } else if(errorCode == 1140020001) {
            contentLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(msg)){
            ToastUtils.show(this, R.drawable.details_toast_failure, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showApiError(int code, String message) {
        if (code == 1140010001) {
            placeholderView.setVisibility(View.VISIBLE);
        } else if(code == 1140020001) {
            contentLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(message)){
            ToastUtils.show(this, R.drawable.details_toast_failure, message, Toast.LENGTH_SHORT);
        }
    }

    // 页面警告
    @Override
    public void onWarning(int warnCode, String msg) {

    }

    /**
     * A null report shows the invalid-house placeholder. Otherwise the placeholder is hidden first
     * so that an earlier error placeholder does not cover the content.
     */
    @Override
    public void showReport2(HouseScoreReportDataBean data) {
        if (data == null) {
            placeholderView.setVisibility(View.VISIBLE);
            return;
        }
        placeholderView.setVisibility(View.GONE);
        showReport(data);

    }

    /**
     * Expects a non-null report; here it is reached only through showReport2. It fills the header,
     * score card and three detail views.
     */
    public final void showReport(HouseScoreReportDataBean data) {
        // Stored before any binding so that the click handlers can use them once the report has
        // been shown.
        xiaoqu = data.xiaoqu;
        shareBean = data.share;
        {
            // 顶部
            if (!TextUtils.isEmpty(data.title)) {
                // An empty title or subtitle field leaves the text the layout already holds.
                titleText.setText(data.title);
            }

            HouseScoreReportDataBean.SubtitleBean subtitle = data.subtitle;
            if (subtitle != null) {
                if (!TextUtils.isEmpty(subtitle.title)) {
                    subtitleText.setText(subtitle.title);
                }

                if (!TextUtils.isEmpty(subtitle.time_info)) {
                    timeText.setText(subtitle.time_info);
                }
            }

            // 评分
            HouseScoreReportDataBean.AppraisalScoreBean appraisalScore = data.appraisal_score;
            // If appraisal_score or its verall part is null, the score card is not bound at all.
            if (appraisalScore != null) {
                HouseScoreReportDataBean.AppraisalScoreBean.VerallBean verall = appraisalScore.verall;
                if (verall != null) {
                    // Converts the report's scores into the ScoresBean shape that scoreView takes:
                    // the total and level from verall, plus one list entry per item score.
                    HouseIntroduceBean.ScoresBean scoresBean = new HouseIntroduceBean.ScoresBean();
                    scoresBean.total = verall.sorce;
                    scoresBean.status = verall.level;

                    // Entries are added in a fixed order: discount, living, traffic, education,
                    // support. A null item is skipped and later items move up. Example: with
                    // living null, traffic becomes index 1 and the list holds 4 entries.
                    scoresBean.list = new ArrayList<>();
                    HouseScoreReportDataBean.AppraisalScoreBean.ItemsBean items = appraisalScore.items;
                    if (items != null) {
                        // 拍房客户优惠力度
                        HouseScoreReportDataBean.AppraisalScoreBean.VerallBean discount = items.discount;
                        if (discount != null) {
                            HouseIntroduceBean.ScoresBean.ListBean bean = new HouseIntroduceBean.ScoresBean.ListBean();
                            bean.score = discount.sorce;
                            scoresBean.list.add(bean);
                        }

                        // 无忧居住
                        HouseScoreReportDataBean.AppraisalScoreBean.VerallBean living = items.living;
                        if (living != null) {
                            HouseIntroduceBean.ScoresBean.ListBean bean = new HouseIntroduceBean.ScoresBean.ListBean();
                            bean.score = living.sorce;
                            scoresBean.list.add(bean);
                        }

                        // 交通出行
                        HouseScoreReportDataBean.AppraisalScoreBean.VerallBean traffic = items.traffic;
                        if (traffic != null) {
                            HouseIntroduceBean.ScoresBean.ListBean bean = new HouseIntroduceBean.ScoresBean.ListBean();
                            bean.score = traffic.sorce;
                            scoresBean.list.add(bean);
                        }

                        // 教育配套
                        HouseScoreReportDataBean.AppraisalScoreBean.VerallBean education = items.education;
                        if (education != null) {
                            HouseIntroduceBean.ScoresBean.ListBean bean = new HouseIntroduceBean.ScoresBean.ListBean();
                            bean.score = education.sorce;
                            scoresBean.list.add(bean);
                        }

                        // 生活配套
                        HouseScoreReportDataBean.AppraisalScoreBean.VerallBean support = items.support;
                        if (support != null) {
                            HouseIntroduceBean.ScoresBean.ListBean bean = new HouseIntroduceBean.ScoresBean.ListBean();
                            bean.score = support.sorce;
                            scoresBean.list.add(bean);
                        }
                        // Called only when items is non-null; with items null the card stays
                        // unbound even though the overall score is known.
                        scoreView.bindScores(scoresBean);
                    }
                }
            }

            // These three views are bound whether or not the scores exist, and they receive the
            // report's fields as they are, null included.
            basicView.bindData(data.house, data.xiaoqu, data.core_selling_points);

            discountView.bindData(data.house, data.appraisal_score);

            liveView.bindData(data.appraisal_score);
        }
    }

    /**
     * A null detail result is ignored and the adapter keeps whatever it showed before.
     */
    @Override
    public void showReportDetail2(HouseScoreReportDetailDataBean data) {
        if (data == null) {
            return;
        }
        showReportDetail(data);
    }

    /**
     * Expects non-null data. Builds up to three cards in the order traffic, education, support,
     * each with fixed title, text and colours plus server scores and sub-items, then hands the
     * list to the adapter.
     */
    public final void showReportDetail(HouseScoreReportDetailDataBean data) {
        List<HouseScoreCommonItemBean> itemBeanList = new ArrayList<>();
        {

            // 交通出行
            HouseScoreReportDetailDataBean.TrafficBean trafficBean = data.traffic;
            if (trafficBean != null) {
                HouseScoreCommonItemBean itemBean = new HouseScoreCommonItemBean();
                itemBean.title = "交通情况";
                // The card's description and colours are fixed here; only score and level come
                // from the server data.
                itemBean.desc = "瀚海数据研究院调查报告显示，高效通勤是都市生活的核心，项目近地铁、公交直达，大幅缩短通勤时间，提升日常出行效率，是置业拍房客户购房决策的首要考量。";
                itemBean.descBackground = R.drawable.details_bg_traffic_desc;
                // Parses a constant hex string, so it cannot fail at runtime.
                itemBean.descTextColor = Color.parseColor("#295FCC");
                itemBean.score = trafficBean.sorce;
                itemBean.level = trafficBean.level;
                itemBean.subItemBeanList = new ArrayList<>();

                // 公共交通
                HouseScoreReportDetailDataBean.TrafficBean.PublicTransportBean publicTransportBean = trafficBean.public_transport;
                if (publicTransportBean != null) {
                    HouseScoreCommonItemBean.SubItemBean subItemBean = new HouseScoreCommonItemBean.SubItemBean();
                    subItemBean.subItemTitle = "地铁公交";
                    subItemBean.subItemDesc = publicTransportBean.desc;
                    // A null or empty keyword list is passed on as the same reference. A non-empty
                    // list is copied element by element into a new ArrayList.
                    List<String> descKeywords = publicTransportBean.desc_keywords;
                    subItemBean.subItemDescKeyword = descKeywords;
                    if (descKeywords != null && descKeywords.size() > 0) {
                        subItemBean.subItemDescKeyword = new ArrayList<>();
                        subItemBean.subItemDescKeyword.addAll(descKeywords);
                    }
                    // Only some sub-items get click text; the expressway and gas station entries
                    // get none.
                    subItemBean.subItemClickText = "查看详细交通配套";
                    List<HouseScoreReportDetailDataBean.CompareBean> compareBeanLost = publicTransportBean.compare;
                    // Comparison rows are built only for a non-empty list. Null entries are
                    // skipped, and so are rows whose compound and mean values are both the exact
                    // string "0". Example: ("0", "0") is dropped, while ("3", "0") and ("0.0",
                    // "0") are kept. If every row is dropped, the list is left empty rather than
                    // null.
                    if (compareBeanLost != null && compareBeanLost.size() > 0) {
                        subItemBean.compareNumItemBeanList = new ArrayList<>();
                        for (HouseScoreReportDetailDataBean.CompareBean compare: compareBeanLost) {
                            if (compare == null) {
                                continue;
                            }
                            if ("0".equals(compare.xiaoqu) && "0".equals(compare.mean)) {
                                continue;
                            }
                            HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean compareNumItemBean = new HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean();
                            compareNumItemBean.compareItemName = compare.title;
                            compareNumItemBean.compareItemNum1 = compare.xiaoqu;
                            compareNumItemBean.compareItemNum2 = compare.mean;
                            subItemBean.compareNumItemBeanList.add(compareNumItemBean);
                        }
                    }
                    // Added even when its description and keywords are null.
                    itemBean.subItemBeanList.add(subItemBean);
                }

                // 高速路口
                HouseScoreReportDetailDataBean.TrafficBean.ExpresswayBean expresswayBean = trafficBean.expressway;
                // Expressway entries carry only a title, description and keywords: no comparison
                // rows and no click text.
                if (expresswayBean != null) {
                    HouseScoreCommonItemBean.SubItemBean subItemBean = new HouseScoreCommonItemBean.SubItemBean();
                    subItemBean.subItemTitle = "高速路口";
                    subItemBean.subItemDesc = expresswayBean.desc;
                    List<String> descKeywords = expresswayBean.desc_keywords;
                    subItemBean.subItemDescKeyword = descKeywords;
                    if (descKeywords != null && descKeywords.size() > 0) {
                        subItemBean.subItemDescKeyword = new ArrayList<>();
                        subItemBean.subItemDescKeyword.addAll(descKeywords);
                    }
                    itemBean.subItemBeanList.add(subItemBean);
                }

                // 加油/充电站
                HouseScoreReportDetailDataBean.TrafficBean.GasStationBean gasStationBean  = trafficBean.gas_station;
                if (gasStationBean != null) {
                    HouseScoreCommonItemBean.SubItemBean subItemBean = new HouseScoreCommonItemBean.SubItemBean();
                    subItemBean.subItemTitle = "加油/充电站";
                    subItemBean.subItemDesc = gasStationBean.desc;
                    List<String> descKeywords = gasStationBean.desc_keywords;
                    subItemBean.subItemDescKeyword = descKeywords;
                    if (descKeywords != null && descKeywords.size() > 0) {
                        subItemBean.subItemDescKeyword = new ArrayList<>();
                        subItemBean.subItemDescKeyword.addAll(descKeywords);
                    }
                    itemBean.subItemBeanList.add(subItemBean);
                }

                // The traffic card is added even when all three sub-items are null, and then has
                // an empty sub-item list.
                itemBeanList.add(itemBean);

            }

            // 教育配套
            HouseScoreReportDetailDataBean.EducationBean educationBean = data.education;
            if (educationBean != null) {
                HouseScoreCommonItemBean itemBean = new HouseScoreCommonItemBean();
                itemBean.title = "教育配套";
                itemBean.desc = "优质教育资源是家庭安家的优先考量。周边教育配套齐全，满足子女就学需求，为成长提供良好环境，也是房源竞争力的关键。";
                itemBean.descBackground = R.drawable.details_bg_education_desc;
                itemBean.descTextColor = Color.parseColor("#0F993D");
                itemBean.score = educationBean.sorce;
                itemBean.level = educationBean.level;
                itemBean.subItemBeanList = new ArrayList<>();

                // 子项信息
                {
                    // Education always gets exactly one untitled sub-item, built from the
                    // section's own description, keywords and comparison list.
                    HouseScoreCommonItemBean.SubItemBean subItemBean = new HouseScoreCommonItemBean.SubItemBean();
                    subItemBean.subItemDesc = educationBean.desc;
                    List<String> descKeywords = educationBean.desc_keywords;
                    subItemBean.subItemDescKeyword = descKeywords;
                    if (descKeywords != null && descKeywords.size() > 0) {
                        subItemBean.subItemDescKeyword = new ArrayList<>();
                        subItemBean.subItemDescKeyword.addAll(descKeywords);
                    }
                    subItemBean.subItemClickText = "查看详细幼儿园、小学和中学";
                    // 对比数据
                    List<HouseScoreReportDetailDataBean.CompareBean> compareBeanLost = educationBean.compare;
                    if (compareBeanLost != null && compareBeanLost.size() > 0) {
                        subItemBean.compareNumItemBeanList = new ArrayList<>();
                        for (HouseScoreReportDetailDataBean.CompareBean compare: compareBeanLost) {
                            if (compare == null) {
                                continue;
                            }
                            if ("0".equals(compare.xiaoqu) && "0".equals(compare.mean)) {
                                continue;
                            }
                            HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean compareNumItemBean = new HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean();
                            compareNumItemBean.compareItemName = compare.title;
                            compareNumItemBean.compareItemNum1 = compare.xiaoqu;
                            compareNumItemBean.compareItemNum2 = compare.mean;
                            subItemBean.compareNumItemBeanList.add(compareNumItemBean);
                        }
                    }
                    itemBean.subItemBeanList.add(subItemBean);
                }
                // Added after traffic, so a response with both sections lists traffic first.
                itemBeanList.add(itemBean);
            }

            // 生活配套
            HouseScoreReportDetailDataBean.SupportBean supportBean = data.support;
            // The support card can hold up to three sub-items, in order: shopping, leisure,
            // medical.
            if (supportBean != null) {
                HouseScoreCommonItemBean itemBean = new HouseScoreCommonItemBean();
                itemBean.title = "生活配套";
                itemBean.desc = "完善的生活配套决定居住舒适度。周边商业、公园等设施齐全，满足日常购物休闲需求，营造便捷、健康的高品质生活氛围。";
                itemBean.descBackground = R.drawable.details_bg_support_desc;
                itemBean.descTextColor = Color.parseColor("#E67A00");
                itemBean.score = supportBean.sorce;
                itemBean.level = supportBean.level;
                itemBean.subItemBeanList = new ArrayList<>();
                // 购物配套
                HouseScoreReportDetailDataBean.SupportBean.ShoppingBean shoppingBean = supportBean.shopping;
                if (shoppingBean != null) {
                    HouseScoreCommonItemBean.SubItemBean subItemBean = new HouseScoreCommonItemBean.SubItemBean();
                    subItemBean.subItemTitle = "购物配套";
                    subItemBean.subItemDesc = shoppingBean.desc;
                    List<String> descKeywords = shoppingBean.desc_keywords;
                    subItemBean.subItemDescKeyword = descKeywords;
                    if (descKeywords != null && descKeywords.size() > 0) {
                        subItemBean.subItemDescKeyword = new ArrayList<>();
                        subItemBean.subItemDescKeyword.addAll(descKeywords);
                    }
                    subItemBean.subItemClickText = "查看详细购物配套";
                    // Same comparison filter as the traffic and education sections.
                    List<HouseScoreReportDetailDataBean.CompareBean> compareBeanLost = shoppingBean.compare;
                    if (compareBeanLost != null && compareBeanLost.size() > 0) {
                        subItemBean.compareNumItemBeanList = new ArrayList<>();
                        for (HouseScoreReportDetailDataBean.CompareBean compare: compareBeanLost) {
                            if (compare == null) {
                                continue;
                            }
                            if ("0".equals(compare.xiaoqu) && "0".equals(compare.mean)) {
                                continue;
                            }
                            HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean compareNumItemBean = new HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean();
                            compareNumItemBean.compareItemName = compare.title;
                            compareNumItemBean.compareItemNum1 = compare.xiaoqu;
                            compareNumItemBean.compareItemNum2 = compare.mean;
                            subItemBean.compareNumItemBeanList.add(compareNumItemBean);
                        }
                    }
                    itemBean.subItemBeanList.add(subItemBean);
                }

                // 休闲便利
                HouseScoreReportDetailDataBean.SupportBean.LeisureBean leisureBean = supportBean.leisure;
                if (leisureBean != null) {
                    HouseScoreCommonItemBean.SubItemBean subItemBean = new HouseScoreCommonItemBean.SubItemBean();
                    subItemBean.subItemTitle = "休闲便利";
                    subItemBean.subItemDesc = leisureBean.desc;
                    List<String> descKeywords = leisureBean.desc_keywords;
                    subItemBean.subItemDescKeyword = descKeywords;
                    if (descKeywords != null && descKeywords.size() > 0) {
                        subItemBean.subItemDescKeyword = new ArrayList<>();
                        subItemBean.subItemDescKeyword.addAll(descKeywords);
                    }
                    subItemBean.subItemClickText = "查看详细休闲配套";

                    // Same filtering rules as the other comparison lists.
                    List<HouseScoreReportDetailDataBean.CompareBean> compareBeanLost = leisureBean.compare;
                    if (compareBeanLost != null && compareBeanLost.size() > 0) {
                        subItemBean.compareNumItemBeanList = new ArrayList<>();
                        for (HouseScoreReportDetailDataBean.CompareBean compare: compareBeanLost) {
                            if (compare == null) {
                                continue;
                            }
                            if ("0".equals(compare.xiaoqu) && "0".equals(compare.mean)) {
                                continue;
                            }
                            HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean compareNumItemBean = new HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean();
                            compareNumItemBean.compareItemName = compare.title;
                            compareNumItemBean.compareItemNum1 = compare.xiaoqu;
                            compareNumItemBean.compareItemNum2 = compare.mean;
                            subItemBean.compareNumItemBeanList.add(compareNumItemBean);
                        }
                    }
                    itemBean.subItemBeanList.add(subItemBean);
                }

                // 医疗配套
                HouseScoreReportDetailDataBean.SupportBean.MedicalBean medicalBean = supportBean.medical;
                if (medicalBean != null) {
                    HouseScoreCommonItemBean.SubItemBean subItemBean = new HouseScoreCommonItemBean.SubItemBean();
                    subItemBean.subItemTitle = "医疗配套";
                    subItemBean.subItemDesc = medicalBean.desc;
                    List<String> descKeywords = medicalBean.desc_keywords;
                    subItemBean.subItemDescKeyword = descKeywords;
                    if (descKeywords != null && descKeywords.size() > 0) {
                        subItemBean.subItemDescKeyword = new ArrayList<>();
                        subItemBean.subItemDescKeyword.addAll(descKeywords);
                    }
                    subItemBean.subItemClickText = "查看详细医院";

                    // Same filtering rules as the other comparison lists.
                    List<HouseScoreReportDetailDataBean.CompareBean> compareBeanLost = medicalBean.compare;
                    if (compareBeanLost != null && compareBeanLost.size() > 0) {
                        subItemBean.compareNumItemBeanList = new ArrayList<>();
                        for (HouseScoreReportDetailDataBean.CompareBean compare: compareBeanLost) {
                            if (compare == null) {
                                continue;
                            }
                            if ("0".equals(compare.xiaoqu) && "0".equals(compare.mean)) {
                                continue;
                            }
                            HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean compareNumItemBean = new HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean();
                            compareNumItemBean.compareItemName = compare.title;
                            compareNumItemBean.compareItemNum1 = compare.xiaoqu;
                            compareNumItemBean.compareItemNum2 = compare.mean;
                            subItemBean.compareNumItemBeanList.add(compareNumItemBean);
                        }
                    }


                    itemBean.subItemBeanList.add(subItemBean);
                }
                // Added whether or not any of its three sub-items were present.
                itemBeanList.add(itemBean);
            }
            // Called once with the finished list. If traffic, education and support are all null,
            // an empty list replaces the adapter's contents.
            adapter.setData(itemBeanList);
        }

    }

    @Override
    public void showBanner(PictureBannerBean data) {
        // A null banner result is ignored; otherwise the banner data goes to basicView together
        // with houseId.
        if (data == null) {
            return;
        }
        basicView.setBannerData(data, houseId);
    }

    // 分享
    public void share(String title, String coverUrl, String shareUrl, String content) {

        // Packs the four share fields into the dialog's content bean, with the watermark turned
        // off.
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.title = title;
        shareContentBean.shareImg = coverUrl;
        shareContentBean.shareUrl = shareUrl;
        shareContentBean.description = content;
        shareContentBean.isWatermark = false;
        // Error and cancel show failure toasts and leave the dialog open; success shows a toast
        // and dismisses it; start and picture callbacks do nothing.
        shareDialog.showShare(shareContentBean, new ShareListener() {
            @Override
            public void onShareError(String msg) {
                ToastUtils.show(HouseScoreDetailActivity.this, R.drawable.details_toast_failure, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCancel() {
                ToastUtils.show(HouseScoreDetailActivity.this, R.drawable.details_toast_failure, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                // Checks the field before dismissing the dialog.
                if (shareDialog == null) {
                    return;
                }

                ToastUtils.show(HouseScoreDetailActivity.this, R.drawable.details_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareStart() {
            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
    }

}

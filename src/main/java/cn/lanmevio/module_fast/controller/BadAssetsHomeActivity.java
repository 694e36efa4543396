/*
 * Drives the bad-assets home screen. onCreate inflates the layout, asks the presenter for home
 * data, finds the views, wires the listeners and requests page 1 of the asset list. Presenter
 * results come back through the view callbacks. onHomeLoaded fills the promotion and adviser
 * sections and keeps the data in homeData for later intro-page clicks. onListLoaded and
 * onListError drive paging together with currentPage, which onRefresh and onLoadMore set before
 * each request. The title bar fades in as the page scrolls. The entrust dialog is kept in a field
 * so that send-code failure and submission success can reach it.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;
import cn.lanmevio.module_fast.widget.BadAssetsHomeAdvantageView;
import cn.lanmevio.module_fast.widget.BadAssetsHomeAdviserView;
import cn.lanmevio.module_fast.widget.BadAssetsHomeInvestmentView;
import cn.lanmevio.module_fast.widget.BadAssetsHomePromotionView;
import cn.lanmevio.module_fast.widget.BadAssetsHomeServiceContentView;
import cn.lanmevio.module_fast.widget.BadAssetsHomeTopLayout;
import cn.lanmevio.module_fast.widget.BadAssetsTop01Layout;
import cn.lanmevio.module_fast.widget.WidgetAssetsListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.BadAssetsPresenter;
import unnamed.BadAssetsView;
import unnamed.PhoneInputDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 不良资产 首页
 */
@Route(path = "/fast/badAssetsHome")
public class BadAssetsHomeActivity extends BaseMVPActivity<BadAssetsView, BadAssetsPresenter> implements BadAssetsView, View.OnClickListener, OnRefreshLoadMoreListener {
    public BadAssetsTop01Layout top01Layout;
    public FrameLayout titleBackground;
    public AppCompatImageView backIcon;
    public LinearLayoutCompat searchLayout;
    public LinearLayoutCompat consultLayout;
    public AppCompatImageView titleIcon;
    public AppCompatTextView titleText;

    public SmartRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public BadAssetsHomeTopLayout topLayout;
    public AppCompatTextView consultButton;
    public BadAssetsHomePromotionView promotionView;
    public BadAssetsHomeInvestmentView investmentView;
    public BadAssetsHomeAdvantageView advantageView;
    public BadAssetsHomeServiceContentView serviceContentView;
    public BadAssetsHomeAdviserView adviserView;
    public WidgetAssetsListView assetsListView;

    //列表 底部布局
    public LinearLayoutCompat endLayout;

    /**
     * Rebuilt on each press of the consult button; it is null until the first press, and the
     * send-code-failure and success callbacks check for that.
     */
    public PhoneInputDialog entrustDialog;
    //页面数据
    public BadAssetsHomeBean homeData;
    /**
     * Page number of the most recent list request; onListLoaded compares it with 1 and with
     * page_nums, and onListError steps it back.
     */
    public int currentPage;

    /**
     * 加载页面数据
     */
    private void requestFirstPage() {
        // Resetting to 1 makes onListLoaded treat the reply as a first page, replacing the list
        // rather than appending to it.
        currentPage = 1;
        //获取资产列表
        presenter.loadBadAssetsList(this, currentPage, true);

    }

    /**
     * Must run after setContentView, because every lookup searches the inflated layout, and before
     * bindListeners, which uses these fields.
     */
    private void initViews() {
        top01Layout = findViewById(R.id.top01_layout);
        titleBackground = findViewById(R.id.title_background);
        backIcon = findViewById(R.id.back_icon);
        searchLayout = findViewById(R.id.search_layout);
        consultLayout = findViewById(R.id.consult_layout);
        titleIcon = findViewById(R.id.title_icon);
        titleText = findViewById(R.id.title_text);

        refreshLayout = findViewById(R.id.refresh_layout);
        scrollView = findViewById(R.id.scroll_view);
        topLayout = findViewById(R.id.top_layout);
        consultButton = findViewById(R.id.consult_button);
        promotionView = findViewById(R.id.promotion_view);
        investmentView = findViewById(R.id.investment_view);
        advantageView = findViewById(R.id.advantage_view);
        serviceContentView = findViewById(R.id.service_content_view);
        adviserView = findViewById(R.id.adviser_view);
        assetsListView = findViewById(R.id.assets_list_view);
        endLayout = findViewById(R.id.end_layout);

        // These three share the activity's onClick, which tells them apart by view id.
        backIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        consultLayout.setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新监听
        // Pull-down refresh is turned off, so paging through this listener comes from load-more at
        // the bottom of the list.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public BadAssetsPresenter createPresenter() {
        return new BadAssetsPresenter();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Shows the message as a failure toast; list request failures go to onListError instead and
     * show nothing.
     */
    @Override
    public void onError(int reqCode, String message) {
        //错误提示
        ToastUtils.showToast(this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    /**
     * Attaches the scroll, consult, section and list listeners; it must run after initViews
     * because every listener is set on a view found there.
     */
    public final void bindListeners() {
        //滑动事件
        topLayout.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Scroll distance over which the title bar fades in: the gap between the
                        // bottom of the top layout and the bottom of top01Layout. It is read 200
                        // ms after posting so that both views have been laid out first.
                        int layoutHeight = topLayout.getBottom() - top01Layout.getBottom();
                        //背景变化
                        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                // Example: with layoutHeight 400 and scrollY 100, the background
                                // alpha is 0.25 with light icons and white text; from scrollY 400
                                // onward it is fully opaque with dark icons. If layoutHeight is 0
                                // or less, this branch is never taken for non-negative scroll
                                // values, so there is no division by zero.
                                if (scrollY < layoutHeight) {
                                    //过渡
                                    titleBackground.setAlpha(((float) scrollY) / layoutHeight);
                                    backIcon.setImageResource(R.drawable.assets_ic_back_light);
                                    titleIcon.setImageResource(R.drawable.assets_ic_title_light);
                                    titleText.setTextColor(ContextCompat.getColor(BadAssetsHomeActivity.this, R.color.white));
                                } else {
                                    //恢复正常
                                    titleBackground.setAlpha(1f);
                                    backIcon.setImageResource(R.drawable.assets_ic_back_dark);
                                    titleIcon.setImageResource(R.drawable.assets_ic_title_dark);
                                    titleText.setTextColor(ContextCompat.getColor(BadAssetsHomeActivity.this, R.color.assets_text));
                                }
                            }
                        });

                    }
                }
                , 200);

        //委托处置按钮 事件
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsUtils.onEvent(BadAssetsHomeActivity.this, "assets_home_handle", "委托处置");

                // Login state and the stored phone number are read at click time; mobile stays
                // null when no user is stored, and both values are passed to the dialog.
                boolean logined = UserSessionStore.isLoggedIn(BadAssetsHomeActivity.this);
                UserBean user = UserSessionStore.getUser(BadAssetsHomeActivity.this);
                String mobile = user != null ? user.phone : null;
                // A new dialog is built on every press and stored in entrustDialog, so the
                // presenter callbacks act on the newest one.
                entrustDialog = new PhoneInputDialog(BadAssetsHomeActivity.this).build();

                entrustDialog.bind(logined, "委托处置", "请留下您的联系方式\n以便与您沟通",
                        "确认", mobile, new PhoneInputDialog.Callback() {
                            @Override
                            public void onSendCode(String mobile) {
                                //发送验证码
                                presenter.sendVerifyCode(BadAssetsHomeActivity.this, Long.parseLong(mobile), true);
                            }

                            @Override
                            public void onConfirm(String mobile, String code) {
                                //提交
                                presenter.savePhoneElec(BadAssetsHomeActivity.this, Long.parseLong(mobile), Integer.parseInt(code), 54,true);
                            }
                        });
                entrustDialog.show();
            }
        });

        //精准推介
        promotionView.setOnViewClickListener(new BadAssetsHomePromotionView.PromotionClickListener() {
            @Override
            public void onMoreClick() {
                //更多
                ARouter.getInstance().build("/fast/badAssetsMain")
                        .navigation();
            }

            @Override
            public void onPrecisionClick(int position, BadAssetsHomeBean.PrecisionPushBean bean) {
                // Null items are ignored before any event is logged; positions are zero-based, so
                // position 0 is logged as recommendation 1.
                if (bean == null) {
                    return;
                }
                //详情界面
                AnalyticsUtils.onEvent(BadAssetsHomeActivity.this, "assets_home_recomm" + (position + 1), "精准推介" + (position + 1));

                ARouter.getInstance().build("/fast/BadAssetsDetails")
                        .withString("id_code", bean.id_code)
                        .withLong("id", bean.id)
                        .navigation();
            }
        });

        //投资机会
        investmentView.setOnViewClickListener(new BadAssetsHomeInvestmentView.ChanceClickListener() {
            // The intro page opens only once onHomeLoaded has stored data that contains an intro
            // video; before that, the tap does nothing.
            @Override
            public void onChanceClick() {
                //介绍页
                if (homeData == null) {
                    return;
                }
                BadAssetsHomeBean.IntroVideoBean intro_video = homeData.intro_video;
                if (intro_video == null) {
                    return;
                }

                ARouter.getInstance().build("/fast/badAssetsIntroduce")
                        .navigation();
            }
        });

        //处置优势
        advantageView.setOnViewClickListener(new BadAssetsHomeAdvantageView.OnAdvantageClickListener() {
            // Unlike the content click, this logs its event before checking for data; both
            // handlers then need homeData and its intro video before they navigate.
            @Override
            public void onHeaderClick() {
                AnalyticsUtils.onEvent(BadAssetsHomeActivity.this, "assets_home_more", "云帆处置优势更多");

                if (homeData == null) {
                    return;
                }
                BadAssetsHomeBean.IntroVideoBean intro_video = homeData.intro_video;
                if (intro_video == null) {
                    return;
                }
                ARouter.getInstance().build("/fast/badAssetsIntroduce")
                        .navigation();
            }

            @Override
            public void onContentClick() {
                //介绍
                if (homeData == null) {
                    return;
                }
                BadAssetsHomeBean.IntroVideoBean intro_video = homeData.intro_video;
                if (intro_video == null) {
                    return;
                }
                ARouter.getInstance().build("/fast/badAssetsIntroduce")
                        .navigation();
            }
        });

        //专家顾问
        adviserView.setOnViewClickListener(new BadAssetsHomeAdviserView.VideoClickListener() {
            @Override
            public void onVideoDetailClick(int position, BadAssetsHomeBean.VideoBean bean) {
                //播放视频
                AnalyticsUtils.onEvent(BadAssetsHomeActivity.this, "assets_home_video" + (position + 1), "云帆专家顾问视频" + (position + 1));

                // The event has already been logged by this point, so taps with no bean or an
                // empty link_url are counted but open nothing.
                if (bean == null) {
                    return;
                }
                String link_url = bean.link_url;
                if (TextUtils.isEmpty(link_url)) {
                    return;
                }

                // Opens the web video page with the link, sliding in from the bottom while this
                // page fades out.
                ARouter.getInstance().build("/fast/WebVideo")
                        .withTransition(R.anim.common_slide_in_bottom, R.anim.common_fade_out)
                        .withString("url", link_url)
                        .navigation(BadAssetsHomeActivity.this);
            }

            @Override
            public void onVideoClick(int position, BadAssetsHomeBean.VideoBean bean) {
                //咨询
                AnalyticsUtils.onEvent(BadAssetsHomeActivity.this, "assets_home_expertim" + (position + 1), "云帆专家顾问咨询" + (position + 1));

                // Opens the customer-service web page, as the title consult layout and the list's
                // consult callback also do.
                startActivity(WebActivity.createIntent(BadAssetsHomeActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }
        });

        //不良资产列表
        assetsListView.setOnViewClickListener(new WidgetAssetsListView.AssetsListClickListener() {
            // Opens the customer-service page; nothing in this callback reloads the list.
            @Override
            public void onRefresh() {
                AnalyticsUtils.onEvent(BadAssetsHomeActivity.this, "assets_home_consult", "列表广告位立即咨询");

                //立即咨询
                startActivity(WebActivity.createIntent(BadAssetsHomeActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }

            @Override
            public void onMoreClick() {
                //查看更多
                AnalyticsUtils.onEvent(BadAssetsHomeActivity.this, "assets_home_listmore", "热门不良资产更多");

                ARouter.getInstance().build("/fast/badAssetsMain")
                        .navigation();
            }

            @Override
            public void onItemClick(BadAssetsBean.ListBean bean) {
                if (bean == null) {
                    return;
                }

                // The item id goes into the event name; for example, id 35 is logged as
                // assets_home_list_35.
                AnalyticsUtils.onEvent(BadAssetsHomeActivity.this, "assets_home_list_" + bean.id, "热门不良资产列表" + bean.id);

                ARouter.getInstance().build("/fast/BadAssetsDetails")
                        .withString("id_code", bean.id_code)
                        .withLong("id", bean.id)
                        .navigation();
            }

        });

    }

    @Override
    public void onHomeLoaded(BadAssetsHomeBean bean) {
        // A null reply leaves both sections and homeData as they were.
        if (bean == null) {
            return;
        }
        // Kept for the intro-page click handlers, which do nothing until this field is set.
        homeData = bean;

        //精准推荐
        List<BadAssetsHomeBean.PrecisionPushBean> precision_push = bean.precision_push;
        // Each section is shown only when it has at least one item and is hidden otherwise, so an
        // empty or missing list collapses it.
        if (precision_push != null && precision_push.size() > 0) {
            promotionView.setVisibility(View.VISIBLE);
            promotionView.setPrecisionList(precision_push);
        } else {
            promotionView.setVisibility(View.GONE);
        }

        //顾问 视频
        List<BadAssetsHomeBean.VideoBean> video = bean.video;
        if (video != null && video.size() > 0) {
            adviserView.setVisibility(View.VISIBLE);
            adviserView.setVideoList(video);
        } else {
            adviserView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHomeLoadFailed(int code, String message) {

    }

    @Override
    public void onClick(View v) {
        //点击事件
        int viewId = v.getId();
        // Only the three views registered in initViews send clicks here; any other id falls
        // through and does nothing.
        if (viewId == R.id.back_icon) {
            finish();
        } else if (viewId == R.id.search_layout) {
            AnalyticsUtils.onEvent(this, "assets_home_search", "搜索框");

            ARouter.getInstance().build("/home/Search")
                    .withInt("typeIndex", 2)
                    .navigation();
        } else if (viewId == R.id.consult_layout) {
            startActivity(WebActivity.createIntent(BadAssetsHomeActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.assets_status_bar, true);

        // The layout has to be inflated before initViews, because findViewById searches it.
        setContentView(R.layout.activity_bad_assets_home);
        ARouter.getInstance().inject(this);


        // Home data is requested first; then initViews, bindListeners and requestFirstPage run in
        // that order. The listeners need the found views, and the first list page is requested
        // last.
        presenter.loadBadAssetsHome(this, true);

        //获取控件
        initViews();

        //监听
        bindListeners();

        //加载页面数据
        requestFirstPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes onListLoaded replace the list instead of appending to it.
        currentPage = 1;
        presenter.loadBadAssetsList(this, currentPage, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onListError steps it back on failure.
        currentPage++;
        // Example: after page 2 has loaded, this requests page 3; if that fails, onListError sets
        // currentPage back to 2, so the next load-more asks for page 3 again.
        presenter.loadBadAssetsList(this, currentPage, false);
    }

    @Override
    public void onListLoaded(BadAssetsBean bean) {
        //停止刷新
        refreshLayout.finishRefresh();
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        refreshLayout.finishLoadMore();

        // Page 1 replaces the list. A null or empty first page hides the list and returns before
        // the last-page check, which leaves the end layout and the load-more state as they were.
        if (currentPage == 1) {
            //数据为空
            if (bean == null) {
                assetsListView.setVisibility(View.GONE);
                return;
            }

            List<BadAssetsBean.ListBean> list = bean.list;
            if (list == null || list.size() <= 0) {
                assetsListView.setVisibility(View.GONE);
                return;
            }
            assetsListView.setVisibility(View.VISIBLE);

            //第一页数据设置
            assetsListView.setAssets(list, true);
        } else {
            // On later pages a null reply or a null list is ignored, and the last-page check is
            // skipped as well.
            if (bean == null) {
                return;
            }
            List<BadAssetsBean.ListBean> list = bean.list;
            if (list == null) {
                return;
            }
            //追加新页数据
            assetsListView.addAssets(list);
        }

        //判断是否是最后一页
        if (currentPage < bean.page_nums) {
            // Example: with page_nums 3, pages 1 and 2 keep load-more on and hide the end layout,
            // while page 3 disables load-more and shows the end layout. bean cannot be null here,
            // because both null cases returned earlier.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
            endLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableLoadMore(false);
            //没有更多数据了
            endLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onListError(int reqCode, String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only pages above 1 are stepped back, so a failed first page keeps currentPage at 1 and
        // it never reaches 0.
        if (currentPage > 1) {
            currentPage--;
        }

    }

    @Override
    public void onSendCodeFailed(int code, String message) {
        // Does nothing if the consult dialog was never opened; otherwise it stops the dialog's
        // countdown.
        if (entrustDialog == null) {
            return;
        }
        entrustDialog.stopCountdown();
    }

    @Override
    public void onEntrustSuccess() {
        // Does nothing before any dialog exists; otherwise it closes the current dialog and shows
        // a success toast.
        if (entrustDialog == null) {
            return;
        }
        entrustDialog.hideDialog();
        ToastUtils.showToast(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }
}

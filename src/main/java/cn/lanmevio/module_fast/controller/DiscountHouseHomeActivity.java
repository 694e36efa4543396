/*
 * Drives the discounted-house home screen. onCreate asks the presenter for a scramble list and for
 * the first page of a house list, and the presenter answers through the DiscountHouseHomeView
 * callbacks below. The NestedScrollView's scroll position sets the title bar's alpha and its light
 * or dark icons. The SmartRefreshLayout's load-more steps pageIndex and requests the next page:
 * onHouseListSuccess appends it, and onHouseListFailure rolls the step back. Clicks on the title
 * bar and on the two custom list views go to ARouter paths or open the customer-service web page.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.module_fast.widget.DiscountHomeHouseListView;
import cn.lanmevio.module_fast.widget.DiscountHomeScrambleView;
import cn.lanmevio.module_fast.widget.DiscountHomeTopLayout;
import cn.lanmevio.module_fast.widget.DiscountHouseTitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.DiscountHouseHomePresenter;
import unnamed.DiscountHouseHomeView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StatusBarUtil;

@Route(path = "/fast/discountHome")
public class DiscountHouseHomeActivity extends BaseMVPActivity<DiscountHouseHomeView, DiscountHouseHomePresenter>
        implements DiscountHouseHomeView, View.OnClickListener, OnRefreshLoadMoreListener {
    public FrameLayout         titleBarLayout;
    public DiscountHouseTitleLayout titleLayout;
    public AppCompatImageView  backButton;
    public LinearLayoutCompat  searchLayout;
    public LinearLayoutCompat  serviceLayout;
    public AppCompatImageView  serviceIcon;
    public AppCompatTextView   titleText;
    public SmartRefreshLayout  refreshLayout;
    public NestedScrollView    scrollView;
    public DiscountHomeTopLayout      topLayout;
    public DiscountHomeScrambleView   scrambleView;
    public DiscountHomeHouseListView  houseListView;

    /**
     * This is the 1-based number of the last house-list page requested, stepped back when a
     * load-more fails. First load and
     * pull-to-refresh reset it to 1, and load-more adds 1 before asking.
     */
    public int pageIndex;

    /**
     * The content view is set before inject and before initViews so that findViewById can resolve
     * the layout's ids. The scramble request goes out before views are bound and the house-list
     * request after; both pass true, where the later refresh and load-more calls pass false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.discount_home_status_bar, true);
        setContentView(R.layout.activity_discount_house_home);
        ARouter.getInstance().inject(this);
        presenter.loadScrambleHouses(this, true);

        initViews();
        bindListeners();
        loadFirstPage();
    }

    private void initViews() {
        titleLayout = findViewById(R.id.discount_title_layout);
        titleBarLayout = findViewById(R.id.title_bar_layout);
        backButton    = findViewById(R.id.iv_home_back);
        searchLayout  = findViewById(R.id.ll_search);
        serviceLayout = findViewById(R.id.ll_service);
        serviceIcon   = findViewById(R.id.iv_service);
        titleText     = findViewById(R.id.tv_title);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Keeps the footer following the content once finishLoadMoreWithNoMoreData has marked the
        // list as complete.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        scrollView    = findViewById(R.id.scroll_view);
        topLayout     = findViewById(R.id.top_layout);
        scrambleView  = findViewById(R.id.scramble_view);
        houseListView = findViewById(R.id.house_list_view);


        backButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-down refresh is switched off, so the gesture can only reach load-more, while
        // onRefresh stays registered through the same listener.
        refreshLayout.setEnableRefresh(false);
    }

    private void bindListeners() {
        // The 200 ms delay lets layout run first so that getBottom returns measured positions.
        // titleBottom is computed once at that point and reused for every later scroll event.
        topLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: a top layout ending at 600 px and a title ending at 150 px give
                // titleBottom 450. A scrollY of 90 gives alpha 0.2 with light icons, and a scrollY
                // of 450 or more gives alpha 1 with dark icons. If titleBottom is 0 or less, any
                // non-negative scrollY takes the else branch.
                final int titleBottom = topLayout.getBottom() - titleLayout.getBottom();
                // Fade the title bar in until the top layout has scrolled under it
                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (scrollY < titleBottom) {
                            float alpha = (scrollY / (float) titleBottom);
                            titleBarLayout.setAlpha(alpha);
                            backButton.setImageResource(R.drawable.discount_ic_back_light);
                            serviceIcon.setImageResource(R.drawable.discount_ic_service_light);
                            titleText.setTextColor(ContextCompat.getColor(DiscountHouseHomeActivity.this, R.color.discount_title_light));
                        } else {
                            titleBarLayout.setAlpha(1.0f);
                            backButton.setImageResource(R.drawable.discount_ic_back_dark);
                            serviceIcon.setImageResource(R.drawable.discount_ic_service_dark);
                            titleText.setTextColor(ContextCompat.getColor(DiscountHouseHomeActivity.this, R.color.discount_title_dark));
                        }
                    }
                });
            }
        }, 200);

        // The more link opens /fast/discountMain, reaching the end of the list opens the service
        // web page, and a house click opens the detail list by id_code. A null bean is ignored.
        scrambleView.setOnViewClickListener(new DiscountHomeScrambleView.OnViewClickListener() {
            @Override
            public void onMoreClick() {
                ARouter.getInstance().build("/fast/discountMain").navigation();
            }

            @Override
            public void onListEnd() {
                startActivity(WebActivity.createIntent(DiscountHouseHomeActivity.this,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "\u5ba2\u670d"));
            }

            @Override
            public void onHouseClick(int position, DiscountHouseBean bean) {
                if (bean == null) return;
                ARouter.getInstance().build("/fast/DiscountHouseDetailsList").withString("id", bean.id_code).navigation();
            }
        });

        // This listener's onLoadMore opens /fast/entrustedDisposal with comeRoute 1 and requests
        // no page. Paging happens in the RefreshLayout onLoadMore further down.
        houseListView.setOnViewClickListener(new DiscountHomeHouseListView.OnViewClickListener() {
            @Override
            public void onHouseClick(DiscountHouseBean bean) {
                if (bean == null) return;
                ARouter.getInstance().build("/fast/DiscountHouseDetailsList").withString("id", bean.id_code).navigation();
            }

            @Override
            public void onFooterClick() {
                ARouter.getInstance().build("/fast/discountMain").navigation();
            }

            @Override
            public void onLoadMore() {
                ARouter.getInstance().build("/fast/entrustedDisposal").withInt("comeRoute", 1).navigation();
            }
        });
    }

    private void loadFirstPage() {
        pageIndex = 1;
        presenter.loadHouseList(this, pageIndex, true);
    }

    /**
     * A null list changes nothing. An empty list hides the scramble view, and a non-empty one
     * shows it and hands the houses over.
     */
    @Override
    public void onScrambleHousesSuccess(List<DiscountHouseBean> list) {
        if (list == null) return;
        if (list != null && list.size() > 0) {
            scrambleView.setVisibility(View.VISIBLE);
            scrambleView.setHouses(list);
        } else {
            scrambleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHouseListSuccess(DiscountHouseListBean response) {
        // Both states are finished first so the header and footer stop whichever branch returns
        // later.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Page 1 replaces the list. A null or empty response hides the list and returns before the
        // no-more-data check, so the footer state is left as it was.
        if (pageIndex == 1) {
            if (response == null) {
                houseListView.setVisibility(View.GONE);
                return;
            }
            List<DiscountHouseBean> list = response.list;
            if (list != null && list.size() > 0) {
                // Flag the sixth item for a divider line and the seventh for a banner
                if (list.size() > 6) {
                    // The size > 6 guard makes indexes 5 and 6 valid, so a list of exactly six
                    // items gets neither flag. The flags are set on the beans before they reach
                    // the view.
                    if (list.get(5) != null) {
                        list.get(5).isShowLine = true;
                    }
                    if (list.get(6) != null) {
                        list.get(6).isShowBanner = true;
                    }
                }
                houseListView.setVisibility(View.VISIBLE);
                houseListView.setHouses(list, true);
            } else {
                houseListView.setVisibility(View.GONE);
                return;
            }
        } else {
            // For later pages, a null response or list appends nothing and returns before the
            // no-more-data check.
            if (response == null) return;
            List<DiscountHouseBean> list = response.list;
            if (list == null) return;
            houseListView.addHouses(list);
        }

        // With page_nums 3, the third page sets no-more-data and load-more stops. Pages 1 and 2
        // clear the flag, so paging can resume after a reset to page 1.
        if (pageIndex >= response.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onHouseListFailure(int code, String msg) {
        // A failure ends the refresh and load-more state; a failed load-more steps pageIndex back
        // so the same page is asked for again.
        if (pageIndex > 1) pageIndex--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onScrambleHousesFailure(int code, String msg) {}

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onHouseListSuccess take the replace branch rather than append.
        pageIndex = 1;
        presenter.loadHouseList(this, pageIndex, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment comes before the request so that the requested page matches the pageIndex
        // that onHouseListSuccess and onHouseListFailure read.
        ++pageIndex;
        presenter.loadHouseList(this, pageIndex, false);
    }

    @Override
    public DiscountHouseHomePresenter createPresenter() {
        return new DiscountHouseHomePresenter();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back finishes, search opens /home/Search with typeIndex 3, and
        // service opens the web page. Any other id is ignored.
        int id = v.getId();
        if (id == R.id.iv_home_back) {
            finish();
        } else if (id == R.id.ll_search) {
            ARouter.getInstance().build("/home/Search").withInt("typeIndex", 3).navigation();
        } else if (id == R.id.ll_service) {
            startActivity(WebActivity.createIntent(this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "\u5ba2\u670d"));
        }
    }
}

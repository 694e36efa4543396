/*
 * Shows a paged list of bad-asset listings under a three-tab filter menu, with pull-to-refresh and
 * load-more driven through BadAssetsListPresenter. Arguments are injected in onCreate and parsed
 * into the menu in onCreateView, and loadData fetches page 1 of the filtered list. Every result
 * comes back through onListSuccess, which uses the shared hasMore and pageIndex fields to decide
 * whether to keep paging the filtered list or to switch to a recommendation list that excludes the
 * ids already shown. Menu changes, refresh and load-more reset or advance that same state, and a
 * phone dialog handles subscription through the same presenter.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.bean.BadAssetsMenuResultBean;
import cn.lanmevio.library_widget.bean.BadAssetsParamBean;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.view.RefreshBadAssetsListView;
import cn.lanmevio.library_widget.view.menu.badassets.BadAssetsMenuView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.AssetsAdapter;
import unnamed.BadAssetsListPresenter;
import unnamed.IBadAssetsListView;
import unnamed.PhoneInputDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

@Route(path = "/fast/badAssetsList")
public class BadAssetsListFragment extends BaseMVPFragment<IBadAssetsListView, BadAssetsListPresenter>
        implements IBadAssetsListView, OnRefreshLoadMoreListener {
    /**
     * JSON of a BadAssetsParamBean, read from the "data" argument; initMenu stops early when it is
     * empty or parses to null.
     */
    @Autowired
    public String paramJson;
    /**
     * Value of the "type" argument, sent as the filter type for the filtered list; the
     * recommendation requests send 0 instead.
     */
    @Autowired
    public int type;
    /**
     * A mode flag rather than a plain paging flag: true means the filtered list is being paged,
     * false means the recommendation list is. onListSuccess reads it to pick the branch that
     * handles a response, so it must be set before each loadList call.
     */
    public boolean hasMore = true;
    public Context context;
    public RefreshBadAssetsListView refreshListView;
    public BadAssetsMenuView menuView;
    /**
     * Parsed from paramJson in initMenu and handed to the menu view; stays null when parsing is
     * skipped.
     */
    public BadAssetsParamBean paramBean;
    /**
     * 1-based page of whichever list hasMore selects; reset to 1 each time the mode switches.
     */
    public int pageIndex;
    /**
     * Last filter chosen in the menu; null until the first menu result, and reused by refresh and
     * load-more.
     */
    public BadAssetsMenuResultBean menuResult;
    public static final int REQUEST_CODE = 0x1111;

    public BadAssetsListFragment() {
    }

    @Override
    public BadAssetsListPresenter createPresenter() {
        return new BadAssetsListPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to happen here, before onCreateView, because initMenu reads paramJson and
        // the list requests read type.
        super.onCreate(savedInstanceState);
        // 注入ARouter
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bad_assets_list, container, false);
        initViews(view);
        initMenu();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the presenter and analytics calls, all of which run after attach.
        this.context = context;
    }

    private void initViews(View view) {
        menuView = view.findViewById(R.id.bad_assets_menu_view);
        // The list view is built in code, not inflated; it only enters the layout when initMenu
        // passes it to menuView.attachContent, so an empty or unparsable paramJson leaves it
        // unattached.
        refreshListView = new RefreshBadAssetsListView(getActivity());
        refreshListView.getRefreshLayout().setOnRefreshLoadMoreListener(this);//刷新监听
        refreshListView.getAdapter().setOnAssetsAdapterListener(itemClickListener);//设置监听
        menuView.setOnPriceMenuListener(priceMenuListener);
        refreshListView.setOnViewListener(new RefreshBadAssetsListView.ViewListener() {
            @Override
            public void onRetry() {
                //立即订阅
                boolean isLogin = UserSessionStore.isLoggedIn(getActivity());
                UserBean userBean = UserSessionStore.getUser(getActivity());
                String phone = null;
                if (userBean != null) {
                    phone = userBean.phone;
                }
                subscribeDialog = new PhoneInputDialog(getActivity()).build();
                subscribeDialog.bind(isLogin, "订阅通知", "新上不良资产提前知道\n掌握一手资料", "立即订阅", phone, new PhoneInputDialog.Callback() {
                    @Override
                    public void onSendCode(String phone) {
                        // The phone string must be all digits within long range; Long.parseLong
                        // throws NumberFormatException otherwise.
                        presenter.sendCode(getActivity(), Long.parseLong(phone), true);
                    }

                    @Override
                    public void onConfirm(String phone, String code) {
                        // Both phone and code must be numeric strings, since they are parsed
                        // before the presenter call.
                        presenter.submit(getActivity(), Long.parseLong(phone), Integer.parseInt(code), 59, true);
                    }
                });
                subscribeDialog.show();
            }
        });
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // Without parameters the menu gets no tabs, no content and no switch listener.
        if (TextUtils.isEmpty(paramJson)) {
            return;
        }
        paramBean = new Gson().fromJson(paramJson, BadAssetsParamBean.class);
        if (paramBean == null) {
            return;
        }
        //添加tab
        List<HouseTabBean> tabs = new ArrayList<>();
        HouseTabBean tabBean = new HouseTabBean();
        tabBean.title = "区域";
        tabs.add(tabBean);
        HouseTabBean tabBean1 = new HouseTabBean();
        tabBean1.title = "类型";
        tabs.add(tabBean1);
        HouseTabBean tabBean2 = new HouseTabBean();
        tabBean2.title = "价格";
        tabs.add(tabBean2);
        menuView.setTabs(tabs);
        menuView.attachContent(getActivity(), refreshListView);
        menuView.setOnSwitchChangeListener(new BadAssetsMenuView.SwitchListener() {
            @Override
            public void onPositionChanged(int position) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The host must be BadAssetsMainActivity; the cast throws ClassCastException under
                // any other activity.
                BadAssetsMainActivity mainActivity = (BadAssetsMainActivity) activity;
                if (mainActivity == null) {
                    return;
                }
                //收起appbarLayout
                mainActivity.collapseAppBar();
                if (menuView == null) {
                    return;
                }
                // Opening the tab is delayed 300 ms so the app bar has time to collapse before the
                // menu drops down.
                menuView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        menuView.toggleTab(position);
                    }
                }, 300);//延迟稍微收起
            }
        });
        // Set last, after the tabs, content and listener are in place.
        menuView.setParam(paramBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Starts over in filtered mode: page 1 and hasMore true, with no menu filter and no
        // excluded ids.
        pageIndex = 1;
        hasMore = true;
        presenter.loadList(context, pageIndex, type, null, true, null, true);
    }

    @Override
    public void onListSuccess(BadAssetsBean badAssetsBean) {
        // The refresh indicator is stopped first, even when the response or its list is null, so
        // the spinner never stays up on those early returns.
        refreshListView.getRefreshLayout().finishRefresh();
        if (badAssetsBean == null) {
            return;
        }
        List<BadAssetsBean.ListBean> beans = badAssetsBean.list;
        if (beans == null) {
            return;
        }
        // Filtered-list branch. When results run out it sets hasMore false and pageIndex 1, then
        // requests page 1 of the recommendation list with type 0 and the ids from getNoIdList;
        // because hasMore is already false, that response lands in the else branch below.
        if (hasMore) {//有条件筛选
            refreshListView.getRefreshLayout().setEnableLoadMore(true);
            refreshListView.getRefreshLayout().setNoMoreData(false);
            if (pageIndex == 1) {//第一页是否有数据
                // No filtered results at all: the empty content is shown and the recommendation
                // list follows directly beneath it.
                if (beans.size() == 0) {
                    refreshListView.setContentVisible(true);
                    refreshListView.appendData(new ArrayList<BadAssetsBean.ListBean>());//0条数据
                    hasMore = false;//请求另一接口
                    pageIndex = 1;
                    List<Long> noIdList = refreshListView.getNoIdList();
                    presenter.loadList(context, pageIndex, 0, null, hasMore, noIdList, true);
                } else if (beans.size() >= 10 && badAssetsBean.page_nums != 1) {//第一页加载满了
                    refreshListView.setContentVisible(false);
                    hasMore = true;//继续请求同样接口
                    refreshListView.clear();
                    refreshListView.appendData(beans);//加载项
                    if (pageIndex == badAssetsBean.page_nums) {//最后一页
                        hasMore = false;//请求另一接口
                        pageIndex = 1;
                        List<Long> noIdList = refreshListView.getNoIdList();
                        presenter.loadList(context, pageIndex, 0, null, hasMore, noIdList, true);
                    }
                } else {
                    refreshListView.setContentVisible(false);
                    refreshListView.appendData(beans);//加载项
                    hasMore = false;//请求另一接口
                    pageIndex = 1;
                    List<Long> noIdList = refreshListView.getNoIdList();
                    presenter.loadList(context, pageIndex, 0, null, hasMore, noIdList, true);
                }
            } else if (pageIndex == 2) {//第二页
                refreshListView.setContentVisible(false);
                if (beans.size() < 10) {
                    refreshListView.setData(beans);
                    hasMore = false;//请求另一接口
                    pageIndex = 1;
                    List<Long> noIdList = refreshListView.getNoIdList();
                    presenter.loadList(context, pageIndex, 0, null, hasMore, noIdList, true);
                } else {
                    hasMore = true;
                    refreshListView.clear();
                    refreshListView.setData(beans);
                }
            } else {
                refreshListView.setContentVisible(false);
                hasMore = true;
                refreshListView.clear();
                refreshListView.setData(beans);
            }
            refreshListView.getRefreshLayout().finishLoadMore();
        } else {//推荐列表
            if (pageIndex == 1) {
                // Only the first item of page 1 gets the 猜您喜欢 label, so it appears once, at the
                // top of the recommendations.
                if (beans.size() > 0) {
                    beans.get(0).isShowLike = true;
                    beans.get(0).likeName = "猜您喜欢";
                }
                refreshListView.setData(beans);
            } else {
                refreshListView.setData(beans);
            }
            // The end is reached when pageIndex is at least page_nums, e.g. page 3 of 3: load-more
            // is finished with no more data and then disabled, and the header is shown. Otherwise
            // load-more stays open and the header is hidden.
            if (pageIndex >= badAssetsBean.page_nums) {
                refreshListView.getRefreshLayout().finishLoadMoreWithNoMoreData();
            } else {
                refreshListView.getRefreshLayout().setNoMoreData(false);
                refreshListView.getRefreshLayout().finishLoadMore();
            }
            if (pageIndex >= badAssetsBean.page_nums) {
                refreshListView.getRefreshLayout().setEnableLoadMore(false);
                refreshListView.setHeaderVisibility(View.VISIBLE);
            } else {
                refreshListView.getRefreshLayout().setNoMoreData(false);
                refreshListView.getRefreshLayout().finishLoadMore();
                refreshListView.setHeaderVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onListFail(int errStatus, String errMessage) {
        refreshListView.getRefreshLayout().finishRefresh();
        refreshListView.getRefreshLayout().finishLoadMore();
        // Undoes the increment made by onLoadMore so the next load-more asks for the same page
        // again, e.g. a failed page 3 leaves pageIndex 2 and the retry requests 3; page 1 is never
        // lowered.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, errMessage, Toast.LENGTH_SHORT);
    }

    //================= 不良资产 订阅 ==================
    public PhoneInputDialog subscribeDialog;

    @Override
    public void onSendCodeSuccess() {

    }

    @Override
    public void onSendCodeFail(int webCode, String webMessage) {
        // The dialog exists only after onRetry has run at least once.
        if (subscribeDialog == null) {
            return;
        }
        subscribeDialog.stopCountdown();
    }

    @Override
    public void onSubmitSuccess() {
        if (subscribeDialog == null) {
            return;
        }
        subscribeDialog.hideDialog();
        ToastUtils.show(getActivity(), R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitFail(int webCode, String webMessage) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, webMessage, Toast.LENGTH_SHORT);
    }

    /**
     * Any filter change scrolls to the top and restarts the filtered list at page 1; the result is
     * stored so that refresh and load-more keep the same filter.
     */
    public BadAssetsMenuView.MenuResultListener priceMenuListener = new BadAssetsMenuView.MenuResultListener() {
        @Override
        public void onResult(BadAssetsMenuResultBean result) {
            //只要菜单有变化，默认滑倒该页顶部
            refreshListView.scrollToTop();
            menuResult = result;
            hasMore = true;
            pageIndex = 1;
            presenter.loadList(context, pageIndex, type, menuResult, hasMore, null, true);
        }
    };

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; onListFail steps it back if the request fails.
        pageIndex = pageIndex + 1;
        // hasMore picks the source: the filtered list with type and menuResult, or the
        // recommendation list with type 0 and the current excluded ids.
        if (hasMore) {
            presenter.loadList(context, pageIndex, type, menuResult, hasMore, null, false);
        } else {//是推荐列表
            List<Long> idList = refreshListView.getNoIdList();
            presenter.loadList(context, pageIndex, 0, null, hasMore, idList, false);
        }
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always returns to filtered mode at page 1 but keeps the current menu filter,
        // unlike loadData, which sends none.
        hasMore = true;
        pageIndex = 1;
        presenter.loadList(context, pageIndex, type, menuResult, hasMore, null, false);
    }

    /**
     * 每个Item点击
     */
    public AssetsAdapter.AssetsAdapterListener itemClickListener = new AssetsAdapter.AssetsAdapterListener() {
        @Override
        public void onItemClick(BadAssetsBean.ListBean item) {
            if (item == null) {
                return;
            }
            // The event id embeds the item id, so each listing is counted separately.
            AnalyticsUtils.onEvent(context, "assets_list_list_" + item.id, "资产列表" + item.id);
            // The detail route receives both id_code and id of the tapped item.
            ARouter.getInstance().build("/fast/BadAssetsDetails")
                    .withString("id_code", item.id_code)
                    .withLong("id", item.id)
                    .navigation();
        }

        @Override
        public void onConsultClick() {
            //在线咨询
            AnalyticsUtils.onEvent(context, "assets_list_consult", "列表广告位立即咨询");
            // Opens the online consultation chat page in WebActivity under the 客服 title.
            startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "客服"));
        }
    };

    /**
     * Does nothing until onCreateView has assigned menuView.
     */
    public void closeMenu() {
        if (menuView == null) {
            return;
        }
        menuView.closeMenu();
    }

}

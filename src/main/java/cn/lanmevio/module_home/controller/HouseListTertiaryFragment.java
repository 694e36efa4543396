/*
 * Shows a paged, filterable house list for one community, with a filter menu above a list that
 * supports pull-to-refresh and load-more. On view creation it builds four filter tabs and asks the
 * presenter for search conditions. When the conditions arrive, page 1 loads. Later filter choices,
 * refreshes and load-more requests all reload through one presenter call that reads the shared
 * page, communityId, feature and menuResult fields. Presenter callbacks then replace or extend the
 * list and switch load-more on or off. ARouter injection runs in onCreate, so the routed arguments
 * are in place before onCreateView starts loading.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiMenuResultBean;
import cn.lanmevio.library_widget.view.HouseListTertiaryView;
import cn.lanmevio.library_widget.view.menu.house.HouseNewMenuView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HouseActionListener;
import unnamed.HouseListTertiaryAdapter;
import unnamed.HouseListPresenter2;
import unnamed.ToastUtils;
import unnamed.AnalyticsUtils;
import unnamed.UserSessionStore;

@Route(path = "/home/houseListTertiary")
public class HouseListTertiaryFragment extends BaseMVPFragment<HouseActionListener, HouseListPresenter2> implements HouseActionListener, OnRefreshLoadMoreListener {

    public List<Integer> sortIds;
    //参数之前跳转时传递过来的参数  
    @Autowired
    public int communityId;
    @Autowired
    public int feature;

    public Context context;

    public HouseNewMenuView menuView;
    public HouseListTertiaryView listView;

    /**
     * Page last requested. It is reset to 1 for every fresh load and pre-incremented on load-more,
     * and onHouseListLoaded reads it to choose between replacing and adding rows.
     */
    public int page;

    /**
     * 附加的参数  
     */    public MultiMenuResultBean menuResult;

    @Override
    public HouseListPresenter2 createPresenter() {
        return new HouseListPresenter2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, because initData reads communityId and feature when
        // it starts loading.
        ARouter.getInstance().inject(this);

        // Paired with the unregister in onDestroy, so login events stop arriving once the fragment
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fp_fragment_house_list_new, container, false);
        initView(view);

        // Runs after initView because it uses menuView and listView.
        initData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    /**
     * Rebuilds the same four tabs as initData and reloads the search conditions.
     * onConditionsLoaded then reloads page 1 of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent event) {
        List<HouseTabBean> houseTabBeans = new ArrayList<>();

        HouseTabBean tabBean = new HouseTabBean();
        tabBean.title = "区域";
        houseTabBeans.add(tabBean);

        tabBean = new HouseTabBean();
        tabBean.title = "价格";
        houseTabBeans.add(tabBean);

        tabBean = new HouseTabBean();
        tabBean.title = "户型";
        houseTabBeans.add(tabBean);

        tabBean = new HouseTabBean();
        tabBean.title = "更多";
        houseTabBeans.add(tabBean);

        menuView.setTabs(houseTabBeans);

        presenter.loadSearchConditions(getActivity(), true);
    }

    private void initView(View view) {
        menuView = view.findViewById(R.id.fp_house_menu);
        // The list view is built in code rather than found in the layout. initData hands it to
        // menuView through attachActivity.
        listView = new HouseListTertiaryView(getActivity());

        // The fragment itself handles the pull-to-refresh and load-more gestures, through
        // onRefresh and onLoadMore.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        listView.getAdapter().setOnItemActionListener(itemClickListener);

        menuView.setOnPriceMenuListener(priceMenuListener);
    }

    public HouseListTertiaryAdapter.OnItemActionListener itemClickListener = new HouseListTertiaryAdapter.OnItemActionListener() {
        @Override
        public void onItemClick(HouseBean.ListBean listBean) {
            if (listBean == null) {
                return;
            }
            AnalyticsUtils.onEvent(context, "house_item_button", "房源列表点击");
            // Opens the detail route, passing the item's id as a long extra.
            ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", listBean.id).navigation();
        }

        @Override
        public void onRemindClick(HouseBean.ListBean listBean) {

            AnalyticsUtils.onEvent(context, "set_remind_button", "设置提醒按钮");

            // A logged-in user's tap goes to the presenter, whose answer arrives in onRemindSet.
            // Otherwise the login screen opens with REQUEST_CODE_LOGIN.
            boolean isLogin = UserSessionStore.isLoggedIn(getActivity());

            if (isLogin) {
                presenter.loadHouseRemind(getActivity(), listBean.id, true);
            } else {
                ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation(getActivity(), REQUEST_CODE_LOGIN);

            }
        }
    };

    public HouseNewMenuView.OnPriceMenuListener priceMenuListener = new HouseNewMenuView.OnPriceMenuListener() {


        @Override
        public void onMenuResult(MultiMenuResultBean resultBean) {
            // A new filter result clears the list, becomes the stored filter for later refreshes
            // and load-mores, and restarts paging at 1.
            listView.reset();

            menuResult = resultBean;

            page = 1;
            presenter.loadHouseList(context, page, communityId, feature, menuResult, true);
        }
    };

    @Override
    public void onHouseListLoaded(HouseBean bean) {
        // Refresh is finished before the null checks, so the indicator stops even when the
        // response has no bean or no list.
        listView.getRefreshLayout().finishRefresh();
        if (bean == null) {
            return;
        }
        List<HouseBean.ListBean> list = bean.list;
        if (list == null) {
            return;
        }
        // Page 1 replaces the list, and load-more is enabled only when it has rows. Later pages
        // are passed to setListData.
        if (page == 1) {
            listView.showList(list);

            if (list.size() > 0) {
                listView.getRefreshLayout().setEnableLoadMore(true);
            } else {
                listView.getRefreshLayout().setEnableLoadMore(false);
            }
        } else {
            listView.setListData(list);
        }

        // 总页数如果小于等于当前页数，说明没有更多 否则还可以加载  
        if (page >= bean.page_nums) {
            // Example: a load-more that has just requested page 3 of 3 ends with no more data.
            // Page 2 of 3 takes the else branch.
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {

            // Clearing the flag undoes an earlier finishLoadMoreWithNoMoreData. Without it, a
            // refresh that returns page 1 of 3 would leave load-more blocked.
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();

        }
    }

    @Override
    public void onRemindSet(long id, HouseRemindBean bean) {
        // An id of 0 is treated as no item, and the response is ignored.
        if (id == 0) {
            return;
        }
        if (bean == null) {
            return;
        }

        int type = bean.type;
        // Type 1 marks the item with 1 and type 2 with 0, each with its own toast. Any other type
        // changes nothing.
        if (type == 1) {
            listView.updateItem(id, 1);

            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
        } else if (type == 2) {
            listView.updateItem(id, 0);

            ToastUtils.show(getActivity(), R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onConditionsLoaded(MultiConditionBean bean) {
        if (bean == null) {
            return;
        }
        // The feature conditions are removed before the menu sees them. The fragment's own feature
        // field still goes into every list load.
        bean.feature = null;

        // 给 菜单 设置数据  
        menuView.setConditions(bean);

        // This is the first list load. menuResult is still null here unless the menu has already
        // reported a result.
        page = 1;
        presenter.loadHouseList(context, page, communityId, feature, menuResult, true);
    }

    @Override
    public void onRemindFailed(int code, String msg) {
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onConditionsFailed(int code, String msg) {

    }

    @Override
    public void onHouseListFailed(int code, String msg) {
        // A failed load-more returns page to the last page shown, so the next load-more asks for it again.
        if (listView.getRefreshLayout().isLoading() && page > 1) {
            page--;
        }
        // Both indicators are finished, because the failed request may have come from either a
        // refresh or a load-more.
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    private void initData() {

        sortIds = new ArrayList<>();
        sortIds.add(1);
        sortIds.add(2);

        List<HouseTabBean> houseTabBeans = new ArrayList<>();
        HouseTabBean tabBean = new HouseTabBean();
        tabBean.title = "区域";
        houseTabBeans.add(tabBean);

        tabBean = new HouseTabBean();
        tabBean.title = "价格";
        houseTabBeans.add(tabBean);

        tabBean = new HouseTabBean();
        tabBean.title = "户型";
        houseTabBeans.add(tabBean);

        tabBean = new HouseTabBean();
        tabBean.title = "更多";
        houseTabBeans.add(tabBean);

        menuView.setTabs(houseTabBeans);
        menuView.attachActivity(getActivity(), listView);
        menuView.setOnSwitchChangeListener(new HouseNewMenuView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(final int id) {

                // 如果界面已经销毁  
                if (getActivity() == null) {
                    return;
                }
                // 如果界面未初始化好  
                if (menuView == null) {
                    return;
                }
                // selectMenu runs 300 ms later on menuView's message queue rather than inside the
                // switch callback.
                menuView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        menuView.selectMenu(id);
                    }
                }, 300);
            }
        });
        // Starts the first load. The list request follows in onConditionsLoaded once conditions
        // arrive.
        presenter.loadSearchConditions(getActivity(), true);
    }


    /**
     * 打开登录界面的标签  
     */    public static final int REQUEST_CODE_LOGIN = 4369;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 下拉刷新  
     *  
     * @param refreshlayout 下拉刷新视图  
     */    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh restarts at page 1 and keeps the current menuResult filter.
        page = 1;
        presenter.loadHouseList(context, page, communityId, feature, menuResult, false);
    }


    /**
     * 上拉加载  
     *  
     * @param refreshlayout 下拉刷新视图  
     */    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Pre-increment, so onHouseListLoaded compares the page just requested, e.g. 2 after page
        // 1, against page_nums.
        presenter.loadHouseList(context, ++page, communityId, feature, menuResult, false);
    }

    /**
     * 关闭菜单  
     */    public void closeMenu() {
        // menuView is null until onCreateView has run, so calls made before then do nothing.
        if (menuView == null) {
            return;
        }
        menuView.dismissMenu();
    }

}

/*
 * Shows a horizontal tab strip above a view pager, registered at "/my/NestedFragment". onAttach
 * stores the context, onCreate injects the router arguments, and onCreateView inflates the layout
 * and calls initTabs. That order lets the injected tabType reach the pager adapter. Each tab click
 * moves the pager to the page whose index equals the tab id and records the tab name, which
 * refreshCurrentTab later passes to the adapter. onError clears the stored login when the error
 * code is 1001 and shows the message as a toast.
 */
package cn.lanmevio.module_my.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.NoScrollViewPager;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.ListTabBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FollowFragmentAdapter;
import unnamed.HousePresenter;
import unnamed.IFollowHouseView;
import unnamed.LoginHelper;
import unnamed.TabAdapter;
import unnamed.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/my/NestedFragment")
public class MyNestedFragment extends BaseMVPFragment<IFollowHouseView, HousePresenter>
        implements IFollowHouseView, OnRefreshLoadMoreListener {
    /**
     * Tab ids double as pager page indices: the three tabs use FIRST_TAB, FIRST_TAB + 1 and
     * FIRST_TAB + 2, which are pages 0, 1 and 2.
     */
    public static final int FIRST_TAB = 0;
    public static final int SECOND_TAB = 1;
    public NoScrollViewPager viewPager;
    public RecyclerView recyclerView;
    public TabAdapter tabAdapter;
    /**
     * Set in onAttach, which runs before onCreateView, so the layout manager and adapters built
     * there get a non-null context.
     */
    public Context context;

    /**
     * This field and the three URL fields are filled from the arguments by ARouter's inject call
     * in onCreate.
     */
    @Autowired
    public int tabType;
    @Autowired
    public String url;
    @Autowired
    public String clearUrl;
    @Autowired
    public String cancelUrl;
    /**
     * Holds the selected tab's name, which refreshCurrentTab uses as the key. It starts empty and
     * takes the first tab's name when initTabs runs.
     */
    public String currentTab = "";

    @Override
    public HousePresenter createPresenter() {
        return new HousePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initTabs() {
        viewPager.setScroll(false);
        // tabType must already be injected when this runs; the tab strip then changes pages only
        // through setCurrentItem in the click listener below.
        pagerAdapter = new FollowFragmentAdapter(getChildFragmentManager(), 1, context, tabType);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);

        tabAdapter = new TabAdapter(context);
        recyclerView.setAdapter(tabAdapter);
        recyclerView.setVisibility(View.VISIBLE);
        List<ListTabBean> tabs = new ArrayList<>();
        ListTabBean bean = new ListTabBean();
        bean.id = FIRST_TAB;
        bean.name = "拍卖房";
        // Only the first tab starts checked, matching the pager's initial page 0 and the initial
        // value of currentTab.
        bean.isCheck = true;
        currentTab = "拍卖房";
        tabs.add(bean);
        ListTabBean bean1 = new ListTabBean();
        bean1.id = FIRST_TAB + 1;
        bean1.name = "拍卖小区";
        bean1.isCheck = false;
        tabs.add(bean1);
        ListTabBean bean2 = new ListTabBean();
        bean2.id = FIRST_TAB + 2;
        bean2.name = "拍卖经理";
        bean2.isCheck = false;
        tabs.add(bean2);
        tabAdapter.setItems(tabs);
        tabAdapter.setListener(new TabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(ListTabBean bean) {
                // A null tab is ignored, so both the page and currentTab stay unchanged.
                if (bean == null) {
                    return;
                }
                // The id maps straight to a page: tapping the third tab (id 2) shows page 2, and
                // currentTab takes that tab's name so a refresh targets the visible page.
                viewPager.setCurrentItem(bean.id);
                currentTab = bean.name;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container.
        View view = inflater.inflate(R.layout.f_cf_nested, container, false);
        viewPager = view.findViewById(R.id.vp_history);
        recyclerView = view.findViewById(R.id.rv_tab);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        initTabs();
        return view;
    }

    /**
     * Depends on pagerAdapter having been created by initTabs; a call before onCreateView would
     * throw a NullPointerException.
     */
    public void refreshCurrentTab() {
        pagerAdapter.refreshTab(currentTab);
    }

    /**
     * Declared here but assigned only in initTabs.
     */
    public FollowFragmentAdapter pagerAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onError(int errorCode, String error) {
        // Code 1001 clears the stored login before the toast is shown; any other code only shows
        // the toast.
        if (errorCode == 1001) {
            LoginHelper.clearLogin();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here comes before onCreateView, so tabType and the URLs are set by the time
        // initTabs builds the pager adapter.
        ARouter.getInstance().inject(this);
    }

    public void onPageSelected(int position) {

    }

    @Override
    public void onDeleteSuccess(int id) {

    }

    @Override
    public void onClearSuccess() {

    }

    @Override
    public void onDeleteFailed(int errorCode, String error) {

    }

    @Override
    public void onClearFailed(int errorCode, String error) {

    }

    @Override
    public void onLoadHouseListFailed(int errorCode, String error) {

    }

    @Override
    public void onLoadHouseListSuccess(HouseBean bean) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onSendCodeFailed(int errorCode, String error) {

    }

    @Override
    public void onVerifyRequired() {

    }

    @Override
    public void onRemindFailed(int errorCode, String error) {

    }

    @Override
    public void onRemindSuccess(long id, HouseRemindBean bean) {

    }

    @Override
    public void onSavePhoneSuccess() {

    }

    @Override
    public void onSavePhoneFailed(int errorCode, String error) {

    }
}

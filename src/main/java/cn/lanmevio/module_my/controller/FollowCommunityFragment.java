/*
 * Shows a paged list of auction communities for one tab of the follow screen, either the user's
 * follows or shares depending on tabType. It drives a CommunityPresenter with the list, clear and
 * cancel URLs that ARouter injects from the fragment arguments in onCreate. pageIndex is the
 * shared state: first loads, refreshes, retries and both change events reset it to 1, load-more
 * advances it and a failed load steps it back. Pull gestures and the error retry check
 * connectivity first and, when offline, only toast. The FollowCommunityView callbacks switch
 * between the list, an empty placeholder and a network-error placeholder, and tell a
 * MyFollowActivity host whether its operation control should show.
 */
package cn.lanmevio.module_my.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.eventbus.MyFollowChangeEvent;
import cn.lanmevio.common.utils.eventbus.MyShareChangeEvent;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.CommunityBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.widget.SlidingCommunityListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.CommunityAdapter2;
import unnamed.CommunityPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FollowCommunityView;
import unnamed.LoginHelper;
import unnamed.NetworkUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * 关注-拍卖小区
 */
@Route(path = "/my/FollowCommunity")
public class FollowCommunityFragment extends BaseMVPFragment<FollowCommunityView, CommunityPresenter> implements FollowCommunityView, OnRefreshLoadMoreListener {

    /**
     * These are filled from the fragment arguments by ARouter.inject in onCreate and are null
     * before that. url goes to list requests, clearUrl to clearing and cancelUrl to single
     * removals.
     */
    @Autowired
    public String url;

    @Autowired
    public String clearUrl;

    @Autowired
    public String cancelUrl;

    /**
     * 0:我的关注
     * 1:我的分享
     */
    @Autowired
    public int tabType;

    /**
     * Host context captured in onAttach; presenter calls, connectivity checks, toasts and the
     * dialog all use it.
     */
    public Context context;

    public SlidingCommunityListView listView;
    public PlaceholderView placeholderView;
    /**
     * 1-based page last requested. Example: two load-mores after the first load make it 3; if page
     * 3 fails it returns to 2, so the next load-more asks for 3 again.
     */
    public int pageIndex;

    // 列表点击事件
    public CommunityAdapter2.CommunityListener itemListener = new CommunityAdapter2.CommunityListener() {
        @Override
        public void onPrimaryClick(CommunityBean.ListBean data) {
            // Primary tap opens the house list filtered to this community's id.
            ARouter.getInstance().build("/fast/Child/HouseList")
                    .withInt("communityId", data.id)
                    .navigation();
        }

        @Override
        public void onSecondaryClick(CommunityBean.ListBean data) {
            ARouter.getInstance()
                    .build("/fast/CommunityDetailsList")
                    .withLong("id", data.id)
                    .withLong("house_id",0)
                    .navigation();
        }

        @Override
        public void onItemClick(long id) {

            // Removal is confirmed first; the confirm button calls addFavorite with cancelUrl and
            // the current tabType, so one presenter call serves both follows and shares, and the
            // row is dropped only in onDeleteSuccess.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context).builder();
            dialog.setTitle("提示");
            dialog.setMessage("确认删除？");
            // 设置点击事件
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.addFavorite(context, tabType, cancelUrl, id, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    public static final int REQUEST_CODE = 0x1111;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_follow_xiaoqu, container, false);
        listView = rootView.findViewById(R.id.community_list_view);
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        // The listener goes on the adapter, whose getItems and removeById are the row source for
        // every empty check in this fragment.
        listView.getAdapter().setListener(itemListener);
        placeholderView = rootView.findViewById(R.id.community_placeholder_view);

        return rootView;
    }

    @Override
    public CommunityPresenter createPresenter() {
        return new CommunityPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loadData so tabType and the URLs are set. This registration pairs with
        // the unregister in onDestroy.
        ARouter.getInstance().inject(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-syncs the host's operation control with whether the adapter holds rows.
        List<CommunityBean.ListBean> list = listView.getAdapter().getItems();
        if(list != null && list.size() > 0) {
            // Null for a host other than MyFollowActivity, and once detached.
            MyFollowActivity ms = MyFollowActivity.of(getActivity());
            if(ms != null) {
                ms.setOperationVisible(true);
            }
        } else {
            MyFollowActivity ms = MyFollowActivity.of(getActivity());
            if(ms != null) {
                ms.setOperationVisible(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        super.loadData();

        pageIndex = 1;
        // Requests page 1 of the tab tabType selects, from url.
        presenter.getCommunityList(context, pageIndex, tabType, url, true);
    }

    public void reloadFollowList() {
        // Clears the whole tab through clearUrl; rows are emptied only once onClearSuccess runs.
        presenter.clearCommunityList(context, tabType, clearUrl, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline, the gesture ends at once and pageIndex is not advanced, so the next attempt
        // asks for the same page.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishLoadMore();
            return;
        }
        pageIndex += 1;
        presenter.getCommunityList(context, pageIndex, tabType, url, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // An offline refresh leaves the current rows and pageIndex untouched.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishRefresh();
            return;
        }
        pageIndex = 1;
        presenter.getCommunityList(context, pageIndex, tabType, url, false);
    }

    @Override
    public void onCommunityListSuccess(CommunityBean entity) {
        // Any result ends a pending refresh; load-more is finished below, once the page count is
        // checked.
        listView.getRefreshLayout().finishRefresh();

        if(entity == null) {
            listView.getRefreshLayout().finishLoadMore();
            return;
        }
        if(pageIndex == 1) {
            List<CommunityBean.ListBean> list = entity.list;
            // An empty first page shows the empty placeholder and returns before the footer and
            // host updates.
            if(list == null || list.size() <= 0) {
                listView.setVisibility(View.GONE);
                showEmptyPlaceholder();
                return;
            } else {
                listView.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                listView.updateList(false, list);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<CommunityBean.ListBean> list = entity.list;
            // A later page without a list only stops the load-more spinner.
            if (list == null) {
                listView.getRefreshLayout().finishLoadMore();
                return;
            }
            listView.setData(list);
        }
        // page_nums is the total page count. Example: with page_nums 2, page 2 shows the
        // no-more-data footer, while page 1 of 2 clears any leftover flag and just ends the
        // spinner.
        if(pageIndex >= entity.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }

        // Only switches the host's control on; switching it off happens in onResume,
        // onDeleteSuccess and onClearSuccess.
        List<CommunityBean.ListBean> list = listView.getAdapter().getItems();
        if(list != null && list.size() > 0) {
            MyFollowActivity ms = MyFollowActivity.of(getActivity());
            if(ms != null) {
                ms.setOperationVisible(true);
            }
        }
    }

    @Override
    public void onDeleteFailed(int code, String msg) {
        // Code 1001 sends the user to login; the failure toast is shown either way.
        if (code == 1001) {
            LoginHelper.toLogin();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCommunityListFailed(int code, String msg) {
        if (code == 1001) {
            LoginHelper.toLogin();
        }
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        // Steps back after a failed load-more so the same page is requested next time; page 1
        // stays 1.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        // Code 1000, or any failure while offline, goes to showErrorPlaceholder, which falls back
        // to a toast when rows are still shown; other failures only toast the server message.
        if(code == 1000) {
            showErrorPlaceholder();
        } else {
            if (!NetworkUtils.isConnected(context)) {
                showErrorPlaceholder();
                return;
            }
            ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onClearFailed(int code, String msg) {
        if (code == 1001) {
            LoginHelper.toLogin();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteSuccess(long id) {
        // Drops the row locally; if none remain, the empty placeholder replaces the list and the
        // host's control is hidden.
        listView.getAdapter().removeById(id);
        List<CommunityBean.ListBean> list = listView.getAdapter().getItems();
        if(list == null || list.size() <= 0) {
            listView.setVisibility(View.GONE);
            showEmptyPlaceholder();
            MyFollowActivity ms = MyFollowActivity.of(getActivity());
            if (ms != null) {
                ms.setOperationVisible(false);
            }

        }
    }

    @Override
    public void onClearSuccess() {
        MyFollowActivity ms = MyFollowActivity.of(getActivity());
        if (ms != null) {
            ms.setOperationVisible(false);
        }
        // Empties the adapter so a later onResume sees no rows and keeps the operation control
        // hidden.
        listView.updateList(false, new ArrayList<>());

        listView.setVisibility(View.GONE);

        showEmptyPlaceholder();
    }

    private void showEmptyPlaceholder() {

        placeholderView.setVisibility(View.VISIBLE);
        // tabType 0 gets the follow wording; any other value gets the share wording.
        String emptyText = tabType == 0 ? "暂无您关注的拍卖小区~" : "暂无您分享的拍卖小区~";
        // The action button goes to the unfiltered house list, while a tap elsewhere on the
        // placeholder reloads page 1.
        placeholderView.setPlaceholderWithAction(R.drawable.widget_empty_placeholder, emptyText, "去看公示房源", FollowCommunityFragment::openHouseList);

        placeholderView.setOnClickListener(this::reloadFirstPage);
    }

    private void showErrorPlaceholder() {
        // With rows on screen, a network error only toasts so the loaded list stays visible; the
        // full-screen error state is kept for an empty list.
        List<CommunityBean.ListBean> list = listView.getAdapter().getItems();
        if(list != null && list.size() > 0) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            return;
        }
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.drawable.records_network_error, getString(R.string.records_network_error),
                getString(R.string.records_retry), this::retryWithNetworkCheck);
    }

    private void reloadFirstPage(View view) {
        pageIndex = 1;
        presenter.getCommunityList(context, 1, tabType, url,true);
    }

    private void retryWithNetworkCheck(View view) {
        // Retry checks connectivity first and stays on the error placeholder while offline.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, "请检查您的网路", Toast.LENGTH_SHORT);
            return;
        }
        pageIndex = 1;
        presenter.getCommunityList(context, 1, tabType, url,true);
    }

    // 重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXQFollowChangeEvent(MyFollowChangeEvent.MyXQFollowChangeEvent event) {
        // Any follow change reloads page 1 on the main thread, whichever tab this instance shows.
        if (event != null) {

            pageIndex = 1;
            presenter.getCommunityList(context, 1, tabType, url,true);
        }
    }

    // 重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXQShareChangeEvent(MyShareChangeEvent.MyXQShareChangeEvent event) {
        // Share changes reload too; each instance subscribes to both events whatever its tabType,
        // and refetches its own url.
        if (event != null) {

            pageIndex = 1;
            presenter.getCommunityList(context, 1, tabType, url,true);
        }
    }

    /**
     * Static, so the method reference holds no fragment; it opens the house list without a
     * community filter.
     */
    private static void openHouseList(View v) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows a paged list of agents loaded from url, with pull-to-refresh, load-more, per-item actions,
 * single delete through cancelUrl and clear-all through clearUrl. pageIndex is shared state:
 * loads, refreshes and both EventBus events reset it to 1, load-more increments it, and a failed
 * later page steps it back. onAgentsLoaded replaces the list for page 1 and hands later pages to
 * setData, using page_nums to stop load-more. The host MyFollowActivity's operation control is
 * shown when items are present and hidden on every path that leaves the list empty. ARouter
 * injection in onCreate must come before any load, because loads read url.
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
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.widget.SlidingAgentsListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AgentAdapter2;
import unnamed.AlertDialogBuilder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NetworkUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.LoginHelper;
import unnamed.FollowAgentsPresenter;
import unnamed.FollowAgentsView;
import unnamed.NetStateUtils;

@Route(path = "/my/FollowAgents")
public class FollowAgentsFragment extends BaseMVPFragment<FollowAgentsView, FollowAgentsPresenter> implements FollowAgentsView, OnRefreshLoadMoreListener {

    public static final int REQUEST_CODE = 0x1111;

    /**
     * Saved in onAttach and used for every presenter call, connectivity check and most toasts.
     */
    private Context context;

    private SlidingAgentsListView listView;
    private PlaceholderView placeholderView;

    @Autowired
    public int tabType;

    @Autowired
    public String url;
    @Autowired
    public String clearUrl;
    @Autowired
    public String cancelUrl;

    /**
     * One-based page of the latest request. Two load-mores after a load leave it at 3.
     */
    private int pageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tabType, url, clearUrl and cancelUrl from the arguments. The EventBus registration
        // stays active until onDestroy unregisters it.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgentFollowChangeEvent(MyFollowChangeEvent.MyAgentFollowChangeEvent event) {
        // Any follow change reloads from page 1, which replaces the whole list.
        if (event != null) {
            pageIndex = 1;
            presenter.loadAgents(context, pageIndex, url, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgentShareChangeEvent(MyShareChangeEvent.MyAgentShareChangeEvent event) {
        if (event != null) {
            pageIndex = 1;
            presenter.loadAgents(context, pageIndex, url, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_follow_agents, container, false);
        listView = view.findViewById(R.id.agents_list);

        // The list's refresh layout calls onRefresh and onLoadMore on this fragment.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);

        // adapterListener is a field initialised at construction, so it is already set when the
        // view is built.
        listView.getAdapter().setListener(adapterListener);

        placeholderView = view.findViewById(R.id.placeholder);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // item事件监听
    private AgentAdapter2.OnAgentActionListener adapterListener = new AgentAdapter2.OnAgentActionListener() {
        @Override
        public void onFirstButtonClick(AgentsBean.ListBean data) {
            ARouter.getInstance().build("/my/my/AgentMain")
                    .withLong("id", data.id)
                    .navigation();
        }

        @Override
        public void onSecondButtonClick(AgentsBean.ListBean data) {
            startActivity(WebActivity.createIntent(
                    getActivity(),
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn&e=android",
                    "客服"
            ));
        }

        @Override
        public void onThirdButtonClick(AgentsBean.ListBean data) {
            // Dials the item's four_zero_zero number through NetworkUtils.callPhone.
            NetworkUtils.callPhone(context, data.four_zero_zero);
        }

        @Override
        public void onItemClick(int position) {
            // A plain item click only opens the delete confirmation and never deletes directly.
            showConfirmDialog(position);
        }
    };

    private void showConfirmDialog(int position) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(context).builder();
        dialog.setTitle("提示");
        dialog.setMessage("确认删除？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item position with tabType and cancelUrl. The list is changed only
                // later, in onAgentDeleted.
                presenter.deleteAgent(context, tabType, cancelUrl, position, true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 跳转到房源列表
    private static void openHouseList(View view) {
        ARouter.getInstance().build("/fast/Child/HouseList").navigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A MyFollowActivity host's operation control (MyNestedFragment's host has none) is shown
        // only while the list has items.
        List<AgentsBean.ListBean> list = listView.getAdapter().getItems();
        // Applies the host's visibility rule again on resume, since the item count may have
        // changed while the fragment was away.
        if (list != null && list.size() > 0) {
            MyFollowActivity activity = MyFollowActivity.of(getActivity());
            if (activity != null) activity.setOperationVisible(true);

        } else {
            MyFollowActivity activity = MyFollowActivity.of(getActivity());
            if (activity != null) activity.setOperationVisible(false);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Always starts from page 1, so a new load replaces whatever was shown.
        pageIndex = 1;
        presenter.loadAgents(context, pageIndex, url, true);
    }

    /**
     * 重新加载数据(仅第一页)
     */
    private void reloadData(View view) {
        pageIndex = 1;
        presenter.loadAgents(context, pageIndex, url, true);
    }

    /**
     * 重新加载
     */
    public final void retryLoad(View view) {
        // Retrying only goes ahead when online. Offline, a toast is shown and the current screen
        // stays as it is.
        if (NetStateUtils.isConnected(context)) {
            pageIndex = 1;
            presenter.loadAgents(context, pageIndex, url, true);
        } else {
            ToastUtils.show(context, R.drawable.common_toast_warning, "请检查您的网路", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 清空收藏/分享拍卖经理
     */
    public void loadClearList() {
        // Clears every entry for this tabType via clearUrl. The result arrives in onAgentsCleared
        // or onClearAgentsFailed.
        presenter.clearAgents(context, tabType, clearUrl, true);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When offline, the spinner is stopped right away and pageIndex is left unchanged, so the
        // next refresh starts cleanly.
        if (!NetStateUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_warning, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishRefresh();
            return;
        }
        pageIndex = 1;
        presenter.loadAgents(context, pageIndex, url, false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetStateUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_warning, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishLoadMore();
            return;
        }
        // Increments before the request. If it fails, onAgentsLoadFailed steps back: a failed page
        // 3 returns pageIndex to 2, so the next load-more asks for 3 again.
        pageIndex++;
        presenter.loadAgents(context, pageIndex, url, false);
    }

    @Override
    public FollowAgentsPresenter createPresenter() {
        return new FollowAgentsPresenter();
    }

    @Override
    public void onAgentsLoaded(AgentsBean data) {
        // The refresh indicator is always stopped first, even when data is null and the method
        // returns.
        listView.getRefreshLayout().finishRefresh();
        if (data == null) return;

        if (pageIndex == 1) {
            List<AgentsBean.ListBean> list = data.list;
            // An empty first page clears the adapter, hides the list and the host control, and
            // returns before the no-more-data handling.
            if (list == null || list.size() <= 0) {
                MyFollowActivity activity = MyFollowActivity.of(getActivity());
                if (activity != null) activity.setOperationVisible(false);
                listView.updateList(false, new ArrayList<AgentsBean.ListBean>());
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

            List<AgentsBean.ListBean> list = data.list;
            if (list == null) return;
            // Later pages skip the empty check. A null list returns here without updating the
            // load-more state.
            listView.setData(list);
        }

        // 设置是否还有更多数据
        if (pageIndex >= data.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }

        List<AgentsBean.ListBean> list = listView.getAdapter().getItems();
        // This only ever turns the control on. Hiding it is left to the empty-list paths.
        if (list != null && list.size() > 0) {
            MyFollowActivity activity = MyFollowActivity.of(getActivity());
            if (activity != null) activity.setOperationVisible(true);
        }
    }

    @Override
    public void onAgentsLoadFailed(int errorCode, String msg) {
        // Rolls back the failed later page. Code 1001 also opens LoginHelper.toLogin, and the
        // indicators are still stopped after that.
        if (pageIndex > 1) pageIndex--;
        if (errorCode == 1001) {
            LoginHelper.toLogin();
        }

        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();

        // Code 1000 and being offline both go to showEmptyState. Any other error only shows the
        // server message.
        if (errorCode == 1000) {
            showEmptyState();
        } else if (!NetStateUtils.isConnected(context)) {
            showEmptyState();
        } else {
            ToastUtils.show(getContext(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDeleteAgentFailed(int errorCode, String msg) {
        if (errorCode == 1001) {
            LoginHelper.toLogin();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClearAgentsFailed(int errorCode, String msg) {
        if (errorCode == 1001) {
            LoginHelper.toLogin();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 删除所有
     */
    @Override
    public void onAgentsCleared() {
        MyFollowActivity activity = MyFollowActivity.of(getActivity());
        if (activity != null) activity.setOperationVisible(false);

        listView.updateList(false, new ArrayList<AgentsBean.ListBean>());
        listView.setVisibility(View.GONE);

        showEmptyPlaceholder();
    }

    /**
     * 删除一个
     */
    @Override
    public void onAgentDeleted(int index) {
        // Removes the entry reported by the presenter, then checks whether the list has become
        // empty.
        listView.getAdapter().removeById(index);
        // 列表依旧为0的话，提示用户删除完了
        if (listView.getAdapter().getItems().size() <= 0) {
            MyFollowActivity activity = MyFollowActivity.of(getActivity());
            if (activity != null) activity.setOperationVisible(false);

            listView.setVisibility(View.GONE);
            showEmptyPlaceholder();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the superclass. No request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 空界面
     */
    private void showEmptyPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);

        // The action button goes to the house list, whatever the tab.
        placeholderView.setPlaceholderWithAction(
                R.drawable.widget_empty_placeholder,
                tabType == 0 ? "暂无您关注的拍卖经理~" : "暂无您分享的拍卖经理~",
                "去看公示房源",
                view -> openHouseList(view)
        );

        // Tapping the placeholder outside its button reloads page 1.
        placeholderView.setOnClickListener(view -> reloadData(view));
    }

    /**
     * 空界面
     */
    private void showEmptyState() {
        List<AgentsBean.ListBean> list = listView.getAdapter().getItems();
        // A full-screen error with a retry button appears only when nothing is listed. With items
        // already shown, they are kept and a toast is shown instead.
        if (list == null || list.size() <= 0) {
            placeholderView.setVisibility(View.VISIBLE);

            placeholderView.setPlaceholderWithAction(
                    R.drawable.records_network_error,
                    getString(R.string.records_network_error),
                    getString(R.string.records_retry),
                    view -> retryLoad(view)
            );
        } else {
            ToastUtils.show(context, R.drawable.common_toast_warning, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
        }
    }
}

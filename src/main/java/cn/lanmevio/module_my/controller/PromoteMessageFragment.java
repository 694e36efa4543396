package cn.lanmevio.module_my.controller;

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

import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.web.PromoteWebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.bean.PromoteMessageBean;
import cn.lanmevio.module_my.widget.PromoteMessageListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.CacheUtils;
import unnamed.IPromoteMessageView;
import unnamed.PromoteMessageAdapter;
import unnamed.PromoteMessagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ToastUtils;

/**
 * 推广消息列表Fragment
 */
@Route(path = "/my/promoteMessage")
public class PromoteMessageFragment extends BaseMVPFragment<IPromoteMessageView,PromoteMessagePresenter>
        implements IPromoteMessageView, OnRefreshLoadMoreListener {
    /**
     * Request code for activities started from this fragment; onActivityResult passes every result
     * to the superclass without checking it.
     */
    public static final int        ACTIVITY_REQUEST                               = 0x1111;
    /**
     * Set in onAttach; presenter calls and cache reads below use it, so they need the fragment to
     * be attached.
     */
    public              Context    context;
    /**
     * Page number starting at 1. Refresh, lazy load and both retries reset it to 1, and load more
     * raises it by one. showList compares it with page_nums.
     */
    public              int        pageIndex;
    /**
     * Filled from the "tabIndex" argument by ARouter.inject in onCreate, then passed to the host
     * activity when a message is marked read.
     */
    @Autowired
    public              int        tabIndex;
    public              PromoteMessageListView listView;
    public              PlaceholderView        placeholderView;

    /**
     * Only items with a non-empty url react to a click; null items and items without a url are
     * ignored.
     */
    public PromoteMessageAdapter.OnItemClickListener itemClickListener = new PromoteMessageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(PromoteMessageBean.ListBean item) {
            if (item == null) {
                return;
            }

            // 目前只有URL链接的点击
            if (!TextUtils.isEmpty(item.url)) {
                startActivity(PromoteWebActivity.createIntent(getActivity(), item.url, "示例竞价平台", item.shareTitle,
                        item.shareImgUrl, item.shareDescription, true, true));
            }
        }
    };

    /**
     * Placeholder retry: reloads page 1 with the loading flag on and also refreshes the total
     * message count.
     */
    private void reloadFromPlaceholder(View v) {
        pageIndex = 1;
        presenter.loadPage(context, pageIndex, true);
        presenter.loadMessageCount(getActivity(), false);
    }

    /**
     * Same reload as the empty placeholder, used by the retry action of the error placeholder.
     */
    private void reloadFromError(View v) {
        pageIndex = 1;
        presenter.loadPage(context, pageIndex, true);
        presenter.loadMessageCount(getActivity(), false);
    }

    private void showEmptyPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "暂无消息～");
        placeholderView.setOnClickListener(v -> {
            // 刷新当前数据
            reloadFromPlaceholder(v);
        });
    }

    private void showErrorPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.drawable.records_network_error, getString(R.string.records_network_error),
                getString(R.string.records_retry), v -> {
                    // 刷新当前数据
                    reloadFromError(v);
                });
    }

    /**
     * The total is cached under KEY_MESSAGE_COUNT before it is posted, so onMessageMarkedRead can
     * decrement the same value later. A null response leaves the cache and listeners unchanged.
     */
    @Override
    public void showMessageCount(MyMessageCountBean data) {
        if (data == null) {
            return;
        }
        int total = data.total;
        CacheUtils.putInt(context, CacheUtils.KEY_MESSAGE_COUNT, total);

        EventBus.getDefault().post(new MessageCountEvent(total));
    }

    @Override
    public void showList(PromoteMessageBean listBean) {
        // Refresh is finished before the null check, so a null response still stops the refresh
        // header.
        listView.getRefreshLayout().finishRefresh();
        if (listBean == null)
            return;

        // An empty first page swaps the list for the empty placeholder and returns before the
        // paging state below is touched.
        if (pageIndex == 1) {
            List<PromoteMessageBean.ListBean> list = listBean.list;
            if (list == null || list.size() <= 0) {
                // 显示 空视图 placeholder
                listView.setVisibility(View.GONE);
                showEmptyPlaceholder();
                return;
            } else {
                listView.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
            }
            listView.appendData(list);
        } else {
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);

            List<PromoteMessageBean.ListBean> list = listBean.list;
            // A later page with a null list finishes load more and returns here.
            if (list == null) {
                listView.getRefreshLayout().finishLoadMore();
                return;
            }
            listView.setData(list);
        }

        // Paging ends once pageIndex reaches page_nums. For example, page 3 of 3 ends it, but page
        // 2 of 3 does not.
        if (pageIndex >= listBean.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setEnableLoadMore(true);
            listView.getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void openHouseDetail(long houseId) {
        // A houseId of 0 counts as absent and does not navigate.
        if (0 == houseId) {
            return;
        }

        // 跳转到房源详情
        ARouter.getInstance().build("/fast/HouseDetailsList")
                .withLong("id", houseId)
                .navigation();
    }

    /**
     * Updates three unread counts in order: the item in this list, the host activity's tab, and
     * the cached total shared with the My tab.
     */
    @Override
    public void onMessageMarkedRead(String messageId) {
        // 处理当前消息项为已读状态
        if (TextUtils.isEmpty(messageId)) {
            return;
        }

        // 处理该Fragment内部的未读消息计数
        listView.setEmptyHint(messageId);

        // If the host is not a MyMessageActivity, the cast throws and is caught, so the cached
        // count below is still updated.
        try {
            // 处理Activity中TabLayout未读消息计数
            MyMessageActivity activity = (MyMessageActivity) getActivity();
            if (activity != null) {
                activity.decrementUnread(tabIndex);
            }
        } catch (Exception e) {
        }

        // 处理我的Tab的未读消息计数
        int count = CacheUtils.getInt(context, CacheUtils.KEY_MESSAGE_COUNT);
        // The cached count never drops below 0, and at 0 nothing is written or posted. For
        // example, 5 is stored and broadcast as 4.
        if (count <= 0) {
            return;
        }
        count = count - 1;
        CacheUtils.putInt(context, CacheUtils.KEY_MESSAGE_COUNT, count);

        EventBus.getDefault().post(new MessageCountEvent(count));
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        ToastUtils.show(context, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        ToastUtils.show(context, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onListLoadFailed(int code, String msg) {
        if (pageIndex > 1) pageIndex--;
        // Both indicators are finished, because the failure may come from either a refresh or a
        // load more.
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();

        // Only code 1000 replaces the content with the retry placeholder; any other code only
        // shows a toast.
        if (code == 1000) {
            showErrorPlaceholder();
        } else {
            ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onIgnored(int code, String msg) {

    }

    /**
     * First load when the fragment becomes visible: page 1 with the loading flag on, plus the
     * message count.
     */
    @Override
    public void loadData() {
        super.loadData();
        pageIndex = 1;
        presenter.loadPage(context, pageIndex, true);
        presenter.loadMessageCount(getActivity(), false);
    }

    @Override
    public PromoteMessagePresenter createPresenter() {
        return new PromoteMessagePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tabIndex from the arguments, so it must run before anything reads tabIndex.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_promote_message, container, false);
        listView = view.findViewById(R.id.message_list);
        // The list's refresh layout reports pull-to-refresh and load-more to onRefresh and
        // onLoadMore.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        listView.getAdapter().setOnItemClickListener(itemClickListener);
        placeholderView = view.findViewById(R.id.placeholder);
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Pull-to-refresh passes false as the loading flag, while loadData and the retries pass
        // true.
        presenter.loadPage(context, pageIndex, false);
        // 刷新 我的Activity 的消息数量
        presenter.loadMessageCount(getActivity(), false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so showList compares page_nums against the page that was
        // requested.
        pageIndex++;
        presenter.loadPage(context, pageIndex, false);
    }
}

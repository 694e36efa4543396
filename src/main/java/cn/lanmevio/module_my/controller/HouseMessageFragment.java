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
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.HouseMessageBean;
import cn.lanmevio.module_my.bean.MyMessageCountBean;
import cn.lanmevio.module_my.widget.HouseMessageListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import unnamed.CacheUtils;
import unnamed.HouseMessageAdapter;
import unnamed.HouseMessagePresenter;
import unnamed.HouseMessageView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * inject reads getArguments() directly, so this fragment must be created with an arguments bundle.
 */
@Route(path = "/my/houseMessage")
public class HouseMessageFragment extends BaseMVPFragment<HouseMessageView, HouseMessagePresenter> implements HouseMessageView, OnRefreshLoadMoreListener {

    public static final int REQUEST_LOGIN_CODE    = 0x1111;

    @Autowired
    public int tabIndex;

    /**
     * Kept from onAttach and used for presenter calls and the cached count.
     */
    public Context context;

    public HouseMessageListView listView;
    public PlaceholderView placeholderView;

    public int pageIndex;

    @Override
    public HouseMessagePresenter createPresenter() {
        return new HouseMessagePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate, before the view and data setup read tabIndex.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_house_message_list, container, false);
        listView = view.findViewById(R.id.message_list_view);
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        listView.getAdapter().setNoticeClickListener(itemClickListener);
        listView.getAdapter().setHouseClickListener(buttonClickListener);
        placeholderView = view.findViewById(R.id.message_list_placeholder);
        return view;
    }

    /**
     * The first load fetches messages only. Refresh and both retries also reload the count.
     */
    @Override
    public void loadData() {
        super.loadData();
        pageIndex = 1;
        presenter.loadMessages(context, 1, true);
    }

    private void retryFirstPage(View view) {
        pageIndex = 1;
        presenter.loadMessages(context, 1, true);
        presenter.loadCount(getActivity(), false);
    }

    @Override
    public void onListError(int code, String message) {
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Code 1000 shows the retry placeholder. Other codes only show a toast.
        if (code == 1000) {
            showErrorPlaceholder();
        } else {
            ToastUtils.show(getContext(), R.drawable.common_toast_fail,
                    message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.loadMessages(context, 1, false);
        presenter.loadCount(getActivity(), false);
    }

    @Override
    public void onCountError(int code, String message) {
        ToastUtils.show(context, R.drawable.common_toast_fail,
                message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onMessageCount(MyMessageCountBean count) {
        if (count == null) {
            return;
        }
        int messageCount = count.total;
        // The count is cached before posting, so listeners that read the cache see the same value.
        CacheUtils.put(context, CacheUtils.KEY_MESSAGE_COUNT, messageCount);
        EventBus.getDefault().post(new MessageCountEvent(messageCount));
    }

    @Override
    public void onMessageError(int code, String message) {
        ToastUtils.show(context, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onOpenHouse(long houseId) {
        if (0 == houseId) {
            return;
        }
        ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", houseId).navigation();
    }

    @Override
    public void onListLoaded(HouseMessageBean data) {
        listView.getRefreshLayout().finishRefresh();
        if (data == null) {
            return;
        }
        // An empty or null first page shows the empty placeholder and returns before the last-page
        // check.
        if (pageIndex == 1) {
            if (data.list != null && data.list.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                listView.appendListData(data.list);
            } else {
                listView.setVisibility(View.GONE);
                showEmptyPlaceholder();
                return;
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            // A null list on a later page stops here, after the list has been made visible.
            if (data.list == null) {
                listView.getRefreshLayout().finishLoadMore();
                return;
            }
            listView.setListData(data.list);
        }
        // Same rule as the house list: pageIndex at or beyond page_nums counts as the last page.
        if (pageIndex >= data.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void onReadMarked(int code, String message) {

    }

    @Override
    public void onNoticeRead(String noticeId) {
        // An empty notice id is ignored, so neither the tab nor the shared count changes.
        if (TextUtils.isEmpty(noticeId)) {
            return;
        }
        listView.markNoticeRead(noticeId);
        // If the host is not MyMessageActivity, the cast exception is swallowed and the shared
        // count is still lowered.
        try {
            MyMessageActivity activity = (MyMessageActivity) getActivity();
            if (activity != null) {
                activity.decrementUnread(tabIndex);
            }
        } catch (Exception e) {
        }
        int messageCount = CacheUtils.getInt(context, CacheUtils.KEY_MESSAGE_COUNT);
        // The count never goes below 0. A cached 1 becomes 0 and is posted, while a cached 0 posts
        // nothing.
        if (messageCount <= 0) {
            return;
        }
        messageCount --;
        CacheUtils.put(context, CacheUtils.KEY_MESSAGE_COUNT, messageCount);
        EventBus.getDefault().post(new MessageCountEvent(messageCount));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex ++;
        presenter.loadMessages(context, pageIndex, false);
    }

    /**
     * Both listeners open the house through the presenter. onOpenHouse ignores a house_id of 0.
     */
    public HouseMessageAdapter.NoticeClickListener itemClickListener = new HouseMessageAdapter.NoticeClickListener() {
        @Override
        public void noticeClickListener(HouseMessageBean.ListBean listBean) {
            presenter.openHouse(context, listBean.house_id, true);
        }
    };

    public HouseMessageAdapter.HouseClickListener buttonClickListener = new HouseMessageAdapter.HouseClickListener() {
        @Override
        public void houseClickListener(HouseMessageBean.ListBean listBean) {
            presenter.openHouse(context, listBean.house_id, true);
        }
    };

    private void showEmptyPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "暂无消息～");
        // Tapping the empty placeholder reloads page 1 and the count.
        placeholderView.setOnClickListener(this::retryFirstPage);
    }

    private void retryAfterError(View view) {
        pageIndex = 1;
        presenter.loadMessages(context, 1, true);
        presenter.loadCount(getActivity(), false);
    }

    private void showErrorPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(
                R.drawable.records_network_error,
                getString(R.string.records_network_error),
                getString(R.string.records_retry),
                this::retryAfterError
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

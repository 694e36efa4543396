/*
 * Shows the user's paged list of house-finding requests with pull-to-refresh, load-more and
 * swipe-to-delete, as the view half of a presenter pair. The presenter is asked for a page and
 * answers through onWishListSuccess or onWishListError, which choose between the list and a
 * placeholder. Deletes go through a confirm dialog to the presenter, which answers through
 * onDeleteSuccess or onDeleteError. The shared page field must be set before each request, because
 * the callbacks read it to decide whether to replace the list or append to it. Every result ends
 * in updateActivityBadge, which keeps the host activity in step with whether any items remain.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanmevio.common.utils.eventbus.MyServiceChangeEvent;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;
import cn.lanmevio.module_my.bean.WishBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.Logger;
import unnamed.NetworkUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.AlertDialogBuilder;
import unnamed.SessionHelper;
import unnamed.ToastUtils;
import unnamed.WishListAdapter;
import unnamed.WishListPresenter;
import unnamed.WishListView;

/**
 * 帮我找房列表页
 */
@Route(path = "/my/WishListHouse")
public class WishListFragment extends BaseMVPFragment<WishListView, WishListPresenter>
        implements WishListView, OnRefreshLoadMoreListener {
    /**
     * Stored in onAttach and passed to the presenter, adapter and toasts, so these are only usable
     * once the fragment is attached.
     */
    public Context context;
    public SmartRefreshLayout refreshLayout;
    public TxSlideRecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public LinearLayoutManager layoutManager;
    public WishListAdapter adapter;

    /**
     * 1-based page number of the last requested page; page 1 means the list is replaced, higher
     * pages are appended.
     */
    public int page;

    @Override
    public WishListPresenter createPresenter() {
        return new WishListPresenter();
    }

    @Override
    public void loadData() {
        // Each load starts again from page 1, so an earlier load-more position is discarded.
        super.loadData();

        page = 1;
        presenter.getWishList(context, page, true);
    }

    //获取帮我找房列表成功
    @Override
    public void onWishListSuccess(WishBean bean) {
        // Both indicators are finished, whichever one started the request, so neither spinner is
        // left running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null result returns before the badge update, so the activity keeps its previous state.
        if (bean == null) {
            return;
        }

        List<WishBean.ListBean> list = bean.list;
        // On the first page an empty or null list replaces the list with an empty-state
        // placeholder whose button opens the help page.
        if (page == 1) {
            if (list != null && list.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                adapter.setData(list);
            } else {
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.setPlaceholderWithAction(
                    R.drawable.widget_empty_placeholder,
                    "暂无委托数据~",
                    "帮我找房",
                    (View v) -> openHelpPage(v)
                );
            }
        } else {
            // On later pages the list stays visible even when the page adds nothing.
            refreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            if (list != null && list.size() > 0) {
                adapter.addData(list);
            }
        }

        // Example: with page_nums 3, loading page 3 marks the footer as having no more data, while
        // page 2 re-enables load-more.
        if (page >= bean.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }

        updateActivityBadge();
    }

    //获取帮我找房列表失败
    @Override
    public void onWishListError(int code, String message) {
        // The page number is rolled back so the next load-more asks for the same page again; for
        // example, a failed page 3 leaves page at 2. Page 1 is never rolled back.
        if (page > 1) page--;
        // On code 1001 the stored session is cleared before the normal error handling runs.
        if (code == 1001) {
            SessionHelper.clearSession();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The list is hidden only when nothing is loaded, so a failed load-more keeps the existing
        // rows on screen.
        if (adapter.getItemCount() == 0) {
            refreshLayout.setVisibility(View.GONE);
        }

        if (code == 1000) {
            showPlaceholder();
        } else {
            // When offline, the placeholder logic is used instead of the server message, and the
            // badge update below is skipped.
            if (!NetworkUtils.isConnected(context)) {
                showPlaceholder();
                return;
            }
            ToastUtils.show(context, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
        }

        updateActivityBadge();
    }

    public void reloadWishes() {
        presenter.deleteWish(context, 0, true);
    }

    /**
     * With rows already showing, only a toast is shown. Otherwise a network-error placeholder is
     * shown, and its retry button checks connectivity before reloading page 1.
     */
    private void showPlaceholder() {
        if (recyclerView.getAdapter().getItemCount() > 0) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
        } else {
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(
                    R.drawable.records_network_error,
                    getString(R.string.records_network_error),
                    getString(R.string.records_retry),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!NetworkUtils.isConnected(context)) {
                                ToastUtils.show(context, R.drawable.common_toast_fail, "请检查您的网路", Toast.LENGTH_SHORT);
                                return;
                            }
                            // A retry resets to page 1 so the result replaces the list instead of
                            // appending to it.
                            page = 1;
                            presenter.getWishList(context, page, true);
                        }
                    });
        }
    }

    private static void openHelpPage(View v) {
        // Opens the help page route with type 0; this is the action button of the empty-list
        // placeholder.
        ARouter router = ARouter.getInstance();
        router.build("/my/helpHouse")
            .withInt("type", 0)
            .navigation();
    }

    private static void onPlaceholderTap(View v) {
    }

    private static void onPlaceholderRetry(View v) {
    }

    /**
     * 删除委托
     */
    @Override
    public void onDeleteSuccess(int index) {
        if (adapter == null) {
            return;
        }
        // Index 0 is treated as an emptied list: the placeholder is shown without touching the
        // adapter. Any other index removes that row and shows the placeholder only if none remain.
        if (index == 0) {
            refreshLayout.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,
                "抱歉，未找到相关内容~");
            placeholderView.setOnClickListener(WishListFragment::onPlaceholderTap);
        } else {
            adapter.removeItem(index);
            if (adapter.getItemCount() <= 0) {
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder,
                    "抱歉，未找到相关内容~");
                placeholderView.setOnClickListener(WishListFragment::onPlaceholderRetry);
            }
        }

        updateActivityBadge();
    }

    /**
     * Requires the host activity to be a MyServiceModuleActivity, or the cast fails. It shows the
     * operation control only while at least one item is in the adapter.
     */
    public final void updateActivityBadge() {
        int count = adapter.getItemCount();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((MyServiceModuleActivity) activity).setShowOperation(count > 0);
        }
    }

    //删除委托失败
    @Override
    public void onDeleteError(int code, String message) {
        // A failed delete leaves the list unchanged; it only clears the session on code 1001 and
        // shows the server message.
        if (code == 1001) {
            SessionHelper.clearSession();
        }
        ToastUtils.show(context, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);

        updateActivityBadge();
    }

    /*******************************************下拉刷新*****************************************************************/
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishRefresh();
            return;
        }
        // A refresh restarts from page 1 so the result replaces the current rows.
        page = 1;
        presenter.getWishList(context, page, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, R.drawable.common_toast_fail, getString(R.string.records_network_error), Toast.LENGTH_SHORT);
            refreshLayout.finishLoadMore();
            return;
        }
        // The page is advanced before the request; onWishListError rolls it back if the request
        // fails.
        page++;
        presenter.getWishList(context, page, true);
    }

    /*****************************************生命周期***************************************************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Registration here is paired with unregistering in onDestroy, so change events reach the
        // fragment for its whole lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.activity_myservice_wish_list, container, false);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Lets the footer follow the last row once no more data is reported, instead of staying
        // pinned to the bottom.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        recyclerView = view.findViewById(R.id.wishRecyclerView);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        placeholderView = view.findViewById(R.id.wishPlaceholder);
        adapter = new WishListAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnDeleteClickListener(new WishListAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(final WishBean.ListBean bean) {
                if (bean == null) {
                    return;
                }
                final AlertDialogBuilder dialog = new AlertDialogBuilder(context).create();
                dialog.setTitle("提示");
                dialog.setMessage("是否确认删除？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteWish(context, bean.id, true);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Registering this fragment as the listener routes pull-down to onRefresh and pull-up to
        // onLoadMore.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWishChangeEvent(MyServiceChangeEvent.MyWishChangeEvent event) {
        Logger.log("帮我找房新增");
        // A new request triggers a reload only while the list is empty, replacing the placeholder;
        // a list that already has rows is left as it is.
        if (event != null && adapter != null && adapter.getItemCount() == 0) {
            page = 1;
            presenter.getWishList(context, page, true);
        }
    }
}

/*
 * Shows the user's followed discount listings in a paged pull-to-refresh list, driven by a
 * presenter that loads, deletes and clears follows and answers through the view callbacks below.
 * The page field is the shared state: initial load, pull-to-refresh, placeholder retries and
 * follow-change events reset it to 1, load-more raises it before requesting, and a failed request
 * steps it back. onDiscountList replaces the adapter contents for page 1, appends for later pages,
 * then sets the load-more state from page_nums. The host MyFollowActivity's operation control is
 * shown when the adapter holds items and hidden when it becomes empty.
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
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.widget.SlidingDiscountListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.DiscountHouseAdapter;
import unnamed.ErrorCodeHandler;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FollowDiscountPresenter;
import unnamed.FollowDiscountView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

@Route(path = "/my/FollowDiscount")
public class FollowDiscountFragment extends BaseMVPFragment<FollowDiscountView, FollowDiscountPresenter>
        implements FollowDiscountView, OnRefreshLoadMoreListener {

    public static final int DEFAULT_FLAG = 0x1111;
    public SlidingDiscountListView listView;
    public PlaceholderView placeholderView;
    /**
     * One-based number of the page most recently requested; result and failure handlers read it to
     * decide between replace and append, and whether to roll back.
     */
    public int page;
    /**
     * Saved in onAttach and used for every presenter call and for the delete dialog, so those
     * calls expect the fragment to be attached.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.fragment_follow_discount, container, false);
        listView = contentView.findViewById(R.id.sliding_discount_list);
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        // The listener field is set by its initializer when the fragment is constructed, so it is
        // already non-null when the view is built here.
        listView.getAdapter().setListener(listener);

        placeholderView = contentView.findViewById(R.id.placeholder_view);

        return contentView;
    }

    @Override
    public FollowDiscountPresenter createPresenter() {
        return new FollowDiscountPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Registered in onCreate and unregistered in onDestroy, so follow-change events keep
        // arriving while the view is torn down and rebuilt; without the unregister, EventBus would
        // keep a reference to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        page = 1;
        presenter.loadDiscountList(context, page, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A follow change made on another screen reloads from page 1. The callback is delivered on the
     * main thread because the reload's results update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscountHouseFollowChangeEvent(MyFollowChangeEvent.MyDiscountHouseFollowChangeEvent event) {
        if (event != null) {
            page = 1;
            presenter.loadDiscountList(context, page, true);
        }
    }

    public DiscountHouseAdapter.DiscountHouseListener listener = new DiscountHouseAdapter.DiscountHouseListener() {
        @Override
        public void onBannerClick() {
            ARouter.getInstance().build("/fast/entrustedDisposal")
                    .withInt("comeRoute", 4)
                    .navigation();
        }

        @Override
        public void onItemClick(DiscountHouseBean bean) {
            // A null item is ignored instead of opening the details page with no id.
            if (bean == null) {
                return;
            }

            // 跳转折扣房源详情页
            ARouter.getInstance().build("/fast/DiscountHouseDetailsList")
                    .withString("id", bean.id_code)
                    .navigation();
        }

        @Override
        public void onFollowClick(final String id) {
            // Deletion runs only from the confirm button. The presenter reports the outcome
            // through onDiscountDelete or onDiscountDeleteFailed, and cancel just dismisses the
            // dialog.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context).builder();
            dialog.setTitle("提示");
            dialog.setMessage("确认删除？");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.deleteDiscountFollow(context, id, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    @Override
    public void onDiscountClear() {
        // The cast assumes the host activity is MyFollowActivity; any other host would throw here.
        MyFollowActivity activity = (MyFollowActivity) getActivity();
        if (activity != null) {
            activity.setOperationVisible(false);
        }
        listView.updateList(false, new ArrayList<>());
        listView.setVisibility(View.GONE);
        showEmptyView();
    }

    @Override
    public void onDiscountClearFailed(int code, String message) {
        // Code 1001 is passed to ErrorCodeHandler first, and the server message is still shown as
        // a failure toast afterwards.
        if (code == 1001) {
            ErrorCodeHandler.handle();
        }

        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDiscountDelete(String id) {
        // Removes the row locally instead of refetching. The list only switches to the empty
        // placeholder and hides the host control if that removal left no items.
        listView.getAdapter().removeItemById(id);
        List<DiscountHouseBean> list = listView.getAdapter().getItems();
        if (list == null || list.size() <= 0) {
            listView.setVisibility(View.GONE);
            showEmptyView();

            MyFollowActivity activity = (MyFollowActivity) getActivity();
            if (activity != null) {
                activity.setOperationVisible(false);
            }
        }
    }

    @Override
    public void onDiscountDeleteFailed(int code, String message) {
        if (code == 1001) {
            ErrorCodeHandler.handle();
        }

        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDiscountList(DiscountHouseListBean bean) {
        // Refresh is always finished first. Each early return below also finishes load-more,
        // except the empty-first-page path, so the spinner never stays stuck.
        listView.getRefreshLayout().finishRefresh();

        if (bean == null) {
            listView.getRefreshLayout().finishLoadMore();
            return;
        }

        if (page == 1) {
            List<DiscountHouseBean> list = bean.list;
            // An empty first page empties the adapter, hides the host's operation button, shows the
            // placeholder and returns before the load-more state is touched.
            if (list == null || list.size() <= 0) {
                listView.updateList(false, new ArrayList<>());
                listView.setVisibility(View.GONE);
                showEmptyView();
                MyFollowActivity activity = (MyFollowActivity) getActivity();
                if (activity != null) {
                    activity.setOperationVisible(false);
                }
                return;
            }

            // A non-empty first page replaces whatever the adapter held, so stale rows from
            // earlier pages are dropped.
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            listView.updateList(false, list);
        } else {
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<DiscountHouseBean> list = bean.list;
            // A null list on a later page ends load-more without changing the data. An empty list
            // goes on to setData and the page check.
            if (list == null) {
                listView.getRefreshLayout().finishLoadMore();
                return;
            }
            listView.setData(list);
        }

        // With page_nums 3, loading page 3 gives 3 >= 3 and disables further load-more. Loading
        // page 2 re-enables it with setNoMoreData(false), which clears a no-more state left by an
        // earlier last page.
        if (page >= bean.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }

        // The host control is shown only after the adapter actually holds rows, which covers both
        // replace and append results.
        List<DiscountHouseBean> list = listView.getAdapter().getItems();
        if (list != null && list.size() > 0) {
            MyFollowActivity activity = (MyFollowActivity) getActivity();
            if (activity != null) {
                activity.setOperationVisible(true);
            }
        }
    }

    @Override
    public void onDiscountListFailed(int code, String message) {
        if (code == 1001) {
            ErrorCodeHandler.handle();
        }
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        // Rolls back a failed load-more so the next one asks for the same page. For example,
        // load-more from page 2 requests 3; on failure page returns to 2, and the next load-more
        // requests 3 again. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }

        // Code 1000 replaces the content with the error placeholder and its retry action; every
        // other code only shows a toast.
        if (code == 1000) {
            showErrorView();
        } else {
            ToastUtils.show(getContext(), R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment makes the field equal the requested page before the response arrives,
        // which the result and failure handlers rely on.
        presenter.loadDiscountList(context, ++page, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Pull-to-refresh passes false for the third argument, unlike loadData and the retry
        // paths, which pass true.
        presenter.loadDiscountList(context, page, false);
    }

    public void refreshList() {
        // Despite its name, this asks the presenter to clear every discount follow. The outcome
        // arrives through onDiscountClear or onDiscountClearFailed.
        presenter.clearDiscountFollows(context, true);
    }

    private void showEmptyView() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "您还没有关注折扣房源～");
        // Tapping the empty placeholder reloads from page 1.
        placeholderView.setOnClickListener(v -> onEmptyRetryClick(v));
    }

    private void onEmptyRetryClick(View view) {
        page = 1;
        presenter.loadDiscountList(context, page, true);
    }

    private void showErrorView() {
        placeholderView.setVisibility(View.VISIBLE);
        // The placeholder's action button retries from page 1, the same as tapping the empty
        // placeholder.
        placeholderView.setPlaceholderWithAction(R.drawable.records_network_error,
                getString(R.string.records_load_error),
                getString(R.string.records_retry),
                v -> onErrorRetryClick(v));
    }

    private void onErrorRetryClick(View view) {
        page = 1;
        presenter.loadDiscountList(context, page, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the host's operation control back in line with the adapter each time the fragment
        // resumes. It is visible only if rows are present, and hidden otherwise.
        List<DiscountHouseBean> list = listView.getAdapter().getItems();
        if (list != null && list.size() > 0) {
            MyFollowActivity activity = (MyFollowActivity) getActivity();
            if (activity != null) {
                activity.setOperationVisible(true);
            }
        } else {
            MyFollowActivity activity = (MyFollowActivity) getActivity();
            if (activity != null) {
                activity.setOperationVisible(false);
            }
        }
    }
}

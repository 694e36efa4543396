/*
 * Shows the user's followed bad-asset packages as a paged pull-to-refresh list. It drives a
 * FollowBadAssetsPresenter and gets the results back through the FollowBadAssetsView callbacks it
 * implements. pageIndex is the shared state: loadData, refresh, the placeholder actions and the
 * follow-change event reset it to 1, load-more advances it, and a failed load steps it back. Each
 * success hands page 1 to updateList and later pages to setData, sets the footer's no-more-data
 * state from page_nums, and tells the hosting MyFollowActivity whether its operation control
 * should show. Removal is confirmed in a dialog before the presenter is asked to cancel the
 * follow.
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
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.widget.SlidingBadAssetsListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.BadAssetsAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FollowBadAssetsPresenter;
import unnamed.FollowBadAssetsView;
import unnamed.LoginHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * 关注不良资产包
 */
@Route(path = "/my/FollowBadAssets")
public class FollowBadAssetsFragment extends BaseMVPFragment<FollowBadAssetsView, FollowBadAssetsPresenter> implements FollowBadAssetsView, OnRefreshLoadMoreListener {

    /**
     * Host context captured in onAttach; every presenter call and the confirm dialog use it, so
     * none of them may run before the fragment is attached.
     */
    public Context context;

    /**
     * Bound in onCreateView; onResume and every result callback dereference these views, so they
     * assume the view has already been created.
     */
    public SlidingBadAssetsListView listView;
    public PlaceholderView placeholderView;
    /**
     * 1-based number of the page last requested. Example: after loadData it is 1, two load-mores
     * make it 3, and if the request for page 3 fails it falls back to 2, so the next load-more
     * asks for 3 again.
     */
    public int pageIndex;

    public static final int REQUEST_CODE = 0x1111;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_follow, container, false);
        listView = rootView.findViewById(R.id.list_view);
        // The fragment itself handles both the pull-to-refresh and load-more gestures of the
        // list's refresh layout.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(itemListener);
        placeholderView = rootView.findViewById(R.id.placeholder_view);

        return rootView;
    }

    @Override
    public FollowBadAssetsPresenter createPresenter() {
        return new FollowBadAssetsPresenter();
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

        // Registration here is undone in onDestroy, so the follow-change subscriber stays live for
        // the fragment's whole created lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-syncs the host's operation control with whether the list holds rows; the cast
        // requires the host to be MyFollowActivity, and getActivity is null once detached.
        List<BadAssetsBean.ListBean> list = listView.getData();
        if(list != null && list.size() > 0) {
            MyFollowActivity ms = (MyFollowActivity)getActivity();
            if(ms != null) {
                ms.setOperationVisible(true);
            }
        } else {
            MyFollowActivity ms = (MyFollowActivity)getActivity();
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

        // A first load always starts over at page 1; it passes true as the last argument, where
        // the pull gestures pass false.
        pageIndex = 1;
        presenter.getFollowList(context, pageIndex, true);
    }

    public void reloadFollowList() {
        // Asks the presenter to clear the whole follow list; pageIndex and the rows are left alone
        // here and are emptied only in onClearSuccess.
        presenter.clearFollowList(context, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the request so the success handler sees the page just asked for;
        // onBadAssetsListFailed undoes the step.
        pageIndex += 1;
        presenter.getFollowList(context, pageIndex, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.getFollowList(context, pageIndex, false);
    }

    @Override
    public void onBadAssetsListSuccess(BadAssetsBean entity) {
        // Any result ends a pending refresh; load-more is finished further down, once it is known
        // whether more pages exist.
        listView.getRefreshLayout().finishRefresh();

        if(entity == null) {
            listView.getRefreshLayout().finishLoadMore();
            return;
        }
        if(pageIndex == 1) {
            List<BadAssetsBean.ListBean> list = entity.list;
            // An empty first page hides the list, shows the empty placeholder and returns before
            // the footer and host updates below.
            if(list == null || list.size() <= 0) {
                listView.setVisibility(View.GONE);
                showEmptyPlaceholder();
                return;
            } else {
                listView.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                listView.updateList(list);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<BadAssetsBean.ListBean> list = entity.list;
            // A later page without a list only stops the load-more spinner and leaves the existing
            // rows as they are.
            if (list == null) {
                listView.getRefreshLayout().finishLoadMore();
                return;
            }
            listView.setData(list);
        }
        // page_nums is the total page count. Example: with page_nums 3, reaching page 3 shows the
        // no-more-data footer, while page 2 clears that flag (left over from an earlier end of
        // list) and just ends the spinner.
        if(pageIndex >= entity.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }

        // Only switches the host's operation control on; switching it off happens in onResume,
        // onDeleteSuccess and onClearSuccess.
        List<BadAssetsBean.ListBean> list = listView.getData();
        if(list != null && list.size() > 0) {
            MyFollowActivity ms = (MyFollowActivity)getActivity();
            if(ms != null) {
                ms.setOperationVisible(true);
            }
        }
    }

    @Override
    public void onDeleteFailed(int code, String msg) {
        // Code 1001 sends the user to the login flow; the failure toast with the server message is
        // shown either way.
        if (code == 1001) {
            LoginHelper.toLogin();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onBadAssetsListFailed(int code, String msg) {
        if (code == 1001) {
            LoginHelper.toLogin();
        }
        // Both spinners are stopped because this failure may follow either a refresh or a
        // load-more.
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        // Code 1000 swaps in the full-screen error placeholder with a retry action; every other
        // code only shows a toast.
        if(code == 1000) {
            showErrorPlaceholder();
        } else {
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
        // After the list view handles the removed id, an empty result switches to the empty
        // placeholder and hides the host's operation control.
        listView.selectItem(id);

        List<BadAssetsBean.ListBean> list = listView.getData();
        if(list == null || list.size() <= 0) {
            listView.setVisibility(View.GONE);
            showEmptyPlaceholder();
            MyFollowActivity ms = (MyFollowActivity) getActivity();
            if (ms != null) {
                ms.setOperationVisible(false);
            }

        }
    }

    @Override
    public void onClearSuccess() {
        MyFollowActivity ms = (MyFollowActivity) getActivity();
        if (ms != null) {
            ms.setOperationVisible(false);
        }
        // Empties the rows so a later onResume sees no data and keeps the operation control
        // hidden.
        listView.updateList(new ArrayList<BadAssetsBean.ListBean>());

        listView.setVisibility(View.GONE);

        showEmptyPlaceholder();
    }

    private void showEmptyPlaceholder() {

        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "您还没有关注不良资产包～");

        // Tapping anywhere on the empty placeholder reloads from page 1.
        placeholderView.setOnClickListener(this::reloadFirstPage);
    }

    private void showErrorPlaceholder() {

        placeholderView.setVisibility(View.VISIBLE);
        // The retry button restarts from page 1 through retryFirstPage.
        placeholderView.setPlaceholderWithAction(R.drawable.records_network_error, getString(R.string.records_load_error),
                getString(R.string.records_retry), this::retryFirstPage);
    }

    private void reloadFirstPage(View view) {
        pageIndex = 1;
        presenter.getFollowList(context, 1, true);
    }

    /**
     * Makes the same page-1 request as reloadFirstPage, bound to the error placeholder's retry
     * button rather than the whole empty view.
     */
    public final void retryFirstPage(View view) {
        pageIndex = 1;
        presenter.getFollowList(context, 1, true);
    }


    // 重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetFollowChangeEvent(MyFollowChangeEvent.MyAssetFollowChangeEvent event) {
        // Delivered on the main thread; a follow change made elsewhere reloads from page 1, so the
        // next success takes the page-1 branch.
        if (event != null) {

            pageIndex = 1;
            presenter.getFollowList(context, 1, true);
        }
    }

    /**
     * Created with the fragment, before onCreateView hands it to the list view.
     */
    public BadAssetsAdapter.BadAssetsListener itemListener = new BadAssetsAdapter.BadAssetsListener() {

        @Override
        public void onDetailClick(BadAssetsBean.ListBean data) {
            // Rows without data are ignored; otherwise the detail screen gets both id_code and the
            // numeric id.
            if(data == null)
                return;

            ARouter.getInstance().build("/fast/BadAssetsDetails")
                    .withString("id_code", data.id_code)
                    .withLong("id", data.id)
                    .navigation();
        }

        @Override
        public void onExtraClick() {
            // Opens the in-app web page for customer service, titled 客服.
            startActivity(WebActivity.createIntent(context,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }

        @Override
        public void onIdClick(long id) {

            // Nothing is removed until the user confirms; the confirm button asks the presenter to
            // cancel this follow, and the row only goes away in onDeleteSuccess. The anonymous
            // listeners may capture id because the parameter is effectively final.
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
                    presenter.cancelFollow(context, id, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

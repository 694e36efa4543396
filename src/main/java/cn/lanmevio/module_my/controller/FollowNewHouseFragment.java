/*
 * Shows a paged list of followed new-house items, loaded through FollowNewHousePresenter, which
 * reports back through showList, removeItem, clearList and the error callbacks. The field pageNo
 * ties the flow together: loadData, refresh, retry and follow-change events reset it to 1,
 * load-more increments it, a failed request rolls a load-more back, and showList reads it to
 * choose between replacing and appending and to judge whether more pages remain. The list, the
 * placeholder and the host activity's operation control are kept in step with whether any data is
 * shown. The fragment registers on EventBus in onCreate and unregisters in onDestroy, so follow
 * changes made elsewhere trigger a reload.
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
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.widget.SlidingNewHouseListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.FollowNewHousePresenter;
import unnamed.FollowNewHouseView;
import unnamed.LoginHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.SlidingNewHouseAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

@Route(
        path = "/my/FollowNewHouse"
)
public class FollowNewHouseFragment extends BaseMVPFragment<FollowNewHouseView, FollowNewHousePresenter> implements OnRefreshLoadMoreListener, FollowNewHouseView {

    public static final int PLACEHOLDER_CODE = 0x1111;
    public SlidingNewHouseListView listView;
    public PlaceholderView placeholderView;
    /**
     * The 1-based page most recently requested; showList compares it with the response's
     * page_nums.
     */
    public int pageNo;
    /**
     * Set in onAttach and used for the dialog and every presenter call, so it is null until the
     * fragment is attached.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_follow_new_house, container, false);
        listView = view.findViewById(R.id.listView);
        // The fragment itself receives pull-to-refresh and load-more callbacks, which drive
        // pageNo.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        listView.setOnItemClickListener(itemClickListener);
        placeholderView = view.findViewById(R.id.placeholderView);
        return view;
    }

    /**
     * A tap opens the detail route with the item's id, id_code and region_1; a delete tap only
     * calls the presenter after the user confirms.
     */
    public SlidingNewHouseAdapter.OnItemClickListener itemClickListener = new SlidingNewHouseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(NewHouseBean.ListBean item) {
            ARouter.getInstance().build("/fast/newHouseDetail")
                    .withLong("id", item.id)
                    .withString("id_code", item.id_code)
                    .withInt("region1", item.region_1)
                    .navigation();
        }

        @Override
        public void onDeleteClick(long id) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(context)
                    .builder();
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
                    // Only the confirm button reaches the presenter; the cancel button just closes
                    // the dialog.
                    presenter.cancelFollow(context, id, true);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    @Override
    public FollowNewHousePresenter createPresenter() {
        return new FollowNewHousePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-syncs the host's operation control each time the fragment resumes, turning it off
        // when the list is empty, because showList only ever turns it on.
        List<NewHouseBean.ListBean> datas = listView.getData();
        if (datas != null && datas.size() > 0) {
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

    @Override
    public void loadData() {
        super.loadData();
        // Initial load, retry and event reloads pass true as the last argument, while
        // pull-to-refresh and load-more pass false.
        pageNo = 1;
        presenter.getFollowList(context, 1, true);
    }

    @Override
    public void showList(NewHouseBean listBean) {
        // The refresh spinner is stopped first so that it ends on every branch below.
        listView.getRefreshLayout().finishRefresh();
        // A null response stops both spinners, but leaves the list and paging state as they were.
        if (listBean == null) {
            listView.getRefreshLayout().finishLoadMore();
            return;
        }
        // Page 1 replaces the list and later pages append, so after pages 1–3 the list holds all
        // three pages in order.
        if (pageNo == 1) {
            List<NewHouseBean.ListBean> list = listBean.list;
            // An empty first page also clears the adapter, so items from an earlier load do not
            // stay behind the placeholder.
            if (list == null || list.size() <= 0) {
                listView.setData(new ArrayList<>());
                listView.setVisibility(View.GONE);
                showEmptyPlaceholder();
                MyFollowActivity activity = (MyFollowActivity) getActivity();
                if (activity != null) {
                    activity.setOperationVisible(false);
                }
                return;
            }
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            listView.setData(list);
        } else {
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<NewHouseBean.ListBean> list = listBean.list;
            // A null list on a later page stops the load-more spinner but keeps the incremented
            // pageNo.
            if (list == null) {
                listView.getRefreshLayout().finishLoadMore();
                return;
            }
            listView.addData(list);
        }
        // With page_nums 3, page 3 shows the no-more-data footer, while page 2 clears any earlier
        // no-more-data state so load-more works again after a refresh.
        if (pageNo >= listBean.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }

        // This only turns the host's operation control on. An empty first page, onResume,
        // clearList and removeItem turn it off.
        List<NewHouseBean.ListBean> datas = listView.getData();
        if (datas != null && datas.size() > 0) {
            MyFollowActivity activity = (MyFollowActivity) getActivity();
            if (activity != null) {
                activity.setOperationVisible(true);
            }
        }
    }


    @Override
    public void onRequestFailed(int errorCode, String errorMessage) {
        // Code 1001 triggers the login-expired handling before the spinners are stopped and the
        // error is shown.
        if (errorCode == 1001) {
            LoginHelper.onLoginExpired();
        }
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        // Undoes the increment from onLoadMore, so a failed page 2 drops pageNo back to 1 and the
        // next load-more asks for page 2 again; page 1 never drops to 0.
        if (pageNo > 1) {
            pageNo--;
        }
        // Only code 1000 shows the full error placeholder with a retry action; any other code just
        // shows a toast.
        if (errorCode == 1000) {
            showErrorPlaceholder();
        } else {
            ToastUtils.show(getContext(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
        }
    }

    private void showErrorPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.drawable.newhouse_ic_error,
                getString(R.string.newhouse_request_error),
                getString(R.string.newhouse_retry),
                v -> onErrorRetryClick(v));
    }

    /**
     * Retry always restarts from page 1, whichever page failed.
     */
    private void onErrorRetryClick(View v) {
        pageNo = 1;
        presenter.getFollowList(context, pageNo, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onRequestFailed undoes this if the request fails.
        ++pageNo;
        presenter.getFollowList(context, pageNo, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.getFollowList(context, pageNo, false);
    }

    @Override
    public void onFollowError(int errorCode, String errorMessage) {
        if (errorCode == 1001) {
            LoginHelper.onLoginExpired();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void clearList() {
        MyFollowActivity activity = (MyFollowActivity) getActivity();
        if (activity != null) {
            activity.setOperationVisible(false);
        }
        listView.setData(new ArrayList<>());
        listView.setVisibility(View.GONE);
        showEmptyPlaceholder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewHouseFollowChangeEvent(MyFollowChangeEvent.MyNewHouseFollowChangeEvent event) {
        // Any follow-change event reloads page 1 on the main thread, replacing whatever pages were
        // loaded.
        if (event != null) {
            pageNo = 1;
            presenter.getFollowList(context, pageNo, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetworkError(int errorCode, String errorMessage) {
        if (errorCode == 1001) {
            LoginHelper.onLoginExpired();
        }
        ToastUtils.show(getActivity(), R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void reloadData() {
        // Only delegates to the presenter; this method changes no fragment state itself.
        presenter.clearFollows(context, true);
    }

    private void showEmptyPlaceholder() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholder(R.drawable.newhouse_ic_empty, "您还没有关注特价新房～");
        // The whole empty placeholder is clickable and reloads page 1.
        placeholderView.setOnClickListener(v -> onEmptyRetryClick(v));
    }

    private void onEmptyRetryClick(View v) {
        pageNo = 1;
        presenter.getFollowList(context, pageNo, true);
    }

    @Override
    public void removeItem(long id) {
        // Passes the id to setSelectedId, then re-reads the list data; the empty placeholder is
        // shown and the operation control turned off only when nothing is left.
        listView.setSelectedId(id);
        List<NewHouseBean.ListBean> datas = listView.getData();
        if (datas == null || datas.size() <= 0) {
            listView.setVisibility(View.GONE);
            showEmptyPlaceholder();

            MyFollowActivity activity = (MyFollowActivity) getActivity();
            if (activity != null) {
                activity.setOperationVisible(false);
            }
        }
    }

}

/*
 * Shows a paged list of estate dynamics for the id and type passed in its arguments, loaded
 * through EstateDynamicPresenter. pageIndex is the shared cursor. loadData, pull-to-refresh and
 * both retry handlers reset it to 1, load-more increments it, and showDynamics uses it to choose
 * between replacing and appending the list. An empty first page or a status 1000 error swaps in a
 * placeholder with a retry action, while other errors only toast and roll pageIndex back. Tapping
 * a picture opens a preview screen with the pictures as JSON and the tapped index.
 */
package cn.lanmevio.module_fast.controller;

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

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_fast.bean.EstateDynamicBean;
import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.EstateDynamicAdapter;
import unnamed.EstateDynamicPresenter;
import unnamed.EstateDynamicView;
import unnamed.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/fast/estateDynamicList")
public class EstateDynamicListFragment extends BaseMVPFragment<EstateDynamicView, EstateDynamicPresenter>
        implements EstateDynamicView, OnRefreshLoadMoreListener {
    /**
     * Filled together with type from the arguments during injection in onCreate; both are sent
     * with every load request.
     */
    @Autowired
    public long id;
    @Autowired
    public int type;
    //Context
    public Context context;
    //页面元素设置
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EstateDynamicAdapter adapter;
    public PlaceholderView placeholderView;
    //数据参数
    public int pageIndex;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for initViews; onAttach runs before onCreateView, so it is set when the layout
        // manager and adapter are built.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads id and type from the arguments before any request uses them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_estate_dynamic_list, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        //页面数据初始化加载
        pageIndex = 1;
        // Starts from page 1; the final true differs from the false sent by pull-to-refresh and
        // load-more.
        presenter.loadDynamics(getActivity(), id, type, pageIndex, true);
    }

    /**
     * Stops both the refresh and the load-more indicators before any null check, so a null
     * response still ends them. Page 1 replaces the list or shows the empty placeholder, and any
     * later page is appended, even when it is empty.
     */
    @Override
    public void showDynamics(EstateDynamicBean dynamics) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (dynamics == null) return;
        //请求状态标记结束
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (dynamics == null) return;
        List<EstateDynamicBean.ListBean> list = dynamics.list;
        if (list == null) return;
        //根据请求页面判断下，如果是第一页则刷新列表数据,否则添加到列表数据
        if (pageIndex == 1) {
            //判断第一页是否有内容信息
            if (list.size() > 0) {
                //列表数据
                placeholderView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.setItems(list);
            } else {
                //占位图
                placeholderView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setPlaceholder(R.drawable.newhouse_ic_empty, "抱歉，未找到相关内容~");
                // The empty-state click resets pageIndex to 1, replacing the initViews listener
                // that reloads the current page.
                placeholderView.setOnClickListener(this::retryAfterEmpty);
            }
        } else {
            //加载下一页
            placeholderView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // The placeholder is hidden again in case an earlier response showed it.
            adapter.addItems(list);
        }
    }

    @Override
    public EstateDynamicPresenter createPresenter() {
        return new EstateDynamicPresenter();
    }

    /**
     * 初始化页面
     */
    public final void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.dynamic_list);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        placeholderView = view.findViewById(R.id.placeholder_view);
        // Empty-state content is set up front; showDynamics and showError replace it as needed.
        placeholderView.setPlaceholder(R.drawable.newhouse_ic_empty, "抱歉，未找到相关内容~");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EstateDynamicAdapter(context);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // picClickListener is a field initialised at construction, so it is already set here.
        adapter.setPicClickListener(picClickListener);
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads whatever page pageIndex points at, without resetting it.
                presenter.loadDynamics(getActivity(), id, type, pageIndex, true);
            }
        });
    }

    /**
     * 错误后重试
     */
    public final void retryAfterError(View v) {
        // Used as the error placeholder's action; it restarts from page 1.
        pageIndex = 1;
        presenter.loadDynamics(getActivity(), id, type, pageIndex, true);
    }

    /**
     * 空数据重试
     */
    public final void retryAfterEmpty(View v) {
        pageIndex = 1;
        presenter.loadDynamics(getActivity(), id, type, pageIndex, true);
    }

    /**
     * 图片点击事件监听
     */
    public EstateDynamicAdapter.OnPicClickListener picClickListener = new EstateDynamicAdapter.OnPicClickListener() {
        @Override
        public void onPicClick(int index, List<HouseDetailsPicsBean> pics) {
            // A null picture list is ignored; otherwise the pictures go to the preview as a Gson
            // JSON string together with the tapped index.
            if (pics == null) return;
            ARouter.getInstance().build("/fast/DueDiligencePicPreview")
                    .withString("data", new Gson().toJson(pics))
                    .withInt("index", index).navigation();
        }
    };

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page 1.
        pageIndex = 1;
        presenter.loadDynamics(getActivity(), id, type, pageIndex, false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances first, so a failed request leaves pageIndex ahead until showError rolls it
        // back.
        pageIndex++;
        presenter.loadDynamics(getActivity(), id, type, pageIndex, false);
    }

    @Override
    public void showError(int status, String msg) {
        //刷新状态标记
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Status 1000 shows the error placeholder with a retry that restarts at page 1, and
        // pageIndex is left unchanged.
        if (status == 1000) {
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(R.drawable.newhouse_ic_error,
                    getString(R.string.newhouse_request_error),
                    getString(R.string.newhouse_retry),
                    this::retryAfterError);
        } else {
            // Rolls back the failed page so the next load-more asks for it again: a failed page 3
            // leaves pageIndex at 2, and the next load-more requests 3; page 1 is never
            // decremented.
            if (pageIndex > 1) pageIndex--;
            ToastUtils.show(getActivity(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }
}

/*
 * Pages through a list of house types for the injected id and room. loadData, pull-to-refresh and
 * a tap on the placeholder each reset page to 1 and send a request, while load-more first raises
 * page. The presenter answers through showList or onError. showList replaces the items on page 1,
 * appends them on later pages, and switches between the list and the placeholder. onError steps
 * page back so that a failed page is asked for again. Tapping an item opens the detail route with
 * that item's id.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_fast.bean.NewHoseTypeBean;
import cn.lanmevio.module_fast.bean.NewHoseTypeListBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.NewHouseTypeChildPresenter;
import unnamed.NewHouseTypeChildView;
import unnamed.HouseTypeAdapter3;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 新房户型列表fragment
 */
@Route(path = "/fast/newHoseTypeChildList")
public class NewHoseTypeChildListFragment extends BaseMVPFragment<NewHouseTypeChildView, NewHouseTypeChildPresenter>
        implements NewHouseTypeChildView, OnRefreshLoadMoreListener {

    /**
     * Set in onAttach, which runs before onCreateView, so bindViews can use it for the layout
     * manager and the adapter.
     */
    public Context context;
    @Autowired
    public long id;
    @Autowired
    public String room;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public HouseTypeAdapter3 adapter;
    /**
     * The 1-based number of the page most recently requested. showList reads it to decide between
     * replacing and appending, and onError reads it to step back.
     */
    public int page;
    public PlaceholderView placeholderView;


    // 初始化列表
    private void bindViews(View layout_view) {
        recyclerView = layout_view.findViewById(R.id.recycler_view);
        refreshLayout = layout_view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        placeholderView = layout_view.findViewById(R.id.placeholder);
        // The placeholder appears when the first page comes back empty.
        placeholderView.setPlaceholder(R.drawable.newhouse_ic_empty, "抱歉，未找到相关内容~");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HouseTypeAdapter3(context);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setItemClickListener(itemClickListener);
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the placeholder retries from the first page.
                page = 1;
                presenter.requestList(getActivity(), id, room, page, false);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills id and room before any request uses them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_new_hose_type_child_list, container, false);
        // Views are bound here, so showList and the placeholder click depend on onCreateView
        // having run.
        bindViews(view);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();
        page = 1;
        presenter.requestList(getActivity(), id, room, page, false);
    }

    @Override
    public NewHouseTypeChildPresenter createPresenter() {
        return new NewHouseTypeChildPresenter();
    }

    @Override
    public void showList(NewHoseTypeListBean bean) {
        // The refresh spinner is stopped first on every response, including a null bean, which
        // returns right after.
        refreshLayout.finishRefresh();
        if (null == bean) return;
        if (page == 1) {
            List<NewHoseTypeBean> list = bean.list;
            // An empty first page swaps the list for the placeholder and returns before the
            // page_nums check.
            if (null == list || list.size() <= 0) {
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                return;
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                adapter.setItems(list);
            }
        } else {
            // Later pages always show the list, because an earlier page already had items.
            refreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<NewHoseTypeBean> list = bean.list;
            // A later page with a null list finishes the load-more and returns without touching
            // the adapter.
            if (null == list) {
                refreshLayout.finishLoadMore();
                return;
            }
            adapter.addItems(list);
        }
        // For example, with page_nums 3, page 3 arriving ends loading with no more data, while
        // page 2 only finishes the current load-more.
        if (page >= bean.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Clears a no-more-data state left by an earlier last page, such as after a refresh
            // back to page 1.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(int code, String message) {
        // For example, if load-more for page 3 fails, page returns to 2 and the next load-more
        // asks for 3 again; a failure on page 1 leaves page at 1.
        if (page > 1) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request, and onError undoes this if the request fails.
        page++;
        presenter.requestList(getActivity(), id, room, page, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.requestList(getActivity(), id, room, page, false);
    }


    /**
     * item点击事件回调
     */
    public HouseTypeAdapter3.OnItemClickListener itemClickListener = new HouseTypeAdapter3.OnItemClickListener() {
        @Override
        public void onItemClick(NewHoseTypeBean bean) {
            // Opens the detail route with the tapped item's id as a long extra named "id".
            ARouter.getInstance().build("/fast/newHouseTypeDetail")
                    .withLong("id", bean.id)
                    .navigation();

        }
    };
}

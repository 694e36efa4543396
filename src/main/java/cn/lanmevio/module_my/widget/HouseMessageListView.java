/*
 * Wraps a pull-to-refresh layout around a vertical RecyclerView of house notices. It exposes the
 * refresh layout and the adapter so the host screen can drive loading. The constructors build
 * everything through initViews. The list methods ignore null input and otherwise forward to the
 * HouseMessageAdapter, which holds the item data.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.HouseMessageBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.HouseMessageAdapter;

/**
 * 我的消息-楼盘通知列表
 */
public class HouseMessageListView extends ConstraintLayout {
    public Context context;

    public HouseMessageListView(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public HouseMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HouseMessageAdapter adapter;

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_layout_house_message_list, this, true);
        refreshLayout = rootView.findViewById(R.id.refresh_my_house_message);
        // Lets the footer follow the list content when no more data remains, instead of staying at
        // the bottom of the refresh layout.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView = rootView.findViewById(R.id.recylerView_my_house_message);
        // Nested scrolling is turned off so the list does not pass its scroll on to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new HouseMessageAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Both list methods return on null without touching the adapter. setListData forwards to
     * appendItems and appendListData forwards to setItems, so the two differ only in which adapter
     * method they call.
     */
    public void setListData(List<HouseMessageBean.ListBean> datas) {
        if (datas == null) return;
        adapter.appendItems(datas);
    }

    public HouseMessageAdapter getAdapter() {
        return adapter;
    }

    public void appendListData(List<HouseMessageBean.ListBean> datas) {
        if (datas == null) return;
        adapter.setItems(datas);
    }

    public void markNoticeRead(String noticeId) {
        // Returns quietly if the adapter has not been created. Otherwise the adapter marks the
        // notice read.
        if (adapter == null) return;
        adapter.markNoticeRead(noticeId);
    }
}

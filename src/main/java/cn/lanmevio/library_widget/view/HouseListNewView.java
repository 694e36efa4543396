/*
 * Shows a house list inside a NestedScrollView with a SmartRefreshLayout, backed by
 * HouseListAdapter10. showHouseList replaces the data and switches between the list and a
 * placeholder when there is nothing to show. setHouseList appends further pages without touching
 * visibility. showRecommend and updateItemState hand extra data to the adapter, and
 * getRefreshLayout exposes the refresh layout so callers can wire up refresh and loading.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.HouseListAdapter10;

public class HouseListNewView extends ConstraintLayout {

    public Context context;

    public NestedScrollView scrollView;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public HouseListAdapter10 adapter;
    public LinearLayoutManager layoutManager;

    public PlaceholderView placeholderView;

    public HouseListNewView(Context context) {
        super(context);

        this.context = context;

        initView();
    }

    public HouseListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView() {

        View v = LayoutInflater.from(context).inflate(R.layout.house_list_new_view_layout, this, true);

        scrollView = v.findViewById(R.id.nsv_house_list_new_view_scroll_view);

        placeholderView = v.findViewById(R.id.pv_house_list_new_view_placeholder_view);

        refreshLayout = v.findViewById(R.id.srl_list_refresh);
        // With this flag, once the refresh layout is told there is no more data, its footer
        // follows right after the content.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        recyclerView = v.findViewById(R.id.rv_list_content);

        layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HouseListAdapter10(context);
        recyclerView.setAdapter(adapter);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 将数据追加到列表的最后面
     */
    public void setHouseList(List<HouseBean.ListBean> houseList) {

        if (houseList == null) {
            return;
        }

        // Appends without changing visibility. If showHouseList last showed the placeholder, the
        // appended items stay hidden.
        adapter.appendHouses(houseList);
    }

    public HouseListAdapter10 getAdapter() {
        return adapter;
    }

    /**
     * 清除选择的数据
     */
    public void clearHouseList() {

        if (adapter == null) {
            return;
        }

        // Only delegates to the adapter's clearChecked; this view changes nothing itself.
        adapter.clearChecked();
    }

    public void scrollToTop() {
        // This scrolls the outer NestedScrollView, not the RecyclerView's own position.
        scrollView.scrollTo(0, 0);
    }

    /**
     * 刷新列表数据
     */
    public void showHouseList(List<HouseBean.ListBean> houseList) {

        // A null or empty list takes the else branch. For example, an empty list hides the
        // RecyclerView and shows the placeholder without calling setHouses, so the adapter keeps
        // its old items.
        if (houseList != null && houseList.size() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);

            adapter.setHouses(houseList);
        } else {

            recyclerView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);

            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "未找到相关内容～");

        }

    }

    /**
     * 展示相关联想布局
     */
    public void showRecommend(final HouseListRecommendBean recommendBean) {

        // Nothing happens when either the bean or the adapter is null.
        if (recommendBean == null) {
            return;
        }

        if (adapter == null) {
            return;
        }

        adapter.setRecommend(recommendBean);
    }

    /**
     * 更新条目状态
     */
    public void updateItemState(long notifyBeanId, int notifyPosition) {
        if (adapter == null) {
            return;
        }

        // Both values are passed to the adapter unchanged.
        adapter.updateRemind(notifyBeanId, notifyPosition);
    }

}

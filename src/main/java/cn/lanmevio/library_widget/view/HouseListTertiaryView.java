/*
 * Wraps a vertical house list in a pull-to-refresh layout and a nested scroll view, with a
 * placeholder for an empty result. Constructors store the context and run initViews, which looks
 * up the scroll view, refresh layout, placeholder and list, then attaches the adapter. Callers
 * fill rows through setListData or showList and clear them with reset before a new filter. They
 * reach the refresh layout through getRefreshLayout.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.HouseListTertiaryAdapter;

public class HouseListTertiaryView extends ConstraintLayout {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public HouseListTertiaryAdapter adapter;
    public PlaceholderView placeholderView;
    public NestedScrollView scrollView;


    public Context context;

    public HouseListTertiaryView(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public HouseListTertiaryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    private void initViews() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_list_tertiary_view, this, true);
        scrollView = itemView.findViewById(R.id.nsv_tertiary_scroll);
        refreshLayout = itemView.findViewById(R.id.srl_tertiary_refresh);
        // With this SmartRefreshLayout option the footer follows the list content once the
        // no-more-data state is set.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        placeholderView = itemView.findViewById(R.id.pv_tertiary_placeholder);

        recyclerView = itemView.findViewById(R.id.rv_tertiary_house_list);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseListTertiaryAdapter(context);
        recyclerView.setAdapter(adapter);

    }

    public void setListData(List<HouseBean.ListBean> list) {
        // A null list is ignored. A non-null one goes to the adapter's setItems, unlike showList,
        // which calls replaceItems and toggles the placeholder.
        if (list == null) {
            return;
        }
        adapter.setItems(list);
    }


    public HouseListTertiaryAdapter getAdapter() {
        return adapter;
    }

    public void scrollToTop() {
        // Scrolls the outer NestedScrollView to its origin, not the RecyclerView itself.
        scrollView.scrollTo(0, 0);
    }

    public void showList(List<HouseBean.ListBean> data) {
        // Null leaves both views and the rows as they were.
        if (null == data) {
            return;
        }

        // A non-empty list shows the rows and hides the placeholder. An empty list hides the
        // RecyclerView and shows the empty-state drawable and text without touching the adapter's
        // rows.
        if (null != data && data.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            placeholderView.setVisibility(GONE);

            adapter.replaceItems(data);
        } else {
            recyclerView.setVisibility(GONE);
            placeholderView.setVisibility(VISIBLE);
            placeholderView.setPlaceholder(R.drawable.widget_empty_placeholder, "未找到相关内容～");
        }
    }

    /**
     * Clears the rows (before the first page of another filter comes).
     */
    public void reset() {
        adapter.replaceItems(new java.util.ArrayList<>());
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    public void updateItem(long itemId, int state) {
        if (null == adapter) {
            return;
        }
        // The item id and new state go unchanged to the adapter's updateItem.
        adapter.updateItem(itemId, state);
    }
}

/*
 * Shows a vertical RecyclerView of community items with a tip bar and an empty view, all from one
 * inflated layout. The constructors build and wire everything, so the data methods can be called
 * at once. replaceData and appendData forward lists to the adapter, while getNoIdList and
 * resetSelection delegate to the adapter's getIds and resetIds. setContentVisible is the only
 * method here that changes the visibility of the tip and empty views, which start hidden.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.CommunityBean;

import java.util.List;

import unnamed.CommunityAdapter;
import unnamed.R;
import unnamed.SpaceItemDecoration;

public class CommunityListView extends ConstraintLayout {

    public Context context;

    public CommunityAdapter adapter;

    public RecyclerView recyclerView;

    public EmptyListView emptyListView;

    public LinearLayoutCompat tipLayout;
    public AppCompatTextView tipText;

    public CommunityListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CommunityListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true makes rootView this widget, so each findViewById below
        // searches its own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.base_community_list_widget_layout, this, true);
        // All three extra views start GONE; only setContentVisible(true) shows them again.
        tipLayout = rootView.findViewById(R.id.ll_community_list_widget_tip);
        tipLayout.setVisibility(GONE);

        tipText = rootView.findViewById(R.id.tv_community_list_widget_tip);
        tipText.setVisibility(GONE);

        emptyListView = rootView.findViewById(R.id.elv_community_list_widget_empty);
        emptyListView.setVisibility(GONE);

        recyclerView = rootView.findViewById(R.id.rv_community_list_widget);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10F));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CommunityAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Null is ignored; any other list, empty included, is handed to the adapter's setItems.
     */
    public void replaceData(List<CommunityBean.ListBean> listBeans) {
        if (listBeans == null) {
            return;
        }
        adapter.setItems(listBeans);
    }

    public void appendData(List<CommunityBean.ListBean> listBeans) {
        if (listBeans == null) {
            return;
        }
        adapter.addItems(listBeans);
    }

    public CommunityAdapter getAdapter() {
        return this.adapter;
    }

    public EmptyListView getEmptyListView() {
        return this.emptyListView;
    }

    /**
     * true shows the tip layout, tip text and empty view together; false hides only tipLayout,
     * leaving tipText and emptyListView with whatever visibility they had.
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            emptyListView.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards to the adapter's getIds; this view keeps no id list of its own.
     */
    public List<Integer> getNoIdList() {
        return adapter.getIds();
    }

    public void resetSelection() {
        adapter.resetIds();
    }
}

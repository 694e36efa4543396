/*
 * Shows a title above a horizontally scrolling list of agent entries. Each constructor inflates
 * the layout into this view, finds the title and list, then gives the list a horizontal layout
 * manager, an item decoration and a new adapter, and setAgents hands data to that adapter. Only
 * the single-argument constructor creates an empty agents list, so after the XML constructors the
 * field stays null until setAgents gets a non-null list.
 */
package cn.lanmevio.module_vr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.HorizontalItemDecoration;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.AgentsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ManagerListAdapter;

public class ManagerListView extends ConstraintLayout {
    public List<AgentsBean.ListBean> agents;

    public AppCompatTextView titleView;
    public RecyclerView listView;

    public ManagerListAdapter adapter;


    public ManagerListView(Context context) {
        super(context);
        agents = new ArrayList<>();

        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this view makes the returned view this layout itself, so the lookups search
        // its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.vr_view_manager_list_layout, this, true);
        titleView = view.findViewById(R.id.tv_vr_view_manager);
        listView = view.findViewById(R.id.rv_vr_view_manager_list);

        listView.addItemDecoration(new HorizontalItemDecoration(16.0F, 0.0F));
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(RecyclerView.HORIZONTAL);
        listView.setLayoutManager(lm);

        adapter = new ManagerListAdapter(context);
        listView.setAdapter(adapter);
    }

    /**
     * Returns the adapter made in initView, the same one the list uses.
     */
    public ManagerListAdapter getAdapter() {
        return adapter;
    }

    public ManagerListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ManagerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    /**
     * A null argument is ignored and any earlier list is kept; otherwise the field holds the
     * caller's own list object.
     */
    public void setAgents(List<AgentsBean.ListBean> agents) {
        // 判断值是否为空
        if (agents == null)
            return;


        // 记录传入的值
        this.agents = agents;
        // 将值添加到列表中
        adapter.setData(agents);
    }
}

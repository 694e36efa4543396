/*
 * Customer list panel: a pull-to-refresh layout around a vertical RecyclerView, plus a placeholder
 * view. init inflates the layout and wires a CustomerListAdapter, and setData and addData hand
 * non-null lists to that adapter. This class does not drive the refresh layout or the placeholder
 * itself; it exposes them through getters.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.bean.CustomerBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.CustomerListAdapter;
import unnamed.R;

/**
 * @describe 客户管理中 列表控件
 */
public class CustomerListView extends ConstraintLayout {
    public Context context;
    public CustomerListAdapter adapter; // 适配器
    public OnViewListener viewListener; // 视图监听器

    public PlaceholderView placeholder; // 占位
    public SmartRefreshLayout refreshLayout; // 刷新加载控件
    public RecyclerView contentList; // 内容显示列表
    public LinearLayoutManager layoutManager; // 布局管理器

    /**
     * Both constructors inflate at once, so the adapter and child views exist as soon as
     * construction returns.
     */
    public CustomerListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 初始化视图
     */
    private void init(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.my_view_customer_list_content, this,true);

        placeholder = root.findViewById(R.id.v_customer_list_placeholder);
        refreshLayout = root.findViewById(R.id.srl_customer_list_refresh);
        // Once there is no more data, the footer follows the last item instead of staying pinned
        // to the bottom.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        contentList = root.findViewById(R.id.rv_customer_list_content);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        contentList.setLayoutManager(layoutManager);
        // Created here and never replaced within this class, so getAdapter returns the same
        // instance for the view's lifetime.
        adapter = new CustomerListAdapter(context);
        contentList.setAdapter(adapter);
    }

    /**
     * 设置列表显示数据
     * @param lists 客户数据
     */
    public void setData(List<CustomerBean.ListBean> lists){
        // A null list is ignored and keeps the current items; an empty list still reaches the
        // adapter.
        if(lists == null)return;
        adapter.setData(lists);
    }

    /**
     * 添加列表数据
     * @param lists 客户数据
     */
    public void addData(List<CustomerBean.ListBean> lists){
        // Same null rule as setData; whether items replace or append is up to the adapter's two
        // methods.
        if(lists == null)return;
        adapter.addData(lists);
    }

    /**
     * 获取 适配器
     * @return CustomerListAdapter
     */
    public CustomerListAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取 占位视图
     * @return PlaceholderView
     */
    public PlaceholderView getPlaceholder() {
        return placeholder;
    }

    /**
     * 获取 刷新控件
     * @return SmartRefreshLayout
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 设置视图监听器
     * @param viewListener 监听器
     */
    public void setOnViewListener(OnViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * @describe 视图监听接口
     */
    public interface OnViewListener{
        void onTrigger();
    }
}

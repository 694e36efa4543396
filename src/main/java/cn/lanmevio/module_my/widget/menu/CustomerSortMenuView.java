/*
 * Shows a vertical list of sort options and turns a tapped row into a sort parameter for a
 * listener. Both constructors store the context and call initView, which inflates the menu layout,
 * attaches a CustomerSortAdapter to a RecyclerView and adds the inflated view at full width. Rows
 * arrive through setSortItems. A tap reaches itemListener, which copies name, orderby and
 * ordertype into a new ParamSortBean and passes it to the OnSortMenuListener set by
 * setOnSortMenuListener.
 */
package cn.lanmevio.module_my.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_my.bean.CustomerParamsBean;
import cn.lanmevio.module_my.bean.CustomerSortItemBean;

import java.util.List;

import unnamed.CustomerSortAdapter;

public class CustomerSortMenuView extends LinearLayoutCompat {

    public Context                context;
    public RecyclerView           sortList;
    public CustomerSortAdapter    adapter;
    // 排序菜单点击事件
    public OnSortMenuListener     listener;
    // 排序点击事件
    public CustomerSortAdapter.OnItemClickListener itemListener = new CustomerSortAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(CustomerSortItemBean sortBean) {
            if(sortBean == null){
                return;
            }
            // Without a listener the tap is dropped, not queued, so a listener set later only sees
            // later taps.
            if(listener == null){
                return;
            }
            // A new ParamSortBean is built on each tap, so the listener never receives the
            // adapter's row bean. The source fields are spelled orderby and ordertype.
            CustomerParamsBean.ParamSortBean sort = new CustomerParamsBean.ParamSortBean();
            sort.name = sortBean.name;
            sort.orderBy = sortBean.orderby;
            sort.orderType = sortBean.ordertype;
            listener.onSortSelected(sort);
        }
    };

    public CustomerSortMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomerSortMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    // init view
    private void initView(){
        // init child view
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is inflated with a null parent, so the root's own layout attributes are
        // ignored. The params above supply the match-parent width and wrap-content height when
        // addView attaches it.
        View childView = LayoutInflater.from(context).inflate(R.layout.my_view_customer_sort_menu, null);

        // init list
        sortList = childView.findViewById(R.id.rv_customer_sort_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sortList.setLayoutManager(layoutManager);
        // The adapter is created during construction, so setSortItems works at any time after the
        // view exists.
        adapter = new CustomerSortAdapter(context);
        sortList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemListener);

        this.addView(childView, params);
    }

    // set on sort menu listener
    public void setOnSortMenuListener(OnSortMenuListener listener){
        this.listener = listener;
    }

    // 设置数据
    public void setSortItems(List<CustomerSortItemBean> sortItems){
        // A null list keeps the current rows rather than clearing them.
        if(sortItems == null){
            return;
        }
        adapter.setData(sortItems);
    }

    /**
     * Receives the sort chosen in the menu, as a fresh object built by itemListener for each tap.
     */
    public interface OnSortMenuListener{
        void onSortSelected(CustomerParamsBean.ParamSortBean sortBean);
    }
}

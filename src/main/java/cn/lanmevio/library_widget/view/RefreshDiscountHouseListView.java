/*
 * Wraps a pull-to-refresh house list inside a scroll view, together with an empty-state icon and
 * title, a retry button and a content block. Setup wires a vertical RecyclerView to a
 * HouseDiscountAdapter that this view owns. Loading data, collecting id codes and clearing all
 * pass straight to that adapter. A retry tap goes through onClick to the listener given to
 * setOnViewListener. The refresh layout is exposed so the caller drives refresh and load-more.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.HouseDiscountAdapter;

public class RefreshDiscountHouseListView extends ConstraintLayout implements View.OnClickListener {

    public Context context;

    public AppCompatImageView emptyIcon;

    public AppCompatTextView emptyTitle;

    public AppCompatTextView retryButton;

    public SmartRefreshLayout refreshLayout;

    /**
     * 下拉刷新列表，用于显示房源信息
     */
    public RecyclerView recyclerView;

    /**
     * 列表的适配器
     */
    public HouseDiscountAdapter adapter;

    /**
     * 列表的布局管理
     */
    public LinearLayoutManager layoutManager;

    /**
     * 外层布局
     */
    public NestedScrollView scrollView;

    /**
     * 内容视图，用于设置隐藏和显示
     */
    public LinearLayoutCompat contentContainer;

    public RefreshDiscountHouseListView.ViewListener viewListener;

    public RefreshDiscountHouseListView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RefreshDiscountHouseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_discount_house_list,this,true);
        contentContainer = view.findViewById(R.id.ll_discount_house_content);
        emptyIcon = view.findViewById(R.id.iv_discount_house_empty);
        emptyTitle = view.findViewById(R.id.tv_discount_house_empty);
        scrollView = view.findViewById(R.id.nsv_discount_house);
        retryButton = view.findViewById(R.id.tv_discount_house_retry);
        refreshLayout = view.findViewById(R.id.srl_discount_house);
        // Lets the load-more footer follow the list content after the caller marks that no more
        // data remains.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView = view.findViewById(R.id.rv_discount_house);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseDiscountAdapter(context);
        recyclerView.setAdapter(adapter);
        retryButton.setOnClickListener(this);
    }

    /**
     * Null is ignored. A non-null list goes to adapter.addItems, while appendData calls
     * adapter.setItems.
     */
    public void setData(List<DiscountHouseBean> data){
        if (data == null){
            return;
        }
        adapter.addItems(data);
    }

    public HouseDiscountAdapter getAdapter() {
        return adapter;
    }

    /**
     * The codes here are Strings from adapter.collectIdCodes, unlike the numeric id lists of the
     * other list views.
     */
    public List<String> getNoIdList(){
        return adapter.collectIdCodes();
    }

    /**
     * 清空
     */
    public void clear(){
        // Only adapter.clearIdCodes is called; no scroll or visibility change happens.
        adapter.clearIdCodes();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void scrollToTop(){
        // Scrolls the outer NestedScrollView to its top with no animation.
        scrollView.scrollTo(0,0);
    }

    /**
     * Only contentContainer toggles; emptyIcon, emptyTitle and retryButton are not touched here.
     */
    public void setContentVisible(boolean visible){
        if (visible){
            contentContainer.setVisibility(VISIBLE);
        }else{
            contentContainer.setVisibility(GONE);
        }
    }

    public void appendData(List<DiscountHouseBean> data){
        if (data == null){
            return;
        }
        // Null is ignored; a non-null list goes to adapter.setItems.
        adapter.setItems(data);
    }

    /**
     * onClick calls this listener; passing null turns retry taps into no-ops.
     */
    public void setOnViewListener(RefreshDiscountHouseListView.ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_discount_house_retry){
            // Retry taps that come before a listener is set are dropped.
            if (viewListener == null){
                return;
            }
            viewListener.onRetry();
        }
    }

    public interface ViewListener{
        void onRetry();
    }
}

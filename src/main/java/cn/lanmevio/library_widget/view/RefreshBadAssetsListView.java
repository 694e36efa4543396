/*
 * Wraps a pull-to-refresh list of bad-asset entries inside a scroll view, together with an
 * empty-state icon and title, a retry button and a header block. Setup wires a vertical
 * RecyclerView to an AssetsAdapter that this view owns. Loading data, collecting ids and clearing
 * all pass straight to that adapter. A retry tap goes through onClick to the listener given to
 * setOnViewListener. The refresh layout is exposed so the caller drives refresh and load-more
 * itself.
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
import cn.lanmevio.library_widget.bean.BadAssetsBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AssetsAdapter;

public class RefreshBadAssetsListView extends ConstraintLayout implements View.OnClickListener{

    public Context context;

    public AppCompatTextView retryButton;


    public AppCompatImageView emptyIcon;

    public AppCompatTextView emptyTitle;


    public SmartRefreshLayout refreshLayout;


    public RecyclerView recyclerView;


    public AssetsAdapter adapter;

    public LinearLayoutManager layoutManager;

    public NestedScrollView scrollView;

    public LinearLayoutCompat headerContainer;

    public LinearLayoutCompat contentContainer;

    public ViewListener viewListener;

    public RefreshBadAssetsListView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RefreshBadAssetsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, view is this view itself, so the lookups search its own
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_bad_assets_list,this,true);
        contentContainer = view.findViewById(R.id.ll_bad_assets_content);
        emptyIcon = view.findViewById(R.id.iv_bad_assets_empty);
        emptyTitle = view.findViewById(R.id.tv_bad_assets_empty);
        scrollView = view.findViewById(R.id.nsv_bad_assets);
        retryButton = view.findViewById(R.id.tv_bad_assets_retry);
        refreshLayout = view.findViewById(R.id.srl_bad_assets);
        recyclerView = view.findViewById(R.id.rv_bad_assets);
        headerContainer = view.findViewById(R.id.ll_bad_assets_header);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AssetsAdapter(context);
        recyclerView.setAdapter(adapter);
        retryButton.setOnClickListener(this);
    }

    /**
     * Null is ignored. A non-null list goes to adapter.addItems, while appendData uses
     * adapter.setItems.
     */
    public void setData(List<BadAssetsBean.ListBean> data){
        if (data == null){
            return;
        }
        adapter.addItems(data);
    }

    public AssetsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the list built by adapter.collectIds as it is.
     */
    public List<Long> getNoIdList(){
        return adapter.collectIds();
    }

    /**
     * 清空
     */
    public void clear(){
        // Only adapter.clearIds is called; no scroll or visibility change happens.
        adapter.clearIds();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void scrollToTop(){
        // Scrolls the outer NestedScrollView, not the RecyclerView, to its top with no animation.
        scrollView.scrollTo(0,0);
    }

    /**
     * Only contentContainer is toggled here; the header has its own setter, setHeaderVisibility.
     */
    public void setContentVisible(boolean visible){
        if (visible){
            contentContainer.setVisibility(VISIBLE);
        }else{
            contentContainer.setVisibility(GONE);
        }
    }

    /**
     * Takes a raw View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setHeaderVisibility(int visibility){
        headerContainer.setVisibility(visibility);
    }

    public void appendData(List<BadAssetsBean.ListBean> data){
        if (data == null){
            return;
        }
        // Null is ignored; a non-null list goes to adapter.setItems.
        adapter.setItems(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_bad_assets_retry){
            // With no listener set, a retry tap is dropped silently.
            if (viewListener == null){
                return;
            }
            viewListener.onRetry();
        }
    }

    public void setOnViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Callback for the retry button. onRetry runs from the click on the UI thread.
     */
    public interface ViewListener{
        void onRetry();
    }
}

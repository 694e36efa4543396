/*
 * Shows a new-house list in a pull-to-refresh layout inside a scroll view, with an empty icon and
 * title, a retry button and a content block. Setup wires a vertical RecyclerView to a
 * NewHouseListAdapter that this view owns and routes retry taps through onClick to the
 * ViewListener. setData and appendData both call adapter.setItems, and addData calls
 * adapter.appendItems. reset sends an empty list to setItems and then jumps to the top.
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
import cn.lanmevio.library_widget.bean.NewHouseBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.NewHouseListAdapter;

public class RefreshNewHouseListView extends ConstraintLayout implements View.OnClickListener{

    public Context context;

    public AppCompatTextView retryButton;


    public AppCompatImageView emptyIcon;

    public AppCompatTextView emptyTitle;


    public SmartRefreshLayout refreshLayout;


    public RecyclerView recyclerView;


    public NewHouseListAdapter adapter;

    public LinearLayoutManager layoutManager;

    public NestedScrollView scrollView;

    public LinearLayoutCompat contentContainer;

    public ViewListener viewListener;

    public RefreshNewHouseListView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RefreshNewHouseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_new_house_list,this,true);
        contentContainer = view.findViewById(R.id.ll_new_house_content);
        emptyIcon = view.findViewById(R.id.iv_new_house_empty);
        emptyTitle = view.findViewById(R.id.tv_new_house_empty);
        scrollView = view.findViewById(R.id.nsv_new_house);
        retryButton = view.findViewById(R.id.tv_new_house_retry);
        refreshLayout = view.findViewById(R.id.srl_new_house);
        // Lets the load-more footer follow the list content once the caller marks that no more
        // data remains.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView = view.findViewById(R.id.rv_new_house);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewHouseListAdapter(context);
        recyclerView.setAdapter(adapter);
        retryButton.setOnClickListener(this);
    }

    /**
     * Null is ignored. A non-null list replaces the items (a first page); addData appends.
     */
    public void setData(List<NewHouseBean.ListBean> data){
        if (data == null){
            return;
        }
        adapter.setItems(data);
    }

    /**
     * 追加（下一页）
     */
    public void addData(List<NewHouseBean.ListBean> data){
        // Null is ignored, and the current items stay as they are.
        if (data == null){
            return;
        }
        adapter.appendItems(data);
    }

    /**
     * 新的查询：清空列表，回到顶部
     */
    public void reset(){
        // A new empty list is built here because setData ignores null. scrollToTop runs
        // afterwards, so the jump happens once the list is cleared.
        adapter.setItems(new java.util.ArrayList<NewHouseBean.ListBean>());
        scrollToTop();
    }

    public NewHouseListAdapter getAdapter() {
        return adapter;
    }

    public List<Integer> getNoIdList(){
        // The ids are Integers from adapter.collectIds; clear resets them through
        // adapter.clearSelectedIds.
        return adapter.collectIds();
    }

    /**
     * 清空
     */
    public void clear(){
        adapter.clearSelectedIds();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void scrollToTop(){
        // Moves the outer NestedScrollView to the top at once, with no animation; reset relies on
        // this.
        scrollView.scrollTo(0,0);
    }

    /**
     * Only contentContainer toggles; the empty icon, the title and the retry button are left as
     * they are.
     */
    public void setContentVisible(boolean visible){
        if (visible){
            contentContainer.setVisibility(VISIBLE);
        }else{
            contentContainer.setVisibility(GONE);
        }
    }

    /**
     * Like setData: adapter.setItems.
     */
    public void appendData(List<NewHouseBean.ListBean> data){
        if (data == null){
            return;
        }
        adapter.setItems(data);
    }

    /**
     * An id of 0 is ignored rather than passed to the adapter, which updates the house with that
     * id.
     */
    public void updateItem(int id,int status){
        // For example, updateItem(0, 1) returns at once, while updateItem(57, 1) calls
        // adapter.updateFollowState(57, 1). The status value itself is not checked.
        if (id == 0){
            return;
        }
        adapter.updateFollowState(id,status);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_new_house_retry){
            // Retry taps that come before a listener is set are dropped.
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
     * Retry callback. onRetry runs from the click on the UI thread, and the caller decides what to
     * reload.
     */
    public interface ViewListener{
        void onRetry();
    }
}

/*
 * Shows a house list in a pull-to-refresh layout inside a scroll view, with a header text, an
 * empty-state view and a content block, all of which start hidden. Setup adds a spacing
 * decoration, a vertical layout manager and a HouseListAdapter4 that this view owns. Data,
 * selected ids, the keyword and per-item state are all passed to that adapter. Callers reveal the
 * block with setContentVisible(true) and drive refresh through getRefreshLayout.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.HouseListAdapter4;
import unnamed.SpaceItemDecoration;

public class RefreshHouseListView extends ConstraintLayout {

    public Context context;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public HouseListAdapter4 adapter;

    public LinearLayoutManager layoutManager;

    public NestedScrollView scrollView;

    public EmptyListView emptyView;

    public LinearLayoutCompat contentContainer;

    public AppCompatTextView headerText;

    public RefreshHouseListView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RefreshHouseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_house_list,this,true);
        contentContainer = view.findViewById(R.id.ll_house_list_content);
        // The content block, the header text and the empty view all start GONE and stay hidden
        // until setContentVisible(true).
        contentContainer.setVisibility(GONE);
        headerText = view.findViewById(R.id.tv_house_list_header);
        headerText.setVisibility(GONE);
        // Searching this view instead of view finds the same child, because inflate with
        // attachToRoot true returned this view.
        scrollView = findViewById(R.id.nsv_house_list);
        emptyView = view.findViewById(R.id.elv_house_list_empty);
        emptyView.setVisibility(GONE);
        refreshLayout = view.findViewById(R.id.srl_house_list);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView = view.findViewById(R.id.rv_house_list);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, 20));
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseListAdapter4(context);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<HouseBean.ListBean> data){
        if (data == null){
            return;
        }
        // Null is ignored. A non-null list goes to adapter.addHouses, while appendData uses
        // adapter.updateHouses.
        adapter.addHouses(data);
    }

    public HouseListAdapter4 getAdapter() {
        return adapter;
    }

    public List<Integer> getNoIdList(){
        return adapter.collectIds();
    }

    /**
     * 清空
     */
    public void clear(){
        adapter.clearIdList();
    }

    public EmptyListView getEmptyListView() {
        return emptyView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setItemState(int position){
        // initViews always sets adapter, so this check only guards against the public field being
        // set to null.
        if (adapter == null){
            return;
        }
        adapter.markAuctionTell(position);
    }

    public void scrollToTop(){
        // Scrolls the outer NestedScrollView to the top with no animation.
        scrollView.scrollTo(0,0);
    }

    public void setContentVisible(boolean visible){
        // Showing reveals the content block, the header text and the empty view together. Hiding
        // turns off only the content container, so the header and the empty view stay visible once
        // they have been shown.
        if (visible){
            contentContainer.setVisibility(VISIBLE);
            headerText.setVisibility(VISIBLE);
            emptyView.setVisibility(VISIBLE);
        }else{
            contentContainer.setVisibility(GONE);
        }
    }

    public void appendData(List<HouseBean.ListBean> data){
        if (data == null){
            return;
        }
        // Null is ignored; a non-null list goes to adapter.updateHouses.
        adapter.updateHouses(data);
    }

    public void updateItem(long id,int count){
        if (adapter == null){
            return;
        }
        adapter.updateRemind(id,count);
    }

    public void setHint(String keyword){
        if (adapter == null){
            return;
        }
        // Null and empty keywords are not filtered here; they go straight to adapter.setKeyword.
        adapter.setKeyword(keyword);
    }
}

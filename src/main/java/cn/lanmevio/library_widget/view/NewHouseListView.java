/*
 * Shows a vertical list of new houses with a more button, inside a container whose visibility
 * callers set. Constructors store the context and run initViews. initViews finds the views,
 * attaches the adapter and registers this view as the more button's click listener. Row data and
 * per-item state go through to the adapter. A tap on the more button goes to the OnViewListener
 * set with setOnViewListener, if one is set.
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

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.NewHouseBean;

import java.util.List;

import unnamed.NewHouseListAdapter;

public class NewHouseListView extends ConstraintLayout implements View.OnClickListener {
    public LinearLayoutCompat container;
    public RecyclerView recyclerView;
    public NewHouseListAdapter adapter;
    public AppCompatTextView moreButton;

    public Context context;
    /**
     * Receiver of more-button taps. It is null until setOnViewListener is called, and taps are
     * dropped while it is null.
     */
    public OnViewListener listener;

    public NewHouseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public NewHouseListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
    }

    private void initViews() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.new_house_list_view, this, true);
        container = itemView.findViewById(R.id.ll_new_house_list_container);

        moreButton = itemView.findViewById(R.id.tv_new_house_list_more);

        recyclerView = itemView.findViewById(R.id.rv_house_list_content);
        // With nested scrolling off, this RecyclerView does not pass its scroll on to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewHouseListAdapter(context);
        recyclerView.setAdapter(adapter);

        moreButton.setOnClickListener(this);
    }

    public void setListData(List<NewHouseBean.ListBean> list) {
        // A null list is ignored. Otherwise rows go to appendItems, while appendList uses
        // setItems.
        if (list == null) {
            return;
        }
        adapter.appendItems(list);
    }


    public NewHouseListAdapter getAdapter() {
        return adapter;
    }

    public List<Integer> getNoIdList() {
        // Returns the id list the adapter builds in collectIds; clearData calls the adapter's
        // clearSelectedIds.
        return adapter.collectIds();
    }

    public void clearData() {
        adapter.clearSelectedIds();
    }

    public void setContentVisible(boolean showOrHide) {
        if (showOrHide) {
            // Only the container is toggled here; the list and more button inside it follow the
            // container's visibility.
            container.setVisibility(VISIBLE);
        } else {
            container.setVisibility(GONE);
        }
    }

    public void appendList(List<NewHouseBean.ListBean> items) {
        if (items == null) {
            return;
        }
        adapter.setItems(items);
    }

    public void updateItem(int id, int state) {
        // An id of 0 is dropped before it reaches updateFollowState.
        if (id == 0) {
            return;
        }
        adapter.updateFollowState(id, state);
    }

    @Override
    public void onClick(View v) {
        // Only the more button's id reaches the listener; any other view routed to this handler
        // does nothing.
        if (v.getId() == R.id.tv_new_house_list_more) {
            if (null == listener) {
                return;
            }
            listener.onMoreClick();
        }
    }

    public interface OnViewListener {
        void onMoreClick();
    }

    public void setOnViewListener(OnViewListener listener) {
        this.listener = listener;
    }
}

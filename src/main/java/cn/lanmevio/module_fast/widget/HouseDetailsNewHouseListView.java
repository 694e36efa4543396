/*
 * Shows a titled, vertical list of new-house items with a "more" button, using NewHouseListAdapter
 * inside an inflated layout. initView creates the adapter once and routes its item and follow
 * events, and the more button, to the NewHouseListViewListener set by setOnViewClickListener;
 * events arriving with no listener are dropped. setData replaces title and items, and updateItem
 * pushes a follow-state change for one item to the adapter.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.NewHouseBean;

import java.util.List;

import unnamed.NewHouseListAdapter;

public class HouseDetailsNewHouseListView extends LinearLayoutCompat {

    private Context context;
    private LinearLayoutCompat moreButton;
    private RecyclerView recyclerView;
    private AppCompatTextView titleView;
    /**
     * Created once in initView and never replaced, so updateItem and setData use it without a null
     * check.
     */
    private NewHouseListAdapter adapter;
    private NewHouseListViewListener listener;

    public HouseDetailsNewHouseListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsNewHouseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.house_details_new_house_list, this, true);

        moreButton = view.findViewById(R.id.more_layout);
        titleView = view.findViewById(R.id.title_text);

        recyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NewHouseListAdapter(context);
        recyclerView.setAdapter(adapter);

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }

                listener.onMoreClick();
            }
        });

        adapter.setListener(new NewHouseListAdapter.NewHouseItemListener() {
            // Banner taps produce no listener call.
            @Override
            public void onBannerClick() {
            }

            @Override
            public void onItemClick(NewHouseBean.ListBean item) {
                if (listener == null) {
                    return;
                }

                listener.onHouseClick(item);
            }

            // Follow taps need both a non-null item and a listener, while item taps only check the
            // listener.
            @Override
            public void onFollowClick(NewHouseBean.ListBean item) {
                if (item == null) {
                    return;
                }

                if (listener == null) {
                    return;
                }

                listener.onHouseAction(item);
            }
        });
    }

    /**
     * An id of 0 is ignored; any other id is passed with followStatus to updateFollowState.
     */
    public void updateItem(int itemId, int followStatus) {
        if (itemId == 0) {
            return;
        }

        adapter.updateFollowState(itemId, followStatus);
    }

    public void setOnViewClickListener(NewHouseListViewListener listener) {
        this.listener = listener;
    }

    /**
     * All items are passed through with no limit on their number, and the more button's visibility
     * is never changed here, so it keeps whatever the layout gives it. A null list leaves title
     * and items unchanged.
     */
    public void setData(String title, List<NewHouseBean.ListBean> data) {
        if (data == null) {
            return;
        }

        titleView.setText(title);
        adapter.setItems(data);
    }

    public interface NewHouseListViewListener {
        void onMoreClick();

        void onHouseClick(NewHouseBean.ListBean item);

        void onHouseAction(NewHouseBean.ListBean item);
    }
}

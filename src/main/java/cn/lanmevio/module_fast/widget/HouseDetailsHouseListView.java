/*
 * Shows a titled, vertical list of at most three house items with a "more" button, built from an
 * inflated layout around a RecyclerView and HouseListAdapter11. initView wires everything once at
 * construction, and every later call goes through the adapter it creates. Item callbacks from the
 * adapter are turned into HouseListViewListener calls for whatever listener setOnViewClickListener
 * stored; while none is set, clicks are dropped. setData fills the list, and updateItem,
 * removeItem and getItemType forward single-item changes and queries to the adapter.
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
import cn.lanmevio.library_widget.bean.HouseBean;

import java.util.List;

import unnamed.HouseListAdapter11;
import unnamed.SpaceItemDecoration;

public class HouseDetailsHouseListView extends LinearLayoutCompat {

    private Context context;
    private LinearLayoutCompat moreButton;
    private RecyclerView recyclerView;
    private AppCompatTextView titleView;
    private HouseListAdapter11 adapter;
    /**
     * Receiver of every click; null until setOnViewClickListener is called, and each callback
     * checks it, so clicks before that are ignored.
     */
    private HouseListViewListener listener;

    public HouseDetailsHouseListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsHouseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.house_details_house_list, this, true);

        moreButton = view.findViewById(R.id.more_layout);
        titleView = view.findViewById(R.id.title_text);

        recyclerView = view.findViewById(R.id.recycler_view);

        // The decoration is added once here; adding it again on each setData would stack the
        // spacing, since RecyclerView keeps every decoration added.
        recyclerView.addItemDecoration(new SpaceItemDecoration(2f, 20));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HouseListAdapter11(context);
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

        // 设置 Item 点击监听
        adapter.setListener(new HouseListAdapter11.OnItemActionListener() {
            // Header taps produce no listener call.
            @Override
            public void onHeaderClick() {
            }

            // Adapter events map onto listener methods in pairs: like goes to onHouseClick,
            // auction to onHouseAction, remind to onHouseActionAt with the row position, and
            // auction ended to onHouseDelete.
            @Override
            public void onLikeClick(HouseBean.ListBean item) {
                if (listener == null) {
                    return;
                }

                listener.onHouseClick(item);
            }

            @Override
            public void onAuctionClick(HouseBean.ListBean item) {
                if (listener == null) {
                    return;
                }

                listener.onHouseAction(item);
            }

            @Override
            public void onRemindClick(HouseBean.ListBean item, int position) {
                if (listener == null) {
                    return;
                }

                listener.onHouseActionAt(item, position);
            }

            @Override
            public void onAuctionEnded(HouseBean.ListBean item) {
                if (listener == null) {
                    return;
                }

                listener.onHouseDelete(item);
            }
        });
    }

    public HouseListAdapter11 getAdapter() {
        return adapter;
    }

    /**
     * Returns the adapter's remind state for that row, not a RecyclerView view type.
     */
    public int getItemType(int position) {
        return adapter.getRemindState(position);
    }

    /**
     * Forwards the position to the adapter's markPaimaiNotified; this method changes no rows
     * itself.
     */
    public void removeItem(int lastItemPosition) {
        if (adapter == null) {
            return;
        }

        adapter.markPaimaiNotified(lastItemPosition);
    }

    /**
     * Identifies the item by id rather than by position and hands both values to
     * updateRemindState.
     */
    public void updateItem(long id, int followState) {
        if (adapter == null) {
            return;
        }

        adapter.updateRemindState(id, followState);
    }

    public void setOnViewClickListener(HouseListViewListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored, leaving title, button and items as they were. With more than three
     * items the more button is shown and the list is cut to three; with three or fewer the button
     * is hidden.
     */
    public void setData(String title, List<HouseBean.ListBean> data) {
        if (data == null) {
            return;
        }

        if (data.size() > 3) {
            moreButton.setVisibility(VISIBLE);
        } else {
            moreButton.setVisibility(GONE);
        }

        titleView.setText(title);

        if (data.size() > 3) {
            // Removes from the end down to index 3 on the caller's own list, so the caller's list
            // is shortened too; with 5 items, i runs 4 then 3, leaving indexes 0 to 2. Going from
            // the end means no removal shifts an index still to be visited.
            for (int i = data.size() - 1; i >= 3; i--) {
                data.remove(i);
            }

            adapter.setItems(data);
        } else {
            adapter.setItems(data);
        }
    }

    /**
     * Callbacks for the host screen; which adapter event triggers each one is set up in initView.
     */
    public interface HouseListViewListener {
        void onMoreClick();

        void onHouseClick(HouseBean.ListBean item);

        void onHouseAction(HouseBean.ListBean item);

        void onHouseActionAt(HouseBean.ListBean item, int position);

        void onHouseDelete(HouseBean.ListBean item);
    }
}

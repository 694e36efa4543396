/*
 * Shows at most three same-priced houses in a vertical RecyclerView, plus a "more" row that is
 * visible only when more houses were supplied. The more row and all adapter callbacks are
 * forwarded to one SamePriceListener. refreshItem, updateItemState and findPosition pass straight
 * through to the adapter so the host can update or read an item's remind state after handling a
 * callback.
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
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;

import java.util.List;

import unnamed.HouseListAdapter;
import unnamed.SpaceItemDecoration;

public class HouseDetailsSamePriceHouseView extends LinearLayoutCompat {
    public Context context;
    public LinearLayoutCompat more_layout;
    public RecyclerView recycler_view;
    public AppCompatTextView title_text;
    public HouseListAdapter adapter;

    public HouseDetailsSamePriceHouseView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HouseDetailsSamePriceHouseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_details_same_price_house_view, this, true);
        more_layout = rootView.findViewById(R.id.more_layout_view);
        title_text = rootView.findViewById(R.id.title_text_view);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        recycler_view.addItemDecoration(new SpaceItemDecoration(2.0F, 20.0F));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        adapter = new HouseListAdapter(context);
        recycler_view.setAdapter(adapter);
        // The listener is checked on each tap rather than captured, so one set later with
        // setOnViewClickListener still receives taps.
        more_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onMoreClick();
            }
        });
        // Adapter callbacks are forwarded under different names: onConsult becomes
        // onHouseCallClick, onAuctionEnd becomes onHouseExtraClick, and onToggleRemind becomes
        // onHouseItemClick with the row position.
        adapter.setListener(new HouseListAdapter.HouseClickListener() {
            @Override
            public void onHouseClick(SamePriceHouseListBean.HouseBean house) {
                if (listener == null) {
                    return;
                }
                listener.onHouseClick(house);
            }

            @Override
            public void onConsult(SamePriceHouseListBean.HouseBean house) {
                if (listener == null) {
                    return;
                }
                listener.onHouseCallClick(house);
            }

            @Override
            public void onAuctionEnd(SamePriceHouseListBean.HouseBean house) {
                if (listener == null) {
                    return;
                }
                listener.onHouseExtraClick(house);
            }

            @Override
            public void onToggleRemind(SamePriceHouseListBean.HouseBean house, int position) {
                // This is the only callback that also drops a null house before forwarding.
                if (house == null) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                listener.onHouseItemClick(house, position);
            }

            // Refresh requests from the adapter are not forwarded to the host.
            @Override
            public void onRefresh() {
            }
        });
    }

    public SamePriceListener listener;

    public void setOnViewClickListener(SamePriceListener listener) {
        this.listener = listener;
    }

    public interface SamePriceListener {
        void onMoreClick();

        void onHouseClick(SamePriceHouseListBean.HouseBean house);

        void onHouseCallClick(SamePriceHouseListBean.HouseBean house);

        void onHouseItemClick(SamePriceHouseListBean.HouseBean house, int position);

        void onHouseExtraClick(SamePriceHouseListBean.HouseBean house);

    }

    /**
     * A null list returns before anything changes, leaving the previous title, more-row state and
     * items. The more row is shown only for more than three houses.
     */
    public void setHouses(String title, List<SamePriceHouseListBean.HouseBean> houses) {
        if (houses == null) {
            return;
        }
        if (houses.size() > 3) {
            more_layout.setVisibility(VISIBLE);
        } else {
            more_layout.setVisibility(GONE);
        }
        title_text.setText(title);
        if (houses.size() > 3) {
            // keep only the first three houses
            for (int i = houses.size() - 1; i >= 3; i--) {
                houses.remove(i);
            }
            adapter.setHouses(houses);
        } else {
            adapter.setHouses(houses);
        }
    }

    public HouseListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the adapter's remind state for the given row, not a position.
     */
    public int findPosition(int position) {
        return adapter.getRemindState(position);
    }

    /**
     * Passes the row index on to the adapter's markPaimaiTell.
     */
    public void refreshItem(int callPosition) {
        if (adapter == null) {
            return;
        }
        adapter.markPaimaiTell(callPosition);
    }

    /**
     * Looks up the item by remind id instead of row position and applies the new remind value
     * through the adapter.
     */
    public void updateItemState(long remindId, int remind) {
        if (adapter == null) {
            return;
        }
        adapter.updateRemind(remindId, remind);
    }
}

/*
 * Compound widget showing a titled list of up to six houses with a "more" link. Actions from the
 * adapter's item callbacks are forwarded to an optional HouseListListener, with each callback
 * mapped to one listener method. The remaining public methods pass item status updates and queries
 * straight to the adapter.
 */
package cn.lanmevio.module_my.widget;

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

import unnamed.HouseListAdapter4;
import unnamed.SpaceItemDecoration;

public class AgentMainHouseListView extends LinearLayoutCompat  {
    public Context context;

    public HouseListListener listener;

    public LinearLayoutCompat moreContainer;
    public AppCompatTextView titleView;
    public RecyclerView recyclerView;
    public HouseListAdapter4 adapter;

    public interface HouseListListener {
        void onMoreClick();
        void onHouseClick(HouseBean.ListBean item);
        void onHouseDetailClick(HouseBean.ListBean item);
        void onHouseLongClick(HouseBean.ListBean item);
        void onHouseChildClick(HouseBean.ListBean item, int position);
    }

    public AgentMainHouseListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AgentMainHouseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.agent_main_house_widget, this, true);

        moreContainer = view.findViewById(R.id.moreContainer);
        titleView = view.findViewById(R.id.houseTitleView);

        recyclerView = view.findViewById(R.id.houseRecyclerView);
        // Adds spacing between rows; the two values are passed to SpaceItemDecoration as given.
        recyclerView.addItemDecoration(new SpaceItemDecoration(2.0F, 20.0F));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HouseListAdapter4(context);
        recyclerView.setAdapter(adapter);

        moreContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onMoreClick();
            }
        });

        // Adapter callbacks are renamed on the way out: onItemClick goes to onHouseClick,
        // onAuctionClick to onHouseLongClick, onRemindClick to onHouseChildClick and onAuctionEnd
        // to onHouseDetailClick. Each one drops the event when no listener is set.
        adapter.setListener(new HouseListAdapter4.ItemActionListener() {
            @Override
            public void onItemClick(HouseBean.ListBean data) {
                if (listener == null) {
                    return;
                }
                listener.onHouseClick(data);
            }

            @Override
            public void onAuctionClick(HouseBean.ListBean data) {
                if (listener == null) {
                    return;
                }
                listener.onHouseLongClick(data);
            }

            @Override
            public void onRemindClick(HouseBean.ListBean data, int position) {
                // The position is passed on unchanged so the listener can later refer to the same
                // row.
                if (listener != null) {
                    listener.onHouseChildClick(data, position);
                }
            }

            @Override
            public void onAuctionEnd(HouseBean.ListBean data) {
                if (listener == null) {
                    return;
                }
                listener.onHouseDetailClick(data);
            }

            @Override
            public void onBannerClick() {
            }
        });
    }


    /**
     * A null list leaves both the title and the rows unchanged. Unlike the answers widget, the
     * more link here depends on the list's own size, shown only above six.
     */
    public void setHouses(String title, List<HouseBean.ListBean> houses) {
        if (houses == null) {
            return;
        }

        if (houses.size() > 6) {
            moreContainer.setVisibility(View.VISIBLE);
        } else {
            moreContainer.setVisibility(View.GONE);
        }

        titleView.setText(title);

        // The caller's list is trimmed in place to its first six entries, removing from the end;
        // for example, eight items lose indexes 7 and then 6.
        if (houses.size() > 6) {
            int size = houses.size();
            for (int index = size - 1; index >= 6; index--) {
                houses.remove(index);
            }
            adapter.updateHouses(houses);
        } else {
            adapter.updateHouses(houses);
        }
    }

    /**
     * Forwards to the adapter's reminder update for the house with this id. The adapter is always
     * created in initView, so the null check only guards against it being cleared from outside.
     */
    public void updateItemStatus(long houseId, int status) {
        if (adapter == null) {
            return;
        }

        adapter.updateRemind(houseId, status);
    }

    public void notifyItemChanged(int newStatus) {
        if (adapter == null) {
            return;
        }

        adapter.markAuctionTell(newStatus);
    }

    /**
     * Returns the adapter's reminder state for the given index. Unlike the two methods above, this
     * has no null check on the adapter.
     */
    public int getItemIndex(int itemIndex) {
        return adapter.getRemindState(itemIndex);
    }

    public void setOnViewClickListener(HouseListListener listener) {
        this.listener = listener;
    }
}

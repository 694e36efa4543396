/*
 * Shows up to six similar houses in a horizontally scrolling RecyclerView, with a "more" row that
 * is visible only when more were supplied. setHouses sets the title, trims the list and toggles
 * the more row. Taps on the more row and on a house card are forwarded to one SimilarListener, and
 * they are dropped while no listener is set.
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

import unnamed.SpaceItemDecoration;
import unnamed.SimilarHouseAdapter;

public class HouseDetailsSimilarHouseView extends LinearLayoutCompat {
    public Context context;
    public LinearLayoutCompat more_layout;
    public AppCompatTextView title_text;
    public RecyclerView recycler_view;
    public SimilarHouseAdapter adapter;

    public HouseDetailsSimilarHouseView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HouseDetailsSimilarHouseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_details_similar_house_view, this, true);
        more_layout = rootView.findViewById(R.id.more_layout_view);
        title_text = rootView.findViewById(R.id.title_text_view);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        recycler_view.addItemDecoration(new SpaceItemDecoration(11.0F, 10.0F));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The horizontal orientation lays the cards side by side in a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view.setLayoutManager(manager);
        adapter = new SimilarHouseAdapter(context);
        recycler_view.setAdapter(adapter);

        // The listener is read on each tap, so one set after inflation through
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
        // Only the card tap is forwarded; the adapter's listener interface here carries the tapped
        // house alone, with no position.
        adapter.setListener(new SimilarHouseAdapter.HouseClickListener() {
            @Override
            public void onHouseClick(HouseBean.ListBean house) {
                if (listener == null) {
                    return;
                }
                listener.onHouseClick(house);
            }
        });
    }

    /**
     * Shared by the more-row handler and the adapter callback.
     */
    public SimilarListener listener;

    public void setOnViewClickListener(SimilarListener listener) {
        this.listener = listener;
    }

    public interface SimilarListener {
        void onMoreClick();

        void onHouseClick(HouseBean.ListBean house);
    }

    /**
     * A null list returns before anything changes, so the title, more-row state and items stay as
     * they were. The title is set only when a list is given.
     */
    public void setHouses(String title, List<HouseBean.ListBean> houses) {
        if (houses == null) {
            return;
        }
        title_text.setText(title);
        // With more than six houses, the more row is shown and the list is cut to six from the
        // end, so earlier indexes do not shift. For eight houses, indexes 7 and 6 are removed.
        // Because the list passed in is modified, the caller's list is shortened too.
        if (houses.size() > 6) {
            more_layout.setVisibility(VISIBLE);
            // keep only the first six houses
            for (int i = houses.size() - 1; i >= 6; i--) {
                houses.remove(i);
            }
            adapter.setHouses(houses);
        } else {
            // Six or fewer houses hide the more row and are passed to the adapter unchanged.
            more_layout.setVisibility(GONE);
            adapter.setHouses(houses);
        }
    }
}

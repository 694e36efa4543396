/*
 * A horizontal strip of discount houses with a header more row. It passes three events to one
 * OnViewClickListener: the more tap, the adapter's end-of-list signal and a house tap with its
 * adapter position. setHouses fills the list. The listener is read when each event fires, so it
 * can be set after construction, and events are dropped while it is null.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;

import java.util.List;

import unnamed.ScrambleAdapter;
import unnamed.SpaceItemDecoration;

public class DiscountHomeScrambleView extends ConstraintLayout {

    /**
     * Header row whose tap is forwarded as onMoreClick.
     */
    public LinearLayoutCompat moreLayout;
    public RecyclerView scrambleRecyclerView;
    public ScrambleAdapter scrambleAdapter;
    public OnViewClickListener viewClickListener;

    public DiscountHomeScrambleView(Context context) {
        super(context);
        initView(context);
    }

    public DiscountHomeScrambleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscountHomeScrambleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * initView is public and each constructor calls it; a second call would inflate the layout
     * into this view again.
     */
    public void initView(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.layout_discount_home_scramble, this, true);
        // Header
        moreLayout = inflateView.findViewById(R.id.more_layout);
        // 列表
        scrambleRecyclerView = inflateView.findViewById(R.id.scramble_recycler_view);

        scrambleRecyclerView.addItemDecoration(new SpaceItemDecoration(10.0F, 0.0F));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        scrambleRecyclerView.setLayoutManager(layoutManager);

        scrambleAdapter = new ScrambleAdapter(context);
        scrambleRecyclerView.setAdapter(scrambleAdapter);

        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewClickListener == null) return;
                viewClickListener.onMoreClick();
            }
        });


        scrambleAdapter.setListener(new ScrambleAdapter.OnScrambleListener() {
            @Override
            public void onListEnd() {
                if (viewClickListener == null) return;
                viewClickListener.onListEnd();
            }

            @Override
            public void onHouseClick(int position, DiscountHouseBean bean) {
                if (viewClickListener == null) return;
                // The position comes from the scramble adapter and is forwarded together with the
                // bean.
                viewClickListener.onHouseClick(position, bean);
            }
        });
    }

    public void setHouses(List<DiscountHouseBean> list) {
        // Replaces the shown items; a null list keeps the current ones.
        if (list == null) return;
        scrambleAdapter.setItems(list);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }


    /**
     * Implemented by the host; onHouseClick receives the adapter position along with the bean.
     */
    public interface OnViewClickListener {
        void onMoreClick();

        void onListEnd();

        void onHouseClick(int position, DiscountHouseBean bean);
    }
}

/*
 * A ConstraintLayout section that inflates a discount layout, shows sale-house items in a
 * horizontal RecyclerView and passes item taps to one outside listener. Every constructor runs
 * initView. It inflates the layout into this view, looks up the text, list and content layout,
 * creates the adapter and registers a relay on it. Callers fill the list with setHouses and
 * register with setOnItemClickListener. The relay reads the listener field at tap time, so
 * registering after construction still works.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;

import java.util.List;

import unnamed.SalesHouseAdapter;

public class DetailsNewHouseDiscountView extends ConstraintLayout {

    public AppCompatTextView discountTextView;
    public SalesHouseAdapter discountAdapter;
    public ConstraintLayout contentLayout;
    public OnItemClickListener onItemClickListener;

    public DetailsNewHouseDiscountView(Context context) {
        super(context);
        initView(context);
    }

    public DetailsNewHouseDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailsNewHouseDiscountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        // With attachToRoot true, the inflated children are added to this view and the call
        // returns this view, so the lookups below search this section.
        View inflateView = LayoutInflater.from(context).inflate(R.layout.layout_details_house_discount, this, true);

        // 文本
        discountTextView = inflateView.findViewById(R.id.tv);

        RecyclerView salesRecyclerView = inflateView.findViewById(R.id.recycler_view);
        contentLayout = inflateView.findViewById(R.id.content_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        salesRecyclerView.setLayoutManager(layoutManager);
        discountAdapter = new SalesHouseAdapter(context);
        salesRecyclerView.setAdapter(discountAdapter);

        discountAdapter.setListener(new SalesHouseAdapter.OnSalesHouseClickListener() {
            @Override
            public void onSalesHouseClick(NewHouseDetailsBean.SalesHouseBean salesHouseBean) {
                // If no listener is registered yet, the tap is dropped silently.
                if (onItemClickListener == null) return;
                onItemClickListener.onItemClick(salesHouseBean);
            }
        });
    }

    public void setHouses(List<NewHouseDetailsBean.SalesHouseBean> list) {
        // A null list leaves the current items in place; an empty list is passed through to the
        // adapter.
        if (list == null) return;
        discountAdapter.setItems(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(NewHouseDetailsBean.SalesHouseBean bean);
    }

}

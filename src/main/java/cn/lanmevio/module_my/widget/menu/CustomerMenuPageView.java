/*
 * Builds a selectable list page with reset and confirm buttons, inflated from a layout and backed
 * by a CustomerMenuAdapter. Callers feed it items through setItems and register an
 * OnMenuPageListener. Reset clears the adapter and reports null. Confirm packs the adapter's
 * selected items into a single CustomerParamsBean.ParamBean, or reports null when nothing is
 * selected.
 */
package cn.lanmevio.module_my.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.CustomerMenuItemBean;
import cn.lanmevio.module_my.bean.CustomerParamsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerMenuAdapter;

public class CustomerMenuPageView extends LinearLayoutCompat implements View.OnClickListener {

    public RecyclerView recyclerView;
    public CustomerMenuAdapter adapter;
    public AppCompatTextView resetButton, okButton;

    /**
     * Receives the outcome of reset and confirm; a null argument means no selection, and
     * CustomerMenuView uses it to clear the matching filter.
     */
    public OnMenuPageListener listener;

    public Context context;

    public CustomerMenuPageView(@NonNull Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    public CustomerMenuPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupViews();
    }

    /**
     * Both constructors call this after storing context, because inflation and the adapter use
     * that field. The layout is inflated without a root, so its root params are ignored; the view
     * is then added full width with wrapped height.
     */
    private void setupViews() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_view_customer_menu, null);
        recyclerView = contentView.findViewById(R.id.rv_view_customer_menu_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomerMenuAdapter(context);
        recyclerView.setAdapter(adapter);
        resetButton = contentView.findViewById(R.id.tv_customer_menu_reset);
        okButton = contentView.findViewById(R.id.tv_customer_menu_ok);
        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        addView(contentView, params);
    }

    public void setItems(List<CustomerMenuItemBean> items) {
        // A null list is ignored, so the adapter keeps its previous items; an empty list is passed
        // through.
        if (items == null) return;
        adapter.setItems(items);
    }

    public void clearSelection() {
        adapter.clearSelection();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The reset path clears the adapter's state first, then reports null so the owner drops
        // this filter.
        if (id == R.id.tv_customer_menu_reset) {
            adapter.reset();
            listener.onParamSelected(null);
        } else if (id == R.id.tv_customer_menu_ok) {
            if (listener == null) return;
            List<CustomerMenuItemBean> selectItems = adapter.getSelectedItems();
            // An empty selection is reported exactly like reset, as null, so the receiver cannot
            // tell the two apart.
            if (selectItems == null || selectItems.size() <= 0) {
                listener.onParamSelected(null);
            } else {
                String title;
                // With two or more selected items the title is the fixed label in the code; with
                // exactly one, the item's own name is used, e.g. a single item named "A" gives the
                // title "A".
                if (selectItems.size() > 1) {
                    title = "多选";
                } else {
                    title = selectItems.get(0).name;
                }
                List<String> selectIds = new ArrayList<>();
                for (int i = 0; i < selectItems.size(); i++) {
                    CustomerMenuItemBean itemBean = selectItems.get(i);
                    // Null entries are skipped here but still counted for the title, so [null, x]
                    // gives the fixed label with ids [x.id].
                    if (itemBean == null) continue;
                    selectIds.add(itemBean.id);
                }
                // The name becomes the tab title in CustomerMenuView, and the value holds the ids
                // of every non-null selected item.
                CustomerParamsBean.ParamBean selectedValue = new CustomerParamsBean.ParamBean();
                selectedValue.name = title;
                selectedValue.value = selectIds;
                listener.onParamSelected(selectedValue);
            }
        }
    }

    public void setOnMenuPageMenuListener(OnMenuPageListener listener) {
        this.listener = listener;
    }

    public interface OnMenuPageListener {
        void onParamSelected(CustomerParamsBean.ParamBean value);
    }
}

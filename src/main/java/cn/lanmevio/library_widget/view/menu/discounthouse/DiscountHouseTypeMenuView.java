/*
 * Shows a vertical list of house-type items with reset and confirm buttons, and reports the choice
 * to one registered listener. setData fills the adapter, the user toggles items in it, and confirm
 * reads the adapter's selected items back to build a HouseTypeMenuResultBean with a display name
 * and integer values. Reset clears the adapter and reports null, and so does confirm when nothing
 * is selected. Confirm reports nothing until a listener has been set.
 */
package cn.lanmevio.library_widget.view.menu.discounthouse;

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

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiItemAdapter;

public class DiscountHouseTypeMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public RecyclerView list;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;
    public Context context;

    /**
     * Created once in initView and used by every other method, so setData, clearSelection and
     * onClick depend on the constructor having run first.
     */
    public MultiItemAdapter adapter;

    public interface HouseTypeMenuListener {
        void onHouseTypeSelected(HouseTypeMenuResultBean bean);
    }

    public HouseTypeMenuListener listener;

    public DiscountHouseTypeMenuView(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public DiscountHouseTypeMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // Inflated without a parent, so the layout's own root params are dropped; the match-parent
        // width and wrap-content height params built above are applied when the view is added at
        // the end.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.discount_house_type_menu,
                null
        );

        list = contentView.findViewById(R.id.houseTypeList);
        LinearLayoutManager houseTypeLayoutManager = new LinearLayoutManager(context);
        houseTypeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(houseTypeLayoutManager);
        adapter = new MultiItemAdapter(context);
        list.setAdapter(adapter);

        resetButton = contentView.findViewById(R.id.houseTypeReset);
        confirmButton = contentView.findViewById(R.id.houseTypeConfirm);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        addView(contentView, rootParams);
    }

    public void clearSelection() {
        adapter.restoreSelection();
    }

    /**
     * A null list is ignored and the current items stay; an empty list is still passed on to the
     * adapter.
     */
    public void setData(List<MultiItemBean> data) {
        if (data == null) {
            return;
        }
        adapter.setData(data);
    }

    public void setOnHouseTypeMenuListener(HouseTypeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.houseTypeReset) {
            adapter.resetSelection();
            if (listener != null) {
                listener.onHouseTypeSelected(null);
            }
        } else if (id == R.id.houseTypeConfirm) {
            // Without a listener confirm returns early, while reset still clears the adapter even
            // when no one is listening.
            if (listener == null) {
                return;
            }
            List<MultiItemBean> data = adapter.getSelectedItems();
            if (data != null && data.size() > 0) {
                HouseTypeMenuResultBean result = new HouseTypeMenuResultBean();
                // Two or more selected items get the fixed multi-select label; exactly one uses
                // that item's own name.
                if (data.size() > 1) {
                    result.name = "多选";
                } else {
                    result.name = data.get(0).name;
                }

                List<Integer> valueList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    MultiItemBean bean = data.get(i);
                    // Null entries are skipped for the values but were already counted for the
                    // label, so two selected entries with one null give the multi-select label yet
                    // a single value.
                    if (bean == null) {
                        continue;
                    }
                    valueList.add(Integer.valueOf(bean.val));
                }
                result.value = valueList;
                listener.onHouseTypeSelected(result);
            } else {
                listener.onHouseTypeSelected(null);
            }
        }
    }
}

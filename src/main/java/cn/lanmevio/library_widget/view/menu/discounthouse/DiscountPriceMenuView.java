/*
 * Builds a price filter panel with min and max text fields above a three-column grid of preset
 * ranges, plus reset and confirm buttons. Typed input and grid selection exclude each other:
 * picking a preset empties both fields, and typing the first character of a field clears the grid
 * selection through the shared text watcher. On confirm, the panel turns either the typed range or
 * the selected presets into a DiscountPriceMenuResultBean for the listener; reset sends null.
 * minPrice and maxPrice keep the last confirmed typed range, so refreshView can put it back into
 * the fields when the panel is shown again.
 */
package cn.lanmevio.library_widget.view.menu.discounthouse;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;
import cn.lanmevio.library_widget.bean.discount.DiscountPriceMenuResultBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PriceAdapter;
import unnamed.R;

public class DiscountPriceMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public AppCompatEditText minEdit;
    public AppCompatEditText maxEdit;
    public RecyclerView recyclerView;
    public PriceAdapter adapter;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;
    /**
     * 0 means the bound is unset; these change only on confirm or reset, not while typing.
     */
    public int minPrice;
    public int maxPrice;
    /**
     * Kept so refreshView can reload the adapter with the same list.
     */
    public List<PriceBean> priceList;

    public DiscountPriceMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountPriceMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.view_discount_price_menu, null);
        minEdit = view.findViewById(R.id.et_min);
        maxEdit = view.findViewById(R.id.et_max);

        recyclerView = view.findViewById(R.id.rv_price);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PriceAdapter(context);
        recyclerView.setAdapter(adapter);
        resetButton = view.findViewById(R.id.tv_reset);
        confirmButton = view.findViewById(R.id.tv_confirm);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        minEdit.addTextChangedListener(textWatcher);
        maxEdit.addTextChangedListener(textWatcher);
        // Emptying the fields fires textWatcher with length 0, not 1, so it does not clear the
        // grid selection that was just made.
        adapter.setSelectionListener(new PriceAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                minEdit.setText("");
                maxEdit.setText("");
            }
        });
        addView(view, params);
    }

    /**
     * restoreSelection runs last because the setText calls above go through textWatcher: a stored
     * minPrice of 5 becomes the one-character text "5", which calls clearSelection.
     */
    public void refreshView() {
        adapter.clearSelection();
        adapter.setData(priceList);
        if (minPrice > 0) {
            minEdit.setText(String.valueOf(minPrice));
        } else {
            minEdit.setText("");
        }
        if (maxPrice > 0) {
            maxEdit.setText(String.valueOf(maxPrice));
        } else {
            maxEdit.setText("");
        }
        adapter.restoreSelection();
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int str_len = s.length();
            // This fires only when a field's length becomes exactly 1. That happens when the first
            // digit is typed, when a field is set to one character, or when text is deleted down
            // to one character.
            if (str_len == 1) {
                adapter.clearSelection();
            }
        }
    };

    /**
     * A null bean or a null price list keeps the previous list.
     */
    public void setMenuData(DiscountHouseMultiMenuBean bean) {
        if (bean == null) {
            return;
        }
        List<PriceBean> price_list = bean.price;
        if (price_list == null) {
            return;
        }
        this.priceList = price_list;
        adapter.setData(priceList);
    }

    @Override
    public void onClick(View view) {
        // Reset clears both the stored and the typed range, clears the grid, and reports null,
        // which stands for no price filter.
        if (view.getId() == R.id.tv_reset) {
            //重置
            minPrice = 0;
            maxPrice = 0;
            minEdit.setText("");
            maxEdit.setText("");
            adapter.resetSelection();
            if (priceListener != null) {
                priceListener.onPriceSelected(null);
            }
        } else if (view.getId() == R.id.tv_confirm) {
            //提交
            if (priceListener == null){
                return;
            }
            String minText = minEdit.getText().toString();
            String maxText = maxEdit.getText().toString();
            // Empty text or text that does not parse as an int (for example, one that overflows
            // int) counts as 0.
            int minValue;
            if (TextUtils.isEmpty(minText)) {
                minValue = 0;
            } else {
                try {
                    minValue = Integer.parseInt(minText);
                } catch (NumberFormatException e) {
                    minValue = 0;
                }
            }
            int maxValue;
            if (TextUtils.isEmpty(maxText)) {
                maxValue = 0;
            } else {
                try {
                    maxValue = Integer.parseInt(maxText);
                } catch (NumberFormatException e) {
                    maxValue = 0;
                }
            }
            // Zero or negative values in both fields mean no typed range, so the grid selection
            // decides the result and the stored range is cleared.
            if ((minValue <= 0 && maxValue <= 0)) {
                minPrice = 0;
                maxPrice = 0;
                List<PriceBean> itemList = adapter.getSelectedItems();
                if (itemList != null && itemList.size() > 0) {
                    DiscountPriceMenuResultBean resultBean = new DiscountPriceMenuResultBean();
                    // With more than one preset, the name is the multi-select label; value holds
                    // each selected item's val list in order, and null items are skipped.
                    if (itemList.size() > 1) {
                        resultBean.name = "多选";
                    } else {
                        resultBean.name = itemList.get(0).name;
                    }
                    List<List<Integer>> values = new ArrayList<>();
                    for (int i = 0; i < itemList.size(); i++) {
                        PriceBean itemBean = itemList.get(i);
                        if (itemBean != null) {
                            values.add(itemBean.val);
                        }
                    }
                    resultBean.value = values;
                    priceListener.onPriceSelected(resultBean);
                } else {
                    //两个为空
                    priceListener.onPriceSelected(null);
                }
            } else {
                // Reversed bounds are swapped: min 300 and max 100 store 100 and 300, with the
                // name "100-300万" and value [[100, 300]].
                if (minValue > 0 && maxValue > 0) {
                    //两个都不为空
                    if (minValue > maxValue) {
                        minPrice = maxValue;
                        maxPrice = minValue;
                    } else {
                        minPrice = minValue;
                        maxPrice = maxValue;
                    }
                    DiscountPriceMenuResultBean resultBean = new DiscountPriceMenuResultBean();
                    resultBean.name = minPrice + "-" + maxPrice + "万";
                    List<List<Integer>> values = new ArrayList<>();
                    List<Integer> val = new ArrayList<>();
                    val.add(minPrice);
                    val.add(maxPrice);
                    values.add(val);
                    resultBean.value = values;
                    priceListener.onPriceSelected(resultBean);

                } else if (minValue > 0) {
                    //最小值大于0
                    minPrice = minValue;
                    maxPrice = 0;
                    DiscountPriceMenuResultBean resultBean = new DiscountPriceMenuResultBean();
                    resultBean.name = minPrice + "万以上";
                    List<List<Integer>> values = new ArrayList<>();
                    List<Integer> val = new ArrayList<>();
                    val.add(minPrice);
                    val.add(maxPrice);
                    values.add(val);
                    resultBean.value = values;
                    priceListener.onPriceSelected(resultBean);
                } else if (maxValue > 0) {
                    minPrice = 0;
                    maxPrice = maxValue;
                    DiscountPriceMenuResultBean resultBean = new DiscountPriceMenuResultBean();
                    resultBean.name = maxPrice + "万以下";
                    List<List<Integer>> values = new ArrayList<>();
                    List<Integer> val = new ArrayList<>();
                    val.add(minPrice);
                    val.add(maxPrice);
                    values.add(val);
                    resultBean.value = values;
                    priceListener.onPriceSelected(resultBean);
                }
                // After a typed range is sent, the grid selection is reset so only the typed range
                // remains.
                adapter.resetSelection();
            }
        }
    }

    public void setOnPriceMenuListener(PriceMenuListener listener) {
        this.priceListener = listener;
    }

    public PriceMenuListener priceListener;

    /**
     * The listener receives null when no price filter applies, either after reset or on confirm
     * with nothing entered or selected.
     */
    public interface PriceMenuListener {

        void onPriceSelected(DiscountPriceMenuResultBean resultBean);
    }
}

/*
 * Builds a price filter panel with a 3-column grid of price chips and two typed bounds, and
 * reports the choice to a PriceMenuListener as a PriceMenuResultBean, or as null when nothing
 * applies. Typed bounds and chips cancel each other: the adapter's selection callback empties both
 * boxes, and priceWatcher clears the chips when a box reaches one character. On confirm, positive
 * typed bounds take priority over chips and are kept in minPrice and maxPrice so restoreState can
 * refill the boxes. setPriceList supplies the chip data.
 */
package cn.lanmevio.library_widget.view.menu.house;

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
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.PriceMenuResultBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PriceAdapter;

public class PriceMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public AppCompatEditText minPriceEdit;
    public AppCompatEditText maxPriceEdit;
    public RecyclerView priceRecycler;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;
    public PriceAdapter priceAdapter;

    /**
     * Last confirmed typed bounds, where 0 marks an open side and restoreState shows 0 as an empty
     * box.
     */
    public int minPrice;
    public int maxPrice;
    public PriceMenuListener priceMenuListener;

    public PriceMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PriceMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates price_menu_view, sets up the grid and adapter, and wires the buttons, watcher and
     * selection callback before adding the view at full width.
     */
    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View mainView = LayoutInflater.from(context).inflate(R.layout.price_menu_view, null);
        minPriceEdit = mainView.findViewById(R.id.et_min_price);
        maxPriceEdit = mainView.findViewById(R.id.et_max_price);
        priceRecycler = mainView.findViewById(R.id.rv_price);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        priceRecycler.setLayoutManager(layoutManager);
        priceAdapter = new PriceAdapter(context);
        priceRecycler.setAdapter(priceAdapter);
        resetButton = mainView.findViewById(R.id.tv_price_reset);
        confirmButton = mainView.findViewById(R.id.tv_price_confirm);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        minPriceEdit.addTextChangedListener(priceWatcher);
        maxPriceEdit.addTextChangedListener(priceWatcher);
        // Changing the chip selection empties both boxes; empty text has length 0, so priceWatcher
        // does not clear the chips in turn.
        priceAdapter.setSelectionListener(new PriceAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
            }
        });
        addView(mainView, params);
    }

    public void setOnPriceMenuListener(PriceMenuListener priceMenuListener) {
        this.priceMenuListener = priceMenuListener;
    }

    public TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Length 1 is hit on the first digit typed and on deleting back to one digit, e.g.
            // "300" to "30" to "3", and it clears the chips.
            if (editable.length() == 1) {
                priceAdapter.clearSelection();
            }
        }
    };

    /**
     * Clears the stored bounds and boxes but leaves the chip selection as it is.
     */
    public void reset() {
        minPrice = 0;
        maxPrice = 0;
        minPriceEdit.setText("");
        maxPriceEdit.setText("");
    }

    /**
     * The boxes are filled before the adapter restores, so priceWatcher's clearSelection on a
     * one-digit value runs before restoreSelection.
     */
    public void restoreState() {
        if (minPrice > 0) {
            minPriceEdit.setText(String.valueOf(minPrice));
        } else {
            minPriceEdit.setText("");
        }
        if (maxPrice > 0) {
            maxPriceEdit.setText(String.valueOf(maxPrice));
        } else {
            maxPriceEdit.setText("");
        }
        priceAdapter.restoreSelection();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The reset button clears bounds, boxes and chips together, then reports null.
        if (vid == R.id.tv_price_reset) {
            //重置
            minPrice = 0;
            maxPrice = 0;
            minPriceEdit.setText("");
            maxPriceEdit.setText("");
            priceAdapter.resetSelection();
            if (priceMenuListener != null) {
                priceMenuListener.onPriceMenuResult(null);
            }
        } else if (vid == R.id.tv_price_confirm) {
            //确定
            if (priceMenuListener == null) {
                return;
            }
            String minPriceStr = minPriceEdit.getText().toString();
            String maxPriceStr = maxPriceEdit.getText().toString();
            int minPriceLimit;
            int maxPriceLimit;
            try {
                // Empty text means no bound. Text that is not an integer, or that is outside the
                // int range, throws, and confirm returns without notifying the listener.
                minPriceLimit = TextUtils.isEmpty(minPriceStr) ? 0 : Integer.parseInt(minPriceStr);
                maxPriceLimit = TextUtils.isEmpty(maxPriceStr) ? 0 : Integer.parseInt(maxPriceStr);
            } catch (NumberFormatException e) {
                return;
            }
            // Values of 0 or less count as absent, so the chips decide only when neither box holds
            // a positive number.
            if (minPriceLimit <= 0 && maxPriceLimit <= 0) {
                minPrice = 0;
                maxPrice = 0;
                //区间
                List<PriceBean> priceList = priceAdapter.getSelectedItems();
                // With no chip selected, the listener gets null, the same as after a reset.
                if (priceList != null && priceList.size() > 0) {
                    PriceMenuResultBean priceMenuResultBean = new PriceMenuResultBean();
                    // The label is the fixed multi-select text for two or more chips, or else the
                    // single chip's name; the values keep each non-null chip's val list.
                    if (priceList.size() > 1) {
                        priceMenuResultBean.name = "多选";
                    } else {
                        priceMenuResultBean.name = priceList.get(0).name;
                    }
                    List<List<Integer>> priceValue = new ArrayList<>();
                    for (int i = 0; i < priceList.size(); i++) {
                        PriceBean priceBean = priceList.get(i);
                        if (priceBean != null) {
                            priceValue.add(priceBean.val);
                        }
                    }
                    priceMenuResultBean.value = priceValue;
                    priceMenuListener.onPriceMenuResult(priceMenuResultBean);
                } else {
                    priceMenuListener.onPriceMenuResult(null);
                }
            } else {
                // Each typed case sends one [min, max] pair with 0 marking the open side.
                if (minPriceLimit > 0 && maxPriceLimit > 0) {
                    //xx-xx
                    if (minPriceLimit > maxPriceLimit) {
                        // Reversed input is reordered: 300 and 200 become minPrice 200 and
                        // maxPrice 300, label "200-300万" and value [[200, 300]].
                        minPrice = maxPriceLimit;
                        maxPrice = minPriceLimit;
                    } else {
                        minPrice = minPriceLimit;
                        maxPrice = maxPriceLimit;
                    }
                    PriceMenuResultBean priceMenuResultBean = new PriceMenuResultBean();
                    priceMenuResultBean.name = minPrice + "-" + maxPrice + "万";
                    List<List<Integer>> priceValue = new ArrayList<>();
                    List<Integer> priceInt = new ArrayList<>();
                    priceInt.add(minPrice);
                    priceInt.add(maxPrice);
                    priceValue.add(priceInt);
                    priceMenuResultBean.value = priceValue;
                    priceMenuListener.onPriceMenuResult(priceMenuResultBean);
                } else if (minPriceLimit > 0) {
                    //xx以上
                    minPrice = minPriceLimit;
                    // Min only: 50 gives value [[50, 0]] and label "50万以上".
                    maxPrice = 0;
                    PriceMenuResultBean priceMenuResultBean = new PriceMenuResultBean();
                    priceMenuResultBean.name = minPrice + "万以上";
                    List<List<Integer>> priceValue = new ArrayList<>();
                    List<Integer> priceInt = new ArrayList<>();
                    priceInt.add(minPrice);
                    priceInt.add(maxPrice);
                    priceValue.add(priceInt);
                    priceMenuResultBean.value = priceValue;
                    priceMenuListener.onPriceMenuResult(priceMenuResultBean);
                } else if (maxPriceLimit > 0) {
                    //xx以下
                    minPrice = 0;
                    // Max only: 150 gives value [[0, 150]] and label "150万以下".
                    maxPrice = maxPriceLimit;
                    PriceMenuResultBean priceMenuResultBean = new PriceMenuResultBean();
                    priceMenuResultBean.name = maxPrice + "万以下";
                    List<List<Integer>> priceValue = new ArrayList<>();
                    List<Integer> priceInt = new ArrayList<>();
                    priceInt.add(minPrice);
                    priceInt.add(maxPrice);
                    priceValue.add(priceInt);
                    priceMenuResultBean.value = priceValue;
                    priceMenuListener.onPriceMenuResult(priceMenuResultBean);
                }
                // The chips are reset after typed bounds are used, so they do not come back on
                // restoreState.
                priceAdapter.resetSelection();
            }
        }
    }

    /**
     * A null list is ignored and the current chips stay.
     */
    public void setPriceList(List<PriceBean> list) {
        if (list == null) {
            return;
        }
        priceAdapter.setData(list);
    }

    /**
     * Receives null on reset or an empty confirm, and a filled bean otherwise.
     */
    public interface PriceMenuListener {
        void onPriceMenuResult(PriceMenuResultBean priceMenuResultBean);
    }
}

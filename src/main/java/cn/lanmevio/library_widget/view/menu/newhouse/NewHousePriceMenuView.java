/*
 * Builds the price filter dropdown: a three-column chip grid with total-price and average-price
 * tabs that swap its data between priceList and averagePriceList, plus min/max inputs and reset
 * and confirm buttons. bindData stores both option lists, and refreshViews redisplays the
 * confirmed tab and range. Confirm sends a NewPriceMenuResultBean through PriceMenuListener, while
 * reset sends null. A chip selection change clears the inputs, and typing a first character clears
 * the chip selection. The tab on screen is read from totalPriceLayout's visibility, while
 * priceType changes only on confirm or reset.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;
import cn.lanmevio.library_widget.bean.menu.NewPriceMenuResultBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PriceAdapter;
import unnamed.R;

/**
 * Handles tab, reset and confirm clicks itself in onClick.
 */
public class NewHousePriceMenuView extends LinearLayoutCompat implements View.OnClickListener {
    /*常量*/
    public static final int TYPE_PRICE = 0x1001;
    /**
     * priceType holds one of these two values, and it is copied into each result's type.
     */
    public static final int TYPE_AVERAGE_PRICE = 0x1002;
    /*view*/
    public FrameLayout totalPriceLayout;
    /**
     * Whichever of the two layouts is VISIBLE marks the tab on screen; confirm turns this into
     * priceType.
     */
    public FrameLayout averagePriceLayout;
    public AppCompatTextView totalPriceTab;
    public AppCompatTextView averagePriceTab;
    public RecyclerView priceRecyclerView;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;
    public AppCompatEditText minPriceInput;
    public AppCompatEditText maxPriceInput;
    /*data*/
    public PriceAdapter priceAdapter;
    /**
     * Last confirmed custom price bounds; 0 means that side is open and is shown as an empty box.
     * Confirm keeps minPrice <= maxPrice when both are set.
     */
    public int minPrice, maxPrice;
    /**
     * Option sets the grid switches between, one per tab, kept from the last bindData call that
     * had a non-null total list.
     */
    public List<PriceBean> priceList;
    public List<PriceBean> averagePriceList;
    /**
     * Changed only by confirm and reset, so refreshViews undoes a tab switch that was never
     * confirmed.
     */
    public int priceType = TYPE_PRICE;
    public PriceMenuListener listener;
    public Context context;

    /**
     * The textWatcher field initializer has already run when initViews attaches it, because
     * initializers run right after super returns.
     */
    public NewHousePriceMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewHousePriceMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Null root, so lineParams gives the MATCH_PARENT width and WRAP_CONTENT height when
        // addView runs.
        View inflateView = LayoutInflater.from(context).inflate(R.layout.widget_layout_newhouse_menu_price, null);
        totalPriceTab = inflateView.findViewById(R.id.multi_menu_price_total_price_tab);
        totalPriceLayout = inflateView.findViewById(R.id.multi_menu_price_total_price_layout);
        averagePriceTab = inflateView.findViewById(R.id.multi_menu_price_average_price_tab);
        averagePriceLayout = inflateView.findViewById(R.id.multi_menu_price_average_layout);

        minPriceInput = inflateView.findViewById(R.id.multi_menu_price_left_edit);
        maxPriceInput = inflateView.findViewById(R.id.multi_menu_price_right_edit);

        priceRecyclerView = inflateView.findViewById(R.id.multi_menu_price_recycler);
        // Three vertical spans put three price chips in each row.
        LinearLayoutManager priceManager = new GridLayoutManager(context, 3);
        priceManager.setOrientation(LinearLayoutManager.VERTICAL);
        priceRecyclerView.setLayoutManager(priceManager);
        priceAdapter = new PriceAdapter(context);
        priceAdapter.setMultiSelect(true);
        priceRecyclerView.setAdapter(priceAdapter);

        resetButton = inflateView.findViewById(R.id.multi_menu_price_reset_button);
        confirmButton = inflateView.findViewById(R.id.multi_menu_price_confirm_button);

        totalPriceTab.setOnClickListener(this);
        averagePriceTab.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        minPriceInput.addTextChangedListener(textWatcher);
        maxPriceInput.addTextChangedListener(textWatcher);
        // Any selection change wipes the custom range. setText("") leaves length 0, so textWatcher
        // does not clear the selection in return.
        priceAdapter.setSelectionListener(new PriceAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                minPriceInput.setText("");
                maxPriceInput.setText("");
            }
        });
        addView(inflateView, lineParams);
    }

    /**
     * Applies the confirmed tab from priceType, then fills the boxes, then restores the selection
     * last. Setting a one-digit value such as 8 triggers textWatcher's clearSelection, so
     * restoring earlier would be undone.
     */
    public void refreshViews() {
        if (priceType == TYPE_PRICE) {
            totalPriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_red_dark));
            totalPriceLayout.setVisibility(View.VISIBLE);
            averagePriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_gray_dark));
            averagePriceLayout.setVisibility(View.INVISIBLE);
            priceAdapter.clearSelection();
            priceAdapter.setData(priceList);
        } else {
            totalPriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_gray_dark));
            totalPriceLayout.setVisibility(View.INVISIBLE);
            averagePriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_red_dark));
            averagePriceLayout.setVisibility(View.VISIBLE);
            priceAdapter.clearSelection();
            priceAdapter.setData(averagePriceList);
        }
        if (minPrice > 0) {
            minPriceInput.setText(String.valueOf(minPrice));
        } else {
            minPriceInput.setText("");
        }
        if (maxPrice > 0) {
            maxPriceInput.setText(String.valueOf(maxPrice));
        } else {
            maxPriceInput.setText("");
        }
        priceAdapter.restoreSelection();
    }

    public void bindData(NewHouseMultiMenuBean data) {
        if (data == null) {
            return;
        }
        List<PriceBean> prices = data.price_app;
        List<PriceBean> averagePrices = data.average_price_app;
        // A null total list aborts the bind, so both stored lists keep their old values; a null
        // average list is stored as it is.
        if (prices == null) {
            return;
        }
        priceList = prices;
        averagePriceList = averagePrices;
        // Same tab styling and data swap as refreshViews, without touching the inputs or restoring
        // a selection.
        if (priceType == TYPE_PRICE) {
            totalPriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_red_dark));
            totalPriceLayout.setVisibility(View.VISIBLE);
            averagePriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_gray_dark));
            averagePriceLayout.setVisibility(View.INVISIBLE);
            priceAdapter.clearSelection();
            priceAdapter.setData(priceList);
        } else {
            totalPriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_gray_dark));
            totalPriceLayout.setVisibility(View.INVISIBLE);
            averagePriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_red_dark));
            averagePriceLayout.setVisibility(View.VISIBLE);
            priceAdapter.clearSelection();
            priceAdapter.setData(averagePriceList);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // A tab click changes what is shown but not priceType. Inputs and selection are cleared so
        // nothing picked under one tab carries over to the other option set.
        if (viewId == R.id.multi_menu_price_total_price_tab) {
            totalPriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_red_dark));
            totalPriceLayout.setVisibility(View.VISIBLE);
            averagePriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_gray_dark));
            averagePriceLayout.setVisibility(View.INVISIBLE);
            minPriceInput.setText("");
            maxPriceInput.setText("");
            priceAdapter.clearSelection();
            priceAdapter.setData(priceList);
        } else if (viewId == R.id.multi_menu_price_average_price_tab) {
            totalPriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_gray_dark));
            totalPriceLayout.setVisibility(View.INVISIBLE);
            averagePriceTab.setTextColor(ContextCompat.getColor(context, R.color.widget_public_text_red_dark));
            averagePriceLayout.setVisibility(View.VISIBLE);
            minPriceInput.setText("");
            maxPriceInput.setText("");
            priceAdapter.clearSelection();
            priceAdapter.setData(averagePriceList);
        } else if (viewId == R.id.multi_menu_price_reset_button) {
            // Reset sets priceType back to total price but leaves the tab colors and layouts;
            // refreshViews applies them later.
            priceType = TYPE_PRICE;
            minPrice = 0;
            maxPrice = 0;
            minPriceInput.setText("");
            maxPriceInput.setText("");
            priceAdapter.resetSelection();
            if (listener != null) {
                listener.onPriceMenuResult(null);
            }
        } else if (viewId == R.id.multi_menu_price_confirm_button) {
            // Without a listener, confirm changes nothing, not even priceType.
            if (listener == null) {
                return;
            }
            // The tab on screen is committed as priceType before parsing, so it sticks even if
            // parsing then fails.
            if (totalPriceLayout.getVisibility() == View.VISIBLE) {
                priceType = TYPE_PRICE;
            } else {
                priceType = TYPE_AVERAGE_PRICE;
            }
            // Parsing comes before the bounds or chips change, so bad input leaves minPrice,
            // maxPrice and the selection as they were.
            String minPriceEdit = minPriceInput.getText().toString();
            String maxPriceEdit = maxPriceInput.getText().toString();
            int minValue = 0;
            int maxValue = 0;
            try {
                if (TextUtils.isEmpty(minPriceEdit)) {
                    minValue = 0;
                } else {
                    minValue = Integer.parseInt(minPriceEdit);
                }
                if (TextUtils.isEmpty(maxPriceEdit)) {
                    maxValue = 0;
                } else {
                    maxValue = Integer.parseInt(maxPriceEdit);
                }
            } catch (NumberFormatException e) {
                // A non-integer, such as a value beyond the int range, ends the confirm silently
                // with no listener call.
                return;
            }
            // Exactly one branch runs, and each one calls the listener once. This branch handles
            // no positive bound and sends null when no chip is selected.
            if (minValue <= 0 && maxValue <= 0) {
                minPrice = 0;
                maxPrice = 0;
                List<PriceBean> prices = priceAdapter.getSelectedItems();
                if (prices != null && prices.size() > 0) {
                    NewPriceMenuResultBean priceMenuResult = new NewPriceMenuResultBean();
                    // Several chips give the label 多选; a single chip gives its own name.
                    if (prices.size() > 1) {
                        priceMenuResult.name = "多选";
                    } else {
                        priceMenuResult.name = prices.get(0).name;
                    }
                    // This local priceList shadows the field, which keeps the total-price options
                    // for the tab.
                    List<List<Integer>> priceList = new ArrayList<>();
                    for (int index = 0; index < prices.size(); index++) {
                        PriceBean bean = prices.get(index);
                        if (bean == null) {
                            continue;
                        }
                        priceList.add(bean.val);
                    }
                    priceMenuResult.type = priceType;
                    priceMenuResult.value = priceList;
                    listener.onPriceMenuResult(priceMenuResult);
                } else {
                    listener.onPriceMenuResult(null);
                }
            } else if (minValue > 0 && maxValue > 0) {
                // Reversed bounds are swapped: 300 and 200 give value [[200, 300]] and the name
                // 200-300万.
                if (minValue > maxValue) {
                    minPrice = maxValue;
                    maxPrice = minValue;
                } else {
                    minPrice = minValue;
                    maxPrice = maxValue;
                }
                NewPriceMenuResultBean priceMenuResult = new NewPriceMenuResultBean();
                priceMenuResult.name = minPrice + "-" + maxPrice + "万";
                List<List<Integer>> priceList = new ArrayList<>();
                List<Integer> priceData = new ArrayList<>();
                priceData.add(minPrice);
                priceData.add(maxPrice);
                priceList.add(priceData);
                priceMenuResult.type = priceType;
                priceMenuResult.value = priceList;
                listener.onPriceMenuResult(priceMenuResult);
            } else if (minValue > 0) {
                // Only a minimum, as [min, 0]: 500 gives [[500, 0]] and 500万以上.
                minPrice = minValue;
                maxPrice = 0;
                NewPriceMenuResultBean priceMenuResult = new NewPriceMenuResultBean();
                priceMenuResult.name = minPrice + "万以上";
                List<List<Integer>> priceList = new ArrayList<>();
                List<Integer> priceData = new ArrayList<>();
                priceData.add(minPrice);
                priceData.add(maxPrice);
                priceList.add(priceData);
                priceMenuResult.type = priceType;
                priceMenuResult.value = priceList;
                listener.onPriceMenuResult(priceMenuResult);
            } else if (maxValue > 0) {
                // Only a maximum, as [0, max]: 150 gives [[0, 150]] and 150万以下; a negative minimum
                // also lands here.
                minPrice = 0;
                maxPrice = maxValue;
                NewPriceMenuResultBean priceMenuResult = new NewPriceMenuResultBean();
                priceMenuResult.name = maxPrice + "万以下";
                List<List<Integer>> priceList = new ArrayList<>();
                List<Integer> priceData = new ArrayList<>();
                priceData.add(minPrice);
                priceData.add(maxPrice);
                priceList.add(priceData);
                priceMenuResult.type = priceType;
                priceMenuResult.value = priceList;
                listener.onPriceMenuResult(priceMenuResult);
            }
            /*自定义价格时清除已选的价格项*/
            if (minValue > 0 || maxValue > 0) {
                // Runs after the listener call, so the result was already built from the custom
                // range before the chips are reset.
                priceAdapter.resetSelection();
            }
        }
    }

    /*编辑框文本变化处理*/
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires when the text becomes exactly one character, so only the first digit typed, or
            // deleting down to one, clears the chips.
            if (s.length() == 1) {
                priceAdapter.clearSelection();
            }
        }
    };

    /**
     * Replaces any earlier listener. With null, confirm does nothing and reset notifies no one.
     */
    public void setOnPriceMenuListener(PriceMenuListener listener) {
        this.listener = listener;
    }

    /*价格菜单结果监听*/
    public interface PriceMenuListener {
        /**
         * Receives null after reset, or after a confirm with no range and no chip selected.
         */
        void onPriceMenuResult(NewPriceMenuResultBean resultBean);
    }
}

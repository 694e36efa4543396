/*
 * Builds a price filter panel with two tabs, total and average price, a shared grid of price
 * ranges and a typed min/max range, and reports the choice as a NewPriceMenuResultBean to a
 * PriceMenuListener. bindData stores both price lists and shows the one that matches priceType.
 * Tab clicks swap the list and clear all input. On confirm, the visible indicator decides
 * priceType, a typed range takes precedence over grid picks, and the committed bounds are kept in
 * minPriceValue and maxPriceValue. restoreSelection repaints the tabs from priceType and refills
 * the fields, so a tab switch or typing that was never confirmed is discarded.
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
 * @describe:新盘-售价列表
 */

public class NewPriceMenuView extends LinearLayoutCompat implements View.OnClickListener {

    /**
     * Type codes stored in priceType and copied into each result bean; these are the only two
     * values priceType takes.
     */
    public static final int TYPE_TOTAL = 4097;//总价
    public static final int TYPE_AVERAGE = 4097 + 1;//平均

    public Context context;

    //控件
    public AppCompatTextView leftTitle;
    public FrameLayout leftIndicator;
    public AppCompatTextView rightTitle;
    public FrameLayout rightIndicator;
    public AppCompatEditText minPriceEdit;
    public AppCompatEditText maxPriceEdit;
    public RecyclerView priceList;
    public AppCompatTextView resetButton;
    public AppCompatTextView okButton;

    public PriceAdapter priceAdapter;

    /**
     * The committed tab. It changes only on confirm or reset, not on tab clicks, so it can differ
     * from the visible tab until confirm.
     */
    public int priceType = TYPE_TOTAL;
    /**
     * Last confirmed typed bounds, where 0 means that side is missing; restoreSelection reads them
     * back into the fields.
     */
    public int minPriceValue;
    public int maxPriceValue;

    /**
     * Both lists are set by bindData, and tab clicks and restoreSelection hand them to the
     * adapter; before bindData they are null.
     */
    public List<PriceBean> totalPriceItems;
    public List<PriceBean> averagePriceItems;

    public NewPriceMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewPriceMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.view_new_price_menu, null);
        //总价平均
        leftTitle = containerView.findViewById(R.id.tv_new_price_menu_title_left);
        leftIndicator = containerView.findViewById(R.id.fl_new_price_menu_title_left_indicator);
        rightTitle = containerView.findViewById(R.id.tv_new_price_menu_title_right);
        rightIndicator = containerView.findViewById(R.id.fl_new_price_menu_title_right_indicator);
        //输入
        minPriceEdit = containerView.findViewById(R.id.et_new_price_menu_min_price);
        maxPriceEdit = containerView.findViewById(R.id.et_new_price_menu_max_price);
        //列表
        priceList = containerView.findViewById(R.id.rv_new_price_menu_list);
        // Three columns of multi-select price items.
        LinearLayoutManager priceLayout = new GridLayoutManager(context, 3);
        priceLayout.setOrientation(RecyclerView.VERTICAL);
        priceList.setLayoutManager(priceLayout);
        priceAdapter = new PriceAdapter(context);
        priceAdapter.setMultiSelect(true);
        priceList.setAdapter(priceAdapter);
        //下边两个按钮
        resetButton = containerView.findViewById(R.id.tv_new_price_menu_reset);
        okButton = containerView.findViewById(R.id.tv_new_price_menu_ok);
        //设置事件
        leftTitle.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // Both fields share one watcher, so typing in either one clears the grid selection.
        minPriceEdit.addTextChangedListener(textWatcher);
        maxPriceEdit.addTextChangedListener(textWatcher);

        // Changing the grid selection empties both fields. Empty text has length 0, so the watcher
        // does not clear the selection in return.
        priceAdapter.setSelectionListener(new PriceAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
            }
        });

        this.addView(containerView, layoutParams);
    }

    //输入价格时清除列表中的价格选择
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only reaching exactly one character clears the grid selection, for example the first
            // digit typed or deleting down to one digit.
            if (s.length() == 1) {
                priceAdapter.clearSelection();
            }
        }
    };

    ///////////////////////////////////事件////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Tab clicks repaint the two titles and indicators, empty both fields, clear the selection
        // and show that tab's list. priceType is not updated here; confirm reads the indicator
        // instead.
        if (v.getId() == R.id.tv_new_price_menu_title_left) {
            leftTitle.setTextColor(ContextCompat.getColor(context, R.color.c_059256));
            leftIndicator.setVisibility(View.VISIBLE);
            rightTitle.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            rightIndicator.setVisibility(View.INVISIBLE);

            minPriceEdit.setText("");
            maxPriceEdit.setText("");
            priceAdapter.clearSelection();
            priceAdapter.setData(totalPriceItems);
        } else if (v.getId() == R.id.tv_new_price_menu_title_right) {
            leftTitle.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            leftIndicator.setVisibility(View.INVISIBLE);
            rightTitle.setTextColor(ContextCompat.getColor(context, R.color.c_059256));
            rightIndicator.setVisibility(View.VISIBLE);

            minPriceEdit.setText("");
            maxPriceEdit.setText("");
            priceAdapter.clearSelection();
            priceAdapter.setData(averagePriceItems);
        } else if (v.getId() == R.id.tv_new_price_menu_reset) {
            // Reset returns priceType to total and zeroes the bounds, but leaves the tab visuals
            // as they are; the next bindData or restoreSelection repaints them from priceType.
            priceType = TYPE_TOTAL;
            minPriceValue = 0;
            maxPriceValue = 0;
            minPriceEdit.setText("");
            maxPriceEdit.setText("");
            priceAdapter.resetSelection();
            if (listener != null) listener.onResult(null);
        } else if (v.getId() == R.id.tv_new_price_menu_ok) {
            if (listener == null) return;

            // The left indicator's visibility decides the committed type: visible means total,
            // anything else means average.
            if (leftIndicator.getVisibility() == View.VISIBLE) {
                priceType = TYPE_TOTAL;
            } else {
                priceType = TYPE_AVERAGE;
            }

            String minPriceTemp = minPriceEdit.getText().toString();
            String maxPriceTemp = maxPriceEdit.getText().toString();
            int minPrice;
            int maxPrice;
            // An empty field means 0. Text that does not parse, or is beyond int range, returns
            // without a result; priceType has already been updated by then, but the stored bounds
            // have not.
            try {
                minPrice = TextUtils.isEmpty(minPriceTemp) ? 0 : Integer.parseInt(minPriceTemp);
                maxPrice = TextUtils.isEmpty(maxPriceTemp) ? 0 : Integer.parseInt(maxPriceTemp);
            } catch (NumberFormatException e) {
                return;
            }

            // Any positive typed bound takes precedence over the grid; zero or negative values
            // count as absent.
            if (minPrice > 0 || maxPrice > 0) {
                if (minPrice > 0 && maxPrice > 0) {
                    //都有的时候
                    if (minPrice > maxPrice) {
                        minPriceValue = maxPrice;
                        maxPriceValue = minPrice;
                    } else {
                        minPriceValue = minPrice;
                        maxPriceValue = maxPrice;
                    }

                    NewPriceMenuResultBean resultBean = new NewPriceMenuResultBean();
                    String priceName = minPriceValue + "-" + maxPriceValue + "万";
                    resultBean.name = priceName;

                    List<List<Integer>> priceValue = new ArrayList<>();
                    List<Integer> priceItemValue = new ArrayList<>();
                    priceItemValue.add(minPriceValue);
                    priceItemValue.add(maxPriceValue);
                    priceValue.add(priceItemValue);

                    resultBean.type = priceType;
                    resultBean.value = priceValue;
                    listener.onResult(resultBean);
                } else if (minPrice > 0) {
                    minPriceValue = minPrice;
                    maxPriceValue = 0;

                    NewPriceMenuResultBean resultBean = new NewPriceMenuResultBean();
                    String priceName = minPriceValue + "万以上";
                    resultBean.name = priceName;

                    List<List<Integer>> priceValue = new ArrayList<>();
                    List<Integer> priceItemValue = new ArrayList<>();
                    priceItemValue.add(minPriceValue);
                    priceItemValue.add(maxPriceValue);
                    priceValue.add(priceItemValue);

                    resultBean.type = priceType;
                    resultBean.value = priceValue;
                    listener.onResult(resultBean);
                } else if (maxPrice > 0) {
                    minPriceValue = 0;
                    maxPriceValue = maxPrice;

                    NewPriceMenuResultBean resultBean = new NewPriceMenuResultBean();
                    String priceName = maxPriceValue + "万以下";
                    resultBean.name = priceName;

                    List<List<Integer>> priceValue = new ArrayList<>();
                    List<Integer> priceItemValue = new ArrayList<>();
                    priceItemValue.add(minPriceValue);
                    priceItemValue.add(maxPriceValue);
                    priceValue.add(priceItemValue);

                    resultBean.type = priceType;
                    resultBean.value = priceValue;
                    listener.onResult(resultBean);
                }

                // After a typed result, the grid selection is reset; the listener has already been
                // called by this point.
                priceAdapter.resetSelection();
            } else {
                // With no typed range, the selected grid items are sent, each adding its own value
                // list. Two or more items use the fixed multi-select name, and a single item uses
                // its own name. If nothing is selected, null is sent, the same as on reset.
                minPriceValue = 0;
                maxPriceValue = 0;

                List<PriceBean> priceValueList = priceAdapter.getSelectedItems();
                if (priceValueList != null && priceValueList.size() > 0) {
                    NewPriceMenuResultBean resultBean = new NewPriceMenuResultBean();
                    if (priceValueList.size() > 1) {
                        resultBean.name = "多选";
                    } else {
                        resultBean.name = priceValueList.get(0).name;
                    }

                    List<List<Integer>> priceValue = new ArrayList<>();
                    for (int i = 0; i < priceValueList.size(); i++) {
                        PriceBean priceBean = priceValueList.get(i);
                        if (priceBean != null) {
                            priceValue.add(priceBean.val);
                        }
                    }
                    resultBean.type = priceType;
                    resultBean.value = priceValue;
                    listener.onResult(resultBean);
                } else {
                    listener.onResult(null);
                }
            }
        }
    }


    /////////////////////////////////////数据////////////////////////////////////////////////////////

    public void bindData(NewHouseMultiMenuBean value) {
        // Returns early on null input or a null total list. Otherwise it stores both lists and
        // shows the one for the committed priceType, clearing the adapter selection before
        // swapping in the data.
        if (value == null) return;
        List<PriceBean> price_app = value.price_app;
        List<PriceBean> averagePrice_app = value.average_price_app;
        if (price_app == null || price_app == null) return;
        totalPriceItems = price_app;
        averagePriceItems = averagePrice_app;

        if (priceType == TYPE_TOTAL) {
            leftTitle.setTextColor(ContextCompat.getColor(context, R.color.c_059256));
            leftIndicator.setVisibility(View.VISIBLE);
            rightTitle.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            rightIndicator.setVisibility(View.INVISIBLE);

            priceAdapter.clearSelection();
            priceAdapter.setData(totalPriceItems);
        } else {
            leftTitle.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            leftIndicator.setVisibility(View.INVISIBLE);
            rightTitle.setTextColor(ContextCompat.getColor(context, R.color.c_059256));
            rightIndicator.setVisibility(View.VISIBLE);

            priceAdapter.clearSelection();
            priceAdapter.setData(averagePriceItems);
        }
    }

    /**
     * Repaints the tabs and the list from priceType, then refills the fields from the committed
     * bounds, and restores the adapter selection last. This order means a clear triggered by the
     * watcher on a one-digit value such as 5 happens before the restore, not after it.
     */
    public void restoreSelection() {
        if (priceType == TYPE_TOTAL) {
            leftTitle.setTextColor(ContextCompat.getColor(context, R.color.c_059256));
            leftIndicator.setVisibility(View.VISIBLE);
            rightTitle.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            rightIndicator.setVisibility(View.INVISIBLE);

            priceAdapter.clearSelection();
            priceAdapter.setData(totalPriceItems);
        } else {
            leftTitle.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
            leftIndicator.setVisibility(View.INVISIBLE);
            rightTitle.setTextColor(ContextCompat.getColor(context, R.color.c_059256));
            rightIndicator.setVisibility(View.VISIBLE);

            priceAdapter.clearSelection();
            priceAdapter.setData(averagePriceItems);
        }
        if (minPriceValue > 0) {
            minPriceEdit.setText(String.valueOf(minPriceValue));
        } else {
            minPriceEdit.setText("");
        }
        if (maxPriceValue > 0) {
            maxPriceEdit.setText(String.valueOf(maxPriceValue));
        } else {
            maxPriceEdit.setText("");
        }
        priceAdapter.restoreSelection();
    }


    ////////////////////////////////////结果返回/////////////////////////////////////////////////////

    public PriceMenuListener listener;

    /**
     * Only one listener is held; each call replaces the previous one.
     */
    public void setOnPriceMenuListener(PriceMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bean, or null on reset or on a confirm with no input and no selection.
     */
    public interface PriceMenuListener {
        void onResult(NewPriceMenuResultBean result);
    }
}

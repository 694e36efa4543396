/*
 * Shows a price filter that offers two ways to choose: a grid of preset price options, or typed
 * minimum and maximum values. The two ways cancel each other out. Typing into either field
 * unchecks every preset, and changing a preset clears both fields. On confirm the view builds one
 * MapFindPriceResultBean and passes it to the registered listener, or passes null when nothing is
 * chosen. minValue and maxValue keep the last confirmed custom range, so restoreInputs can fill
 * the fields again when the menu is shown later.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindPriceResultBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.HapticUtils;
import unnamed.PriceAdapter2;

/**
 * 描述     地图找房价格选择视图
 */

public class MapFindPriceMenuView extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * Kept so initView can inflate the layout, build the adapter and hide the keyboard.
     */
    public Context context;
    public PriceAdapter2 presetAdapter;
    public AppCompatEditText minPriceEdit;
    public AppCompatEditText maxPriceEdit;
    public RecyclerView presetList;
    public LinearLayoutCompat resetButton;
    public AppCompatTextView confirmButton;

    /**
     * Only a confirmed custom range and resetInputs write these fields. A value of 0 means that
     * bound is not set, and restoreInputs then shows an empty field.
     */
    public int minValue;//区间最小值
    public int maxValue;//区间最大值
    public PriceSelectListener listener;

    public MapFindPriceMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MapFindPriceMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * textWatcher is a field initializer, which runs after super() and before the constructor
     * body, so it is already non-null when this method registers it on both fields.
     */
    private void initView() {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated with a null parent, so its root layout params are dropped;
        // itemParams makes it fill the width when it is added at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.map_find_price_menu, null);

        minPriceEdit = view.findViewById(R.id.min_price_edit);
        maxPriceEdit = view.findViewById(R.id.max_price_edit);

        presetList = view.findViewById(R.id.price_preset_list);
        // Four preset options per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        presetList.setLayoutManager(layoutManager);
        presetAdapter = new PriceAdapter2(context);
        presetList.setAdapter(presetAdapter);

        resetButton = view.findViewById(R.id.price_reset);
        confirmButton = view.findViewById(R.id.price_confirm);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        minPriceEdit.addTextChangedListener(textWatcher);
        maxPriceEdit.addTextChangedListener(textWatcher);
        presetAdapter.setOnItemChangeListener(new PriceAdapter2.OnItemChangeListener() {
            @Override
            public void onItemChange() {
                // Clearing to empty text leaves a length of 0, so the watcher does not uncheck the
                // preset that was just chosen.
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
                //收起键盘
                hideKeyboard();
            }
        });

        this.addView(view, itemParams);
    }

    /**
     * Clears the stored range and both fields, but leaves the preset selection as it is.
     */
    public void resetInputs(){
        minValue = 0;
        maxValue = 0;
        minPriceEdit.setText("");
        maxPriceEdit.setText("");
    }

    /**
     * Fills the fields from the stored range, showing an empty field for any bound of 0 or less,
     * then hands the preset state back to the adapter.
     */
    public void restoreInputs() {
        if (minValue > 0) {
            minPriceEdit.setText(String.valueOf(minValue));
        } else {
            minPriceEdit.setText("");
        }
        if (maxValue > 0) {
            maxPriceEdit.setText(String.valueOf(maxValue));
        } else {
            maxPriceEdit.setText("");
        }
        presetAdapter.restoreSelection();
    }

    //收起键盘
    public void hideKeyboard() {
        if (context != null && minPriceEdit != null) {
            HapticUtils.hideSoftInput(minPriceEdit, context);
        }
    }


    public void setItems(List<MapFindMultiItemBean> priceList) {
        // A null list is ignored, so the adapter keeps its previous items.
        if (priceList == null) {
            return;
        }
        presetAdapter.setData(priceList);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.price_reset) {//重置
            // Reset clears the fields and the presets only. minValue and maxValue keep their
            // values, and the listener is not called.
            minPriceEdit.setText("");
            maxPriceEdit.setText("");
            presetAdapter.resetSelection();
        } else if (viewId == R.id.price_confirm) {//确定
            // With no listener, confirm does nothing at all and the stored range is left
            // unchanged.
            if (listener == null) {
                return;
            }
            String minPriceText = minPriceEdit.getText().toString();
            String maxPriceText = maxPriceEdit.getText().toString();

            int tempMinValue;
            int tempMaxValue;
            // Text that cannot be parsed, such as a number too large for an int, makes confirm
            // return with no callback and no change of state.
            try {
                tempMinValue = TextUtils.isEmpty(minPriceText) ? 0 : Integer.parseInt(minPriceText);
                tempMaxValue = TextUtils.isEmpty(maxPriceText) ? 0 : Integer.parseInt(maxPriceText);
            } catch (NumberFormatException e) {
                return;
            }

            // Empty text counts as 0, and negative numbers also take this path. For example, min
            // "-5" with an empty max falls back to the presets.
            if (tempMinValue <= 0 && tempMaxValue <= 0) {//都等于空，被标记为预设值
                minValue = 0;
                maxValue = 0;
                List<MapFindMultiItemBean> list = presetAdapter.getSelectedItems();
                if (list != null && list.size() > 0) {
                    MapFindPriceResultBean resultBean = new MapFindPriceResultBean();
                    // Two or more presets are reported under the single name "多选"; one preset
                    // keeps its own name.
                    if (list.size() > 1) {
                        resultBean.name = "多选";
                    } else {
                        MapFindMultiItemBean bean = list.get(0);
                        resultBean.name = bean.name;
                    }
                    List<String> valuleList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        MapFindMultiItemBean itemBean = list.get(i);
                        if (itemBean != null) {
                            valuleList.add(itemBean.val);
                        }
                    }
                    resultBean.value = valuleList;
                    listener.onPriceSelected(resultBean);
                } else {
                    // A null result tells the listener that no price filter is set.
                    listener.onPriceSelected(null);
                }
            } else {
                if (tempMinValue > 0 && tempMaxValue > 0) {
                    // Bounds entered in reverse are swapped. Min 300 with max 100 gives minValue
                    // 100, maxValue 300, name "100-300万" and value ["100-300"].
                    if (tempMinValue > tempMaxValue) {//最小值大于最大值
                        minValue = tempMaxValue;
                        maxValue = tempMinValue;
                    } else {
                        minValue = tempMinValue;
                        maxValue = tempMaxValue;
                    }
                    MapFindPriceResultBean resultBean = new MapFindPriceResultBean();
                    resultBean.name = minValue + "-" + maxValue + "万";
                    List<String> valuleList = new ArrayList<>();
                    valuleList.add(minValue + "-" + maxValue);
                    resultBean.value = valuleList;
                    listener.onPriceSelected(resultBean);
                } else if (tempMinValue > 0) {//仅设置了 最小值
                    minValue = tempMinValue;
                    maxValue = 0;
                    MapFindPriceResultBean resultBean = new MapFindPriceResultBean();
                    resultBean.name = minValue + "万以上";
                    List<String> valuleList = new ArrayList<>();
                    valuleList.add(minValue + "-" + maxValue);
                    resultBean.value = valuleList;
                    listener.onPriceSelected(resultBean);
                } else if (tempMaxValue > 0) {//仅设置了 最大值
                    minValue = 0;
                    maxValue = tempMaxValue;
                    MapFindPriceResultBean resultBean = new MapFindPriceResultBean();
                    resultBean.name = maxValue + "万以下";
                    List<String> valuleList = new ArrayList<>();
                    valuleList.add(minValue + "-" + maxValue);
                    resultBean.value = valuleList;
                    listener.onPriceSelected(resultBean);
                }
                //清除预设选中
                presetAdapter.resetSelection();
            }
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            int len = s.length();
            // Length 1 is reached when the first character is typed, or when text is deleted down
            // to one character. Clearing the field to empty does not trigger it.
            if (len == 1) {
                presetAdapter.uncheckAll();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Only one listener is held, and setting a new one replaces the old one.
     */
    public void setOnPriceMenuListener(PriceSelectListener listener) {
        this.listener = listener;
    }

    public interface PriceSelectListener {
        void onPriceSelected(MapFindPriceResultBean resultBean);
    }

}

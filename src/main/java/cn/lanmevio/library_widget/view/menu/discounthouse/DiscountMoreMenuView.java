/*
 * Filter panel with four choice grids (house type, area ranges, decoration, selling state) plus
 * free min and max area inputs, reporting a combined DiscountMoreMenuResultBean to one listener.
 * Typed area and the area grid are kept apart: checking a grid item clears both inputs, and an
 * input whose text becomes exactly one character unchecks the grid. minArea and maxArea keep the
 * last confirmed typed range; refreshState writes them back into the inputs and restores each
 * adapter, and reset zeroes them. On confirm each section's selected items become integer lists
 * and their names are joined into one label, which becomes the multi-select label when the
 * result's getDataNum() exceeds 1.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.MultiArrayItemBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;
import cn.lanmevio.library_widget.bean.discount.DiscountMoreMenuResultBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiArrayItemAdapter;
import unnamed.MultiItemAdapter;

public class DiscountMoreMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public RecyclerView houseTypeRecycler;
    public RecyclerView areaRecycler;
    public AppCompatEditText minAreaInput;
    public AppCompatEditText maxAreaInput;
    public RecyclerView interiorRecycler;
    public RecyclerView sellStateRecycler;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;
    public Context context;

    public MultiItemAdapter houseTypeAdapter;
    public MultiArrayItemAdapter areaAdapter;
    public MultiItemAdapter sellStateAdapter;
    public MultiItemAdapter interiorAdapter;

    /**
     * Last typed bounds taken by confirm, 0 meaning no bound; they last until reset or the next
     * confirm and are what refreshState puts back into the inputs.
     */
    public int minArea;
    public int maxArea;

    /**
     * One watcher instance is shared by both area inputs.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires only when the length becomes exactly 1, e.g. typing the first digit into an
            // empty box, deleting down to one digit, or refreshState writing a one-digit bound
            // such as 5.
            if (s.length() == 1) {
                areaAdapter.uncheckAll();
            }
        }
    };

    public interface MoreMenuListener {
        void onMoreSelected(DiscountMoreMenuResultBean bean);
    }

    public MoreMenuListener listener;

    public DiscountMoreMenuView(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public DiscountMoreMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        View rootView = LayoutInflater.from(context).inflate(R.layout.discount_more_menu, null);

        houseTypeRecycler = rootView.findViewById(R.id.moreHouseTypeList);
        GridLayoutManager houseTypeLayoutManager = new GridLayoutManager(context, 4);
        houseTypeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        houseTypeRecycler.setLayoutManager(houseTypeLayoutManager);
        houseTypeAdapter = new MultiItemAdapter(context);
        houseTypeRecycler.setAdapter(houseTypeAdapter);

        areaRecycler = rootView.findViewById(R.id.moreAreaList);
        GridLayoutManager areaLayoutManager = new GridLayoutManager(context, 4);
        areaLayoutManager.setOrientation(RecyclerView.VERTICAL);
        areaRecycler.setLayoutManager(areaLayoutManager);
        areaAdapter = new MultiArrayItemAdapter(context);
        areaRecycler.setAdapter(areaAdapter);
        // Checking an area range clears both inputs so a grid range and a typed range are not both
        // shown; the cleared text has length 0, so the watcher does not uncheck the grid in
        // return.
        areaAdapter.setOnItemCheckListener(new MultiArrayItemAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck() {
                minAreaInput.setText("");
                maxAreaInput.setText("");
            }
        });

        // These inputs are looked up after the area listener is registered; that works because the
        // callback only reads the fields later, when an item is checked.
        minAreaInput = rootView.findViewById(R.id.minAreaInput);
        maxAreaInput = rootView.findViewById(R.id.maxAreaInput);
        minAreaInput.addTextChangedListener(textWatcher);
        maxAreaInput.addTextChangedListener(textWatcher);

        interiorRecycler = rootView.findViewById(R.id.moreInteriorList);
        GridLayoutManager interiorLayoutManager = new GridLayoutManager(context, 4);
        interiorLayoutManager.setOrientation(RecyclerView.VERTICAL);
        interiorRecycler.setLayoutManager(interiorLayoutManager);
        interiorAdapter = new MultiItemAdapter(context);
        interiorRecycler.setAdapter(interiorAdapter);

        sellStateRecycler = rootView.findViewById(R.id.moreSellStateList);
        GridLayoutManager featureLayoutManager = new GridLayoutManager(context, 4);
        featureLayoutManager.setOrientation(RecyclerView.VERTICAL);
        sellStateRecycler.setLayoutManager(featureLayoutManager);
        sellStateAdapter = new MultiItemAdapter(context);
        sellStateRecycler.setAdapter(sellStateAdapter);

        resetButton = rootView.findViewById(R.id.moreReset);
        confirmButton = rootView.findViewById(R.id.moreConfirm);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        addView(rootView, rootParams);
    }

    /**
     * Puts the last confirmed typed bounds back into the inputs, leaving an input blank when its
     * bound is 0, and then restores each adapter.
     */
    public void refreshState() {
        if (minArea > 0) {
            minAreaInput.setText(String.valueOf(minArea));
        } else {
            minAreaInput.setText("");
        }

        if (maxArea > 0) {
            maxAreaInput.setText(String.valueOf(maxArea));
        } else {
            maxAreaInput.setText("");
        }

        // Adapters are restored after the text is set, so any unchecking that a one-character
        // value triggers through the watcher happens before areaAdapter.restoreSelection runs.
        houseTypeAdapter.restoreSelection();
        areaAdapter.restoreSelection();
        sellStateAdapter.restoreSelection();
        interiorAdapter.restoreSelection();
    }

    /**
     * A null bean is ignored. Each grid takes its own list from the bean: usage_property for house
     * type, floor_areas for area, interior_finish for decoration and advantages for selling state.
     */
    public void setData(DiscountHouseMultiMenuBean bean) {
        if (bean == null) {
            return;
        }
        List<MultiItemBean> houseTypeList = bean.usage_property;
        houseTypeAdapter.setData(houseTypeList);

        List<MultiArrayItemBean> areaList = bean.floor_areas;
        areaAdapter.setData(areaList);

        List<MultiItemBean> interiorList = bean.interior_finish;
        interiorAdapter.setData(interiorList);

        List<MultiItemBean> sellStateList = bean.advantages;
        sellStateAdapter.setData(sellStateList);
    }


    public void setOnMoreMenuListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reset clears the grids and the stored bounds but not the input text; the next
        // refreshState blanks both inputs because both bounds are then 0.
        if (id == R.id.moreReset) {
            houseTypeAdapter.resetSelection();
            areaAdapter.resetSelection();
            minArea = 0;
            maxArea = 0;
            sellStateAdapter.resetSelection();
            interiorAdapter.resetSelection();
            if (listener != null) {
                listener.onMoreSelected(null);
            }
        } else if (id == R.id.moreConfirm) {
            if (listener == null) {
                return;
            }

            DiscountMoreMenuResultBean result = new DiscountMoreMenuResultBean();

            StringBuffer resultName = new StringBuffer();

            List<MultiItemBean> houseType = houseTypeAdapter.getSelectedItems();
            List<Integer> houseTypeValue = new ArrayList<>();
            // getSelectedItems is used without a null check here and in the other sections, so
            // each adapter must return a list, which may be empty.
            for (int i = 0; i < houseType.size(); i++) {
                MultiItemBean bean = houseType.get(i);
                if (bean == null) {
                    continue;
                }
                houseTypeValue.add(Integer.valueOf(bean.val));
                resultName.append(bean.name);
            }
            // A section with nothing selected leaves its result field unset rather than holding an
            // empty list.
            if (houseTypeValue.size() > 0) {
                result.houseType = houseTypeValue;
            }

            String minString = minAreaInput.getText().toString();
            String maxString = maxAreaInput.getText().toString();

            // Empty text stays 0. Text that does not parse as an int, including values beyond
            // Integer.MAX_VALUE, also stays 0.
            Integer minAreaInt = 0;
            Integer maxAreaInt = 0;
            if (!TextUtils.isEmpty(minString)) {
                try {
                    minAreaInt = Integer.parseInt(minString);
                } catch (NumberFormatException e) {
                    minAreaInt = 0;
                }
            }
            if (!TextUtils.isEmpty(maxString)) {
                try {
                    maxAreaInt = Integer.parseInt(maxString);
                } catch (NumberFormatException e) {
                    maxAreaInt = 0;
                }
            }
            // Negative or unparseable input counts as absent, e.g. min "-5" with an empty max
            // leaves both at or below 0, so the grid selections are used and the stored bounds are
            // cleared.
            if (minAreaInt <= 0 && maxAreaInt <= 0) {//如果目标区间数字都没有，那么就采用区间选项
                minArea = 0;
                maxArea = 0;
                List<MultiArrayItemBean> areaRange = areaAdapter.getSelectedItems();
                List<List<Integer>> areaRangeValue = new ArrayList<>();
                for (int i = 0; i < areaRange.size(); i++) {
                    MultiArrayItemBean bean = areaRange.get(i);
                    if (bean == null) {
                        continue;
                    }
                    areaRangeValue.add(bean.val);
                    resultName.append(bean.name);

                }
                if (areaRangeValue.size() > 0) {
                    result.area = areaRangeValue;
                }
            } else {//如果有一个有数字，则同时存在的时候，有最小面积判断
                if (minAreaInt > 0 && maxAreaInt > 0) {
                    if (minAreaInt > maxAreaInt) {//边界值判断
                        // Reversed bounds are swapped, e.g. min 120 and max 80 store minArea 80
                        // and maxArea 120 and add the label "80-120㎡".
                        this.minArea = maxAreaInt;
                        this.maxArea = minAreaInt;
                    } else {
                        this.minArea = minAreaInt;
                        this.maxArea = maxAreaInt;
                    }
                    List<List<Integer>> areaRangeValue = new ArrayList<>();
                    List<Integer> tempAreaList = new ArrayList<>();
                    tempAreaList.add(minArea);
                    tempAreaList.add(maxArea);
                    areaRangeValue.add(tempAreaList);
                    result.area = areaRangeValue;

                    resultName.append(minArea);
                    resultName.append("-");
                    resultName.append(maxArea);
                    resultName.append("㎡");
                } else if(minAreaInt > 0){
                    minArea = minAreaInt;
                    maxArea = 0;
                    List<List<Integer>> areaRangeValue = new ArrayList<>();
                    List<Integer> tempAreaList = new ArrayList<>();
                    tempAreaList.add(minArea);
                    tempAreaList.add(maxArea);
                    areaRangeValue.add(tempAreaList);
                    result.area = areaRangeValue;

                    resultName.append(minArea);
                    resultName.append("㎡以上");
                } else if(maxAreaInt > 0) {
                    minArea = 0;
                    maxArea = maxAreaInt;
                    List<List<Integer>> areaRangeValue = new ArrayList<>();
                    List<Integer> tempAreaList = new ArrayList<>();
                    tempAreaList.add(minArea);
                    tempAreaList.add(maxArea);
                    areaRangeValue.add(tempAreaList);
                    result.area = areaRangeValue;

                    resultName.append(maxArea);
                    resultName.append("㎡以下");
                }
                // A typed range takes the place of any grid choice, so the area grid is reset once
                // the typed values have been used.
                areaAdapter.resetSelection();
            }

            //售房状态
            List<MultiItemBean> sellState = sellStateAdapter.getSelectedItems();
            List<Integer> sellStateValue = new ArrayList<>();
            for (int i = 0; i < sellState.size(); i++) {
                MultiItemBean bean = sellState.get(i);
                if (bean == null) {
                    continue;
                }
                sellStateValue.add(Integer.valueOf(bean.val));
                resultName.append(bean.name);
            }
            if (sellStateValue.size() > 0) {
                result.sellState = sellStateValue;
            }

            //装修情况
            List<MultiItemBean> interiorSelect = interiorAdapter.getSelectedItems();
            List<Integer> interiorValue = new ArrayList<>();
            for (int i = 0; i < interiorSelect.size(); i++) {
                MultiItemBean bean = interiorSelect.get(i);
                if (bean == null) {
                    continue;
                }
                interiorValue.add(Integer.valueOf(bean.val));
                resultName.append(bean.name);
            }
            if (interiorValue.size() > 0) {
                result.decorationState = interiorValue;
            }

            // The label joins the names from every section in order (house type, area, selling
            // state, decoration) with no separator, and is used only when getDataNum() is 1 or
            // less.
            if (result.getDataNum() > 1) {
                result.name = "多选";
            } else {
                result.name = resultName.toString();
            }

            // Once a listener is set, confirm always reports a result object here, even when
            // nothing was picked; it never reports null.
            listener.onMoreSelected(result);
        }
    }
}

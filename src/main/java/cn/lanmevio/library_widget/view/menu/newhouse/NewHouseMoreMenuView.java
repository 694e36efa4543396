/*
 * Builds the "more" filter dropdown for new-house listings: five four-column chip grids (type,
 * area, sell state, open time, decoration), a pair of min/max area inputs, and reset and confirm
 * buttons. bindData fills the grids from a NewHouseMultiMenuBean, and refreshViews redisplays the
 * last confirmed custom range and selections. Confirm packs the checked values into a
 * NewMoreMenuResultBean for MoreMenuListener, while reset sends null. Area chips and the custom
 * area inputs exclude each other: checking a chip clears both inputs, and typing a first character
 * unchecks all area chips. minArea and maxArea hold the last confirmed custom range, with 0
 * meaning that side is open.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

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

import cn.lanmevio.library_widget.bean.MultiArrayItemBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;
import cn.lanmevio.library_widget.bean.menu.NewMoreMenuResultBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiArrayItemAdapter;
import unnamed.MultiItemAdapter;
import unnamed.R;

/**
 * Handles its own reset and confirm clicks through onClick, and holds the inflated layout as a
 * child added at the end of initViews.
 */
public class NewHouseMoreMenuView extends LinearLayoutCompat implements View.OnClickListener {
    /*view*/
    public RecyclerView typeRecyclerView;
    public RecyclerView areaRecyclerView;
    public RecyclerView sellStateRecyclerView;
    public RecyclerView openTimeRecyclerView;
    public RecyclerView decorationRecyclerView;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;
    public AppCompatEditText minAreaInput, maxAreaInput;
    /*data*/
    public MultiItemAdapter typeAdapter;
    /**
     * Unlike the other four grids, area items are MultiArrayItemBean whose val is an integer list,
     * the same shape as the [min, max] pair that a custom range produces.
     */
    public MultiArrayItemAdapter areaAdapter;
    public MultiItemAdapter sellStateAdapter;
    public MultiItemAdapter openTimeAdapter;
    public MultiItemAdapter decorationAdapter;
    /**
     * Last confirmed custom area bounds; 0 means that side is open and is shown as an empty box by
     * refreshViews. Confirm keeps minArea <= maxArea when both are set.
     */
    public int minArea, maxArea;
    public MoreMenuListener listener;
    public Context context;

    /**
     * The context is stored before initViews because initViews inflates with it. The textWatcher
     * field is already assigned by then, since field initializers run right after super returns.
     */
    public NewHouseMoreMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewHouseMoreMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Assigns every view and adapter field in one pass, so the other methods assume construction
     * has finished.
     */
    private void initViews() {
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with a null root, so nothing is attached yet; lineParams supplies MATCH_PARENT
        // width and WRAP_CONTENT height when addView runs at the end.
        View inflateView = LayoutInflater.from(context).inflate(R.layout.widget_layout_newhouse_menu_more, null);
        typeRecyclerView = inflateView.findViewById(R.id.multi_menu_more_type_recycler);
        // GridLayoutManager is a LinearLayoutManager subclass, and 4 vertical spans put four chips
        // in each row, so ten chips take three rows.
        LinearLayoutManager typeManager = new GridLayoutManager(context, 4);
        typeManager.setOrientation(LinearLayoutManager.VERTICAL);
        typeRecyclerView.setLayoutManager(typeManager);
        typeAdapter = new MultiItemAdapter(context);
        typeAdapter.setMultiSelect(true);
        typeRecyclerView.setAdapter(typeAdapter);

        areaRecyclerView = inflateView.findViewById(R.id.multi_menu_more_area_recycler);
        LinearLayoutManager areaManager = new GridLayoutManager(context, 4);
        areaManager.setOrientation(LinearLayoutManager.VERTICAL);
        areaRecyclerView.setLayoutManager(areaManager);
        areaAdapter = new MultiArrayItemAdapter(context);
        areaAdapter.setMultiSelect(true);
        areaRecyclerView.setAdapter(areaAdapter);
        // The callback reads minAreaInput and maxAreaInput when it fires, not now, so it relies on
        // them being assigned a few lines below before any chip can be checked.
        areaAdapter.setOnItemCheckListener(new MultiArrayItemAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck() {
                // Checking an area chip wipes any custom range. setText("") leaves length 0, so
                // textWatcher does not uncheck the chips in return.
                minAreaInput.setText("");
                maxAreaInput.setText("");
            }
        });

        minAreaInput = inflateView.findViewById(R.id.multi_menu_more_area_left_edit);
        maxAreaInput = inflateView.findViewById(R.id.multi_menu_more_area_right_edit);
        // One watcher serves both boxes, so typing into either one unchecks all area chips.
        minAreaInput.addTextChangedListener(textWatcher);
        maxAreaInput.addTextChangedListener(textWatcher);

        sellStateRecyclerView = inflateView.findViewById(R.id.multi_menu_more_sell_state_recycler);
        LinearLayoutManager sellStateManager = new GridLayoutManager(context, 4);
        sellStateManager.setOrientation(LinearLayoutManager.VERTICAL);
        sellStateRecyclerView.setLayoutManager(sellStateManager);
        sellStateAdapter = new MultiItemAdapter(context);
        sellStateAdapter.setMultiSelect(true);
        sellStateRecyclerView.setAdapter(sellStateAdapter);

        openTimeRecyclerView = inflateView.findViewById(R.id.multi_menu_more_open_time_recycler);
        LinearLayoutManager openTimeManager = new GridLayoutManager(context, 4);
        openTimeManager.setOrientation(LinearLayoutManager.VERTICAL);
        openTimeRecyclerView.setLayoutManager(openTimeManager);
        openTimeAdapter = new MultiItemAdapter(context);
        openTimeAdapter.setMultiSelect(true);
        openTimeRecyclerView.setAdapter(openTimeAdapter);

        decorationRecyclerView = inflateView.findViewById(R.id.multi_menu_more_decoration_recycler);
        LinearLayoutManager decorationManager = new GridLayoutManager(context, 4);
        decorationManager.setOrientation(LinearLayoutManager.VERTICAL);
        decorationRecyclerView.setLayoutManager(decorationManager);
        decorationAdapter = new MultiItemAdapter(context);
        decorationAdapter.setMultiSelect(true);
        decorationRecyclerView.setAdapter(decorationAdapter);

        resetButton = inflateView.findViewById(R.id.multi_menu_more_reset_button);
        confirmButton = inflateView.findViewById(R.id.multi_menu_more_confirm_button);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addView(inflateView, lineParams);
    }

    /**
     * Redisplays the confirmed state. The boxes are filled before the adapters restore because a
     * one-digit value such as 5 makes textWatcher uncheck the area chips, and restoreSelection
     * must run after that uncheck, not before it.
     */
    public void refreshViews() {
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
        typeAdapter.restoreSelection();
        areaAdapter.restoreSelection();
        sellStateAdapter.restoreSelection();
        openTimeAdapter.restoreSelection();
        decorationAdapter.restoreSelection();
    }

    /**
     * A null bean is ignored and keeps the current data. Otherwise each list goes to its adapter
     * as it is, with no null check here.
     */
    public void bindData(NewHouseMultiMenuBean data) {
        if (data == null) {
            return;
        }
        List<MultiItemBean> types = data.property_type_app;
        typeAdapter.setData(types);
        List<MultiArrayItemBean> areas = data.area;
        areaAdapter.setData(areas);
        List<MultiItemBean> sellStateList = data.sell_state_app;
        sellStateAdapter.setData(sellStateList);
        List<MultiItemBean> openTimeList = data.open_time_type;
        openTimeAdapter.setData(openTimeList);
        List<MultiItemBean> decorationList = data.decoration_state;
        decorationAdapter.setData(decorationList);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Reset zeroes the stored bounds but leaves the input text alone; refreshViews later
        // writes the zeroed bounds back as empty boxes. The listener receives null.
        if (viewId == R.id.multi_menu_more_reset_button) {
            typeAdapter.resetSelection();
            areaAdapter.resetSelection();
            minArea = 0;
            maxArea = 0;
            sellStateAdapter.resetSelection();
            openTimeAdapter.resetSelection();
            decorationAdapter.resetSelection();
            if (listener != null) {
                listener.onMoreMenuResult(null);
            }
        } else if (viewId == R.id.multi_menu_more_confirm_button) {
            // Without a listener, confirm does nothing at all, and minArea, maxArea and the chips
            // stay unchanged.
            if (listener == null) {
                return;
            }
            NewMoreMenuResultBean resultBean = new NewMoreMenuResultBean();
            // Names are joined without separators in this order: type, area or custom range, sell
            // state, open time, then decoration. The result is used only when getDataNum is not
            // above one.
            StringBuffer menuName = new StringBuffer();
            /*户型数据组装*/
            List<MultiItemBean> selectorTypes = typeAdapter.getSelectedItems();
            List<Integer> houseTypes = new ArrayList<>();
            // Null entries are skipped. Each kept bean adds its val to the codes and its name to
            // the label.
            for (int index = 0; index < selectorTypes.size(); index++) {
                MultiItemBean bean = selectorTypes.get(index);
                if (bean == null) {
                    continue;
                }
                houseTypes.add(bean.val);
                menuName.append(bean.name);
            }
            // A list is set only when it is non-empty, so an unused category leaves that field of
            // the result untouched.
            if (houseTypes.size() > 0) {
                resultBean.houseType = houseTypes;
            }
            /*面积数据组装*/
            String minAreaEdit = minAreaInput.getText().toString();
            // Parsing comes before any area state changes, so bad input leaves minArea, maxArea
            // and the area chips as they were.
            String maxAreaEdit = maxAreaInput.getText().toString();
            Integer minValue = 0;
            Integer maxValue = 0;
            try {
                if (TextUtils.isEmpty(minAreaEdit)) {
                    minValue = 0;
                } else {
                    minValue = Integer.parseInt(minAreaEdit);
                }
                if (TextUtils.isEmpty(maxAreaEdit)) {
                    maxValue = 0;
                } else {
                    maxValue = Integer.parseInt(maxAreaEdit);
                }
            } catch (NumberFormatException e) {
                // A value that is not an int, such as 99999999999, which is beyond the int range,
                // ends the confirm silently: the listener is not called and the partly built
                // result is dropped.
                return;
            }
            // Exactly one of the four branches runs. This one takes both values at or below zero,
            // and each later one has at least one positive value, so chips are read only when no
            // positive bound was typed.
            if (minValue <= 0 && maxValue <= 0) {
                minArea = 0;
                maxArea = 0;
                List<MultiArrayItemBean> selectorAreas = areaAdapter.getSelectedItems();
                List<List<Integer>> areaList = new ArrayList<>();
                for (int index = 0; index < selectorAreas.size(); index++) {
                    MultiArrayItemBean bean = selectorAreas.get(index);
                    if (bean == null) {
                        continue;
                    }
                    areaList.add(bean.val);
                    menuName.append(bean.name);
                }
                if (areaList.size() > 0) {
                    resultBean.area = areaList;
                }
            } else if (minValue > 0 && maxValue > 0) {
                // Reversed bounds are swapped: 120 and 80 give minArea 80, maxArea 120, area [[80,
                // 120]] and the label text 80-120㎡.
                if (minValue > maxValue) {
                    minArea = maxValue;
                    maxArea = minValue;
                } else {
                    minArea = minValue;
                    maxArea = maxValue;
                }
                List<List<Integer>> areaList = new ArrayList<>();
                List<Integer> areaData = new ArrayList<>();
                areaData.add(minArea);
                areaData.add(maxArea);
                areaList.add(areaData);
                resultBean.area = areaList;
                menuName.append(minArea).append("-").append(maxArea).append("㎡");
            } else if (minValue > 0) {
                minArea = minValue;
                maxArea = 0;
                List<List<Integer>> areaList = new ArrayList<>();
                List<Integer> areaData = new ArrayList<>();
                areaData.add(minArea);
                areaData.add(maxArea);
                areaList.add(areaData);
                resultBean.area = areaList;
                menuName.append(minArea).append("㎡以上");
            } else if (maxValue > 0) {
                minArea = 0;
                maxArea = maxValue;
                List<List<Integer>> areaList = new ArrayList<>();
                List<Integer> areaData = new ArrayList<>();
                areaData.add(minArea);
                areaData.add(maxArea);
                areaList.add(areaData);
                resultBean.area = areaList;
                menuName.append(maxArea).append("㎡以下");
            }
            /*自定义面积时清除已选的面积项*/
            if (minValue > 0 || maxValue > 0) {
                // Once a custom range is accepted the area chips are reset, so reopening shows
                // only the typed range.
                areaAdapter.resetSelection();
            }
            /*销售状态数据组装*/
            List<MultiItemBean> selectorStates = sellStateAdapter.getSelectedItems();
            List<Integer> sellStateList = new ArrayList<>();
            for (int index = 0; index < selectorStates.size(); index++) {
                MultiItemBean bean = selectorStates.get(index);
                if (bean == null) {
                    continue;
                }
                sellStateList.add(bean.val);
                menuName.append(bean.name);
            }
            if (sellStateList.size() > 0) {
                resultBean.sellState = sellStateList;
            }
            /*开盘时间数据组装*/
            List<MultiItemBean> selectorTimes = openTimeAdapter.getSelectedItems();
            List<Integer> openTimeList = new ArrayList<>();
            for (int index = 0; index < selectorTimes.size(); index++) {
                MultiItemBean bean = selectorTimes.get(index);
                if (bean == null) {
                    continue;
                }
                openTimeList.add(bean.val);
                menuName.append(bean.name);
            }
            if (openTimeList.size() > 0) {
                resultBean.openTime = openTimeList;
            }
            /*装修状况数据组装*/
            List<MultiItemBean> selectorDecorations = decorationAdapter.getSelectedItems();
            List<Integer> decorationList = new ArrayList<>();
            for (int index = 0; index < selectorDecorations.size(); index++) {
                MultiItemBean bean = selectorDecorations.get(index);
                if (bean == null) {
                    continue;
                }
                decorationList.add(bean.val);
                menuName.append(bean.name);
            }
            if (decorationList.size() > 0) {
                resultBean.decorationState = decorationList;
            }
            /*菜单名称设置*/
            if (resultBean.getDataNum() > 1) {
                // When getDataNum exceeds one, the fixed label 多选 replaces the joined names.
                resultBean.name = "多选";
            } else {
                resultBean.name = menuName.toString();
            }
            // Reached once per confirm that passes the listener check and parsing.
            listener.onMoreMenuResult(resultBean);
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
            // Fires when the text becomes exactly one character, as with the first typed digit or
            // deleting down to one. Clearing to empty or typing more digits does not uncheck the
            // chips.
            if (s.length() == 1) {
                areaAdapter.uncheckAll();
            }
        }
    };

    /**
     * Replaces any earlier listener. With null, confirm returns early and reset notifies no one.
     */
    public void setOnMoreMenuListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    /*其他菜单结果监听*/
    public interface MoreMenuListener {
        /**
         * Receives null after reset; otherwise a result where categories with nothing chosen stay
         * unset.
         */
        void onMoreMenuResult(NewMoreMenuResultBean resultBean);
    }
}

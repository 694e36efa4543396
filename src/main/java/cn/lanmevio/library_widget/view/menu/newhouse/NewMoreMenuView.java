/*
 * Builds a filter panel with five multi-select grids (property type, area, auction stage, open
 * time, decoration state) and a typed min/max area range, and turns the user's choice into a
 * NewMoreMenuResultBean for a MoreMenuListener. bindData fills the grid adapters. onClick handles
 * reset, which clears every adapter and reports null, and confirm, which gathers the selected
 * values and builds a display label. The typed range and the area grid exclude each other: typing
 * clears the grid, and checking the grid clears the text. minAreaValue and maxAreaValue keep the
 * last confirmed range so restoreSelection can refill the fields when the panel is shown again.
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
 * @describe:新盘-多选列表
 */

public class NewMoreMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    //控件
    public RecyclerView houseTypeList;
    public RecyclerView spaceList;
    public AppCompatEditText minAreaEdit;
    public AppCompatEditText maxAreaEdit;
    public RecyclerView auctionStageList;
    public RecyclerView openTimeList;
    public RecyclerView decorateStatusList;
    public AppCompatTextView resetButton;
    public AppCompatTextView okButton;

    //适配器
    public MultiItemAdapter houseTypeAdapter;
    public MultiArrayItemAdapter spaceAdapter;
    public MultiItemAdapter auctionStageAdapter;
    public MultiItemAdapter openTimeAdapter;
    public MultiItemAdapter decorateStatusAdapter;

    /**
     * Last confirmed typed area bounds, where 0 means that side was not given. Only onClick writes
     * them and restoreSelection reads them, so they hold what was confirmed, not what is currently
     * typed.
     */
    public int minAreaValue;
    public int maxAreaValue;

    /**
     * Both constructors run initView, so the view is fully built whether it is created in code or
     * inflated from XML.
     */
    public NewMoreMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NewMoreMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, so its root's XML layout params are dropped;
        // these explicit params make it fill the width and wrap its height when it is added at the
        // end.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View containerView = LayoutInflater.from(context).inflate(R.layout.view_new_more_menu, null);
        //物业类型
        houseTypeList = containerView.findViewById(R.id.rv_new_more_menu_list_house_type);
        // Each of the five grids uses four columns, and every adapter is switched to multi-select.
        LinearLayoutManager houseTypeLayout = new GridLayoutManager(context, 4);
        houseTypeLayout.setOrientation(RecyclerView.VERTICAL);
        houseTypeList.setLayoutManager(houseTypeLayout);
        houseTypeAdapter = new MultiItemAdapter(context);
        houseTypeAdapter.setMultiSelect(true);
        houseTypeList.setAdapter(houseTypeAdapter);
        //户型面积
        spaceList = containerView.findViewById(R.id.rv_new_more_menu_list_space);
        LinearLayoutManager spaceLayout = new GridLayoutManager(context, 4);
        spaceLayout.setOrientation(RecyclerView.VERTICAL);
        spaceList.setLayoutManager(spaceLayout);
        spaceAdapter = new MultiArrayItemAdapter(context);
        spaceAdapter.setMultiSelect(true);
        spaceList.setAdapter(spaceAdapter);

        // Checking an area grid item empties both typed bounds. Empty text has length 0, so the
        // text watcher does not uncheck the grid in return, and the two callbacks cannot bounce
        // off each other.
        spaceAdapter.setOnItemCheckListener(new MultiArrayItemAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck() {
                minAreaEdit.setText("");
                maxAreaEdit.setText("");
            }
        });
        minAreaEdit = containerView.findViewById(R.id.et_new_more_menu_list_space_min);
        maxAreaEdit = containerView.findViewById(R.id.et_new_more_menu_list_space_max);
        // Both fields share one watcher, so typing in either one clears the area grid.
        minAreaEdit.addTextChangedListener(textWatcher);
        maxAreaEdit.addTextChangedListener(textWatcher);
        //拍卖阶段
        auctionStageList = containerView.findViewById(R.id.rv_new_more_menu_list_auction_stage);
        LinearLayoutManager auctionStageLayout = new GridLayoutManager(context, 4);
        auctionStageLayout.setOrientation(RecyclerView.VERTICAL);
        auctionStageList.setLayoutManager(auctionStageLayout);
        auctionStageAdapter = new MultiItemAdapter(context);
        auctionStageAdapter.setMultiSelect(true);
        auctionStageList.setAdapter(auctionStageAdapter);
        //开盘时间
        openTimeList = containerView.findViewById(R.id.rv_new_more_menu_list_open_time);
        LinearLayoutManager openTimeLayout = new GridLayoutManager(context, 4);
        openTimeLayout.setOrientation(RecyclerView.VERTICAL);
        openTimeList.setLayoutManager(openTimeLayout);
        openTimeAdapter = new MultiItemAdapter(context);
        openTimeAdapter.setMultiSelect(true);
        openTimeList.setAdapter(openTimeAdapter);
        //装修状态
        decorateStatusList = containerView.findViewById(R.id.rv_more_menu_list_start_decorate_status);
        LinearLayoutManager decorateStatusLayout = new GridLayoutManager(context, 4);
        decorateStatusLayout.setOrientation(RecyclerView.VERTICAL);
        decorateStatusList.setLayoutManager(decorateStatusLayout);
        decorateStatusAdapter = new MultiItemAdapter(context);
        decorateStatusAdapter.setMultiSelect(true);
        decorateStatusList.setAdapter(decorateStatusAdapter);
        //两个按钮
        resetButton = containerView.findViewById(R.id.tv_new_more_menu_reset);
        okButton = containerView.findViewById(R.id.tv_new_more_menu_ok);
        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        this.addView(containerView, layoutParams);
    }


    //输入面积时清除列表中的面积选择
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Acts only when the text becomes exactly one character long, for example on the first
            // digit of "120" or when "12" is deleted down to "1". Later digits, and clearing the
            // field to empty, leave the grid alone.
            if (s.length() == 1) {
                spaceAdapter.uncheckAll();
            }
        }
    };


    ///////////////////////////////////事件////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Reset clears every adapter and the stored bounds. The text typed in the two fields is
        // not cleared here; restoreSelection later rewrites the fields from the zeroed bounds.
        if (v.getId() == R.id.tv_new_more_menu_reset) {
            houseTypeAdapter.resetSelection();//物业类型
            spaceAdapter.resetSelection();//户型面积
            minAreaValue = 0;
            maxAreaValue = 0;

            auctionStageAdapter.resetSelection();//拍卖阶段
            openTimeAdapter.resetSelection();//开盘时间
            decorateStatusAdapter.resetSelection();//装修状态

            // Reset is reported as a null result, while confirm always sends a bean, even one with
            // no fields set.
            if (listener != null) listener.onResult(null);
        } else if (v.getId() == R.id.tv_new_more_menu_ok) {
            // Without a listener, confirm does nothing, and the stored bounds are not updated
            // either.
            if (listener == null) return;
            NewMoreMenuResultBean resultBean = new NewMoreMenuResultBean();

            // One label is built across all categories by appending item names with no separator.
            // It is used only when getDataNum() is not above 1.
            StringBuffer name = new StringBuffer();
            //物业类型
            List<MultiItemBean> houseTypeItems = houseTypeAdapter.getSelectedItems();
            List<Integer> houseTypeValue = new ArrayList<>();
            for (int i = 0; i < houseTypeItems.size(); i++) {
                MultiItemBean item = houseTypeItems.get(i);
                // Null entries in the selection are skipped. A category with nothing selected
                // leaves its bean field unset rather than holding an empty list.
                if (item != null) {
                    houseTypeValue.add(item.val);
                    name.append(item.name);
                }
            }
            if (houseTypeValue.size() > 0) {
                resultBean.houseType = houseTypeValue;
            }

            //户型面积
            String minAreaTemp = minAreaEdit.getText().toString();
            String maxAreaTemp = maxAreaEdit.getText().toString();
            Integer minArea;
            Integer maxArea;
            // An empty field counts as 0. Text that does not parse, including a number beyond int
            // range, makes confirm return silently: no result is sent and the stored bounds keep
            // their old values.
            try {
                if (TextUtils.isEmpty(minAreaTemp)) {
                    minArea = 0;
                } else {
                    minArea = Integer.parseInt(minAreaTemp);
                }
                if (TextUtils.isEmpty(maxAreaTemp)) {
                    maxArea = 0;
                } else {
                    maxArea = Integer.parseInt(maxAreaTemp);
                }
            } catch (NumberFormatException e) {
                return;
            }
            // A typed bound takes precedence over the area grid. Numbers that are not positive
            // count as absent, so a min of "-5" with an empty max falls through to the grid
            // selection.
            if (minArea > 0 || maxArea > 0) {
                if (minArea > 0 && maxArea > 0) {
                    //都有的时候
                    if (minArea > maxArea) {
                        minAreaValue = maxArea;
                        maxAreaValue = minArea;
                    } else {
                        minAreaValue = minArea;
                        maxAreaValue = maxArea;
                    }

                    List<List<Integer>> areaResultValue = new ArrayList<>();
                    List<Integer> areaItemValue = new ArrayList<>();
                    areaItemValue.add(minAreaValue);
                    areaItemValue.add(maxAreaValue);
                    areaResultValue.add(areaItemValue);
                    resultBean.area = areaResultValue;

                    name.append(minAreaValue).append("-").append(maxAreaValue).append("㎡");
                } else if (minArea > 0) {
                    minAreaValue = minArea;
                    maxAreaValue = 0;

                    List<List<Integer>> areaResultValue = new ArrayList<>();
                    List<Integer> areaItemValue = new ArrayList<>();
                    areaItemValue.add(minAreaValue);
                    areaItemValue.add(maxAreaValue);
                    areaResultValue.add(areaItemValue);
                    resultBean.area = areaResultValue;

                    name.append(minAreaValue).append("㎡以上");
                } else if (maxArea > 0) {
                    minAreaValue = 0;
                    maxAreaValue = maxArea;

                    List<List<Integer>> areaResultValue = new ArrayList<>();
                    List<Integer> areaItemValue = new ArrayList<>();
                    areaItemValue.add(minAreaValue);
                    areaItemValue.add(maxAreaValue);
                    areaResultValue.add(areaItemValue);
                    resultBean.area = areaResultValue;

                    name.append(maxAreaValue).append("㎡以下");
                }
                // After a typed range is used, the grid selection is reset so that both are never
                // shown as chosen at once.
                spaceAdapter.resetSelection();
            } else {
                // With no typed range, the stored bounds are zeroed and each selected grid item
                // adds its own value list, so area can hold several ranges.
                minAreaValue = 0;
                maxAreaValue = 0;

                List<MultiArrayItemBean> spaceItems = spaceAdapter.getSelectedItems();
                List<List<Integer>> spaceValue = new ArrayList<>();
                for (int i = 0; i < spaceItems.size(); i++) {
                    MultiArrayItemBean item = spaceItems.get(i);
                    if (item != null) {
                        spaceValue.add(item.val);
                        name.append(item.name);
                    }
                }
                if (spaceValue.size() > 0) {
                    resultBean.area = spaceValue;
                }
            }

            //拍卖阶段
            List<MultiItemBean> auctionStageItems = auctionStageAdapter.getSelectedItems();
            List<Integer> auctionStageValue = new ArrayList<>();
            for (int i = 0; i < auctionStageItems.size(); i++) {
                MultiItemBean item = auctionStageItems.get(i);
                if (item != null) {
                    auctionStageValue.add(item.val);
                    name.append(item.name);
                }
            }
            if (auctionStageValue.size() > 0) {
                resultBean.sellState = auctionStageValue;
            }
            //开盘时间
            List<MultiItemBean> openTimeItems = openTimeAdapter.getSelectedItems();
            List<Integer> openTimeValue = new ArrayList<>();
            for (int i = 0; i < openTimeItems.size(); i++) {
                MultiItemBean item = openTimeItems.get(i);
                if (item != null) {
                    openTimeValue.add(item.val);
                    name.append(item.name);
                }
            }
            if (openTimeValue.size() > 0) {
                resultBean.openTime = openTimeValue;
            }
            //装修状态
            List<MultiItemBean> decorateStatusItems = decorateStatusAdapter.getSelectedItems();
            List<Integer> decorateStatusValue = new ArrayList<>();
            for (int i = 0; i < decorateStatusItems.size(); i++) {
                MultiItemBean item = decorateStatusItems.get(i);
                if (item != null) {
                    decorateStatusValue.add(item.val);
                    name.append(item.name);
                }
            }
            if (decorateStatusValue.size() > 0) {
                resultBean.decorationState = decorateStatusValue;
            }

            // The bean's getDataNum() decides the label: above 1 gives the fixed multi-select
            // text, otherwise the concatenated names are used, which are empty if none were
            // appended.
            if (resultBean.getDataNum() > 1) {
                resultBean.name = "多选";
            } else {
                resultBean.name = name.toString();
            }
            listener.onResult(resultBean);
        }
    }


    /////////////////////////////////////数据////////////////////////////////////////////////////////

    public void bindData(NewHouseMultiMenuBean items) {
        // Null input is ignored. Otherwise each category list is handed to its adapter as it is,
        // including null lists.
        if (items == null) return;
        //1.物业类型
        List<MultiItemBean> propertyTypeItems = items.property_type_app;
        houseTypeAdapter.setData(propertyTypeItems);
        //2.户型面积
        List<MultiArrayItemBean> spaceItems = items.area;
        spaceAdapter.setData(spaceItems);
        //3.拍卖阶段
        List<MultiItemBean> sellStateItems = items.sell_state_app;
        auctionStageAdapter.setData(sellStateItems);
        //4.开盘时间
        List<MultiItemBean> openTimeItems = items.open_time_type;
        openTimeAdapter.setData(openTimeItems);
        //5.装修状态
        List<MultiItemBean> decorateStatusItems = items.decoration_state;
        decorateStatusAdapter.setData(decorateStatusItems);
    }

    /**
     * Refills the typed bounds from the last confirmed values first, then asks each adapter to
     * restore its selection. Because of this order, when a one-digit bound such as 5 triggers the
     * watcher and unchecks the area grid, the area adapter's restore runs after that uncheck
     * rather than before it.
     */
    public void restoreSelection() {
        //1.户型面积
        if (minAreaValue > 0) {
            minAreaEdit.setText(String.valueOf(minAreaValue));
        } else {
            minAreaEdit.setText("");
        }
        if (maxAreaValue > 0) {
            maxAreaEdit.setText(String.valueOf(maxAreaValue));
        } else {
            maxAreaEdit.setText("");
        }
        //2.物业类型
        houseTypeAdapter.restoreSelection();
        //3.户型面积
        spaceAdapter.restoreSelection();
        //4.拍卖阶段
        auctionStageAdapter.restoreSelection();
        //5.开盘时间
        openTimeAdapter.restoreSelection();
        //6.装修状态
        decorateStatusAdapter.restoreSelection();
    }


    ////////////////////////////////////结果返回/////////////////////////////////////////////////////

    public MoreMenuListener listener;

    /**
     * Only one listener is held; each call replaces the previous one.
     */
    public void setOnMoreMenuListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the confirmed bean, or null on reset.
     */
    public interface MoreMenuListener {
        void onResult(NewMoreMenuResultBean result);
    }
}

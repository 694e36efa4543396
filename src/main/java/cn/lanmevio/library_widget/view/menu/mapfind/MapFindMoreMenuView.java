/*
 * A filter panel inflated from a layout that holds seven four-column selection grids (type, area,
 * stage, state, begin time, nature, feature), typed area bounds and a start/end date pair.
 * setParam fills the grids and shows or hides sections, and setFilterData preselects values. The
 * confirm button gathers every choice into a MapFindMoreMenuResultBean with a display name and
 * passes it to MoreMenuListener.onConfirm. Typed area bounds and picked dates override their
 * grids, and editing one side clears the other. showDatePicker must run before a date field is
 * tapped.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

import android.app.Activity;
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

import cn.lanmevio.library_widget.bean.mapfind.MapFindMoreMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.view.menu.house.HouseMenuV2View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.WheelDatePickerDialog;
import unnamed.DateUtils;
import unnamed.PriceAdapter2;
import unnamed.R;

public class MapFindMoreMenuView extends LinearLayoutCompat implements View.OnClickListener {

    /**
     * Request codes kept in pickTarget so onDateSelected knows which text field the picked date
     * belongs to.
     */
    public static final int REQUEST_START_DATE = 1001;
    public static final int REQUEST_END_DATE = 1002;
    /**
     * Seconds in a day minus one (86399). It is added to a confirmed end date so that a range
     * ending on a day covers the whole day: an end at second E becomes E + 86399.
     */
    public static final long END_OF_DAY_OFFSET = 24 * 3600 - 1;
    public Context context;

    /**
     * Created only by showDatePicker and null until then; onClick shows it without a check.
     */
    public WheelDatePickerDialog datePicker;
    /**
     * Holds REQUEST_START_DATE or REQUEST_END_DATE from the last date field tapped, and is read
     * when the dialog reports a date.
     */
    public int pickTarget;

    public AppCompatTextView typeLabel;
    public RecyclerView typeList;
    public RecyclerView areaList;
    public AppCompatEditText minAreaInput;
    public AppCompatEditText maxAreaInput;
    public AppCompatTextView stageLabel;
    public RecyclerView stageList;
    public AppCompatTextView stateLabel;
    public RecyclerView stateList;
    public RecyclerView beginTimeList;
    public AppCompatTextView beginTimeText;
    public AppCompatTextView endTimeText;
    public AppCompatTextView natureLabel;
    public RecyclerView natureList;
    public AppCompatTextView featureLabel;
    public RecyclerView featureList;
    public LinearLayoutCompat resetButton;
    public AppCompatTextView confirmButton;

    public PriceAdapter2 typeAdapter;
    public PriceAdapter2 areaAdapter;
    public PriceAdapter2 stageAdapter;
    public PriceAdapter2 stateAdapter;
    public PriceAdapter2 timeAdapter;
    public PriceAdapter2 natureAdapter;
    public PriceAdapter2 featureAdapter;

    public int menuType;
    /**
     * Last confirmed typed area bounds, with 0 meaning no bound. They are written on confirm and
     * by reset, and refreshViews shows them again.
     */
    public int minArea;
    public int maxArea;
    /**
     * Last confirmed date bounds in seconds, with 0 meaning no bound. When set on confirm, endTime
     * already includes END_OF_DAY_OFFSET.
     */
    public long beginTime;
    public long endTime;
    /**
     * Notified on every grid change and on confirm. It may be null, and each call site checks for
     * that.
     */
    public MoreMenuListener listener;

    // ==== 构造 ====
    public MapFindMoreMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MapFindMoreMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Inflates the layout without a parent and adds it with full width and wrap-content height,
     * because a null root drops the layout's own root params. Every grid gets a four-column
     * vertical GridLayoutManager and its own PriceAdapter2. The callbacks read listener only when
     * they fire, so setOnMoreMenuListener may be called after construction. textWatcher is a field
     * initializer, which Java runs before the constructor body, so it is already set when it is
     * attached below.
     */
    private void initViews() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.uikit_widget_map_find_more_menu, null);
        typeLabel = view.findViewById(R.id.mapfind_more_menu_type_lb);
        typeList = view.findViewById(R.id.mapfind_more_menu_type_list);
        LinearLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        typeList.setLayoutManager(manager);
        typeAdapter = new PriceAdapter2(context);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemChangeListener(new PriceAdapter2.OnItemChangeListener() {
            @Override
            public void onItemChange() {
                if (listener != null) listener.onSelectChanged();
            }
        });
        areaList = view.findViewById(R.id.mapfind_more_menu_area_list);
        manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        areaList.setLayoutManager(manager);
        areaAdapter = new PriceAdapter2(context);
        areaList.setAdapter(areaAdapter);
        // Choosing an area grid item clears both typed bounds, so the grid choice and the typed
        // range stay exclusive. The inputs are assigned further down, but they exist by the time a
        // user taps.
        areaAdapter.setOnItemChangeListener(new PriceAdapter2.OnItemChangeListener() {
            @Override
            public void onItemChange() {
                minAreaInput.setText("");
                maxAreaInput.setText("");
                if (listener != null) listener.onSelectChanged();
            }
        });
        minAreaInput = view.findViewById(R.id.mapfind_more_menu_min_price_input);
        maxAreaInput = view.findViewById(R.id.mapfind_more_menu_max_price_input);
        // One watcher is shared by both inputs; typing unchecks the area grid, the mirror of the
        // callback above.
        minAreaInput.addTextChangedListener(textWatcher);
        maxAreaInput.addTextChangedListener(textWatcher);
        stageLabel = view.findViewById(R.id.mapfind_more_menu_stage_lb);
        stageList = view.findViewById(R.id.mapfind_more_menu_stage_list);
        manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        stageList.setLayoutManager(manager);
        stageAdapter = new PriceAdapter2(context);
        stageList.setAdapter(stageAdapter);
        stageAdapter.setOnItemChangeListener(new PriceAdapter2.OnItemChangeListener() {
            @Override
            public void onItemChange() {
                if (listener != null) listener.onSelectChanged();
            }
        });
        stateLabel = view.findViewById(R.id.mapfind_more_menu_state_lb);
        stateList = view.findViewById(R.id.mapfind_more_menu_state_list);
        manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        stateList.setLayoutManager(manager);
        stateAdapter = new PriceAdapter2(context);
        stateList.setAdapter(stateAdapter);
        stateAdapter.setOnItemChangeListener(new PriceAdapter2.OnItemChangeListener() {
            @Override
            public void onItemChange() {
                if (listener != null) listener.onSelectChanged();
            }
        });
        beginTimeList = view.findViewById(R.id.mapfind_more_menu_time_list);
        manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        beginTimeList.setLayoutManager(manager);
        timeAdapter = new PriceAdapter2(context);
        beginTimeList.setAdapter(timeAdapter);
        // Picking a preset start-time item clears both date fields, so the grid and the date pair
        // don't both apply on confirm.
        timeAdapter.setOnItemChangeListener(new PriceAdapter2.OnItemChangeListener() {
            @Override
            public void onItemChange() {
                beginTimeText.setText("");
                endTimeText.setText("");
                if (listener != null) listener.onSelectChanged();
            }
        });
        beginTimeText = view.findViewById(R.id.mapfind_more_menu_begin_time_text);
        endTimeText = view.findViewById(R.id.mapfind_more_menu_end_time_text);
        natureLabel = view.findViewById(R.id.mapfind_more_menu_nature_lb);
        natureList = view.findViewById(R.id.mapfind_more_menu_nature_list);
        manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        natureList.setLayoutManager(manager);
        natureAdapter = new PriceAdapter2(context);
        natureList.setAdapter(natureAdapter);
        natureAdapter.setOnItemChangeListener(new PriceAdapter2.OnItemChangeListener() {
            @Override
            public void onItemChange() {
                if (listener != null) listener.onSelectChanged();
            }
        });
        featureLabel = view.findViewById(R.id.mapfind_more_menu_feature_lb);
        featureList = view.findViewById(R.id.mapfind_more_menu_feature_list);
        manager = new GridLayoutManager(context, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        featureList.setLayoutManager(manager);
        featureAdapter = new PriceAdapter2(context);
        featureList.setAdapter(featureAdapter);
        featureAdapter.setOnItemChangeListener(new PriceAdapter2.OnItemChangeListener() {
            @Override
            public void onItemChange() {
                if (listener != null) listener.onSelectChanged();
            }
        });
        resetButton = view.findViewById(R.id.mapfind_more_menu_reset_button);
        confirmButton = view.findViewById(R.id.mapfind_more_menu_confirm_button);
        // Only the two date fields and the two buttons route to onClick; grid taps go through the
        // adapter callbacks.
        beginTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addView(view, params);
    }

    public void setOnMoreMenuListener(MoreMenuListener l) {
        listener = l;
    }

    /**
     * Clears the stored area and date bounds and their fields, but leaves every grid selection as
     * it is. The reset button in onClick does the reverse: it clears grids and fields without
     * touching the stored numbers.
     */
    public void reset() {
        minArea = 0;
        maxArea = 0;
        minAreaInput.setText("");
        maxAreaInput.setText("");

        beginTime = 0;
        endTime = 0;
        beginTimeText.setText("");
        endTimeText.setText("");
    }

    /**
     * Writes the stored bounds back into the fields, showing an empty input for 0 rather than "0",
     * then asks every adapter to restore its selection.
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

        // Stored times are in seconds, hence the multiply by 1000 before formatting as
        // milliseconds.
        beginTimeText.setText(DateUtils.millisToString(beginTime * 1000));
        endTimeText.setText(DateUtils.millisToString(endTime * 1000));

        typeAdapter.restoreSelection();
        areaAdapter.restoreSelection();

        stageAdapter.restoreSelection();
        stateAdapter.restoreSelection();
        timeAdapter.restoreSelection();
        natureAdapter.restoreSelection();
        featureAdapter.restoreSelection();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mapfind_more_menu_begin_time_text) {
            //开始时间
            pickTarget = REQUEST_START_DATE;
            // Both date fields share one dialog; only the title and pickTarget tell them apart.
            datePicker.setTitle("选择开始日期");
            datePicker.show();
        } else if (id == R.id.mapfind_more_menu_end_time_text) {
            //结束时间
            pickTarget = REQUEST_END_DATE;
            datePicker.setTitle("选择结束日期");
            datePicker.show();
        } else if (id == R.id.mapfind_more_menu_reset_button) {
            // Clears the on-screen choices only. The stored bounds are not changed and the
            // listener is not called, so nothing is sent until confirm.
            typeAdapter.resetSelection();
            areaAdapter.resetSelection();

            minAreaInput.setText("");
            maxAreaInput.setText("");

            stageAdapter.resetSelection();
            stateAdapter.resetSelection();
            timeAdapter.resetSelection();

            beginTimeText.setText("");
            endTimeText.setText("");

            natureAdapter.resetSelection();
            featureAdapter.resetSelection();

        } else if (id == R.id.mapfind_more_menu_confirm_button) {
            // With no listener the click does nothing, and the stored bounds keep their previous
            // values.
            if (listener == null) return;
            MapFindMoreMenuResultBean bean = new MapFindMoreMenuResultBean();
            // Display names of every chosen item are appended back to back in section order. The
            // result becomes the bean name unless getDataNum reports more than one.
            StringBuffer sbFilterName = new StringBuffer();
            List<MapFindMultiItemBean> typeData = typeAdapter.getSelectedItems();
            List<String> types = new ArrayList<>();

            MapFindMultiItemBean typeBean = null;
            // Null entries from the adapter are skipped. A section with no selection leaves its
            // bean field unset.
            for (int i = 0; i < typeData.size(); i++) {
                typeBean = typeData.get(i);
                if (typeBean != null) {
                    types.add(typeBean.val);

                    sbFilterName.append(typeBean.name);
                }
            }
            if (types.size() > 0) {
                bean.houseType = types;
            }

            String sMinArea = minAreaInput.getText().toString();
            String sMaxArea = maxAreaInput.getText().toString();
            Integer iMinArea;
            Integer iMaxArea;
            // An entry that Integer.parseInt rejects, such as one beyond int range, ends the
            // confirm before any stored field changes, and onConfirm is not called. A negative
            // number parses and is then treated as no bound.
            try {
                iMinArea = TextUtils.isEmpty(sMinArea) ? 0 : Integer.parseInt(sMinArea);
                iMaxArea = TextUtils.isEmpty(sMaxArea) ? 0 : Integer.parseInt(sMaxArea);
            } catch (NumberFormatException e) {
                return;
            }

            List<MapFindMultiItemBean> areaData = areaAdapter.getSelectedItems();
            MapFindMultiItemBean areaBean = null;
            // Typed bounds win over the grid. The grid selection counts only when both parse to 0
            // or less, and in that case the stored area bounds go to 0.
            if (iMinArea <= 0 && iMaxArea <= 0) {
                minArea = 0;
                maxArea = 0;
                //判断多选
                List<String> areas = new ArrayList<>();
                for (int i = 0; i < areaData.size(); i++) {
                    areaBean = areaData.get(i);
                    if (areaBean != null) {
                        areas.add(areaBean.val);

                        sbFilterName.append(areaBean.name);
                    }
                }
                if (areas.size() > 0) {
                    bean.area = areas;
                }
            } else {
                //统计范围面积
                if (iMinArea > 0 && iMaxArea > 0) {
                    if (iMinArea > iMaxArea) {
                        minArea = iMaxArea;
                        maxArea = iMinArea;
                    } else {
                        minArea = iMinArea;
                        maxArea = iMaxArea;
                    }
                    List<String> areas = new ArrayList<>();
                    areas.add(minArea + "-" + maxArea);

                    bean.area = areas;

                    sbFilterName.append(minArea);
                    sbFilterName.append("-");
                    sbFilterName.append(maxArea);
                    sbFilterName.append("㎡");
                } else if (iMinArea > 0) {
                    minArea = iMinArea;
                    maxArea = 0;

                    List<String> areas = new ArrayList<>();
                    areas.add(minArea + "-" + maxArea);

                    bean.area = areas;
                    sbFilterName.append(minArea);
                    sbFilterName.append("㎡以上");
                } else if (iMaxArea > 0) {
                    minArea = 0;
                    maxArea = iMaxArea;

                    List<String> areas = new ArrayList<>();
                    areas.add(minArea + "-" + maxArea);

                    bean.area = areas;
                    sbFilterName.append(maxArea);
                    sbFilterName.append("㎡以下");
                }

                // The grid is cleared so a typed range and grid items are not both selected after
                // confirm.
                areaAdapter.resetSelection();
            }

            //判断多选
            List<MapFindMultiItemBean> stageData = stageAdapter.getSelectedItems();
            List<String> stages = new ArrayList<>();
            MapFindMultiItemBean stageBean = null;

            for (int i = 0; i < stageData.size(); i++) {
                stageBean = stageData.get(i);
                if (stageBean != null) {
                    stages.add(stageBean.val);

                    sbFilterName.append(stageBean.name);
                }
            }
            if (stages.size() > 0) {
                bean.stage = stages;
            }

            //判断多选
            List<MapFindMultiItemBean> stateData = stateAdapter.getSelectedItems();
            List<String> states = new ArrayList<>();
            MapFindMultiItemBean stateBean = null;

            for (int i = 0; i < stateData.size(); i++) {
                stateBean = stateData.get(i);
                if (stateBean != null) {
                    states.add(stateBean.val);

                    sbFilterName.append(stateBean.name);
                }
            }
            if (states.size() > 0) {
                bean.state = states;
            }

            // Dates are read back from the field text, not from the dialog, so editing the text
            // fields is what sets the range. Dividing by 1000 turns milliseconds into seconds.
            String sBeginTime = beginTimeText.getText().toString();
            String sEndTime = endTimeText.getText().toString();
            long iBeginTime = DateUtils.stringToMillis(sBeginTime) / 1000;
            long iEndTime = DateUtils.stringToMillis(sEndTime) / 1000;
            List<MapFindMultiItemBean> timeData = timeAdapter.getSelectedItems();
            List<String> times = new ArrayList<>();
            MapFindMultiItemBean timeBean = null;

            // Same rule as for area: picked dates override the time grid, and the grid counts only
            // when neither date is positive.
            if (iBeginTime <= 0 && iEndTime <= 0) {
                beginTime = 0;
                endTime = 0;

                for (int i = 0; i < timeData.size(); i++) {
                    timeBean = timeData.get(i);
                    if (timeBean != null) {
                        times.add(timeBean.val);

                        sbFilterName.append(timeBean.name);
                    }
                }
            } else {
                if (iBeginTime > 0 && iEndTime > 0) {
                    // The swap reorders both the stored numbers and the displayed text, so the
                    // name reads earliest date first.
                    if (iBeginTime > iEndTime) {
                        beginTime = iEndTime;
                        endTime = iBeginTime;

                        sbFilterName.append(sEndTime);
                        sbFilterName.append("-");
                        sbFilterName.append(sBeginTime);
                    } else {
                        beginTime = iBeginTime;
                        endTime = iEndTime;

                        sbFilterName.append(sBeginTime);
                        sbFilterName.append("-");
                        sbFilterName.append(sEndTime);
                    }
                } else if (iBeginTime > 0) {
                    beginTime = iBeginTime;
                    endTime = 0;

                    sbFilterName.append(sBeginTime);
                    sbFilterName.append("以上");
                } else if (iEndTime > 0) {
                    beginTime = 0;
                    endTime = iEndTime;

                    sbFilterName.append(sEndTime);
                    sbFilterName.append("以下");
                }

                // the end date covers its whole day (times are in seconds)
                if (endTime > 0) {
                    endTime += END_OF_DAY_OFFSET;
                }

                // The range goes into the same list as grid values, as one "begin-end" string in
                // seconds. Begin only at B gives "B-0"; end only at E gives "0-" followed by E +
                // 86399.
                times.add(beginTime + "-" + endTime);

                timeAdapter.resetSelection();
            }

            if (times.size() > 0) {
                bean.fitBeginTime = times;
            }

            //判断多选
            List<MapFindMultiItemBean> natureData = natureAdapter.getSelectedItems();
            List<String> natures = new ArrayList<>();
            MapFindMultiItemBean natureBean = null;

            for (int i = 0; i < natureData.size(); i++) {
                natureBean = natureData.get(i);
                if (natureBean != null) {
                    natures.add(natureBean.val);

                    sbFilterName.append(natureBean.name);
                }
            }

            if (natures.size() > 0) {
                bean.nature = natures;
            }

            //判断多选
            List<MapFindMultiItemBean> featureData = featureAdapter.getSelectedItems();
            List<String> features = new ArrayList<>();
            MapFindMultiItemBean featureBean = null;
            for (int i = 0; i < featureData.size(); i++) {
                featureBean = featureData.get(i);
                if (featureBean != null) {
                    features.add(featureBean.val);
                    sbFilterName.append(featureBean.name);
                }
            }

            if (features.size() > 0) {
                bean.features = features;
            }

            // When getDataNum reports more than one, a generic label replaces the joined names,
            // which would otherwise run together with no separator.
            if (bean.getDataNum() > 1) {
                bean.name = "多选";
            } else {
                bean.name = sbFilterName.toString();
            }
            listener.onConfirm(bean);
        }
    }

    /**
     * Writes the chosen date into the field selected by pickTarget, then unchecks the time grid so
     * that typed dates and grid items stay exclusive. For any other pickTarget value only the
     * uncheck runs.
     */
    private void onDateSelected(Date date) {
        if (pickTarget == REQUEST_START_DATE) {
            String sBeginTime = DateUtils.dateToString(date);
            beginTimeText.setText(sBeginTime);
        } else if (pickTarget == REQUEST_END_DATE) {
            String sEndTime = DateUtils.dateToString(date);
            endTimeText.setText(sEndTime);
        }

        timeAdapter.uncheckAll();
    }

    /**
     * Only builds the dialog and wires its callback; it does not display it. It needs an Activity
     * and must run before either date field is tapped. Calling it again replaces the earlier
     * dialog.
     */
    public void showDatePicker(Activity activity) {
        datePicker = new WheelDatePickerDialog(activity, R.style.WidgetDateDialog);
        datePicker.setOnDateSetListener(date -> onDateSelected(date));
    }

    /**
     * Preselects values in five grids; the time grid, the nature grid and the typed bounds are
     * left as they are.
     */
    public void setFilterData(List<String> types, List<String> areas, List<String> stages, List<String> states, List<String> features) {
        typeAdapter.setSelectedValues(types);
        areaAdapter.setSelectedValues(areas);
        stageAdapter.setSelectedValues(stages);
        stateAdapter.setSelectedValues(states);
        featureAdapter.setSelectedValues(features);
    }

    /**
     * A null param bean leaves the panel and menuType unchanged. The type, state, nature and
     * feature sections are hidden, with their selection reset, when their list is null or empty.
     * Area, stage and begin time are passed to their adapters without that check.
     */
    public void setParam(int menuType, MapFindParamBean data) {
        if (data == null) return;
        this.menuType = menuType;

        // For typeBase the stage and nature sections are hidden here. Nature's visibility is then
        // set again by the cate check below, which runs later and so decides the final state.
        if (menuType == HouseMenuV2View.typeBase) {
            stageLabel.setVisibility(View.GONE);
            stageList.setVisibility(View.GONE);
            natureLabel.setVisibility(View.GONE);
            natureList.setVisibility(View.GONE);
        } else {
            stageLabel.setVisibility(View.VISIBLE);
            stageList.setVisibility(View.VISIBLE);
            natureLabel.setVisibility(View.VISIBLE);
            natureList.setVisibility(View.VISIBLE);
        }

        List<MapFindMultiItemBean> type_id = data.type_id;
        if (type_id != null && type_id.size() > 0) {
            typeLabel.setVisibility(View.VISIBLE);
            typeList.setVisibility(View.VISIBLE);
            typeAdapter.setData(type_id);
        } else {
            typeLabel.setVisibility(View.GONE);
            typeList.setVisibility(View.GONE);
            typeAdapter.resetSelection();
        }

        List<MapFindMultiItemBean> area = data.area;
        areaAdapter.setData(area);

        List<MapFindMultiItemBean> stage = data.stage;
        stageAdapter.setData(stage);

        List<MapFindMultiItemBean> state = data.state;
        if (state != null && state.size() > 0) {
            stateLabel.setVisibility(View.VISIBLE);
            stateList.setVisibility(View.VISIBLE);
            stateAdapter.setData(state);
        } else {
            stateLabel.setVisibility(View.GONE);
            stateList.setVisibility(View.GONE);
            stateAdapter.resetSelection();
        }

        List<MapFindMultiItemBean> begin_time = data.begin_time;
        timeAdapter.setData(begin_time);

        List<MapFindMultiItemBean> cate = data.cate;
        if (cate != null && cate.size() > 0) {
            natureLabel.setVisibility(View.VISIBLE);
            natureList.setVisibility(View.VISIBLE);
            natureAdapter.setData(cate);
        } else {
            natureLabel.setVisibility(View.GONE);
            natureList.setVisibility(View.GONE);
            natureAdapter.resetSelection();
        }

        List<MapFindMultiItemBean> feature = data.feature;
        if (feature != null && feature.size() > 0) {
            featureLabel.setVisibility(View.VISIBLE);
            featureList.setVisibility(View.VISIBLE);
            featureAdapter.setData(feature);
        } else {
            featureLabel.setVisibility(View.GONE);
            featureList.setVisibility(View.GONE);
            featureAdapter.resetSelection();
        }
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
            // Fires when either input reaches exactly one character, that is on the first digit
            // typed or when deleting down to one. Clearing to "" in reset or in the area callback
            // gives length 0, so the grid is left alone.
            if (s.length() == 1) {
                areaAdapter.uncheckAll();
            }
        }
    };

    /**
     * Callback for the host: onSelectChanged on every grid item change, and onConfirm with the
     * built bean when confirm is tapped.
     */
    public interface MoreMenuListener {

        void onConfirm(MapFindMoreMenuResultBean bean);

        void onSelectChanged();
    }
}

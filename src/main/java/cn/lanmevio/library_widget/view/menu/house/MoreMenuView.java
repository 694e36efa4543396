/*
 * Builds a filter panel of chip grids, two typed area bounds and a start/end date pair, and on
 * confirm turns the current choices into a MoreMenuResultBean for the registered MoreMenuListener.
 * initView inflates the layout and wires one adapter per grid. bindCondition then fills those
 * adapters from a MultiConditionBean. showDatePicker must run before either date view is tapped,
 * because onClick uses datePicker directly. Typed area bounds and area chips cancel each other
 * through inputWatcher and the area check callback, and custom dates and time chips do the same
 * through onDateSelected and the time click callback. Confirmed bounds are kept in minArea,
 * maxArea, minTime and maxTime so restoreState can show them again.
 */
package cn.lanmevio.library_widget.view.menu.house;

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
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.MoreMenuResultBean;
import cn.lanmevio.library_widget.bean.MultiArrayItemBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.WheelDatePickerDialog;
import unnamed.DateUtils;
import unnamed.MultiArrayItemAdapter;
import unnamed.MultiItemAdapter;

public class MoreMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    public RecyclerView typeRecycler;
    public RecyclerView areaRecycler;
    public AppCompatEditText minAreaEdit;
    public AppCompatEditText maxAreaEdit;
    public RecyclerView stageRecycler;
    public RecyclerView stateRecycler;
    public RecyclerView timeRecycler;
    public AppCompatTextView startTimeView;
    public AppCompatTextView endTimeView;
    public RecyclerView cateRecycler;
    public RecyclerView featureRecycler;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;

    /**
     * 户型
     */
    public MultiItemAdapter typeAdapter;
    public MultiArrayItemAdapter areaAdapter;
    public AppCompatTextView areaLabel;
    public MultiItemAdapter stageAdapter;
    public AppCompatTextView stageLabel;
    public MultiItemAdapter stateAdapter;
    public MultiItemAdapter timeAdapter;
    public MultiItemAdapter cateAdapter;
    public MultiItemAdapter featureAdapter;
    public AppCompatTextView featureLabel;

    public WheelDatePickerDialog datePicker;
    /**
     * Set in onClick to START_DATE_REQUEST_CODE or END_DATE_REQUEST_CODE before the dialog shows,
     * so onDateSelected knows which text view gets the picked date.
     */
    public int pickerType;
    public static final int START_DATE_REQUEST_CODE = 1001;
    public static final int END_DATE_REQUEST_CODE = 1002;

    public MoreMenuListener moreMenuListener;

    /**
     * Last confirmed typed area bounds, where 0 marks an open side; restoreState shows 0 as empty
     * text.
     */
    public int minArea;
    public int maxArea;
    /**
     * Last confirmed custom dates in seconds, because confirm divides parseDate's result by 1000;
     * restoreState multiplies by 1000 again before formatting.
     */
    public long minTime;
    public long maxTime;

    public int menuType;

    public MoreMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MoreMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Gives every grid a 4-column vertical GridLayoutManager and its own adapter. The callbacks
     * use edit and text views that are assigned further down. This works because the callbacks
     * only run on a later user tap, after initView has finished.
     */
    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View mainView = LayoutInflater.from(context).inflate(R.layout.more_menu_view, null);
        typeRecycler = mainView.findViewById(R.id.rv_type);
        GridLayoutManager typeManager = new GridLayoutManager(context, 4);
        typeManager.setOrientation(GridLayoutManager.VERTICAL);
        typeRecycler.setLayoutManager(typeManager);
        typeAdapter = new MultiItemAdapter(context);
        typeRecycler.setAdapter(typeAdapter);
        areaRecycler = mainView.findViewById(R.id.rv_area);
        GridLayoutManager areaManager = new GridLayoutManager(context, 4);
        areaManager.setOrientation(GridLayoutManager.VERTICAL);
        areaRecycler.setLayoutManager(areaManager);
        areaAdapter = new MultiArrayItemAdapter(context);
        areaRecycler.setAdapter(areaAdapter);
        // Ticking an area chip empties both typed bounds, so only one kind of area filter is live;
        // setting empty text leaves length 0, so inputWatcher does not clear the chip again.
        areaAdapter.setOnItemCheckListener(new MultiArrayItemAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck() {
                minAreaEdit.setText("");
                maxAreaEdit.setText("");
            }
        });
        minAreaEdit = mainView.findViewById(R.id.et_min_area);
        maxAreaEdit = mainView.findViewById(R.id.et_max_area);
        // Both boxes share one watcher, so typing in either box clears the area chips.
        minAreaEdit.addTextChangedListener(inputWatcher);
        maxAreaEdit.addTextChangedListener(inputWatcher);
        areaLabel = mainView.findViewById(R.id.tv_area_label);
        stageRecycler = mainView.findViewById(R.id.rv_stage);
        GridLayoutManager stageManager = new GridLayoutManager(context, 4);
        stageManager.setOrientation(GridLayoutManager.VERTICAL);
        stageRecycler.setLayoutManager(stageManager);
        stageAdapter = new MultiItemAdapter(context);
        stageRecycler.setAdapter(stageAdapter);
        stateRecycler = mainView.findViewById(R.id.rv_state);
        GridLayoutManager stateManager = new GridLayoutManager(context, 4);
        stateManager.setOrientation(GridLayoutManager.VERTICAL);
        stateRecycler.setLayoutManager(stateManager);
        stateAdapter = new MultiItemAdapter(context);
        stateRecycler.setAdapter(stateAdapter);
        timeRecycler = mainView.findViewById(R.id.rv_time);
        GridLayoutManager timeManager = new GridLayoutManager(context, 4);
        timeManager.setOrientation(GridLayoutManager.VERTICAL);
        timeRecycler.setLayoutManager(timeManager);
        timeAdapter = new MultiItemAdapter(context);
        timeRecycler.setAdapter(timeAdapter);
        // Choosing a time chip empties both custom dates, mirroring onDateSelected, which unchecks
        // the time chips.
        timeAdapter.setOnItemClickListener(new MultiItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MultiItemBean bean) {
                startTimeView.setText("");
                endTimeView.setText("");
            }
        });
        startTimeView = mainView.findViewById(R.id.tv_start_time);
        endTimeView = mainView.findViewById(R.id.tv_end_time);
        stageLabel = mainView.findViewById(R.id.tv_stage_label);
        cateRecycler = mainView.findViewById(R.id.rv_cate);
        GridLayoutManager cateManager = new GridLayoutManager(context, 4);
        cateManager.setOrientation(GridLayoutManager.VERTICAL);
        cateRecycler.setLayoutManager(cateManager);
        cateAdapter = new MultiItemAdapter(context);
        cateRecycler.setAdapter(cateAdapter);
        featureLabel = mainView.findViewById(R.id.tv_feature_label);
        featureRecycler = mainView.findViewById(R.id.rv_feature);
        GridLayoutManager featureManager = new GridLayoutManager(context, 4);
        featureManager.setOrientation(GridLayoutManager.VERTICAL);
        featureRecycler.setLayoutManager(featureManager);
        featureAdapter = new MultiItemAdapter(context);
        featureRecycler.setAdapter(featureAdapter);
        resetButton = mainView.findViewById(R.id.tv_reset);
        confirmButton = mainView.findViewById(R.id.tv_confirm);
        // All four views route to onClick, which branches on the view id.
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addView(mainView, params);
    }

    /**
     * 输入第一个字符时通知面积适配器
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Length 1 is reached when the first digit is typed, and also when deleting back to
            // one digit, e.g. "120" to "12" to "1"; at that point any checked area chips are
            // cleared.
            if (editable.length() == 1) {
                areaAdapter.uncheckAll();
            }
        }
    };

    public void setOnMoreMenuListener(MoreMenuListener moreMenuListener) {
        this.moreMenuListener = moreMenuListener;
    }

    /**
     * Clears the stored bounds and the typed and date texts but leaves adapter selections
     * untouched, unlike the reset button branch in onClick.
     */
    public void reset() {
        minArea = 0;
        maxArea = 0;
        minAreaEdit.setText("");
        maxAreaEdit.setText("");
        minTime = 0;
        maxTime = 0;
        startTimeView.setText("");
        endTimeView.setText("");
    }

    /**
     * Refills the panel from the last confirmed state. The edit texts are set before the adapters
     * restore. A one-digit value such as 5 fires inputWatcher's uncheckAll, and the later
     * areaAdapter.restoreSelection call runs after that clearing.
     */
    public void restoreState() {
        if (minArea > 0) {
            minAreaEdit.setText(String.valueOf(minArea));
        } else {
            minAreaEdit.setText("");
        }
        if (maxArea > 0) {
            maxAreaEdit.setText(String.valueOf(maxArea));
        } else {
            maxAreaEdit.setText("");
        }
        // Stored seconds are turned back into milliseconds for formatting, e.g. 1700000000 becomes
        // 1700000000000.
        startTimeView.setText(DateUtils.formatMillis(minTime * 1000));
        endTimeView.setText(DateUtils.formatMillis(maxTime * 1000));
        typeAdapter.restoreSelection();
        areaAdapter.restoreSelection();
        stageAdapter.restoreSelection();
        stateAdapter.restoreSelection();
        timeAdapter.restoreSelection();
        cateAdapter.restoreSelection();
        featureAdapter.restoreSelection();
    }

    /**
     * Creates the dialog and hooks its date callback without showing it; onClick shows it later,
     * so this call needs to come first.
     */
    public void showDatePicker(Activity activity) {
        datePicker = new WheelDatePickerDialog(activity, R.style.WidgetDateDialog);
        datePicker.setOnDateSetListener(date -> onDateSelected(date));
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The start and end branches differ only in pickerType and title; the same dialog is
        // reused for both.
        if (vid == R.id.tv_start_time) {
            pickerType = START_DATE_REQUEST_CODE;
            datePicker.setTitle("选择开始日期");
            datePicker.show();
        } else if (vid == R.id.tv_end_time) {
            pickerType = END_DATE_REQUEST_CODE;
            datePicker.setTitle("选择结束日期");
            datePicker.show();
        } else if (vid == R.id.tv_reset) {
            //重置
            typeAdapter.resetSelection();
            areaAdapter.resetSelection();
            // The reset button clears every adapter selection and the stored bounds, then reports
            // null so the listener can drop all of these filters; the typed and date texts are not
            // cleared in this branch.
            minArea = 0;
            maxArea = 0;
            minTime = 0;
            maxTime = 0;
            stageAdapter.resetSelection();
            stateAdapter.resetSelection();
            timeAdapter.resetSelection();
            cateAdapter.resetSelection();
            featureAdapter.resetSelection();
            if (moreMenuListener != null) moreMenuListener.onMoreMenuResult(null);
        } else if (vid == R.id.tv_confirm) {
            //确定
            if (moreMenuListener == null) {
                // With no listener, confirm stops here, so neither the stored bounds nor the
                // adapters change.
                return;
            }
            // Each section sets its bean field only when something is selected, so an untouched
            // section leaves its field unset. Every selected name is appended to nameBuffer in
            // section order: type, area, stage, state, time, category, feature.
            MoreMenuResultBean moreMenuResultBean = new MoreMenuResultBean();
            StringBuffer nameBuffer = new StringBuffer();
            List<MultiItemBean> typeList = typeAdapter.getSelectedItems();
            List<Integer> typeValue = new ArrayList<>();
            for (int i = 0; i < typeList.size(); i++) {
                MultiItemBean multiItemBean = typeList.get(i);
                if (multiItemBean != null) {
                    typeValue.add(multiItemBean.val);
                    nameBuffer.append(multiItemBean.name);
                }
            }
            if (typeValue.size() > 0) {
                moreMenuResultBean.houseType = typeValue;
            }
            String minAreaStr = minAreaEdit.getText().toString();
            String maxAreaStr = maxAreaEdit.getText().toString();
            // Empty text means no bound. Text that is not a plain integer or exceeds the int range
            // leaves the menu as it is.
            Integer minAreaLimit;
            Integer maxAreaLimit;
            try {
                minAreaLimit = TextUtils.isEmpty(minAreaStr) ? 0 : Integer.parseInt(minAreaStr);
                maxAreaLimit = TextUtils.isEmpty(maxAreaStr) ? 0 : Integer.parseInt(maxAreaStr);
            } catch (NumberFormatException e) {
                return;
            }
            // Values of 0 or less count as absent, so the area chips decide the area only when
            // neither box holds a positive number; empty text and "0" both land here.
            if (minAreaLimit <= 0 && maxAreaLimit <= 0) {
                // Clearing the stored bounds here means a later restoreState shows empty boxes.
                minArea = 0;
                maxArea = 0;
                //区间
                List<MultiArrayItemBean> areaList = areaAdapter.getSelectedItems();
                List<List<Integer>> areaRange = new ArrayList<>();
                for (int i = 0; i < areaList.size(); i++) {
                    MultiArrayItemBean multiArrayItemBean = areaList.get(i);
                    if (multiArrayItemBean != null) {
                        areaRange.add(multiArrayItemBean.val);
                        nameBuffer.append(multiArrayItemBean.name);
                    }
                }
                if (areaRange.size() > 0) {
                    moreMenuResultBean.area = areaRange;
                }
            } else {
                // Positive typed bounds take priority over the chips. Each case sends one [min,
                // max] pair with 0 marking the open side, and the area chips are reset afterwards.
                if (minAreaLimit > 0 && maxAreaLimit > 0) {
                    //xx-xx
                    if (minAreaLimit > maxAreaLimit) {
                        // Reversed input is reordered: 120 and 80 become minArea 80 and maxArea
                        // 120, area [[80, 120]] and label "80-120㎡".
                        minArea = maxAreaLimit;
                        maxArea = minAreaLimit;
                    } else {
                        minArea = minAreaLimit;
                        maxArea = maxAreaLimit;
                    }
                    List<List<Integer>> areaRange = new ArrayList<>();
                    List<Integer> areaInt = new ArrayList<>();
                    areaInt.add(minArea);
                    areaInt.add(maxArea);
                    areaRange.add(areaInt);
                    moreMenuResultBean.area = areaRange;
                    nameBuffer.append(minArea);
                    nameBuffer.append("-");
                    nameBuffer.append(maxArea);
                    nameBuffer.append("㎡");
                } else if (minAreaLimit > 0) {
                    //xx以上
                    minArea = minAreaLimit;
                    // Min only: 90 gives area [[90, 0]] and label "90㎡以上".
                    maxArea = 0;
                    List<List<Integer>> areaRange = new ArrayList<>();
                    List<Integer> areaInt = new ArrayList<>();
                    areaInt.add(minArea);
                    areaInt.add(maxArea);
                    areaRange.add(areaInt);
                    moreMenuResultBean.area = areaRange;
                    nameBuffer.append(minArea);
                    nameBuffer.append("㎡以上");
                } else if (maxAreaLimit > 0) {
                    //xx以下
                    minArea = 0;
                    // Max only: 60 gives area [[0, 60]] and label "60㎡以下".
                    maxArea = maxAreaLimit;
                    List<List<Integer>> areaRange = new ArrayList<>();
                    List<Integer> areaInt = new ArrayList<>();
                    areaInt.add(minArea);
                    areaInt.add(maxArea);
                    areaRange.add(areaInt);
                    moreMenuResultBean.area = areaRange;
                    nameBuffer.append(maxArea);
                    nameBuffer.append("㎡以下");
                }
                // The chips are reset so that restoreState does not bring back a chip that the
                // typed bounds replaced.
                areaAdapter.resetSelection();
            }
            // Stage and state follow the same pattern as type: non-null items give their val to
            // the list and their name to the label.
            List<MultiItemBean> stageList = stageAdapter.getSelectedItems();
            List<Integer> stageValue = new ArrayList<>();
            for (int i = 0; i < stageList.size(); i++) {
                MultiItemBean multiItemBean = stageList.get(i);
                if (multiItemBean != null) {
                    stageValue.add(multiItemBean.val);
                    nameBuffer.append(multiItemBean.name);
                }
            }
            if (stageValue.size() > 0) {
                moreMenuResultBean.stage = stageValue;
            }
            List<MultiItemBean> stateList = stateAdapter.getSelectedItems();
            List<Integer> stateValue = new ArrayList<>();
            for (int i = 0; i < stateList.size(); i++) {
                MultiItemBean multiItemBean = stateList.get(i);
                if (multiItemBean != null) {
                    stateValue.add(multiItemBean.val);
                    nameBuffer.append(multiItemBean.name);
                }
            }
            if (stateValue.size() > 0) {
                moreMenuResultBean.state = stateValue;
            }
            String minTimeStr = startTimeView.getText().toString();
            String maxTimeStr = endTimeView.getText().toString();
            // Both date texts become seconds; a result of 0 or less from parseDate is treated like
            // no date on that side.
            long minTimeLimit = DateUtils.parseDate(minTimeStr) / 1000;
            long maxTimeLimit = DateUtils.parseDate(maxTimeStr) / 1000;
            // With no custom date, the time chips decide, and their values go to fitBeginTime.
            if (minTimeLimit <= 0 && maxTimeLimit <= 0) {
                minTime = 0;
                maxTime = 0;
                //区间
                List<MultiItemBean> timeList = timeAdapter.getSelectedItems();
                List<Integer> timeValue = new ArrayList<>();
                for (int i = 0; i < timeList.size(); i++) {
                    MultiItemBean multiItemBean = timeList.get(i);
                    if (multiItemBean != null) {
                        timeValue.add(multiItemBean.val);
                        nameBuffer.append(multiItemBean.name);
                    }
                }
                if (timeValue.size() > 0) {
                    moreMenuResultBean.fitBeginTime = timeValue;
                }
            } else {
                if (minTimeLimit > 0 && maxTimeLimit > 0) {
                    //xx-xx
                    if (minTimeLimit > maxTimeLimit) {
                        // If the start date is later than the end date, both the stored seconds
                        // and the label are swapped, so the label still reads earlier-later.
                        minTime = maxTimeLimit;
                        maxTime = minTimeLimit;
                    } else {
                        minTime = minTimeLimit;
                        maxTime = maxTimeLimit;
                    }
                    moreMenuResultBean.customMinTime = minTime;
                    moreMenuResultBean.customMaxTime = maxTime;
                    // The label reuses the texts as displayed instead of reformatting the seconds,
                    // choosing their order by the same comparison.
                    nameBuffer.append(minTimeLimit > maxTimeLimit ? maxTimeStr : minTimeStr);
                    nameBuffer.append("-");
                    nameBuffer.append(minTimeLimit > maxTimeLimit ? minTimeStr : maxTimeStr);
                } else if (minTimeLimit > 0) {
                    //xx以上
                    minTime = minTimeLimit;
                    maxTime = 0;
                    // The open side is sent as 0, as with the area bounds.
                    moreMenuResultBean.customMinTime = minTimeLimit;
                    moreMenuResultBean.customMaxTime = 0;
                    nameBuffer.append(minTimeStr);
                    nameBuffer.append("以上");
                } else if (maxTimeLimit > 0) {
                    //xx以下
                    minTime = 0;
                    maxTime = maxTimeLimit;
                    moreMenuResultBean.customMinTime = 0;
                    moreMenuResultBean.customMaxTime = maxTimeLimit;
                    nameBuffer.append(maxTimeStr);
                    nameBuffer.append("以下");
                }
                // The time chips are cleared after custom dates are used, for the same reason the
                // area chips are.
                timeAdapter.resetSelection();
            }
            // Category selections are sent as the bean's nature field.
            List<MultiItemBean> cateList = cateAdapter.getSelectedItems();
            List<Integer> cateValue = new ArrayList<>();
            for (int i = 0; i < cateList.size(); i++) {
                MultiItemBean multiItemBean = cateList.get(i);
                if (multiItemBean != null) {
                    cateValue.add(multiItemBean.val);
                    nameBuffer.append(multiItemBean.name);
                }
            }
            if (cateValue.size() > 0) {
                moreMenuResultBean.nature = cateValue;
            }
            List<MultiItemBean> featureList = featureAdapter.getSelectedItems();
            List<Integer> featureValue = new ArrayList<>();
            for (int i = 0; i < featureList.size(); i++) {
                MultiItemBean multiItemBean = featureList.get(i);
                if (multiItemBean != null) {
                    featureValue.add(multiItemBean.val);
                    nameBuffer.append(multiItemBean.name);
                }
            }
            if (featureValue.size() > 0) {
                moreMenuResultBean.features = featureValue;
            }
            // When getDataNum() reports more than one, the fixed multi-select label replaces the
            // joined names; otherwise every collected name is concatenated, e.g. a single type
            // chip alone gives just that chip's name.
            if (moreMenuResultBean.getDataNum() > 1) {
                moreMenuResultBean.name = "多选";
            } else {
                moreMenuResultBean.name = nameBuffer.toString();
            }
            moreMenuListener.onMoreMenuResult(moreMenuResultBean);
        }
    }

    /**
     * Writes the formatted date into whichever view pickerType names, then unchecks the time chips
     * so custom dates and chips never both apply.
     */
    public final void onDateSelected(Date d) {
        if (pickerType == START_DATE_REQUEST_CODE) {
            startTimeView.setText(DateUtils.formatDate(d));
        } else if (pickerType == END_DATE_REQUEST_CODE) {
            endTimeView.setText(DateUtils.formatDate(d));
        }
        timeAdapter.uncheckAll();
    }

    /**
     * A null bean is ignored and leaves menuType and every adapter unchanged.
     */
    public void bindCondition(int menuType, MultiConditionBean multiConditionBean) {
        if (multiConditionBean == null) {
            return;
        }
        this.menuType = menuType;
        // When menuType equals HouseNewMenuView.BIT_FLAGS, the area label, the stage grid and
        // label, and the category grid are hidden; any other value shows them. The area grid and
        // boxes stay visible either way.
        if (menuType == HouseNewMenuView.BIT_FLAGS) {
            areaLabel.setVisibility(GONE);
            stageRecycler.setVisibility(GONE);
            stageLabel.setVisibility(GONE);
            cateRecycler.setVisibility(GONE);
        } else {
            areaLabel.setVisibility(VISIBLE);
            stageRecycler.setVisibility(VISIBLE);
            stageLabel.setVisibility(VISIBLE);
            cateRecycler.setVisibility(VISIBLE);
        }
        List<MultiItemBean> typeData = multiConditionBean.type;
        typeAdapter.setData(typeData);
        List<MultiArrayItemBean> areaData = multiConditionBean.area;
        areaAdapter.setData(areaData);
        List<MultiItemBean> stageData = multiConditionBean.stage;
        stageAdapter.setData(stageData);
        List<MultiItemBean> _condition = multiConditionBean.condition;
        List<MultiItemBean> _state_custom_id = multiConditionBean.state_custom_id;
        // The condition list is preferred, and state_custom_id is used only when condition is null
        // or empty.
        if (_condition != null && _condition.size() > 0) {
            stateAdapter.setData(_condition);
        } else {
            stateAdapter.setData(_state_custom_id);
        }
        List<MultiItemBean> begin_time_type = multiConditionBean.begin_time_type;
        timeAdapter.setData(begin_time_type);
        List<MultiItemBean> cate = multiConditionBean.cate;
        cateAdapter.setData(cate);
        List<MultiItemBean> feature = multiConditionBean.feature;
        // Only a null feature list hides the feature section; an empty list still shows it.
        if (feature != null) {
            featureLabel.setVisibility(VISIBLE);
            featureRecycler.setVisibility(VISIBLE);
            featureAdapter.setData(feature);
        } else {
            featureLabel.setVisibility(GONE);
            featureRecycler.setVisibility(GONE);
        }
    }

    /**
     * Receives null from the reset button and a filled bean from confirm.
     */
    public interface MoreMenuListener {
        void onMoreMenuResult(MoreMenuResultBean moreMenuResultBean);
    }
}

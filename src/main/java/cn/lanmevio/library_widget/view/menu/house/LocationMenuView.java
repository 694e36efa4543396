/*
 * Builds a two-level location filter panel: a district list, a street list, and reset and confirm
 * buttons, all inflated once by both constructors. The listeners set in initView link the two
 * adapters. Picking a district loads that district's children into the street adapter, and picking
 * streets sends a count back to the district adapter. setDistricts loads data and empties the
 * street list, and updateStyle changes the styling and multi-select mode of both adapters
 * together. Confirm turns the selected districts and their children into a result bean of id lists
 * and a display name, while reset clears both adapters and reports null.
 */
package cn.lanmevio.library_widget.view.menu.house;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationStreetBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DistrictAdapter;
import unnamed.R;
import unnamed.StreetAdapter;

/**
 * 板块
 */
public class LocationMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    public LocationMenuView(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public LocationMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    /**
     * 引入布局文件
     */
    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.menu_view_location, null);

        districtList = view.findViewById(R.id.district_list);

        LinearLayoutManager districtLayoutManager = new LinearLayoutManager(context);
        districtLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        districtList.setLayoutManager(districtLayoutManager);

        districtAdapter = new DistrictAdapter(context);

        districtList.setAdapter(districtAdapter);

        streetList = view.findViewById(R.id.street_list);

        LinearLayoutManager streetLayoutManager = new LinearLayoutManager(context);
        districtLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        streetList.setLayoutManager(streetLayoutManager);

        streetAdapter = new StreetAdapter(context);

        streetList.setAdapter(streetAdapter);

        resetView = view.findViewById(R.id.location_menu_reset);
        confirmView = view.findViewById(R.id.location_menu_confirm);

        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        districtAdapter.setOnDistrictSelectListener(new DistrictAdapter.DistrictSelectListener() {
            @Override
            public void onDistrictSelected(int pos, LocationDistrictBean bean) {
                if (bean == null) return;

                // The district at position 0 gets an empty street list and the empty background
                // instead of its children.
                if (pos == 0) {
                    streetAdapter.setStreets(pos, new ArrayList<>());
                    streetList.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_street_list_empty_bg));
                } else {
                    List<LocationStreetBean> streets = bean.childs;

                    streetList.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_street_list_bg));
                    streetAdapter.setStreets(pos, streets);
                }

                // Scrolls the street list back to the top, so a new list does not open at the
                // previous district's scroll offset.
                streetList.scrollToPosition(0);
            }
        });

        streetAdapter.setOnStreetSelectListener(new StreetAdapter.StreetSelectListener() {
            @Override
            public void onStreetSelected(int pos, List<LocationStreetBean> list) {
                // Reports how many streets are now chosen under district pos. For example, three
                // checked streets give updateSelectedCount(pos, 3).
                districtAdapter.updateSelectedCount(pos, list.size());
            }
        });

        addView(view, params);
    }

    public void clearSelection() {
        districtAdapter.restoreSelection();
        // Only the district adapter restores its selection; the street adapter is just asked to
        // redraw its current data.
        streetAdapter.notifyDataSetChanged();
    }

    /**
     * 更新重置按钮和确认按钮的样式
     */
    public void updateStyle(boolean statusColor) {
        if (statusColor){
            resetView.setTextColor(ContextCompat.getColor(context, R.color.widget_location_reset_text_active));
            resetView.setBackgroundResource(R.drawable.reset_button_bg_active);
            confirmView.setBackgroundResource(R.drawable.confirm_button_bg_active);
        } else {
            resetView.setTextColor(ContextCompat.getColor(context, R.color.widget_reset_text_inactive));
            resetView.setBackgroundResource(R.drawable.reset_button_bg_inactive);
            confirmView.setBackgroundResource(R.drawable.confirm_button_bg_inactive);
        }

        // Both adapters get the same flag, so the district and street lists are always in the same
        // selection mode.
        districtAdapter.setMultiSelect(statusColor);
        streetAdapter.setMultiSelect(statusColor);
    }

    /**
     * 设置数据
     */
    public DistrictAdapter districtAdapter;
    public StreetAdapter streetAdapter;
    public RecyclerView districtList;
    public RecyclerView streetList;
    public AppCompatTextView resetView, confirmView;
    public List<LocationDistrictBean> districts;

    public void setDistricts(List<LocationDistrictBean> districts) {
        if (districts == null) return;

        this.districts = districts;

        districtAdapter.setData(districts);

        // The street list starts empty until a district is picked, using position 0 as the
        // district listener does for its empty case.
        streetAdapter.setStreets(0, new ArrayList<>());
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.location_menu_reset) {
            // 重置
            districtAdapter.resetSelection();
            streetAdapter.resetSelection();

            if (listener != null) {
                listener.onResult(null);
            }

        } else if (id == R.id.location_menu_confirm) {
            // 确定
            if (null == listener) return;

            // Only districts the district adapter reports as selected are read; if there are none,
            // the listener gets null, as after reset.
            List<LocationDistrictBean> selectedItems = districtAdapter.getSelectedItems();

            if (selectedItems == null || selectedItems.size() <= 0) {
                listener.onResult(null);
                return;
            }

            LocationMenuResultBean resultBean = new LocationMenuResultBean();

            List<List<String>> values = new ArrayList<>();
            // Names are appended for every street, but the joined text is used only when exactly
            // one street is counted.
            StringBuffer resultName = new StringBuffer();

            int selectedCount = 0;
            // Each selected district yields one list: the district id first, then its child street
            // ids. A district D with streets S1 and S2 gives [D, S1, S2]. A null district, or one
            // with null childs, adds no list.
            for (int i = 0; i < selectedItems.size(); i++) {
                LocationDistrictBean districtBean = selectedItems.get(i);

                if (districtBean == null) continue;

                List<LocationStreetBean> streets = districtBean.childs;
                if (streets == null) continue;

                List<String> streetIds = new ArrayList<>();

                streetIds.add(districtBean.id);

                for (int j = 0; j < streets.size(); j++) {
                    LocationStreetBean streetBean = streets.get(j);

                    if (streetBean == null) continue;
                    // Counts every non-null street across all districts. This total, not the
                    // number of districts, chooses the label below.
                    selectedCount++;

                    streetIds.add(streetBean.id);

                    // id 为 "0" 时显示区名
                    if ("0".equals(streetBean.id)) {
                        resultName.append(districtBean.name);
                    } else {
                        resultName.append(streetBean.name);
                    }
                }

                values.add(streetIds);
            }

            // More than one street gives the fixed multi-select label, exactly one gives the built
            // name, and zero leaves the name unset. For example, a selected district with an empty
            // childs list still adds [D] to the values but sets no name.
            if (selectedCount > 1) {
                resultBean.name = "多选";
            } else if (selectedCount == 1) {
                resultBean.name = resultName.toString();
            }

            // The values hold one id list per district, in the order the adapter returned the
            // districts.
            resultBean.value = values;

            listener.onResult(resultBean);
        }
    }

    /**
     * 监听器
     */
    public OnLocationListener listener;

    public interface OnLocationListener {

        void onResult(LocationMenuResultBean bean);
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.listener = listener;
    }
}

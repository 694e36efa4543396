/*
 * Lets the user pick districts in a left list and streets in a right list, with multi-select on
 * both. The two adapters are linked through listeners: tapping a district reloads the street list
 * for that district, and each street change reports its count back to the district row at that
 * index. Reset clears both adapters and reports null. Confirm turns the district adapter's
 * selected items into a LocationMenuResultBean of id lists plus a display title and passes it to
 * OnLocationListener.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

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
import unnamed.StreetAdapter;
import unnamed.R;

/**
 * 楼盘列表 menu item
 */
public class NewHouseLocationMenuView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    /**
     * Holds the last non-null list given to setDistricts.
     */
    public List<LocationDistrictBean> districts;

    // 区域列表数据
    public RecyclerView districtList;
    public DistrictAdapter districtAdapter;
    // 街道列表数据
    public RecyclerView streetList;
    public StreetAdapter streetAdapter;

    // 重置按钮
    public AppCompatTextView resetButton;
    // 确定按钮
    public AppCompatTextView confirmButton;

    public OnLocationListener locationListener;

    public NewHouseLocationMenuView(@NonNull Context context) {
        super(context);
        this.context = context;

        // 初始化
        initViews();
    }

    public NewHouseLocationMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // 初始化
        initViews();
    }

    /**
     * 1.3 初始化view
     */
    private void initViews() {
        // Width fills the parent and height wraps the content; these params are applied when the
        // inflated view is added at the end.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so its root layout params come from params at addView.
        View menuView = LayoutInflater.from(context).inflate(R.layout.layout_new_house_menu_location, null);

        // 区  list
        districtList = menuView.findViewById(R.id.f_h_m_view_location_rv_disrict);
        LinearLayoutManager districtLayoutManager = new LinearLayoutManager(context);
        districtLayoutManager.setOrientation(RecyclerView.VERTICAL);
        districtList.setLayoutManager(districtLayoutManager);
        districtAdapter = new DistrictAdapter(context);
        districtList.setAdapter(districtAdapter);
        // 街道 list
        streetList = menuView.findViewById(R.id.f_h_m_view_location_rv_street);
        LinearLayoutManager streetLayoutManager = new LinearLayoutManager(context);
        streetLayoutManager.setOrientation(RecyclerView.VERTICAL);
        streetList.setLayoutManager(streetLayoutManager);
        streetAdapter = new StreetAdapter(context);
        streetList.setAdapter(streetAdapter);


        // 底部操作items
        resetButton = menuView.findViewById(R.id.f_h_m_view_location_tv_reset);
        confirmButton = menuView.findViewById(R.id.f_h_m_view_location_tv_confirm);

        // 多选模式
        districtAdapter.setMultiSelect(true);
        streetAdapter.setMultiSelect(true);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 区域选中事件
        districtAdapter.setOnDistrictSelectListener(new DistrictAdapter.DistrictSelectListener() {
            @Override
            public void onDistrictSelected(int districtIndex, LocationDistrictBean districtItem) {
                // The first row never shows streets: the street list is emptied and given the
                // empty background colour.
                if (districtItem == null) return;
                // 选中第一项时，街道列表清空并换底色
                if (districtIndex == 0) {
                    streetAdapter.setStreets(districtIndex, new ArrayList<LocationStreetBean>());
                    streetList.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_street_list_empty_bg));
                } else {
                    // 根据离开区域数据，切换右侧数据
                    List<LocationStreetBean> streetData = districtItem.childs;
                    // 刷新数据
                    streetList.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_street_list_bg));
                    // Passing districtIndex lets the street adapter report its selections back to
                    // this district row.
                    streetAdapter.setStreets(districtIndex, streetData);
                }
                // 滚动到顶部
                streetList.scrollToPosition(0);
            }
        });

        // 街道选中统计数量事件
        streetAdapter.setOnStreetSelectListener(new StreetAdapter.StreetSelectListener() {
            @Override
            public void onStreetSelected(int districtIndex, List<LocationStreetBean> streets) {
                // The count shown on the district row is the size of the list the street adapter
                // reports.
                districtAdapter.updateSelectedCount(districtIndex, streets.size());
            }
        });

        this.addView(menuView, params);
    }

    /**
     * 设置菜单項
     */
    public void setDistricts(List<LocationDistrictBean> districts) {
        if (districts == null) return;
        this.districts = districts;
        districtAdapter.setData(districts);
        // Starts the right list empty under index 0, which is the same state as tapping the first
        // district. A null list is ignored and the current data stays.
        streetAdapter.setStreets(0, new ArrayList<LocationStreetBean>());
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.f_h_m_view_location_tv_reset) {
            // After reset, the listener gets null, the same result as confirming with nothing
            // selected.
            districtAdapter.resetSelection();
            streetAdapter.resetSelection();
            if (locationListener != null) {
                locationListener.onLocationSelected(null);
            }
        } else if (vId == R.id.f_h_m_view_location_tv_confirm) {
            // 确定的时候，返回数据
            if (locationListener == null) return;
            List<LocationDistrictBean> wrappers = this.districtAdapter.getSelectedItems();
            // Each selected district whose childs list is not null gives one inner list: the
            // district id, then the ids of its non-null streets. For example, district d1 with
            // streets s1 and s2 gives ["d1","s1","s2"]. A district with an empty childs list still
            // adds ["d1"].
            if (wrappers != null && wrappers.size() > 0) {
                LocationMenuResultBean resultWrapper = new LocationMenuResultBean();
                // 参数：value
                List<List<String>> params = new ArrayList<>();

                // 展示：title
                StringBuffer names = new StringBuffer();
                int actural_count = 0;
                for (int i = 0; i < wrappers.size(); i++) {
                    LocationDistrictBean districtWrapper = wrappers.get(i);
                    if (districtWrapper == null) continue;
                    List<LocationStreetBean> streetWrappers = districtWrapper.childs;
                    if (streetWrappers == null) continue;
                    // 二级选择参数
                    List<String> streets = new ArrayList<>();
                    streets.add(districtWrapper.id);
                    for (int j = 0; j < streetWrappers.size(); j++) {
                        LocationStreetBean streetWrapper = streetWrappers.get(j);
                        if (streetWrapper == null) continue;
                        actural_count++;

                        streets.add(streetWrapper.id);
                        // A street whose id is "0" adds the district's name to the title instead
                        // of its own.
                        if ("0".equals(streetWrapper.id)) {
                            names.append(districtWrapper.name);
                        } else {
                            names.append(streetWrapper.name);
                        }
                    }
                    params.add(streets);
                }

                // More than one counted street gives the title "多选", and exactly one gives that
                // street's or district's name. With zero streets the name is left unset, while
                // value still holds any district-only lists. Names are appended without a
                // separator, but they are only used when there is a single one.
                if (actural_count > 1) {
                    resultWrapper.name = "多选";
                } else if (actural_count == 1) {
                    resultWrapper.name = names.toString();
                }
                resultWrapper.value = params;

                locationListener.onLocationSelected(resultWrapper);
            } else {
                // 没有数据选择的时候，条件清空
                locationListener.onLocationSelected(null);
            }
        }
    }

    public void setOnLocationListener(OnLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void clearSelection() {
        // The district adapter's selection is restored, while the street adapter is only redrawn,
        // not reset.
        districtAdapter.restoreSelection();
        streetAdapter.notifyDataSetChanged();
    }

    /**
     * Receives null on reset or on a confirm with nothing selected, and otherwise a result bean.
     */
    public interface OnLocationListener {
        /**
         * 选中区域数据
         */
        public void onLocationSelected(LocationMenuResultBean districts);
    }
}

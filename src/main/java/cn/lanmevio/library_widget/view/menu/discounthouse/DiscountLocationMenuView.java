/*
 * Two-pane location picker: a district list drives a street list, and reset and confirm buttons
 * report the result to one listener. Choosing a district hands its childs to the street adapter,
 * and each street selection feeds a count back into the district adapter through
 * updateSelectedCount. Confirm walks the district adapter's selected items and their childs to
 * build a LocationMenuResultBean of id lists plus a display name. The street pane stays empty
 * until setData has run and a district other than position 0 is chosen, and confirm reports
 * nothing until a listener is set.
 */
package cn.lanmevio.library_widget.view.menu.discounthouse;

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

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationStreetBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DistrictAdapter;
import unnamed.StreetAdapter;

public class DiscountLocationMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public RecyclerView districtRecycler;
    public RecyclerView streetRecycler;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;

    public Context context;

    public DistrictAdapter districtAdapter;
    public StreetAdapter streetAdapter;

    /**
     * Holds the last non-null list passed to setData; the same list object is handed to the
     * district adapter.
     */
    public List<LocationDistrictBean> districts;

    public interface LocationMenuListener {
        void onLocationSelected(LocationMenuResultBean bean);
    }

    public LocationMenuListener listener;

    public DiscountLocationMenuView(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public DiscountLocationMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.discount_location_menu,
                null
        );

        districtRecycler = contentView.findViewById(R.id.districtList);
        LinearLayoutManager districtLayoutManager = new LinearLayoutManager(context);
        districtLayoutManager.setOrientation(RecyclerView.VERTICAL);
        districtRecycler.setLayoutManager(districtLayoutManager);
        districtAdapter = new DistrictAdapter(context);
        districtRecycler.setAdapter(districtAdapter);

        streetRecycler = contentView.findViewById(R.id.streetList);
        LinearLayoutManager streetLayoutManager = new LinearLayoutManager(context);
        districtLayoutManager.setOrientation(RecyclerView.VERTICAL);
        streetRecycler.setLayoutManager(streetLayoutManager);
        streetAdapter = new StreetAdapter(context);
        streetRecycler.setAdapter(streetAdapter);

        resetButton = contentView.findViewById(R.id.locationReset);
        confirmButton = contentView.findViewById(R.id.locationConfirm);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Registered after both adapters exist, because the callback reaches into streetAdapter
        // and streetRecycler.
        districtAdapter.setOnDistrictSelectListener(new DistrictAdapter.DistrictSelectListener() {
            @Override
            public void onDistrictSelected(int position, LocationDistrictBean districtBean) {
                if (districtBean == null) {
                    return;
                }
                // Position 0 gets no streets: the street pane is emptied and given the empty
                // background colour instead of showing that district's childs.
                if(position == 0) {
                    streetAdapter.setStreets(position, new ArrayList<LocationStreetBean>());
                    streetRecycler.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_street_list_empty_bg));
                } else {
                    // Any other position shows that district's childs on the normal street
                    // background.
                    List<LocationStreetBean> data = districtBean.childs;
                    streetRecycler.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_street_list_bg));
                    streetAdapter.setStreets(position, data);
                }
                streetRecycler.scrollToPosition(0);//每次滚动到顶部
            }
        });

        streetAdapter.setOnStreetSelectListener(new StreetAdapter.StreetSelectListener() {
            @Override
            public void onStreetSelected(int position, List<LocationStreetBean> selectData) {
                // Reports how many streets are now selected so the district adapter can update the
                // row at that position; selectData is dereferenced directly, so the street adapter
                // must always pass a list.
                districtAdapter.updateSelectedCount(position, selectData.size());
            }

        });

        addView(contentView, rootParams);
    }

    /**
     * Only the district adapter is restored; the street adapter is just asked to redraw its rows.
     */
    public void clearSelection() {
        districtAdapter.restoreSelection();
        streetAdapter.notifyDataSetChanged();
    }

    public void setData(List<LocationDistrictBean> data) {
        if (data == null) {
            return;
        }
        districts = data;
        districtAdapter.setData(districts);
        // After new data the street pane starts empty, the same as choosing district position 0.
        streetAdapter.setStreets(0, new ArrayList<LocationStreetBean>());
    }

    public void setOnLocationListener(LocationMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.locationReset) {
            // Both adapters are reset before the null result is reported, so the listener sees
            // cleared lists.
            districtAdapter.resetSelection();
            streetAdapter.resetSelection();
            if (listener != null) {
                listener.onLocationSelected(null);
            }
        } else if (id == R.id.locationConfirm) {
            if (listener == null) {
                return;
            }
            List<LocationDistrictBean> selectData = districtAdapter.getSelectedItems();
            if (selectData != null && selectData.size() > 0) {
                LocationMenuResultBean result = new LocationMenuResultBean();

                List<List<String>> resultValue = new ArrayList<>();
                int selectNum = 0;
                StringBuffer resultName = new StringBuffer();
                for (int i = 0; i < selectData.size(); i++) {
                    LocationDistrictBean districtBean = selectData.get(i);
                    // A district with null childs is skipped entirely and adds nothing to the
                    // value or the street count.
                    if (districtBean == null || districtBean.childs == null) {
                        continue;
                    }
                    List<LocationStreetBean> streets = districtBean.childs;

                    // Each inner list starts with the district id and is followed by its street
                    // ids, e.g. district "5" with streets "0" and "12" gives ["5", "0", "12"].
                    List<String> streetIds = new ArrayList<>();
                    streetIds.add(districtBean.id);//选择区id
                    for (int t = 0; t < streets.size(); t++) {
                        LocationStreetBean streetBean = streets.get(t);
                        if (streetBean == null) {
                            continue;
                        }
                        selectNum++;
                        streetIds.add(streetBean.id);
                        // A street whose id is "0" adds the district's name to the label instead
                        // of its own name.
                        if ("0".equals(streetBean.id)) {
                            resultName.append(districtBean.name);
                        } else{
                            resultName.append(streetBean.name);
                        }
                    }
                    resultValue.add(streetIds);
                }
                // selectNum counts non-null streets across all selected districts, so two streets
                // in one district already give the multi-select label. When it is 0, e.g. every
                // selected district has an empty childs list, name stays unset while value still
                // holds one list per district with only the district id.
                if (selectNum > 1) {
                    result.name ="多选";
                } else if(selectNum == 1) {
                    result.name = resultName.toString();
                }
                result.value = resultValue;
                listener.onLocationSelected(result);
            } else {
                listener.onLocationSelected(null);
            }
        }
    }
}

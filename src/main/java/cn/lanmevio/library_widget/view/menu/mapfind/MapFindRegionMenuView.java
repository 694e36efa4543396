/*
 * Shows a three-level cascading region picker. The top level has one subway entry and one
 * administrative-district entry; each opens a list of lines or districts, and those in turn open
 * lists of stations or sub-areas. Every bean in regionData carries an isChecked flag for what is
 * shown as selected and an isLockChecked flag for the confirmed selection. These flags are changed
 * in place, so they stay with the data across calls. Clicking an entry in a higher list fills the
 * list below it. applyInitialSelection locks a selection from ids, and refreshSelection later
 * redraws either that locked path or a default of the first entries. Confirm reads the checked
 * entries back from provinceAdapter and turns them into one MapFindRegionResultBean for the
 * listener.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionDataBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionResultBean;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityAdapter;
import unnamed.ProvinceAdapter;
import unnamed.DistrictAdapter2;

/**
 * 描述     地图找房区域选择视图
 */

public class MapFindRegionMenuView extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * Kept for inflating the layout and building the three adapters.
     */
    public Context context;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public DistrictAdapter2 districtAdapter;
    public RecyclerView provinceList;
    public RecyclerView cityList;
    public RecyclerView districtList;
    public LinearLayoutCompat resetButton;
    public AppCompatTextView confirmButton;

    public RegionSelectListener listener;
    /**
     * The shared tree that every method reads and changes. setData replaces it, and it stays null
     * until setData is first called.
     */
    public List<MapFindRegionDataBean> regionData;

    public MapFindRegionMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MapFindRegionMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Each list gets its own LayoutManager, because RecyclerView refuses a LayoutManager that is
     * already attached to another RecyclerView.
     */
    private void initView() {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated with a null parent, so itemParams, applied by addView at the end,
        // decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.map_find_region_menu, null);

        //一级
        provinceList = view.findViewById(R.id.province_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        provinceList.setLayoutManager(linearLayoutManager);
        provinceAdapter = new ProvinceAdapter(context);
        provinceList.setAdapter(provinceAdapter);
        //二级
        cityList = view.findViewById(R.id.city_list);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        cityList.setLayoutManager(linearLayoutManager2);
        cityAdapter = new CityAdapter(context);
        cityList.setAdapter(cityAdapter);
        //三级
        districtList = view.findViewById(R.id.district_list);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(RecyclerView.VERTICAL);
        districtList.setLayoutManager(linearLayoutManager3);
        districtAdapter = new DistrictAdapter2(context);
        districtList.setAdapter(districtAdapter);

        resetButton = view.findViewById(R.id.region_reset);
        confirmButton = view.findViewById(R.id.region_confirm);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Clicking a top-level entry fills the level-two list with that entry's children and
        // passes the entry's type on to both lower adapters.
        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MapFindRegionDataBean itemBean) {
                if (itemBean == null) {
                    return;
                }
                List<MapFindRegionBean> list = itemBean.childs;
                if (list != null && list.size() > 0) {
                    // Opening a top entry pre-checks its first level-two entry and fills the
                    // district list from that entry's children, then scrolls both lower lists to
                    // the top. A null or empty child list hides both lower lists.
                    MapFindRegionBean firstBean = list.get(0);
                    if (firstBean != null) {
                        firstBean.isChecked = true;
                    }
                    cityList.setVisibility(View.VISIBLE);
                    cityAdapter.setData(itemBean.type, list);
                    // This is the same element as firstBean. If it is null, the district list
                    // keeps its current contents and visibility.
                    MapFindRegionBean dataBean = list.get(0);
                    if (dataBean != null) {
                        List<MapFindRegionBean> ctemList = dataBean.getChildList();
                        if (ctemList != null) {
                            districtList.setVisibility(View.VISIBLE);
                            districtAdapter.setData(itemBean.type, ctemList);
                        } else {
                            districtList.setVisibility(View.GONE);
                        }
                    }
                    cityList.scrollToPosition(0);
                    districtList.scrollToPosition(0);
                } else {
                    cityList.setVisibility(View.GONE);
                    districtList.setVisibility(View.GONE);
                }
            }
        });

        // The type received from cityAdapter is passed on, so the district adapter draws entries
        // for the same mode as their parent.
        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, MapFindRegionBean itemBean) {
                if (itemBean == null) {
                    return;
                }
                List<MapFindRegionBean> list = itemBean.getChildList();
                if (list != null && list.size() > 0) {
                    // Same pattern one level down: the first level-three entry is pre-checked, and
                    // a null or empty list hides the district list.
                    MapFindRegionBean firstBean = list.get(0);
                    if (firstBean != null) {
                        firstBean.isChecked = true;
                    }
                    districtList.setVisibility(View.VISIBLE);
                    districtAdapter.setData(type, list);
                } else {
                    districtList.setVisibility(View.GONE);
                }
            }
        });

        this.addView(view, itemParams);
    }

    /**
     * Passes each top-level entry to clearNoUsedStatus, skipping null entries. A null regionData
     * does nothing.
     */
    public void clearUsedStatus() {
        if (regionData == null) {
            return;
        }
        for (int i = 0; i < regionData.size(); i++) {
            MapFindRegionDataBean dataBean = regionData.get(i);
            if (dataBean != null) {
                dataBean.clearNoUsedStatus();
            }
        }
    }

    /**
     * Clears the unused-status marks first, then either redraws the locked path or, when nothing
     * is locked, checks the first top-level entry and its first child and redraws from index 0.
     */
    public void refreshSelection() {
        clearUsedStatus();
        if (hasLockedSelection()) {
            this.provinceList.setVisibility(View.VISIBLE);
            this.provinceAdapter.setData(regionData);
            // Only the first locked top-level entry is used. Inside it, only its first locked
            // level-two entry decides what the district list shows.
            for (int i = 0; i < regionData.size(); i++) {
                MapFindRegionDataBean dataBean = regionData.get(i);
                if (dataBean != null && dataBean.isLockChecked) {
                    List<MapFindRegionBean> itemList = dataBean.childs;
                    if (itemList != null && itemList.size() > 0) {
                        cityList.setVisibility(View.VISIBLE);
                        cityAdapter.setData(dataBean.type, itemList);
                        for (int j = 0; j < itemList.size(); j++) {
                            MapFindRegionBean itemBean = itemList.get(j);
                            if (itemBean != null && itemBean.isLockChecked) {
                                List<MapFindRegionBean> countList = itemBean.getChildList();
                                if (countList != null && countList.size() > 0) {
                                    districtList.setVisibility(View.VISIBLE);
                                    districtAdapter.setData(dataBean.type, countList);
                                } else {
                                    districtList.setVisibility(View.GONE);
                                    // An empty list is set, so stations from a previous path are
                                    // not shown under a level-two entry that has none.
                                    districtAdapter.setData(dataBean.type, new ArrayList<>());
                                }
                                return;
                            }
                        }
                    }
                    // A locked top-level entry that has no locked level-two entry still shows its
                    // level-two list, but the district list keeps what it showed before.
                    return;
                }
            }
        } else {
            // Only isChecked is set here, never isLockChecked, so this default does not count as a
            // confirmed selection. setData then draws index 0, which is the entry just checked.
            if (regionData != null && regionData.size() > 0) {
                MapFindRegionDataBean dataBean = regionData.get(0);
                if (dataBean != null) {
                    dataBean.isChecked = true;
                    List<MapFindRegionBean> itemList = dataBean.childs;
                    if (itemList != null && itemList.size() > 0) {
                        MapFindRegionBean itemBean = itemList.get(0);
                        if (itemBean != null) {
                            itemBean.isChecked = true;
                        }
                    }
                }
            }
            setData(regionData);
        }
    }

    /**
     * True when any non-null top-level entry is locked, and false for a null or empty regionData.
     */
    public boolean hasLockedSelection() {
        if (regionData == null) {
            return false;
        }
        for (int i = 0; i < regionData.size(); i++) {
            MapFindRegionDataBean dataBean = regionData.get(i);
            if (dataBean != null && dataBean.isLockChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-empty lineUid selects subway mode, which works on top-level index 0. Otherwise area
     * mode works on index 1 and reads areaId directly, so areaId needs to be non-null then. In
     * both modes every other top-level entry is unchecked and unlocked. If regionData has only one
     * entry, area mode leaves nothing checked.
     */
    public void applyInitialSelection(String lineUid, String stationId, String areaId) {
        if (regionData == null) {
            return;
        }
        if (!TextUtils.isEmpty(lineUid)) {//加载地铁
            for (int i = 0; i < regionData.size(); i++) {
                MapFindRegionDataBean dataBean = regionData.get(i);
                if (dataBean != null) {
                    if (i == 0) {
                        //一级位置
                        dataBean.isChecked = true;
                        dataBean.isLockChecked = true;
                        int selectCityPosition = 0;
                        List<MapFindRegionBean> itemList = dataBean.childs;
                        if (itemList != null) {
                            for (int j = 0; j < itemList.size(); j++) {
                                //二级列表
                                MapFindRegionBean itemBean = itemList.get(j);
                                if (itemBean != null) {
                                    // Any level-two entry whose id is equal to lineUid is checked
                                    // and locked. If two entries share that id, both are locked,
                                    // and the list scrolls to the later one.
                                    if (lineUid.equals(itemBean.id)) {
                                        //当前二级位置
                                        itemBean.isChecked = true;
                                        itemBean.isLockChecked = true;
                                        selectCityPosition = j;
                                        int selectCountPosition = 0;
                                        List<MapFindRegionBean> countList = itemBean.getChildList();
                                        if (countList != null) {
                                            for (int k = 0; k < countList.size(); k++) {
                                                //三级列表
                                                MapFindRegionBean countBean = countList.get(k);
                                                if (countBean != null) {
                                                    // A given stationId locks only the station with that
                                                    // id. Without one, index 0, the "全部" entry, is
                                                    // locked. If stationId matches no station, nothing
                                                    // at level three stays checked and the scroll
                                                    // position stays at 0.
                                                    if (!TextUtils.isEmpty(stationId)) {//选中具体站点
                                                        if (stationId.equals(countBean.id)) {
                                                            //当前三级位置
                                                            countBean.isChecked = true;
                                                            countBean.isLockChecked = true;
                                                            selectCountPosition = k;
                                                        } else {
                                                            countBean.isChecked = false;
                                                            countBean.isLockChecked = false;
                                                        }
                                                    } else {//默认选中"全部"
                                                        if (k == 0) {
                                                            countBean.isChecked = true;
                                                            countBean.isLockChecked = true;
                                                        } else {
                                                            countBean.isChecked = false;
                                                            countBean.isLockChecked = false;
                                                        }
                                                    }
                                                }
                                            }
                                            districtList.setVisibility(View.VISIBLE);
                                            districtAdapter.setData(dataBean.type, countList);
                                            // The check fails only for an empty station list,
                                            // because selectCountPosition starts at 0.
                                            if (selectCountPosition < countList.size()) {
                                                districtList.scrollToPosition(selectCountPosition);
                                            }
                                        }
                                    } else {
                                        //非当前二级位置
                                        itemBean.isChecked = false;
                                        itemBean.isLockChecked = false;
                                    }
                                }
                            }
                            cityList.setVisibility(View.VISIBLE);
                            cityAdapter.setData(dataBean.type, itemList);
                            // If no line matches lineUid, the position stays 0 and the list
                            // scrolls to the top. An empty line list skips the scroll.
                            if (selectCityPosition < itemList.size()) {
                                cityList.scrollToPosition(selectCityPosition);
                            }
                        }
                    } else {
                        dataBean.isChecked = false;
                        dataBean.isLockChecked = false;
                    }
                }
            }
            provinceList.setVisibility(View.VISIBLE);
            provinceAdapter.setData(regionData);
        } else {//加载行政区
            for (int i = 0; i < regionData.size(); i++) {
                MapFindRegionDataBean dataBean = regionData.get(i);
                if (dataBean != null) {
                    if (i == 1) {//一级位置
                        dataBean.isChecked = true;
                        dataBean.isLockChecked = true;
                        int selectCityPosition = 0;
                        List<MapFindRegionBean> itemList = dataBean.childs;
                        if (itemList != null) {
                            for (int j = 0; j < itemList.size(); j++) {
                                //二级列表
                                MapFindRegionBean countBean = itemList.get(j);
                                if (countBean != null) {
                                    // In area mode, level three always locks index 0 ("全部"), and
                                    // the district list is not scrolled.
                                    if (areaId.equals(countBean.id)) {
                                        //当前二级位置
                                        countBean.isChecked = true;
                                        countBean.isLockChecked = true;
                                        selectCityPosition = j;
                                        List<MapFindRegionBean> countList = countBean.getChildList();
                                        if (countList != null) {
                                            for (int k = 0; k < countList.size(); k++) {
                                                MapFindRegionBean countsBean = countList.get(k);
                                                if (countsBean != null) {
                                                    //默认选中"全部"
                                                    if (k == 0) {
                                                        countsBean.isChecked = true;
                                                        countsBean.isLockChecked = true;
                                                    } else {
                                                        countsBean.isChecked = false;
                                                        countsBean.isLockChecked = false;
                                                    }
                                                }
                                            }
                                            districtList.setVisibility(View.VISIBLE);
                                            districtAdapter.setData(dataBean.type, countList);
                                        }
                                    } else {
                                        //非当前二级位置
                                        countBean.isChecked = false;
                                        countBean.isLockChecked = false;
                                    }
                                }
                            }
                            cityList.setVisibility(View.VISIBLE);
                            cityAdapter.setData(dataBean.type, itemList);
                            if (selectCityPosition < itemList.size()) {
                                cityList.scrollToPosition(selectCityPosition);
                            }
                        }
                    } else {
                        dataBean.isChecked = false;
                        dataBean.isLockChecked = false;
                    }
                }
            }
            provinceList.setVisibility(View.VISIBLE);
            provinceAdapter.setData(regionData);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.region_reset) {//重置
            resetSelection();
        } else if (viewId == R.id.region_confirm) {//确定
            if (listener == null) {
                return;
            }
            // A missing checked top-level entry, or one with no children, resets the view and
            // sends null to the listener.
            MapFindRegionDataBean itemBean = provinceAdapter.getCheckedItem();
            if (itemBean != null) {
                //一级列表
                List<MapFindRegionBean> list = itemBean.childs;
                if (list != null && list.size() > 0) {
                    MapFindRegionResultBean resultBean = new MapFindRegionResultBean();

                    List<String> gids = new ArrayList<>();
                    List<LatLng> latLngList = new ArrayList<>();
                    StringBuffer buffer = new StringBuffer();

                    String line_uid = null;
                    String line_id = null;
                    int selectCount = 0;

                    List<MapFindRegionBean> itemList = itemBean.childs;
                    // itemBean is getCheckedItem's copy: only the checked level-two entries, each
                    // with only its checked level-three entries, so every non-null level-three
                    // entry here is counted and added. Each gid is "levelTwoId-levelThreeId".
                    for (int i = 0; i < itemList.size(); i++) {
                        //二级列表
                        MapFindRegionBean cityBean = itemList.get(i);
                        if (cityBean != null) {
                            List<MapFindRegionBean> childList = cityBean.childs;
                            if (childList != null && childList.size() > 0) {
                                for (int j = 0; j < childList.size(); j++) {
                                    //三级列表
                                    MapFindRegionBean dataBean = childList.get(j);
                                    if (dataBean != null) {

                                        selectCount++;
                                        // In subway mode, line_id and line_uid are overwritten for
                                        // each station that is counted, so the last line seen
                                        // wins. Every subway station adds its own coordinate,
                                        // including "全部".
                                        if (itemBean.type == MapFindRegionDataBean.VALUE_INT_SUBWAY_TYPE) {//地铁
                                            line_id = cityBean.id;
                                            line_uid = cityBean.line_uid;
                                            gids.add(cityBean.id + "-" + dataBean.id);
                                            LatLng temp = dataBean.getLatLng();
                                            if (temp != null) {
                                                latLngList.add(temp);
                                            }
                                        } else {//行政区
                                            gids.add(cityBean.id + "-" + dataBean.id);
                                            // In area mode, "全部" (id "0") stands for the whole
                                            // district, so the district's own coordinate is
                                            // recorded instead of a child's.
                                            if (!"0".equals(dataBean.id)) {//非"全部"
                                                LatLng temp = dataBean.getLatLng();
                                                if (temp != null) {
                                                    latLngList.add(temp);
                                                }
                                            } else {//"全部"记录二级坐标
                                                LatLng temp = cityBean.getLatLng();
                                                if (temp != null) {
                                                    latLngList.add(temp);
                                                }
                                            }
                                        }

                                        // The name parts are only used when exactly one entry is
                                        // counted, so the buffer then holds a single name. For
                                        // example, district D with only "全部" checked gives name =
                                        // D's name, value ["D-0"] and D's coordinate.
                                        if ("0".equals(dataBean.id)) {//全部（选全部，只记录当前级别名称即可）
                                            if (itemBean.type == MapFindRegionDataBean.VALUE_INT_REGION_TYPE) {//行政区
                                                buffer.append(cityBean.name);
                                            } else {//地铁
                                                buffer.append(cityBean.line_name);
                                            }
                                        } else {//选具体的某个站点
                                            if (itemBean.type == MapFindRegionDataBean.VALUE_INT_REGION_TYPE) {//行政区
                                                buffer.append(dataBean.name);
                                            } else {//地铁
                                                buffer.append(dataBean.stations_name);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // This path only clears the checks and scrolls to the top; it does
                                // not call resetSelection. It also drops everything collected so
                                // far, even when earlier entries were valid.
                                provinceAdapter.clearChecked();
                                provinceList.scrollToPosition(0);
                                cityList.scrollToPosition(0);
                                districtList.scrollToPosition(0);
                                //没有数据，走重置逻辑
                                listener.onRegionSelected(null);
                                return;
                            }
                        } else {
                            // A null level-two entry ends confirm with a full reset and a null
                            // result.
                            resetSelection();
                            listener.onRegionSelected(null);
                            return;
                        }
                    }
                    // Two or more counted entries are named "多选". For example, line L1 with "全部"
                    // and station s3 both checked gives "多选" and value ["L1-0","L1-s3"]. With zero
                    // counted entries, name is left unset.
                    if (selectCount > 1) {
                        resultBean.name = "多选";
                    } else if (selectCount == 1) {
                        resultBean.name = buffer.toString();
                    }
                    resultBean.type = itemBean.type;
                    resultBean.value = gids;
                    resultBean.latLngList = latLngList;
                    // An empty line uid or id, or one equal to "0", is left off the result, so
                    // area-mode results never carry them.
                    if (!TextUtils.isEmpty(line_uid) && !"0".equals(line_uid)) {
                        resultBean.line_uid = line_uid;
                    }
                    if (!TextUtils.isEmpty(line_id) && !"0".equals(line_id)) {
                        resultBean.line_id = line_id;
                    }
                    listener.onRegionSelected(resultBean);
                } else {
                    resetSelection();
                    //没有数据，走重置逻辑
                    listener.onRegionSelected(null);
                }
            } else {
                resetSelection();
                //没有数据，走重置逻辑
                listener.onRegionSelected(null);
            }
        }
    }

    /**
     * Lets provinceAdapter clear its checks, then redraws all three lists from regionData and
     * scrolls each one back to the top. The listener is not called from here.
     */
    public void resetSelection() {
        provinceAdapter.resetChecked();
        setData(regionData);
        provinceList.scrollToPosition(0);
        cityList.scrollToPosition(0);
        districtList.scrollToPosition(0);
    }

    /**
     * Stores the list and shows it, opening the first top-level entry and that entry's first
     * level-two entry. A null or empty list hides all three lists.
     */
    public void setData(List<MapFindRegionDataBean> data) {
        regionData = data;
        if (regionData != null && regionData.size() > 0) {
            provinceList.setVisibility(View.VISIBLE);
            provinceAdapter.setData(regionData);

            MapFindRegionDataBean itemBean = regionData.get(0);
            if (itemBean != null) {
                List<MapFindRegionBean> list = itemBean.childs;
                if (list != null) {
                    cityList.setVisibility(View.VISIBLE);
                    cityAdapter.setData(itemBean.type, list);

                    // When the level-two list exists, its first entry decides what the district
                    // list shows, and a null first entry hides the district list.
                    MapFindRegionBean dataBean = list.get(0);
                    if (dataBean != null) {
                        List<MapFindRegionBean> temp = dataBean.getChildList();
                        if (temp != null) {
                            districtList.setVisibility(View.VISIBLE);
                            districtAdapter.setData(itemBean.type, temp);
                        } else {
                            districtList.setVisibility(View.GONE);
                        }
                    } else {
                        districtList.setVisibility(View.GONE);
                    }
                } else {
                    cityList.setVisibility(View.GONE);
                    districtList.setVisibility(View.GONE);
                }
            } else {
                cityList.setVisibility(View.GONE);
                districtList.setVisibility(View.GONE);
            }
        } else {
            provinceList.setVisibility(View.GONE);
            cityList.setVisibility(View.GONE);
            districtList.setVisibility(View.GONE);
        }
    }

    /**
     * Only one listener is held. Without one, confirm does nothing, while reset still works.
     */
    public void setOnMapFindRegionListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    public interface RegionSelectListener {
        void onRegionSelected(MapFindRegionResultBean resultBean);
    }
}

/*
 * A filter panel that shows selectable entries in a four-column vertical grid backed by
 * PriceAdapter2, with a reset button and a confirm button below it. setItems hands the list to the
 * adapter, and both the reset button and clearSelection delegate to the adapter. The confirm
 * button reads the adapter's selected items, folds them into one MapFindHouseTypeResultBean and
 * passes it to the listener. A listener must be set through setOnHouseTypeMenuListener before
 * confirm does anything, and an empty selection reaches it as null rather than as a result.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.mapfind.MapFindHouseTypeResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PriceAdapter2;

/**
 * 地图找房户型组件
 */
public class MapFindHouseTypeMenuView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    public interface OnHouseTypeMenuListener{
        void onHouseTypeSelected(MapFindHouseTypeResultBean result);
    }
    public RecyclerView recyclerView;
    public LinearLayoutCompat resetButton;
    public AppCompatTextView confirmButton;
    public PriceAdapter2 adapter;
    public OnHouseTypeMenuListener listener;

    public MapFindHouseTypeMenuView(@NonNull Context context) {
        super(context);

        this.context = context;

        initView();
    }

    public MapFindHouseTypeMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The layout is inflated without a parent, so its root layout attributes are ignored; the
        // params built above apply when it is added at the end of this method.
        View contentView = LayoutInflater.from(context).inflate(R.layout.map_find_house_type_menu,null,false);
        recyclerView = contentView.findViewById(R.id.houseTypeRecyclerView);
        // Four cells per row, so ten items fill three rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context,4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PriceAdapter2(context);
        recyclerView.setAdapter(adapter);

        resetButton = contentView.findViewById(R.id.houseTypeResetButton);

        confirmButton = contentView.findViewById(R.id.houseTypeConfirmButton);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addView(contentView,params);
    }

    public void clearSelection(){
        adapter.restoreSelection();
    }

    public void setItems(List<MapFindMultiItemBean> items){
        // A null list leaves the adapter's current data in place; an empty list is still passed
        // on.
        if(items == null) return;
        adapter.setData(items);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.houseTypeResetButton){
            adapter.resetSelection();
        }

        else if(id == R.id.houseTypeConfirmButton){
            // Without a listener the confirm tap is ignored and the adapter is not read.
            if(listener == null) return;
            List<MapFindMultiItemBean> result = adapter.getSelectedItems();
            // Null or empty selections are reported as a null result, which MapFindMenuView
            // handles by resetting the house-type tab to its fixed title.
            if(result == null || result.size() <= 0){
                listener.onHouseTypeSelected(null);
                return;
            }
            MapFindHouseTypeResultBean houseType = new MapFindHouseTypeResultBean();
            // The name is the single item's own name, or a fixed multi-select label as soon as two
            // or more items are chosen; picking two entries shows the label, not either name.
            if(result.size() > 1){
                houseType.name = "多选";
            }
            else{
                houseType.name = result.get(0).name;
            }
            List<String> ids = new ArrayList<>();
            for(int i=0; i<result.size(); i++){
                MapFindMultiItemBean temp = result.get(i);
                // Null entries are skipped, so value can hold fewer ids than result has items,
                // while the name choice above counted them all.
                if(temp == null) continue;
                ids.add(temp.val);
            }
            houseType.value = ids;
            listener.onHouseTypeSelected(houseType);
        }
    }

    public void setOnHouseTypeMenuListener(OnHouseTypeMenuListener listener){
        this.listener = listener;
    }
}

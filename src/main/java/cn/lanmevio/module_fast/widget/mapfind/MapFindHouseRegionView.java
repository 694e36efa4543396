/*
 * Binds one region's name, average price and house count into an inflated row, choosing a checked
 * or unchecked background from the item's flag. The constructors inflate and find the children
 * once, and bindRegion can then refresh them repeatedly.
 */
package cn.lanmevio.module_fast.widget.mapfind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.module_fast.bean.MapRegionDataBean;

import unnamed.R;

/**
 * Desc: 地图找房区域列表条目view
 */
public class MapFindHouseRegionView extends LinearLayoutCompat {
    public Context context;
    public LinearLayoutCompat container;
    public AppCompatTextView nameText;
    public AppCompatTextView priceText;
    public AppCompatTextView countText;

    public MapFindHouseRegionView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MapFindHouseRegionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // With attachToRoot true the returned view is this layout, so the region_ ids are looked
        // up among its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.f_layout_find_house_region_view, this, true);

        container = view.findViewById(R.id.region_container);
        nameText = view.findViewById(R.id.region_title_text);
        priceText = view.findViewById(R.id.region_price_text);
        countText = view.findViewById(R.id.region_count_text);
    }

    /**
     * A null item returns early, so the row keeps whatever it showed before.
     */
    public void bindRegion(MapRegionDataBean.AreaBean item){
        if(item == null){
            return;
        }
        if(item.isCheck){
            container.setBackgroundResource(R.drawable.f_shape_map_house_pop_item_check);
        }else{
            container.setBackgroundResource(R.drawable.f_shape_map_house_pop_item_uncheck);
        }

        nameText.setText(item.name);
        // The test calls avgBeginPrice(), but the text prints avg_begin_price. A field of 85 with
        // a positive accessor shows 均价85万, and 0 or less shows 均价暂无.
        if(item.avgBeginPrice() > 0){
            priceText.setText("均价" + item.avg_begin_price + "万");
        }else{
            priceText.setText("均价暂无");
        }
        // total is shown as is with the 套 suffix, so 12 gives 12套.
        countText.setText(item.total + "套");
    }
}

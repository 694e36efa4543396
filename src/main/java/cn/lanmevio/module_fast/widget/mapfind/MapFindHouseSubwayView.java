/*
 * Renders a map marker for a subway station, whose form depends on the level passed to
 * bindStation: an in-station icon, a name label, or an out-station icon. Both constructors inflate
 * the layout, and each bind sets the visibility of the icon and the label so that only one of them
 * shows.
 */
package cn.lanmevio.module_fast.widget.mapfind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.module_fast.bean.MapSubwayStationsBean;

import unnamed.R;

/**
 * Desc: 地图找房地铁站点view
 */
public class MapFindHouseSubwayView extends FrameLayout {
    public Context context;
    public AppCompatTextView nameText;
    public AppCompatImageView iconView;

    public MapFindHouseSubwayView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MapFindHouseSubwayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.f_layout_find_house_subway_view, this, true);
        nameText = view.findViewById(R.id.station_name_text);
        iconView = view.findViewById(R.id.icon_view);
    }

    /**
     * Level bands: 16 and above shows the in-station icon, with its own image when is_transfer is
     * 1. From 14 up to but not including 16, the name shows with a checked or unchecked
     * background. Below 14, the out-station icon shows. For example, 15.5 picks the label and 13.9
     * the out-station icon.
     */
    public void bindStation(float level, MapSubwayStationsBean.ListBean station){
        if(station == null){
            return;
        }
        if(level >= 16){
            nameText.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            // Any is_transfer value other than 1 falls back to the ordinary in-station image.
            if(station.is_transfer == 1){
                iconView.setBackgroundResource(R.mipmap.f_map_subway_in_transfer_station);
            }else{
                iconView.setBackgroundResource(R.mipmap.f_map_subway_in_station);
            }
        }else if(level >= 14){
            iconView.setVisibility(GONE);
            nameText.setVisibility(VISIBLE);
            nameText.setText(station.stations_name);
            if(station.isCheck){
                nameText.setBackgroundResource(R.drawable.f_shape_map_house_pop_item_check);
            }else{
                nameText.setBackgroundResource(R.drawable.f_shape_map_house_pop_item_uncheck);
            }
        }else{
            // In this band the name, isCheck and is_transfer are not consulted, so every station
            // looks the same.
            nameText.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            iconView.setBackgroundResource(R.mipmap.f_map_subway_out_station);
        }
    }
}

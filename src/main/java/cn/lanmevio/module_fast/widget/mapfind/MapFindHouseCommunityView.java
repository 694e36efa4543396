/*
 * Fills a map marker for one community with its name, an auction average price and a market
 * average price, on a background chosen by the bean's isCheck flag. initViews inflates the layout
 * once in each constructor, and bindCommunity rewrites those same views on every call.
 */
package cn.lanmevio.module_fast.widget.mapfind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.module_fast.bean.MapCommunityDataBean;

import unnamed.R;

/**
 * Desc: 地图找房小区item
 */
public class MapFindHouseCommunityView extends FrameLayout {

    public Context context;
    public FrameLayout container;
    public AppCompatTextView nameText;
    public AppCompatTextView avgPriceText;
    public AppCompatTextView marketPriceText;

    public MapFindHouseCommunityView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MapFindHouseCommunityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.f_layout_find_house_community_view, this, true);
        // The marker root has the id marker_view, and bindCommunity swaps its background.
        container = view.findViewById(R.id.marker_view);
        nameText = view.findViewById(R.id.community_name_text);
        avgPriceText = view.findViewById(R.id.avg_price_text);
        marketPriceText = view.findViewById(R.id.market_price_text);
    }

    /**
     * Null beans are ignored, so the marker keeps its last bound content.
     */
    public void bindCommunity(MapCommunityDataBean.AreaBean bean){
        if(bean == null){
            return;
        }
        if(bean.isCheck){
            container.setBackgroundResource(R.mipmap.f_map_south_pop_bg_play);
        }else{
            container.setBackgroundResource(R.mipmap.f_map_south_pop_bg);
        }
        nameText.setText(bean.name);
        // The line is gated by the accessor but prints the raw field. When avgBeginPrice() is
        // above 0 and the field holds 3.5, the text is 拍卖均价：3.5万/m². An accessor result of 0 or
        // less gives 暂无.
        if(bean.avgBeginPrice() > 0){
            avgPriceText.setText("拍卖均价：" + bean.avg_begin_price + "万/m\u00B2");
        }else{
            avgPriceText.setText("拍卖均价：暂无");
        }

        // The market line follows the same rule with attrPingguPrice() and attr_pinggu_price,
        // independently of the auction line.
        if(bean.attrPingguPrice() > 0){
            marketPriceText.setText("市场均价：" + bean.attr_pinggu_price + "万/m\u00B2");
        }else{
            marketPriceText.setText("市场均价：暂无");
        }
    }
}

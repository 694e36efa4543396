/*
 * A compact house card showing a cover image, a region title, an optional discount tag and a
 * one-line summary. bindDetails and bindInfo fill it from two different bean types in the same
 * way, but only bindInfo loads the cover, so callers of bindDetails use loadCover. Both store the
 * house id, which a tap on the click layout passes to the listener set through
 * setOnViewClickListener.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseInfoBean;

import unnamed.ImageLoader;

public class HouseSimpleInfoView extends LinearLayoutCompat {
    public LinearLayoutCompat clickLayout;
    public LinearLayoutCompat labelLayout;
    public RoundedImageView coverImage;
    public AppCompatTextView regionText;
    public AppCompatTextView discountText;
    public AppCompatTextView infoText;

    /**
     * Stays 0 until a bind call with a non-null bean sets it, so a tap before that reports 0.
     */
    public long houseId;

    public Context context;
    public HouseSimpleInfoView.OnViewClickListener viewClickListener;

    public HouseSimpleInfoView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseSimpleInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_house_simple_info, this, true);

        clickLayout = view.findViewById(R.id.ll_house_info);
        labelLayout = view.findViewById(R.id.ll_label);
        coverImage = view.findViewById(R.id.iv_cover);
        regionText = view.findViewById(R.id.tv_region);
        discountText = view.findViewById(R.id.tv_discount);
        infoText = view.findViewById(R.id.tv_info);

        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener == null) {
                    return;
                }
                // The listener is read at tap time, so it can be set or replaced at any point
                // after construction.
                viewClickListener.onViewClick(houseId);
            }
        });
    }

    public void loadCover(String coverUrl) {
        ImageLoader.load(context, coverImage, coverUrl, R.drawable.details_ic_default_image, R.drawable.details_ic_default_image);
    }

    public void bindDetails(HouseDetailsBean h) {
        if (h == null) {
            return;
        }
        houseId = h.id;

        // A positive discount shows the tag and formats the region title through the
        // lists_discount_region_title string; otherwise the tag is hidden and the plain region
        // title is shown.
        if (h.getDiscount() > 0) {
            discountText.setText(h.begin_price_discount + "折");
            discountText.setVisibility(VISIBLE);
            regionText.setText(context.getString(R.string.lists_discount_region_title, h.getRegionTitle()));
        } else {
            discountText.setVisibility(GONE);
            regionText.setText(h.getRegionTitle());
        }

        // Parts are joined with " | " only when something is already in the builder, so there is
        // never a leading separator. For example, huxing "3室", area_type 1, area_super "89" and
        // begin_price_wan "120" at stage 2 give "3室 | 89 | 起拍价120万".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(h.huxing)) {
            sb.append(h.huxing);
        }
        if (h.area_type == 1) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(h.area_super);
        }
        if (!TextUtils.isEmpty(h.begin_price_wan)) {
            if (sb.length() > 0) sb.append(" | ");
            // Stage 4 labels the price 变卖价; any other stage labels it 起拍价.
            sb.append(h.stage == 4 ? "变卖价":"起拍价").append(h.begin_price_wan).append("万");
        }
        // If no part applies the text is set to an empty string, which clears any earlier summary.
        infoText.setText(sb.toString());
    }

    public void bindInfo(HouseInfoBean h) {
        if (h == null) {
            return;
        }
        ImageLoader.load(context, coverImage, h.cover_url, R.drawable.details_ic_default_image, R.drawable.details_ic_default_image);
        houseId = h.id;

        if (h.getDiscount() > 0) {
            discountText.setText(h.begin_price_discount + "折");
            discountText.setVisibility(VISIBLE);
            regionText.setText(context.getString(R.string.lists_discount_region_title, h.getRegionTitle()));
        } else {
            discountText.setVisibility(GONE);
            regionText.setText(h.getRegionTitle());
        }

        StringBuilder sb = new StringBuilder();
        // Only positive counts are added, with no separator between them: 3, 2 and 1 give
        // "3室2厅1卫", while 0 rooms and 1 ting give just "1厅".
        int room = h.house_jushi;
        if (room > 0) {
            sb.append(room).append("室");
        }
        int tring = h.house_ting;
        if (tring > 0) {
            sb.append(tring).append("厅");
        }
        int wei = h.house_wei;
        if (wei > 0) {
            sb.append(wei).append("卫");
        }
        if (h.area_type == 1) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(h.area_super);
        }
        if (!TextUtils.isEmpty(h.begin_price_wan)) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(h.stage == 4 ? "变卖价":"起拍价").append(h.begin_price_wan).append("万");
        }
        infoText.setText(sb.toString());
    }

    public void setOnViewClickListener(HouseSimpleInfoView.OnViewClickListener listener) {
        viewClickListener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(long houseId);
    }
}

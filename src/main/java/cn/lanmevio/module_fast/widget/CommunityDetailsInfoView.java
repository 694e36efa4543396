/*
 * Fills a read-only block of ten community attributes (sector, households, area, green rate, build
 * year, property fee, plot ratio, parking, property company, developer) from a
 * CommunityDetailsBean. It has no click handling and keeps no state besides the child views found
 * once in initViews. The only logic is picking a text size for the build year by its format.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.CommunityDetailsBean;

public class CommunityDetailsInfoView extends LinearLayoutCompat {

    public AppCompatTextView blockView;
    public AppCompatTextView totalHouseholdsView;
    public AppCompatTextView areaView;
    public AppCompatTextView greenRateView;
    public AppCompatTextView buildYearView;
    public AppCompatTextView propertyFeeView;
    public AppCompatTextView plotRatioView;
    public AppCompatTextView parkingView;
    public AppCompatTextView propertyCompanyView;
    public AppCompatTextView developerView;

    public Context context;

    public CommunityDetailsInfoView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public CommunityDetailsInfoView(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        // The layout is attached to this view, so the ids are looked up among its inflated
        // children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_community_details_info, this,
                true);
        blockView = rootView.findViewById(R.id.tv_block);
        totalHouseholdsView = rootView.findViewById(R.id.tv_info_total_households);
        areaView = rootView.findViewById(R.id.tv_info_area);
        greenRateView = rootView.findViewById(R.id.tv_green_rate);
        buildYearView = rootView.findViewById(R.id.tv_info_build_year);
        propertyFeeView = rootView.findViewById(R.id.tv_info_property_fee);
        plotRatioView = rootView.findViewById(R.id.tv_plot_ratio);
        parkingView = rootView.findViewById(R.id.tv_info_parking);
        propertyCompanyView = rootView.findViewById(R.id.tv_info_property_company);
        developerView = rootView.findViewById(R.id.tv_info_developer);
    }

    public void bindData(CommunityDetailsBean details) {
        // A null bean is ignored and all fields keep their previous text.
        if (details == null) {
            return;
        }
        blockView.setText(details.attr_bankuai);

        String zongHuShu = details.attr_zonghushu_after;
        totalHouseholdsView.setText(zongHuShu);

        String area = details.attr_area_after;
        areaView.setText(area);

        String lvhua = details.attr_lvhua_after;
        greenRateView.setText(lvhua);

        String buildYear = details.build_year_after;
        // An empty build year leaves both the previous text and the previous text size unchanged.
        if (!TextUtils.isEmpty(buildYear)) {
            // The double-dash check must come first, since any string containing "--" also
            // contains "-". It gets the normal size, the same as a value with no dash. Only a
            // single dash, as in 2005-2010, gets the range size.
            if (buildYear.contains("--")) {
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                buildYearView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                        .getResources().getDimension(R.dimen.map_build_year_text_size));
            } else if (buildYear.contains("-")) {
                buildYearView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                        .getResources().getDimension(R.dimen.map_build_year_range_text_size));
            } else {
                buildYearView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
                        .getResources().getDimension(R.dimen.map_build_year_text_size));
            }
            buildYearView.setText(buildYear);
        }

        String wuyefei = details.attr_wuyefei_after;
        propertyFeeView.setText(wuyefei);

        String rongji = details.attr_rongjilv_after;
        plotRatioView.setText(rongji);

        parkingView.setText(details.attr_chewei_after);
        propertyCompanyView.setText(details.attr_wuyegongsi_after);
        developerView.setText(details.attr_kaifashang_after);
    }
}

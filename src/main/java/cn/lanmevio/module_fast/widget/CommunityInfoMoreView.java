/*
 * Read-only panel of community attributes. initView inflates the layout and looks up ten text
 * views, and bindData copies one string field of a CommunityDetailsBean into each of them. Every
 * field used carries an _after suffix except attr_bankuai. The view keeps no data of its own, so
 * each bindData call overwrites all ten texts.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.CommunityDetailsBean;

public class CommunityInfoMoreView extends FrameLayout {

    public Context context;

    public FrameLayout containerLayout;
    public AppCompatTextView attrBankuaiText;
    public AppCompatTextView buildYearText;
    public AppCompatTextView greeningText;
    public AppCompatTextView plotRatioText;
    public AppCompatTextView areaText;
    public AppCompatTextView householdCountText;
    public AppCompatTextView parkingText;
    public AppCompatTextView propertyCompanyText;
    public AppCompatTextView developerText;
    public AppCompatTextView propertyFeeText;

    public CommunityInfoMoreView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommunityInfoMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Must run before bindData, which dereferences every text view. Both constructors call it.
     */
    public final void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_estate_info_more_view, this, true);
        containerLayout = inflate.findViewById(R.id.estate_details_more_layout_id);
        attrBankuaiText = inflate.findViewById(R.id.estate_details_banKuai_text_id);
        buildYearText = inflate.findViewById(R.id.estate_details_build_Year_text_id);
        areaText = inflate.findViewById(R.id.estate_details_area_text_id);
        greeningText = inflate.findViewById(R.id.estate_details_green_rate_text_id);
        plotRatioText = inflate.findViewById(R.id.estate_details_plot_ratio_text_id);
        householdCountText = inflate.findViewById(R.id.estate_details_household_count_text_id);
        parkingText = inflate.findViewById(R.id.estate_details_parking_text_id);
        propertyCompanyText = inflate.findViewById(R.id.estate_details_property_company_text_id);
        developerText = inflate.findViewById(R.id.estate_details_developer_text_id);
        propertyFeeText = inflate.findViewById(R.id.estate_details_property_fee_text_id);
    }

    // 绑定数据
    public void bindData(CommunityDetailsBean data) {
        // A null bean leaves the previous texts in place. A non-null bean replaces all ten, and
        // any null field in it reaches setText, which TextView shows as empty text.
        if (data == null) {
            return;
        }
        // Each text view takes the bean field matching its name, for example householdCountText
        // shows attr_zonghushu_after and propertyFeeText shows attr_wuyefei_after.
        attrBankuaiText.setText(data.attr_bankuai);
        buildYearText.setText(data.build_year_after);
        greeningText.setText(data.attr_lvhua_after);
        plotRatioText.setText(data.attr_rongjilv_after);
        areaText.setText(data.attr_area_after);
        householdCountText.setText(data.attr_zonghushu_after);
        parkingText.setText(data.attr_chewei_after);
        propertyCompanyText.setText(data.attr_wuyegongsi_after);
        developerText.setText(data.attr_kaifashang_after);
        propertyFeeText.setText(data.attr_wuyefei_after);
    }

}

/*
 * Shows the real-estate project a house type belongs to: its name, average and total price,
 * property-right term, opening date, license and developer, each copied as ready-made text from
 * the bean. bind stores the bean, and tapping the whole block routes through ARouter to
 * "/fast/newHouseDetail" using the id, id_code and region from that stored bean. Until a non-null
 * bean has been bound, a tap does nothing.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.NewHouseTypeDetailsBean;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 户型详情，所属楼盘信息
 */
public class NewHouseTypeDetailsInfoView extends LinearLayoutCompat {

    public Context context;
    public LinearLayoutCompat detailsLayout;
    public AppCompatTextView nameView;
    public AppCompatTextView referencePriceView;
    public AppCompatTextView totalPriceView;
    public AppCompatTextView propertyRightView;
    public AppCompatTextView openDayView;
    public AppCompatTextView licenseView;
    public AppCompatTextView developersView;
    /**
     * The last bean passed to bind; the click listener reads it at tap time, so rebinding changes
     * the target without registering the listener again.
     */
    public NewHouseTypeDetailsBean.RealEstateInfoBean realEstateInfo;

    public NewHouseTypeDetailsInfoView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public NewHouseTypeDetailsInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        // The layout is inflated into this view, and the lookups below read from the attached
        // children.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_new_house_type_details_info, this, true);

        // 整个布局，设置点击监听
        detailsLayout = rootView.findViewById(R.id.ll_real_estate_info);
        // 名称
        nameView = rootView.findViewById(R.id.tv_real_estate_name);
        // 参考价格
        referencePriceView = rootView.findViewById(R.id.tv_reference_avg_price);
        // 总价
        totalPriceView = rootView.findViewById(R.id.tv_real_estate_total_price);
        // 产权年限
        propertyRightView = rootView.findViewById(R.id.tv_property_right);
        // 开盘时间
        openDayView = rootView.findViewById(R.id.tv_open_day);
        // 证照
        licenseView = rootView.findViewById(R.id.tv_license);
        // 开发商
        developersView = rootView.findViewById(R.id.tv_developers);

        detailsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到楼盘详情
                if (realEstateInfo == null) {
                    return;
                }
                // The extras are passed under the keys "id", "id_code" and "region1", taken from
                // building_new_id, id_code and region_1.
                ARouter.getInstance().build("/fast/newHouseDetail")
                        .withLong("id", realEstateInfo.building_new_id)
                        .withString("id_code", realEstateInfo.id_code)
                        .withInt("region1", realEstateInfo.region_1)
                        .navigation();
            }
        });
    }

    public void bind(NewHouseTypeDetailsBean.RealEstateInfoBean realEstateInfoBean){
        // Ignoring null keeps both the earlier texts and the earlier click target.
        if(realEstateInfoBean == null){
            return;
        }

        // Stored first, so the click target matches the texts set just below.
        this.realEstateInfo = realEstateInfoBean;

        nameView.setText(realEstateInfoBean.name);
        referencePriceView.setText(realEstateInfoBean.reference_avg_price_text);
        totalPriceView.setText(realEstateInfoBean.total_price_text);
        propertyRightView.setText(realEstateInfoBean.property_right_text);
        openDayView.setText(realEstateInfoBean.open_day_text);
        licenseView.setText(realEstateInfoBean.license);
        developersView.setText(realEstateInfoBean.developers);
    }
}

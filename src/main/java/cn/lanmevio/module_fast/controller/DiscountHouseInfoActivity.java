/*
 * Shows the detail fields of one discounted house, taken from a JSON string passed in as the
 * "jsonData" extra. onCreate sets the layout, lets ARouter fill detailsJson, finds every view, and
 * only then runs bindData. bindData parses the string with Gson into DiscountHouseDetailsBean and
 * writes each field into its text view, adding unit suffixes to price, area and year. The back
 * button finishes the screen, and the underlined service text opens the customer-service web page.
 */
package cn.lanmevio.module_fast.controller;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import unnamed.StatusBarUtil;

@Route(path = "/fast/discountHouseDetailInfo")
public class DiscountHouseInfoActivity extends BaseActivity implements View.OnClickListener {
    public AppCompatImageView backButton;
    public AppCompatTextView unitPriceText;
    public AppCompatTextView areaText;
    public AppCompatTextView buildYearText;
    public AppCompatTextView heatMethodText;
    public AppCompatTextView floorsText;
    public AppCompatTextView usageText;
    public AppCompatTextView orientationText;
    public AppCompatTextView interiorFinishText;
    public AppCompatTextView archFormText;
    public AppCompatTextView structureText;
    public AppCompatTextView elevatorText;
    public AppCompatTextView ownerText;
    public AppCompatTextView rentInfoText;
    public AppCompatTextView holdTimeText;
    public AppCompatTextView pledgeText;
    public AppCompatTextView propertyDateText;
    public AppCompatTextView moreHouseText;
    public AppCompatTextView serviceText;

    /**
     * ARouter.inject fills this from the extra "jsonData"; it is null when the extra is absent.
     */
    @Autowired
    public String detailsJson;

    /**
     * Parsed form of detailsJson. It stays null when the extra is empty or when Gson returns null.
     */
    public DiscountHouseDetailsBean detailsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.discount_title_light, true);
        setContentView(R.layout.activity_discount_house_info);
        // inject has to run before bindData, because bindData reads detailsJson.
        ARouter.getInstance().inject(this);

        initViews();
        bindData();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_info_back);
        unitPriceText = findViewById(R.id.tv_unit_price);
        areaText = findViewById(R.id.tv_area);
        buildYearText = findViewById(R.id.tv_build_year);
        heatMethodText = findViewById(R.id.tv_heat_method);
        floorsText = findViewById(R.id.tv_floors);
        usageText = findViewById(R.id.tv_usage);
        orientationText = findViewById(R.id.tv_orientation);
        interiorFinishText = findViewById(R.id.tv_interior_finish);
        archFormText = findViewById(R.id.tv_arch_form);
        structureText = findViewById(R.id.tv_structure);
        elevatorText = findViewById(R.id.tv_elevator);
        ownerText = findViewById(R.id.tv_owner);
        rentInfoText = findViewById(R.id.tv_rent_info);
        holdTimeText = findViewById(R.id.tv_hold_time);
        pledgeText = findViewById(R.id.tv_pledge);
        propertyDateText = findViewById(R.id.tv_property_date);
        moreHouseText = findViewById(R.id.tv_more_house);
        serviceText = findViewById(R.id.tv_service);

        // setFlags replaces the whole flag set and clears anti-aliasing along with every other
        // flag, which is why the next line turns anti-aliasing back on.
        serviceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        serviceText.getPaint().setAntiAlias(true);

        backButton.setOnClickListener(this);
        serviceText.setOnClickListener(this);

    }

    /**
     * A null or empty string returns before parsing and leaves each view with the layout's own
     * text. Malformed JSON makes fromJson throw JsonSyntaxException out of onCreate.
     */
    private void bindData() {
        if (TextUtils.isEmpty(detailsJson)) return;
        detailsBean = new Gson().fromJson(detailsJson, DiscountHouseDetailsBean.class);
        if (detailsBean == null) return;
        // Any non-empty value other than these three literals gets the per-square-metre suffix, so
        // 12000 is shown as 12000元/㎡. An empty or matching value is shown as it is.
        if (!TextUtils.isEmpty(detailsBean.unit_sale_price)
                && !"面议".equals(detailsBean.unit_sale_price) && !"暂无信息".equals(detailsBean.unit_sale_price)
                && !"暂无".equals(detailsBean.unit_sale_price)) {
            unitPriceText.setText(detailsBean.unit_sale_price + "元/㎡");
        } else {
            unitPriceText.setText(detailsBean.unit_sale_price);
        }

        // Area gets the square-metre suffix unless it is empty or equals the no-information
        // literal, so 89.5 becomes 89.5㎡.
        if (!TextUtils.isEmpty(detailsBean.floor_area) && !"暂无信息".equals(detailsBean.floor_area)) {
            areaText.setText(detailsBean.floor_area + "㎡");
        } else {
            areaText.setText(detailsBean.floor_area);
        }

        // The build year follows the same rule and appends its own suffix character.
        if (!TextUtils.isEmpty(detailsBean.build_year) && !"暂无信息".equals(detailsBean.build_year)) {
            buildYearText.setText(detailsBean.build_year + "年");
        } else {
            buildYearText.setText(detailsBean.build_year);
        }

        // The remaining fields are shown as they arrive, and a null field shows as empty text.
        heatMethodText.setText(detailsBean.heat_method_text);

        floorsText.setText(detailsBean.floors_display);

        usageText.setText(detailsBean.usage_property_text);

        orientationText.setText(detailsBean.orientation_text);

        interiorFinishText.setText(detailsBean.interior_finish_text);

        archFormText.setText(detailsBean.arch_form_text);

        structureText.setText(detailsBean.structure_text);

        elevatorText.setText(detailsBean.elevator_info);

        ownerText.setText(detailsBean.owner_info);

        rentInfoText.setText(detailsBean.rent_info_text);

        holdTimeText.setText(detailsBean.hold_time_text);

        pledgeText.setText(detailsBean.pledge_info);

        propertyDateText.setText(detailsBean.property_date);

        moreHouseText.setText(detailsBean.bj_more_house_text);
    }


    @Override
    public void onClick(View v) {
        // Back finishes the activity and the service text opens the web page. Any other id is
        // ignored.
        int id = v.getId();
        if (id == R.id.iv_info_back) {
            finish();
        } else if (id == R.id.tv_service) {
            startActivity(WebActivity.createIntent(this,
                    "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android", "\u5ba2\u670d"));
        }
    }
}

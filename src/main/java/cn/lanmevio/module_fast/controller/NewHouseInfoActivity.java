/*
 * Shows a read-only detail page for one new-house project whose data arrives as a single JSON
 * string through ARouter injection. onCreate sets the status bar colour and layout, injects
 * jsonData, binds every text view in initViews, then parses the JSON into mdata and copies its
 * fields onto those views in fillDetails. Tapping the close icon ends the activity. Tapping the
 * address row opens the "/fast/HouseDetailsAround" route with the project's title and coordinates,
 * but only once mdata has been parsed.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import unnamed.StatusBarUtil;

@Route(path = "/fast/newHouseDetailInfo")
public class NewHouseInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ARouter.inject from the route extras and holds a serialized NewHouseDetailsBean;
     * when it is null or empty, every text view keeps its layout default.
     */
    @Autowired
    public String jsonData;

    public AppCompatImageView close;

    public AppCompatTextView title;
    public AppCompatTextView Name;
    public AppCompatTextView price;
    public AppCompatTextView type;
    public AppCompatTextView storage;
    public AppCompatTextView house_type;
    public AppCompatTextView area;
    public AppCompatTextView decoration;
    public AppCompatTextView use_yeah;
    public AppCompatTextView year;
    public AppCompatTextView construction;
    public AppCompatTextView dev;
    public AppCompatTextView address;
    public AppCompatTextView green_rate;
    public AppCompatTextView volume_ratio;
    public AppCompatTextView end_time;
    public AppCompatTextView floor_total;
    public AppCompatTextView start_time;
    public AppCompatTextView wuyegs;
    public AppCompatTextView wuyewy;
    public AppCompatTextView park;
    public AppCompatTextView huxing;
    public AppCompatTextView des;
    public AppCompatTextView rooms;
    public AppCompatTextView feature;

    /**
     * Parsed detail data; it stays null when jsonData is empty or Gson returns null, and onClick
     * checks that before navigating.
     */
    public NewHouseDetailsBean mdata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.colorPrimary, true);
        // The layout must be inflated before initViews, because findViewById only finds views in
        // the content view set here.
        setContentView(R.layout.activity_new_house_info);
        // Injection must run before fillDetails, which reads jsonData.
        ARouter.getInstance().inject(this);
        initViews();
        fillDetails();
    }

    /**
     * Each view gets one bean field, and the pairing follows the layout id rather than the field
     * name: for example, Name is bound to tv_license and shows license_app.
     */
    private void fillDetails() {
        if (TextUtils.isEmpty(jsonData)) return;
        mdata = new Gson().fromJson(jsonData,NewHouseDetailsBean.class);
        if (null == mdata) return;
        title.setText(mdata.title);
        Name.setText(mdata.license_app);
        price.setText(mdata.sell_state_name);
        type.setText(mdata.open_day);
        storage.setText(mdata.reference_avg_price_app);
        house_type.setText(mdata.building_total_price_app);
        area.setText(mdata.property_type_name);
        decoration.setText(mdata.building_area);
        use_yeah.setText(mdata.decoration_state_name);
        year.setText(mdata.property_right_app);
        construction.setText(mdata.take_year_app);
        dev.setText(mdata.build_year_app);
        address.setText(mdata.developers_app);
        // Shows the two region names joined by "-"; Java string concatenation writes a null part
        // as "null", so region_2_name null gives "A-null".
        green_rate.setText(mdata.region_1_name+"-"+mdata.region_2_name);
        volume_ratio.setText(mdata.address);
        end_time.setText(mdata.greening_ratio);
        floor_total.setText(mdata.plot_ratio);
        start_time.setText(mdata.close_day);
        wuyegs.setText(mdata.floor_total);
        wuyewy.setText(mdata.plan_number_app);
        park.setText(mdata.property_company_app);
        huxing.setText(mdata.property_fee);
        des.setText(mdata.parking_spot_app);
        rooms.setText(mdata.rooms_str);
        feature.setText(mdata.program_feature_app);
    }

    /**
     * Binds each field to its layout id. Only the close icon and the address view get click
     * handling, both routed to onClick.
     */
    private void initViews() {
        close = findViewById(R.id.iv_close);

        title = findViewById(R.id.tv_title);
        Name = findViewById(R.id.tv_license);
        price = findViewById(R.id.tv_sell_state);
        type = findViewById(R.id.tv_open_day);
        storage = findViewById(R.id.tv_avg_price);
        house_type = findViewById(R.id.tv_total_price);
        area = findViewById(R.id.tv_property_type);
        decoration = findViewById(R.id.tv_building_area);
        use_yeah = findViewById(R.id.tv_decoration);
        year = findViewById(R.id.tv_property_right);
        construction = findViewById(R.id.tv_take_year);
        dev = findViewById(R.id.tv_build_year);
        address = findViewById(R.id.tv_developers);
        green_rate = findViewById(R.id.tv_region);
        volume_ratio = findViewById(R.id.tv_address);
        end_time = findViewById(R.id.tv_greening_ratio);
        floor_total = findViewById(R.id.tv_plot_ratio);
        start_time = findViewById(R.id.tv_close_day);
        wuyegs = findViewById(R.id.tv_floor_total);
        wuyewy = findViewById(R.id.tv_plan_number);
        park = findViewById(R.id.tv_property_company);
        huxing = findViewById(R.id.tv_property_fee);
        des = findViewById(R.id.tv_parking_spot);
        rooms = findViewById(R.id.tv_rooms);
        feature = findViewById(R.id.tv_program_feature);

        close.setOnClickListener(this);
        // volume_ratio is bound to tv_address, so this makes the address row the clickable one.
        volume_ratio.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; an address tap is ignored while mdata is null.
        int vid = v.getId();
        if (vid == R.id.iv_close) {
            this.finish();
        } else if (vid == R.id.tv_address && null != mdata) {
            // Sends the title as "name", plus the coordinates from the bean's getLat and getLng.
            ARouter.getInstance().build("/fast/HouseDetailsAround")
                    .withString("name",mdata.title)
                    .withDouble("lat",mdata.getLat())
                    .withDouble("lng",mdata.getLng())
                    .navigation();
        }
    }
}

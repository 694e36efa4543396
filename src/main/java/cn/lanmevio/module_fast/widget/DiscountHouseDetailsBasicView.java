/*
 * Shows the basic-info block of a discounted house detail page. initViews inflates the layout into
 * this view, looks up its child views and wires three click targets; bindData later fills them
 * from one DiscountHouseDetailsBean. A price counts as a real number only when it is non-empty and
 * not the placeholder text 面议 or 暂无. A real price gets a unit suffix or a tag; any other value is
 * shown as is. Clicks on the info row, the appointment block and the consult row go to the
 * BasicViewListener set through setOnViewListener, and are dropped while none is set. bindData can
 * run again, and views it skips keep their earlier content.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;

import java.util.List;

import unnamed.AdvantageAdapter;

/**
 * 折扣房产详情页 - 基本信息视图
 */
public class DiscountHouseDetailsBasicView extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * Receiver of the three click callbacks; it may stay null, and onClick then ignores clicks.
     */
    public BasicViewListener listener;
    /**
     * Context kept from the constructor and used for inflating, for string and dimension lookups,
     * and for the highlight adapter.
     */
    public Context context;
    public AppCompatTextView titleView; // 版块标题
    public RecyclerView advantageList; // 房屋亮点列表
    public AdvantageAdapter advantageAdapter; // 房屋亮点适配器
    public AppCompatTextView marketPriceView; // 市场价
    public AppCompatTextView marketPriceTag; // 市场价标签
    public AppCompatTextView unitMarketPriceView; // 单价市场价
    public AppCompatTextView salePriceView; // 折扣价
    public AppCompatTextView salePriceTag; // 折扣价标签
    public AppCompatImageView declineIcon; // 降价图标
    public AppCompatTextView declineView; // 降价百分比
    public AppCompatTextView unitSalePriceTitleView; // 单价折扣价
    public DiscountHouseDetailsAppointmentLayout appointmentLayout; // 预约
    public AppCompatTextView endDateView; // 截止日期
    public AppCompatTextView roomView; // 房间信息
    public AppCompatTextView orientationView; // 朝向
    public AppCompatTextView floorAreaView; // 建筑面积
    public AppCompatTextView communityTitleView; // 小区名称
    /**
     * Row whose click is reported as onInfoClick.
     */
    public LinearLayoutCompat infoLayout;
    public AppCompatTextView communityAddressView; // 小区地址
    public AppCompatTextView unitSalePriceView; // 单价
    public AppCompatTextView buildingAreaView; // 建筑面积
    public AppCompatTextView buildYearView; // 建成年份
    public AppCompatTextView heatMethodView; // 供暖方式
    public AppCompatTextView floorsView; // 所在楼层/总层高
    public AppCompatTextView usagePropertyView; // 房屋用途
    public AppCompatTextView directionView; // 朝向
    public AppCompatTextView interiorFinishView; // 装修情况
    public LinearLayoutCompat consultLayout; // 咨询

    /**
     * Both constructors store the context before initViews, because initViews inflates the layout
     * and builds the adapter with it.
     */
    public DiscountHouseDetailsBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountHouseDetailsBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // With attachToRoot true, the inflated layout becomes a child of this view and inflate
        // returns this view, so the findViewById calls below search this view's own tree.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_discount_house_details_basic, this, true);
        titleView = mView.findViewById(R.id.tv_basic_title);

        advantageList = mView.findViewById(R.id.rv_basic_advantage);
        // Highlights scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        advantageList.setLayoutManager(linearLayoutManager);
        advantageAdapter = new AdvantageAdapter(context);
        advantageList.setAdapter(advantageAdapter);

        marketPriceView = mView.findViewById(R.id.tv_basic_market_price);
        marketPriceTag = mView.findViewById(R.id.tv_basic_market_price_tag);
        unitMarketPriceView = mView.findViewById(R.id.tv_basic_unit_market_price);
        salePriceView = mView.findViewById(R.id.tv_basic_sale_price);
        salePriceTag = mView.findViewById(R.id.tv_basic_sale_price_tag);
        declineIcon = mView.findViewById(R.id.iv_basic_decline);
        declineView = mView.findViewById(R.id.tv_basic_decline);
        unitSalePriceTitleView = mView.findViewById(R.id.tv_basic_unit_sale_price_title);

        appointmentLayout = mView.findViewById(R.id.view_basic_appointment);
        endDateView = mView.findViewById(R.id.tv_basic_end_date);
        roomView = mView.findViewById(R.id.tv_basic_room);
        orientationView = mView.findViewById(R.id.tv_basic_orientation);
        floorAreaView = mView.findViewById(R.id.tv_basic_floor_area);
        communityTitleView = mView.findViewById(R.id.tv_basic_community_title);
        infoLayout = mView.findViewById(R.id.ll_basic_info);
        communityAddressView = mView.findViewById(R.id.tv_basic_community_address);
        unitSalePriceView = mView.findViewById(R.id.tv_basic_unit_sale_price);
        buildingAreaView = mView.findViewById(R.id.tv_basic_building_area);
        buildYearView = mView.findViewById(R.id.tv_basic_build_year);
        heatMethodView = mView.findViewById(R.id.tv_basic_heat_method);
        floorsView = mView.findViewById(R.id.tv_basic_floors);
        usagePropertyView = mView.findViewById(R.id.tv_basic_usage_property);
        directionView = mView.findViewById(R.id.tv_basic_direction);
        interiorFinishView = mView.findViewById(R.id.tv_basic_interior_finish);

        consultLayout = mView.findViewById(R.id.ll_basic_consult);

        // All three targets share this view as their listener; onClick tells them apart by view
        // id.
        infoLayout.setOnClickListener(this);
        appointmentLayout.setOnClickListener(this);
        consultLayout.setOnClickListener(this);
    }

    /**
     * 将小数点后多余的0去除
     */
    public String trimTrailingZeros(String s) {
        // Null or empty input yields an empty string, never null.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // 没有小数部分时不做处理
        if (!s.contains(".")) {
            return s;
        }
        // Each pass drops one trailing 0. When that exposes the decimal point, the point is
        // dropped too and the loop stops; a last digit other than 0 also stops it. For example,
        // "12.50" becomes "12.5" and "10.0" becomes "10".
        for (int i = 0; i < s.length(); i++) {
            if (s.substring(s.length() - 1).equals("0")) {
                s = s.substring(0, s.length() - 1);
                if (s.substring(s.length() - 1).equals(".")) {
                    s = s.substring(0, s.length() - 1);
                    break;
                }
            } else {
                break;
            }
        }
        return s;
    }

    /**
     * 加载交易房源详情基本信息
     *
     * @param mHouse 详情基本信息数据
     */
    public void bindData(DiscountHouseDetailsBean mHouse) {
        // A null bean leaves every view as it was.
        if (mHouse == null) {
            return;
        }

        // The title comes from a format string resource, with the bean title as its argument.
        titleView.setText(context.getString(R.string.discount_basic_title, mHouse.title));

        // 房屋亮点
        List<String> mAdvantageList = mHouse.getAdvantagesDisplay2();
        // A null or empty highlight list hides the row instead of showing an empty strip.
        if (mAdvantageList != null && mAdvantageList.size() > 0) {
            advantageList.setVisibility(VISIBLE);
            advantageAdapter.setData(mAdvantageList);
        } else {
            advantageList.setVisibility(GONE);
        }

        // Only a real unit price gets 元/㎡ inside the parentheses. An empty value, 面议 or 暂无 is put
        // in as is, so through string concatenation a null value shows as "市场价 (null)".
        if (!TextUtils.isEmpty(mHouse.unit_market_price) &&
                !"面议".equals(mHouse.unit_market_price) &&
                !"暂无".equals(mHouse.unit_market_price)) {
            unitMarketPriceView.setText("市场价 (" + mHouse.unit_market_price + "元/㎡)");
        } else {
            unitMarketPriceView.setText("市场价 (" + mHouse.unit_market_price + ")");
        }
        marketPriceView.setText(mHouse.market_price);
        // The market price tag appears only beside a real price, by the same three-way test as the
        // unit price.
        if (!TextUtils.isEmpty(mHouse.market_price) &&
                !"面议".equals(mHouse.market_price) &&
                !"暂无".equals(mHouse.market_price)) {
            marketPriceTag.setVisibility(VISIBLE);
        } else {
            marketPriceTag.setVisibility(GONE);
        }

        // 折扣价
        if (!TextUtils.isEmpty(mHouse.unit_sale_price) &&
                !"面议".equals(mHouse.unit_sale_price) &&
                !"暂无".equals(mHouse.unit_sale_price)) {
            unitSalePriceTitleView.setText("云石折扣价 (" + mHouse.unit_sale_price + "元/㎡)");
        } else {
            unitSalePriceTitleView.setText("云石折扣价 (" + mHouse.unit_sale_price + ")");
        }
        // The text size shrinks as the sale price text grows. More than 12 characters uses the
        // long dimension, 10 to 12 the medium one, and 9 or fewer (or an empty value) the short
        // one. For example, "1234567890" has 10 characters and gets the medium size. getDimension
        // returns pixels, hence COMPLEX_UNIT_PX.
        if (!TextUtils.isEmpty(mHouse.sale_price) && mHouse.sale_price.length() > 12) {
            salePriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.discount_sale_price_long));
        } else if (!TextUtils.isEmpty(mHouse.sale_price) && mHouse.sale_price.length() > 9) {
            salePriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.discount_sale_price_medium));
        } else {
            salePriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.discount_sale_price_short));
        }
        salePriceView.setText(mHouse.sale_price); // 折扣价
        // The discount tag follows the same rule as the market price tag: it is hidden for an
        // empty value, 面议 or 暂无.
        if (!TextUtils.isEmpty(mHouse.sale_price) &&
                !"面议".equals(mHouse.sale_price) &&
                !"暂无".equals(mHouse.sale_price)) {
            salePriceTag.setVisibility(VISIBLE);
        } else {
            salePriceTag.setVisibility(GONE);
        }

        // 降价百分比
        if (mHouse.decline_percentage > 0) {
            declineIcon.setVisibility(VISIBLE);
            declineView.setVisibility(VISIBLE);
            declineView.setText(trimTrailingZeros(String.valueOf(mHouse.decline_percentage)) + "%");
        } else {
            declineIcon.setVisibility(GONE);
            declineView.setVisibility(GONE);
        }

        endDateView.setText("截止日期：" + mHouse.end_date); // 截止日期
        roomView.setText(mHouse.room_text); // 室几厅几卫
        orientationView.setText(mHouse.orientation_text); // 朝向
        // The area gets ㎡ unless it is empty or the text 暂无信息, which is shown without a unit.
        if (!TextUtils.isEmpty(mHouse.floor_area) &&
                !"暂无信息".equals(mHouse.floor_area)) {
            floorAreaView.setText(mHouse.floor_area + "㎡");
        } else {
            floorAreaView.setText(mHouse.floor_area);
        }
        DiscountHouseDetailsBean.CommunityBean mCommunity = mHouse.community;
        // Without a community object, the community title and address keep whatever they showed
        // before.
        if (mCommunity != null) {
            communityTitleView.setText(mCommunity.title);
            communityAddressView.setText(mCommunity.address);
        }

        // 单价元/㎡
        if (!TextUtils.isEmpty(mHouse.unit_sale_price) &&
                !"面议".equals(mHouse.unit_sale_price) &&
                !"暂无".equals(mHouse.unit_sale_price)) {
            unitSalePriceView.setText(mHouse.unit_sale_price + "元/㎡");
        } else {
            unitSalePriceView.setText(mHouse.unit_sale_price);
        }

        // 建筑面积
        if (mHouse.has_floor_area == 1) {
            buildingAreaView.setText(mHouse.floor_area + "㎡");
        } else {
            buildingAreaView.setText(mHouse.floor_area);
        }

        // 建成年份
        if (!TextUtils.isEmpty(mHouse.build_year) &&
                !"暂无信息".equals(mHouse.build_year)) {
            buildYearView.setText(mHouse.build_year + "年");
        } else {
            buildYearView.setText(mHouse.build_year);
        }

        heatMethodView.setText(mHouse.heat_method_text); // 供暖方式
        floorsView.setText(mHouse.floors_display); // 所在楼层/总层高
        usagePropertyView.setText(mHouse.usage_property_text); // 房屋用途
        // The direction row shows the same orientation_text as orientationView.
        directionView.setText(mHouse.orientation_text);
        interiorFinishView.setText(mHouse.interior_finish_text);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, and an id with no branch is ignored.
        int viewId = v.getId();
        if (viewId == R.id.ll_basic_info) {
            if (listener == null) {
                return;
            }
            listener.onInfoClick();
        } else if (viewId == R.id.view_basic_appointment) { // 预约
            if (listener == null) {
                return;
            }
            listener.onAppointmentClick();
        } else if (viewId == R.id.ll_basic_consult) { // 咨询
            if (listener == null) {
                return;
            }
            listener.onConsultClick();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the click callbacks off.
     */
    public void setOnViewListener(BasicViewListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host page to react to the three clickable areas.
     */
    public interface BasicViewListener {
        void onInfoClick();

        void onAppointmentClick();

        void onConsultClick();
    }
}

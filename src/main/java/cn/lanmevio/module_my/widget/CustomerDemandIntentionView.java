/*
 * Fills a customer-demand panel with the details of one demand at a time. Each constructor
 * inflates the layout into this LinearLayoutCompat and caches a TabLayout plus fourteen text
 * views. bindDemands passes the list, the context and the TabLayout to DemandTabBinder, along with
 * a listener. Whenever that listener receives a DemandBean, all fourteen text views are
 * overwritten from it. Call bindDemands only after construction, because the listener writes to
 * the cached views.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.module_my.bean.CustomerDetailBean;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.DemandTabBinder;
import unnamed.R;

/**
 * 客户详情页，客户需求自定义View
 */
public class CustomerDemandIntentionView extends LinearLayoutCompat {
    /**
     * Assigned in both constructors before initViews runs, because the layout inflater there and
     * the binder in bindDemands both read this field.
     */
    public Context context;

    // 客户需求，多意向
    public TabLayout tabLayout;
    /**
     * Each view is looked up by id in initViews, and each one is rewritten whenever a demand is
     * bound.
     */
    public AppCompatTextView addTimeView, addPersonView, updateTimeView, buyCauseView, houseTypeView, regionView, communityView,
            houseView, totalPriceView, areaView, roomView, buyTypeView, priceStateView, buyTimeView;
    /**
     * Replaced by a new instance on every non-null bindDemands call, so only the binder from the
     * latest call is kept here.
     */
    public DemandTabBinder demandTabBinder;

    /**
     * Used when the view is created in code; the context must be stored before initViews, which
     * needs it to inflate.
     */
    public CustomerDemandIntentionView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Used when the view is declared in an XML layout; it follows the same order as the other
     * constructor, storing the context first and then inflating.
     */
    public CustomerDemandIntentionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot set to true, the inflated children are added to this view and the
        // returned View is this view itself, so the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.my_view_customer_demand_intention, this, true);

        // 客户需求，多意向
        tabLayout = view.findViewById(R.id.tl_customer_demand_intention_tab);
        // All fourteen text views come from the same inflated layout; a view whose id is missing
        // from it would come back null and fail later when its text is set.
        addTimeView = view.findViewById(R.id.tv_customer_demand_intention_add_time);
        addPersonView = view.findViewById(R.id.tv_customer_demand_intention_add_person);
        updateTimeView = view.findViewById(R.id.tv_customer_demand_intention_update_time);
        buyCauseView = view.findViewById(R.id.tv_customer_demand_intention_buy_cause);
        houseTypeView = view.findViewById(R.id.tv_customer_demand_intention_house_type);
        regionView = view.findViewById(R.id.tv_customer_demand_intention_region);
        communityView = view.findViewById(R.id.tv_customer_demand_intention_community);
        houseView = view.findViewById(R.id.tv_customer_demand_intention_house);
        totalPriceView = view.findViewById(R.id.tv_customer_demand_intention_total_price);
        areaView = view.findViewById(R.id.tv_customer_demand_intention_area);
        roomView = view.findViewById(R.id.tv_customer_demand_intention_room);
        buyTypeView = view.findViewById(R.id.tv_customer_demand_intention_buy_type);
        priceStateView = view.findViewById(R.id.tv_customer_demand_intention_price_state);
        buyTimeView = view.findViewById(R.id.tv_customer_demand_intention_buy_time);
    }

    /**
     * 绑定客户需求，多意向TabLayout数据
     */
    public void bindDemands(List<CustomerDetailBean.DemandBean> demands) {
        // A null list returns at once and leaves the text views and the previous binder untouched;
        // an empty list is still handed to the binder.
        if (demands == null)
            return;

        // A fresh binder is made per call, so calling bindDemands twice hands the TabLayout to a
        // second binder rather than reusing the first.
        demandTabBinder = new DemandTabBinder();
        // The callback receives the demand to display and rewrites every field, so no value from a
        // previously shown demand survives a switch.
        demandTabBinder.bind(context, demands, tabLayout, new DemandTabBinder.OnDemandBindListener() {
            @Override
            public void onDemandBind(CustomerDetailBean.DemandBean demandBean) {
                // 添加时间
                String ctime = demandBean.ctime;
                // TextUtils.isEmpty is true for both null and "", so ctime null or "" shows "--"
                // while ctime "A" shows "A"; every field below uses the same fallback.
                if (TextUtils.isEmpty(ctime))
                    addTimeView.setText("--");
                else
                    addTimeView.setText(ctime);

                // 添加人
                String create_name = demandBean.create_name;
                if (TextUtils.isEmpty(create_name))
                    addPersonView.setText("--");
                else
                    addPersonView.setText(create_name);

                // 更新时间
                String state_time = demandBean.state_time;
                if (TextUtils.isEmpty(state_time))
                    updateTimeView.setText("--");
                else
                    updateTimeView.setText(state_time);

                // 购买原因
                String motivation_name_app = demandBean.motivation_name_app;
                if (TextUtils.isEmpty(motivation_name_app))
                    buyCauseView.setText("--");
                else
                    buyCauseView.setText(motivation_name_app);

                // 房屋类型
                String house_type_name = demandBean.house_type_name;
                if (TextUtils.isEmpty(house_type_name))
                    houseTypeView.setText("--");
                else
                    houseTypeView.setText(house_type_name);

                // 区域
                String region_app = demandBean.region_app;
                if (TextUtils.isEmpty(region_app))
                    regionView.setText("--");
                else
                    regionView.setText(region_app);

                // 小区
                String xiaoqu_infos_app = demandBean.xiaoqu_infos_app;
                if (TextUtils.isEmpty(xiaoqu_infos_app))
                    communityView.setText("--");
                else
                    communityView.setText(xiaoqu_infos_app);

                // 房源
                String house_infos_app = demandBean.house_infos_app;
                if (TextUtils.isEmpty(house_infos_app))
                    houseView.setText("--");
                else
                    houseView.setText(house_infos_app);

                // 总价
                String price_app = demandBean.price_app;
                // The price is shown as the string the bean already holds, and no formatting or
                // unit is added here.
                if (TextUtils.isEmpty(price_app))
                    totalPriceView.setText("--");
                else
                    totalPriceView.setText(price_app);

                // 面积
                String area_app = demandBean.area_app;
                if (TextUtils.isEmpty(area_app))
                    areaView.setText("--");
                else
                    areaView.setText(area_app);

                // 居室
                String jushi_name_app = demandBean.jushi_name_app;
                if (TextUtils.isEmpty(jushi_name_app))
                    roomView.setText("--");
                else
                    roomView.setText(jushi_name_app);

                // 购买手续方式
                String pay_type_name = demandBean.pay_type_name;
                if (TextUtils.isEmpty(pay_type_name))
                    buyTypeView.setText("--");
                else
                    buyTypeView.setText(pay_type_name);

                // 付款状态
                String pay_money_name = demandBean.pay_money_name;
                if (TextUtils.isEmpty(pay_money_name))
                    priceStateView.setText("--");
                else
                    priceStateView.setText(pay_money_name);

                // 计划购房时间
                String pay_time_name = demandBean.pay_time_name;
                // This is the last of the fourteen fields, and after it every text view reflects
                // the given demandBean.
                if (TextUtils.isEmpty(pay_time_name))
                    buyTimeView.setText("--");
                else
                    buyTimeView.setText(pay_time_name);
            }
        });
    }
}

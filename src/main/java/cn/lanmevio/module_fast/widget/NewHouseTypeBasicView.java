/*
 * Inflates a house-type summary block and fills it from a details bean: a property-type badge, the
 * title joined with the area text, a horizontal tag strip and the total price. The down payment,
 * loan and consult rows appear only when the payment status is 2. The consult row opens online
 * customer service in WebActivity. The constructors run initViews, so the child views exist before
 * bind is called, and bind can be called again to refresh the block.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseDetailsTagsBean;
import cn.lanmevio.module_fast.bean.NewHouseTypeDetailsBean;

import java.util.List;

import unnamed.TagsAdapter;

/**
 * 新户型基础信息
 */
public class NewHouseTypeBasicView extends LinearLayoutCompat {

    public Context context;
    public AppCompatTextView propertyTypeView;
    public AppCompatTextView titleView;
    public RecyclerView tagsRecyclerView;
    public TagsAdapter tagsAdapter;
    public AppCompatTextView totalPriceView;
    public LinearLayoutCompat downPaymentLayout;
    public AppCompatTextView downPaymentView;
    public LinearLayoutCompat loanLayout;
    public AppCompatTextView loanView;
    public LinearLayoutCompat consultLayout;
    public AppCompatTextView firstPaymentDetailView;

    public NewHouseTypeBasicView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public NewHouseTypeBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        // With attachToRoot set to true, inflate returns this view itself, so every findViewById
        // below searches the inflated children.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_new_house_type_basic, this, true);

        // 性质类型-图标
        propertyTypeView = rootView.findViewById(R.id.tv_property_type);
        // 标题
        titleView = rootView.findViewById(R.id.tv_house_type_title);
        // 标签
        tagsRecyclerView = rootView.findViewById(R.id.rv_tags);
        // A horizontal LinearLayoutManager keeps all tags on one scrolling row instead of stacking
        // them.
        LinearLayoutManager tagsLayoutManager = new LinearLayoutManager(this.context);
        tagsLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagsRecyclerView.setLayoutManager(tagsLayoutManager);
        tagsAdapter = new TagsAdapter(this.context);
        tagsRecyclerView.setAdapter(tagsAdapter);
        // 参考总价
        totalPriceView = rootView.findViewById(R.id.tv_total_price);
        // 参考首付
        downPaymentLayout = rootView.findViewById(R.id.ll_down_payment);
        downPaymentView = rootView.findViewById(R.id.tv_down_payment);
        // 参考贷款
        loanLayout = rootView.findViewById(R.id.ll_loan);
        loanView = rootView.findViewById(R.id.tv_loan);
        // 咨询
        consultLayout = rootView.findViewById(R.id.ll_consult);
        firstPaymentDetailView = rootView.findViewById(R.id.tv_payment_detail);

        // This label is fixed text; the HTML tags make it bold and underlined.
        firstPaymentDetailView.setText(
                Html.fromHtml("<strong><u>咨询首付及贷款明细</u></strong>")
        );

        // Registered once here; every tap opens the customer-service web page, titled "客服", using
        // the context passed to the constructor.
        consultLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转在线客服
                context.startActivity(WebActivity.createIntent(context,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }
        });
    }

    /**
     * 绑定基础信息
     */
    public void bind(NewHouseTypeDetailsBean basicInfoBean){
        // A null bean leaves every child view exactly as the previous bind left it.
        if(basicInfoBean == null){
            return;
        }

        String propertyTypeText = basicInfoBean.property_type_text;

        int propertyType = basicInfoBean.property_type;
        // Types 1 and 5 map to blue, 2 and 6 to green, 3 to orange and 4 to gray; any other value
        // keeps whatever background the badge already had.
        if(propertyType == 1){
            propertyTypeView.setBackgroundResource(R.drawable.lists_tag_blue);
        }else if(propertyType == 2){
            propertyTypeView.setBackgroundResource(R.drawable.lists_tag_green);
        }else if(propertyType == 3){
            propertyTypeView.setBackgroundResource(R.drawable.lists_tag_orange);
        }else if(propertyType == 4){
            propertyTypeView.setBackgroundResource(R.drawable.lists_tag_gray);
        }else if(propertyType == 5){
            propertyTypeView.setBackgroundResource(R.drawable.lists_tag_blue);
        }else if(propertyType == 6){
            propertyTypeView.setBackgroundResource(R.drawable.lists_tag_green);
        }

        // Visibility depends only on the text: an empty or null text hides the badge even when the
        // type matched a color.
        if(TextUtils.isEmpty(propertyTypeText)){
            propertyTypeView.setVisibility(GONE);
        }else {
            propertyTypeView.setVisibility(VISIBLE);
            propertyTypeView.setText(propertyTypeText);
        }

        // 标题
        titleView.setText(basicInfoBean.title + " " + basicInfoBean.area_text);

        // Any status other than 2 hides all three payment-related rows, including the consult
        // entry.
        if(basicInfoBean.full_payment_status == 2){
            // 以下3项仅当full_payment_status为2时展示
            // 首付
            downPaymentLayout.setVisibility(VISIBLE);
            // 咨询
            consultLayout.setVisibility(VISIBLE);
            // The value is wrapped with the prefix "约" and the suffix "万", so down_payment 30
            // displays as "约30万".
            downPaymentView.setText("约" + basicInfoBean.down_payment + "万");
            // 贷款
            if(basicInfoBean.getLoan() > 0){
                // This row is shown only when getLoan() is above 0, but its text reads the loan
                // field directly.
                loanLayout.setVisibility(VISIBLE);
                loanView.setText(basicInfoBean.loan + "万");
            }else {
                loanLayout.setVisibility(GONE);
            }
        }else {
            downPaymentLayout.setVisibility(GONE);
            consultLayout.setVisibility(GONE);
            loanLayout.setVisibility(GONE);
        }

        // 标签
        List<HouseDetailsTagsBean> tags = basicInfoBean.getTag();
        // A null or empty list only hides the strip; the adapter keeps the tags it held before.
        if(tags != null && tags.size() > 0){
            // 显示
            tagsRecyclerView.setVisibility(VISIBLE);
            // 设置列表
            tagsAdapter.setData(tags);
        }else {
            tagsRecyclerView.setVisibility(GONE);
        }

        // 总价
        totalPriceView.setText("约" + basicInfoBean.total_price + "万");
    }

}

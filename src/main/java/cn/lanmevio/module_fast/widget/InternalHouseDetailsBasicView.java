/*
 * Shows the main information block of an internal house detail page. The constructors inflate one
 * layout and cache its child views, setHouseDetails fills them from an InternalHouseDetailsBean,
 * and clicks go to an OnViewListener. setHouseDetails keeps the bean and its xiaoqu object in
 * fields that onClick reads later, so agent and address clicks do nothing until data has been
 * bound. The auction condition code decides the status label and whether the reminder button can
 * be tapped. showRemindResult repaints only that button, and while no listener is set every click
 * is ignored.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.module_fast.bean.HouseDetailsTagsBean;
import cn.lanmevio.module_fast.bean.InternalHouseDetailsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseDetailsTagAdapter;
import unnamed.R;

/**
 * 内部房源详情 主要信息View
 */
public class InternalHouseDetailsBasicView extends LinearLayoutCompat implements View.OnClickListener {
    /**
     * Kept from the constructor because initViews inflates through it, and later used for string
     * lookup, colour resolution and toasts.
     */
    public Context context;
    /**
     * Receiver for the four click callbacks; it stays null until setOnViewListener is called, and
     * each onClick branch returns early while it is null.
     */
    public InternalHouseDetailsBasicView.OnViewListener viewListener;
    /**
     * Last non-null bean given to setHouseDetails; onClick reads agent_id from it, so an agent tap
     * before the first bind is dropped.
     */
    public InternalHouseDetailsBean houseBean;
    /**
     * Reassigned from houseDetails.xiaoqu on every bind, even when that is null, and handed as is
     * to onAddressClick.
     */
    public InternalHouseDetailsBean.XiaoquBean xiaoquBean;

    public AppCompatTextView nameView, typeView;
    public RecyclerView tagList;
    public AppCompatTextView snView;
    /**
     * Created once in initViews and reused; each bind replaces its data through setData.
     */
    public HouseDetailsTagAdapter tagAdapter;
    public AppCompatTextView startingPriceView, marketPriceView, houseTypeView, orientationView, areaView, sellTimeNameView, sellTimeView;
    public LinearLayoutCompat remindLayout;
    public AppCompatImageView remindIcon;
    public AppCompatTextView remindView;
    public AppCompatTextView unitPriceView, orientation02View, storeyView, regionView, purposeView, yearView, agentView, natureView;
    public LinearLayoutCompat communityLayout;
    public AppCompatTextView communityNameView;
    public LinearLayoutCompat addressLayout;
    public AppCompatTextView addressView;

    /**
     * Constructor for creating the view in code; the AttributeSet one below serves layout
     * inflation. Both set context before initViews because initViews reads it.
     */
    public InternalHouseDetailsBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public InternalHouseDetailsBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the layout's views become children of this LinearLayoutCompat
        // and the returned view is this object; every findViewById below searches that tree.
        View view = LayoutInflater.from(context).inflate(R.layout.fast_view_internal_house_details_basic, this, true);
        nameView = view.findViewById(R.id.tv_internal_house_details_basic_name);
        typeView = view.findViewById(R.id.tv_internal_house_details_basic_type);
        tagList = view.findViewById(R.id.rv_internal_house_details_tag_list);
        snView = view.findViewById(R.id.tv_internal_house_details_tag_list_sn);
        // Tags run in one horizontal scrolling row instead of a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagList.setLayoutManager(layoutManager);
        tagAdapter = new HouseDetailsTagAdapter(context);
        tagList.setAdapter(tagAdapter);

        startingPriceView = view.findViewById(R.id.tv_internal_house_details_basic_starting_price);
        marketPriceView = view.findViewById(R.id.tv_internal_house_details_basic_market_price);
        houseTypeView = view.findViewById(R.id.tv_internal_house_details_basic_house_type);
        orientationView = view.findViewById(R.id.tv_internal_house_details_basic_orientation);
        areaView = view.findViewById(R.id.tv_internal_house_details_basic_area);

        // The sell time label and value are shown or hidden together in setHouseDetails, depending
        // on condition.
        sellTimeNameView = view.findViewById(R.id.tv_internal_house_details_basic_sell_time_name);
        sellTimeView = view.findViewById(R.id.tv_internal_house_details_basic_sell_time);

        remindLayout = view.findViewById(R.id.ll_internal_house_details_basic_remind_layout);
        remindIcon = view.findViewById(R.id.iv_internal_house_details_basic_remind_icon);
        remindView = view.findViewById(R.id.tv_internal_house_details_basic_remind);
        unitPriceView = view.findViewById(R.id.tv_internal_house_details_basic_unit_price);
        orientation02View = view.findViewById(R.id.tv_internal_house_details_basic_orientation02);
        storeyView = view.findViewById(R.id.tv_internal_house_details_basic_storey);
        regionView = view.findViewById(R.id.tv_internal_house_details_basic_region);
        purposeView = view.findViewById(R.id.tv_internal_house_details_basic_purpose);
        yearView = view.findViewById(R.id.tv_internal_house_details_basic_year);
        agentView = view.findViewById(R.id.tv_internal_house_details_basic_agent);
        natureView = view.findViewById(R.id.tv_internal_house_details_basic_nature);

        communityLayout = view.findViewById(R.id.ll_internal_house_details_basic_community_layout);
        communityNameView = view.findViewById(R.id.tv_internal_house_details_basic_community_name);
        addressLayout = view.findViewById(R.id.ll_internal_house_details_basic_address_layout);
        addressView = view.findViewById(R.id.tv_internal_house_details_basic_address);

        // Only these four views get this object as click handler; onClick tells them apart by view
        // id, so renaming one of these ids in the layout stops its callback.
        remindLayout.setOnClickListener(this);
        communityLayout.setOnClickListener(this);
        agentView.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    public void setHouseDetails(InternalHouseDetailsBean houseDetails) {
        // A null bean leaves every view and every cached field as it was.
        if (houseDetails == null) {
            return;
        }
        houseBean = houseDetails;
        // is_mansion equal to 1 shows the type badge and formats the region title through a string
        // resource; any other value hides the badge and shows the bare region title.
        if (houseDetails.is_mansion == 1) {
            typeView.setVisibility(VISIBLE);
            nameView.setText(context.getString(R.string.fast_str_house_base_title, houseBean.getRegionTitle()));
        } else {
            typeView.setVisibility(GONE);
            nameView.setText(houseBean.getRegionTitle());
        }
        // 设置标签
        snView.setText("\u7f16\u53f7:" + houseDetails.sn);
        // The tags are copied so that inserting the discount entry below leaves the bean's own
        // list unchanged; a null tags field stays null and hides the row.
        List<HouseDetailsTagsBean> tagsList = houseDetails.tags == null ? null : new ArrayList<>(houseDetails.tags);
        if (tagsList != null && tagsList.size() > 0) {
            tagList.setVisibility(VISIBLE);
            // A discount entry is added only when this value is neither empty nor exactly "0"; for
            // example "8.5" becomes a first tag named 8.5 followed by a fixed suffix, while "0.0"
            // would still pass the check.
            String begin_price_discount = houseDetails.begin_price_discount;
            // 判断是否是折扣
            if (!TextUtils.isEmpty(begin_price_discount) && !"0".equals(begin_price_discount)) {
                // The entry goes in at index 0 of a copy of the bean's tags list, so it shows first
                // and the bean is left as it was.
                HouseDetailsTagsBean discountBean = new HouseDetailsTagsBean();
                // The entry is built here with a fixed negative tag_id instead of being taken from
                // the bean.
                discountBean.tag_id = -101L;
                discountBean.tag_name = begin_price_discount + "\u6298";
                tagsList.add(0, discountBean);
            }
            // The adapter gets the copy, so a discount entry, when present, is at index 0 and
            // shows first.
            tagAdapter.setData(tagsList);
        } else {
            // With no tags the row is hidden, but the adapter keeps whatever data an earlier bind
            // gave it.
            tagList.setVisibility(GONE);
        }
        // Both prices are the _wan fields with a fixed unit suffix appended, with no formatting or
        // rounding here.
        startingPriceView.setText(houseDetails.begin_price_wan + "\u4e07");
        marketPriceView.setText(houseDetails.market_price_wan + "\u4e07");
        houseTypeView.setText(houseDetails.huxing);
        orientationView.setText(houseDetails.face);
        areaView.setText(houseDetails.area_super);
        // 判断拍卖状态
        remindLayout.setVisibility(VISIBLE);
        // condition picks one of six status layouts. Each one sets the badge background, the
        // label, a time text from a field chosen by condition, and the time colour. An empty time
        // field shows a placeholder text instead. Any other value, such as 0, hides both sell time
        // views.
        int condition = houseDetails.condition;
        if (condition == 1) { // 正在拍卖
            sellTimeNameView.setVisibility(VISIBLE);
            sellTimeView.setVisibility(VISIBLE);
            sellTimeNameView.setBackgroundResource(R.mipmap.fast_ic_internal_house_details_time02_bg);
            sellTimeNameView.setText("\u6b63\u5728\u62cd\u5356");
            // A running auction shows end_time in the E95634 colour.
            if (TextUtils.isEmpty(houseDetails.end_time)) {
                sellTimeView.setText("\u6682\u65e0\u7ed3\u675f\u65f6\u95f4");
            } else {
                sellTimeView.setText(houseDetails.end_time + " \u7ed3\u675f");
            }
            sellTimeView.setTextColor(ContextCompat.getColor(context, R.color.c_E95634));
        } else if (condition == 2) { // 即将拍卖
            sellTimeNameView.setVisibility(VISIBLE);
            sellTimeView.setVisibility(VISIBLE);
            sellTimeNameView.setBackgroundResource(R.mipmap.fast_ic_internal_house_details_time01_bg);
            sellTimeNameView.setText("\u5373\u5c06\u62cd\u5356");
            // An upcoming auction shows begin_time in green, not end_time.
            if (TextUtils.isEmpty(houseDetails.begin_time)) {
                sellTimeView.setText("\u6682\u65e0\u5f00\u62cd\u65f6\u95f4");
            } else {
                sellTimeView.setText(houseDetails.begin_time + " \u5f00\u62cd");
            }
            sellTimeView.setTextColor(ContextCompat.getColor(context, R.color.common_1AA447));
        } else if (condition == 3) { // 已流拍
            sellTimeNameView.setVisibility(VISIBLE);
            sellTimeView.setVisibility(VISIBLE);
            // Conditions 3 to 6 share this background and the grey 666666 colour. They differ only
            // in the label and in the time field they read: end_time, revoke_time, respite_time or
            // trans_time.
            sellTimeNameView.setBackgroundResource(R.mipmap.fast_ic_internal_house_details_time03_bg);
            sellTimeNameView.setText("\u5df2\u6d41\u62cd");
            if (TextUtils.isEmpty(houseDetails.end_time)) {
                sellTimeView.setText("\u6682\u65e0\u6d41\u62cd\u65f6\u95f4");
            } else {
                sellTimeView.setText(houseDetails.end_time + " \u6d41\u62cd");
            }
            sellTimeView.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
        } else if (condition == 4) { // 已撤拍
            sellTimeNameView.setVisibility(VISIBLE);
            sellTimeView.setVisibility(VISIBLE);
            sellTimeNameView.setBackgroundResource(R.mipmap.fast_ic_internal_house_details_time03_bg);
            sellTimeNameView.setText("\u5df2\u64a4\u62cd");
            if (TextUtils.isEmpty(houseDetails.revoke_time)) {
                sellTimeView.setText("\u6682\u65e0\u64a4\u62cd\u65f6\u95f4");
            } else {
                sellTimeView.setText(houseDetails.revoke_time + " \u64a4\u62cd");
            }
            sellTimeView.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
        } else if (condition == 5) { // 已暂缓
            sellTimeNameView.setVisibility(VISIBLE);
            sellTimeView.setVisibility(VISIBLE);
            sellTimeNameView.setBackgroundResource(R.mipmap.fast_ic_internal_house_details_time03_bg);
            sellTimeNameView.setText("\u5df2\u6682\u7f13");
            if (TextUtils.isEmpty(houseDetails.respite_time)) {
                sellTimeView.setText("\u6682\u65e0\u6682\u7f13\u65f6\u95f4");
            } else {
                sellTimeView.setText(houseDetails.respite_time + " \u6682\u7f13");
            }
            sellTimeView.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
        } else if (condition == 6) { // 已成交
            sellTimeNameView.setVisibility(VISIBLE);
            sellTimeView.setVisibility(VISIBLE);
            sellTimeNameView.setBackgroundResource(R.mipmap.fast_ic_internal_house_details_time03_bg);
            sellTimeNameView.setText("\u5df2\u6210\u4ea4");
            if (TextUtils.isEmpty(houseDetails.trans_time)) {
                sellTimeView.setText("\u6682\u65e0\u6210\u4ea4\u65f6\u95f4");
            } else {
                sellTimeView.setText(houseDetails.trans_time + "\u6210\u4ea4");
            }
            sellTimeView.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
        } else {
            // Hiding the views leaves their previous text and colour in place; a later bind with a
            // condition from 1 to 6 overwrites them.
            sellTimeNameView.setVisibility(GONE);
            sellTimeView.setVisibility(GONE);
        }
        // 判断提醒
        if (condition == 1 || condition == 2) {
            // For a running or upcoming auction the button follows is_remind: 1 gives the muted
            // style with the cancel text, any other value gives the active style with the set
            // text, and the row is enabled.
            if (houseDetails.is_remind == 1) {
                remindLayout.setBackgroundResource(R.drawable.fast_shape_app_grey_line_white_bg02);
                remindIcon.setImageResource(R.mipmap.fast_ic_house_details_remind02);
                remindView.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
                remindView.setText("\u53d6\u6d88\u63d0\u9192");
            } else {
                remindLayout.setBackgroundResource(R.drawable.fast_shape_app_grey_line_2dp_white_bg);
                remindIcon.setImageResource(R.mipmap.fast_ic_house_details_remind);
                remindView.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
                remindView.setText("\u8bbe\u7f6e\u63d0\u9192");
            }
            remindLayout.setEnabled(true);
        } else {
            // For every other condition the row always gets the muted style and is disabled, so
            // taps never reach onClick. Only the text still follows is_remind.
            remindLayout.setBackgroundResource(R.drawable.fast_shape_app_grey_line_white_bg02);
            remindIcon.setImageResource(R.mipmap.fast_ic_house_details_remind02);
            remindView.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
            if (houseDetails.is_remind == 1) {
                remindView.setText("\u53d6\u6d88\u63d0\u9192");
            } else {
                remindView.setText("\u8bbe\u7f6e\u63d0\u9192");
            }
            remindLayout.setEnabled(false);
        }
        unitPriceView.setText(houseDetails.begin_unit_price);
        // The same face value is also written to orientationView above, so it shows in both the
        // header and the detail grid.
        orientation02View.setText(houseDetails.face);
        storeyView.setText(houseDetails.floor);
        regionView.setText(houseDetails.region_1_name);
        purposeView.setText(houseDetails.type_name);
        yearView.setText(houseDetails.build_year);
        agentView.setText(houseDetails.agent_name);
        natureView.setText(houseDetails.cate_name);
        // 设置小区
        xiaoquBean = houseDetails.xiaoqu;
        if (xiaoquBean != null) {
            communityNameView.setText(xiaoquBean.title);
            addressView.setText(xiaoquBean.address);
        }
    }

    @Override
    public void onClick(View view) {
        // The ids compared here are the four views registered in initViews.
        int id = view.getId();
        if (id == R.id.ll_internal_house_details_basic_remind_layout) { // 设置提醒
            if (viewListener == null) {
                return;
            }
            // The view changes nothing itself here; the button repaints only when showRemindResult
            // is called.
            viewListener.onRemindClick();
        } else if (id == R.id.tv_internal_house_details_basic_agent) { // 经纪人信息
            if (viewListener == null) {
                return;
            }
            if (houseBean == null) {
                return;
            }
            // agent_id comes from the last bound bean, not from anything stored on the view.
            viewListener.onAgentClick(houseBean.agent_id);
        } else if (id == R.id.ll_internal_house_details_basic_community_layout) { // 小区
            if (viewListener == null) {
                return;
            }
            // Unlike the address branch, this one fires even when no xiaoqu data was bound.
            viewListener.onCommunityClick();
        } else if (id == R.id.ll_internal_house_details_basic_address_layout) { // 地址
            if (viewListener == null) {
                return;
            }
            if (xiaoquBean == null) {
                return;
            }
            viewListener.onAddressClick(xiaoquBean);
        }
    }

    /**
     * May be called before or after setHouseDetails; taps that come before it are dropped.
     */
    public void setOnViewListener(InternalHouseDetailsBasicView.OnViewListener listener) {
        this.viewListener = listener;
    }

    /**
     * Callbacks fired from onClick, one for each clickable view; none of them runs while
     * viewListener is null.
     */
    public interface OnViewListener {
        void onRemindClick(); // 点击提醒

        void onAgentClick(long id); // 点击经纪人

        void onCommunityClick(); // 点击小区

        void onAddressClick(InternalHouseDetailsBean.XiaoquBean xiaoquBean); // 点击地址
    }

    /**
     * Repaints only the reminder button. 1 gives the muted cancel style and a success toast, 2
     * gives the active set style and its own toast, and any other value changes nothing. houseBean
     * is not touched, so a later setHouseDetails repaints from the bean's is_remind.
     */
    public void showRemindResult(int remindStatus) {
        if (remindStatus == 1) { // 设置提醒成功
            remindLayout.setBackgroundResource(R.drawable.fast_shape_app_grey_line_white_bg02);
            remindIcon.setImageResource(R.mipmap.fast_ic_house_details_remind02);
            remindView.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
            remindView.setText("\u53d6\u6d88\u63d0\u9192");
            ToastUtil.show(context, R.mipmap.ic_toast_success, "\u623f\u6e90\u8bbe\u7f6e\u63d0\u9192\u6210\u529f", Toast.LENGTH_SHORT);
        } else if (remindStatus == 2) { // 取消提醒成功
            remindLayout.setBackgroundResource(R.drawable.fast_shape_app_grey_line_2dp_white_bg);
            remindIcon.setImageResource(R.mipmap.fast_ic_house_details_remind);
            remindView.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            remindView.setText("\u8bbe\u7f6e\u63d0\u9192");
            ToastUtil.show(context, R.mipmap.ic_toast_success, "\u623f\u6e90\u53d6\u6d88\u63d0\u9192\u6210\u529f", Toast.LENGTH_SHORT);
        }
    }

}

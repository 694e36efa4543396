/*
 * Shows the basic section of a house detail page: a rounded card whose colors follow the bean's
 * condition, a horizontal row of tags, a price with its label, a market price, the layout, the
 * facing and the area. Both constructors call initView, which inflates the layout once and
 * connects the tag RecyclerView to its adapter. bindData then fills every view from a
 * HouseDetailsBean and stores the stage, which onClick later reads to word the price help dialog.
 * Clicks are forwarded to an optional OnViewListener, and each forward is skipped while no
 * listener is set.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseDetailsTagsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.RoundedBackgroundDrawable;
import unnamed.HouseDetailsTagAdapter;

public class HouseDetailsBasicView extends LinearLayoutCompat implements View.OnClickListener {

    public LinearLayoutCompat container;
    public AppCompatTextView regionTitle;
    public RecyclerView tagList;
    public AppCompatTextView priceLabel;
    public AppCompatTextView beginPrice;
    public AppCompatTextView beginPriceUnit;
    public DualStyleStrikethroughPriceView marketPrice;
    public AppCompatImageView helpIcon;
    public AppCompatTextView houseType;
    public AppCompatTextView face;
    public AppCompatTextView areaSuper;
    public HouseDetailsTagAdapter tagAdapter;
    /**
     * Stage from the last bound bean. A value of 4 switches the price wording to 变卖价, both in
     * bindData and in the help dialog. Any other value, including the default 0 before bindData
     * has run, uses 起拍价.
     */
    public int stage;
    /**
     * Kept for inflating the layout, building the tag adapter and creating the help dialog.
     */
    public Context context;
    public OnViewListener viewListener;


    public HouseDetailsBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Called from both constructors, so every view field exists before bindData or onClick can
     * run. The layout is attached to this view, so findViewById on the returned view searches this
     * view's own children.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_house_details_basic,
                this, true);

        container = view.findViewById(R.id.ll_basic_info);
        regionTitle = view.findViewById(R.id.tv_region_title);
        tagList = view.findViewById(R.id.rv_tags);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Tags scroll sideways in a single row. The adapter starts empty and only receives data in
        // bindData.
        linearLayoutManager.setOrientation(LinearLayoutCompat.HORIZONTAL);
        tagList.setLayoutManager(linearLayoutManager);
        tagAdapter = new HouseDetailsTagAdapter(context);
        tagList.setAdapter(tagAdapter);

        priceLabel = view.findViewById(R.id.tv_price_label);
        beginPrice = view.findViewById(R.id.tv_begin_price);
        beginPriceUnit = view.findViewById(R.id.tv_begin_price_unit);
        marketPrice = view.findViewById(R.id.v_market_price);
        helpIcon = view.findViewById(R.id.iv_price_tip);

        houseType = view.findViewById(R.id.tv_house_type);
        face = view.findViewById(R.id.tv_face);
        areaSuper = view.findViewById(R.id.tv_area);

        // Here only the card and the help icon are registered with this view's click handler.
        container.setOnClickListener(this);
        helpIcon.setOnClickListener(this);

    }

    /**
     * A null bean is ignored and leaves whatever was shown before. Each later call binds every
     * field again, building a new background drawable and a new tag list.
     */
    public void bindData(HouseDetailsBean houseBean) {
        if (houseBean == null) {
            return;
        }
        int condition = houseBean.condition;

        // The condition picks the card's background color. Condition 2 also recolors the price and
        // its unit, while 1 and every other value keep the default price color. Corner radius,
        // stroke width and stroke color are the same in all three branches.
        if (condition == 1) {
            RoundedBackgroundDrawable drawable = new RoundedBackgroundDrawable(getResources().getColor(R.color.details_basic_bg_condition_one), 0.15f);
            drawable.setCornerRadius(getResources().getDimension(R.dimen.details_basic_corner_radius));
            drawable.setStrokeWidth(getResources().getDimension(R.dimen.details_basic_stroke_width));
            drawable.setStrokeColor(getResources().getColor(R.color.details_basic_stroke));
            container.setBackground(drawable);
            beginPrice.setTextColor(getResources().getColor(R.color.details_price_default));
            beginPriceUnit.setTextColor(getResources().getColor(R.color.details_price_default));
        } else if (condition == 2) {
            RoundedBackgroundDrawable drawable = new RoundedBackgroundDrawable(getResources().getColor(R.color.details_basic_bg_condition_two), 0.15f);
            drawable.setCornerRadius(getResources().getDimension(R.dimen.details_basic_corner_radius));
            drawable.setStrokeWidth(getResources().getDimension(R.dimen.details_basic_stroke_width));
            drawable.setStrokeColor(getResources().getColor(R.color.details_basic_stroke));
            container.setBackground(drawable);
            beginPrice.setTextColor(getResources().getColor(R.color.details_price_condition_two));
            beginPriceUnit.setTextColor(getResources().getColor(R.color.details_price_condition_two));
        } else {
            RoundedBackgroundDrawable drawable = new RoundedBackgroundDrawable(getResources().getColor(R.color.details_basic_bg_default), 0.15f);
            drawable.setCornerRadius(getResources().getDimension(R.dimen.details_basic_corner_radius));
            drawable.setStrokeWidth(getResources().getDimension(R.dimen.details_basic_stroke_width));
            drawable.setStrokeColor(getResources().getColor(R.color.details_basic_stroke));
            container.setBackground(drawable);
            beginPrice.setTextColor(getResources().getColor(R.color.details_price_default));
            beginPriceUnit.setTextColor(getResources().getColor(R.color.details_price_default));
        }

        // Stored in the field because the help dialog built in onClick is worded from it.
        stage = houseBean.stage;
        if (stage == 4) {
            priceLabel.setText("变卖价");
        } else {
            priceLabel.setText("起拍价");
        }
        regionTitle.setText(houseBean.getRegionTitle());
        // The tags are copied into a new list, so the inserts below never change the bean's own
        // list. A null list becomes an empty one.
        List<HouseDetailsTagsBean> tags = houseBean.tags == null ? new ArrayList<>() : new ArrayList<>(houseBean.tags);
        if (tags == null) {
            tags = new ArrayList<>();
        }

        // Locally built tags are inserted at index 0. The mansion tag goes in first and the
        // discount tag after it, so with both present the discount is shown first. For example,
        // bean tags [A, B] with is_mansion 1 and discount "8.5" become [8.5折, 豪宅, A, B].
        if (houseBean.is_mansion == 1) {
            HouseDetailsTagsBean tag = new HouseDetailsTagsBean();
            tag.tag_id = -102;
            tag.tag_name = "豪宅";
            tags.add(0, tag);
        }

        // Only an empty discount string or exactly "0" adds no tag. Any other text is shown as it
        // is with 折 appended, so "0.0" still produces the tag "0.0折".
        String begin_price_discount = houseBean.begin_price_discount;
        if (!TextUtils.isEmpty(begin_price_discount) && !"0".equals(begin_price_discount)) {
            HouseDetailsTagsBean tag = new HouseDetailsTagsBean();
            tag.tag_id = -101;
            tag.tag_name = begin_price_discount + "折";
            tags.add(0, tag);
        }
        // With no tags at all, the row is hidden.
        if (tags.size() > 0) {
            tagList.setVisibility(VISIBLE);
            tagAdapter.setData(tags);
        } else {
            tagList.setVisibility(GONE);
        }
        // Prices are shown as the bean's preformatted strings, and the market price view is given
        // 万 as its unit.
        beginPrice.setText(houseBean.begin_price_wan);
        marketPrice.setText(houseBean.market_price_wan, "万");
        houseType.setText(houseBean.huxing);
        face.setText(houseBean.face);
        // Only area_type 1 shows area_super. Every other value shows 暂无, whatever area_super
        // holds.
        if (houseBean.area_type == 1) {
            areaSuper.setText(houseBean.area_super);
        } else {
            areaSuper.setText("暂无");
        }
    }


    /**
     * Replaces any earlier listener. Passing null turns every forwarded click into a no-op.
     */
    public void setOnViewListener(OnViewListener listener) {
        this.viewListener = listener;
    }

    /**
     * Dispatches by view id. The price-tip icon opens a dialog here; each other handled id only
     * forwards to its matching listener method when a listener is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_second_tag) {
            if (viewListener == null) {
                return;
            }
            viewListener.onSecondTagClick();
        } else if (id == R.id.ll_first_tag) {
            if (viewListener == null) {
                return;
            }
            viewListener.onFirstTagClick();
        } else if (id == R.id.ll_price_tip) {
            if (viewListener == null) {
                return;
            }
            viewListener.onPriceTipClick();
        } else if (id == R.id.ll_seventh_tag) {
            if (viewListener == null) {
                return;
            }
            viewListener.onSeventhTagClick();

        } else if (id == R.id.iv_price_tip) {
            // The dialog's contact action is forwarded as onThirdTagClick. The listener field is
            // read when that action is tapped, so a listener set after the dialog opened is still
            // used.
            ServiceDialog dialog = new ServiceDialog(context);
            dialog.setContactListener(new ServiceDialog.ContactListener() {
                @Override
                public void onContact() {
                    if (viewListener == null) {
                        return;
                    }
                    viewListener.onThirdTagClick();
                }
            });
            // Makes the same choice as the label in bindData, driven by the stored stage.
            String priceType = stage == 4 ? "变卖价" : "起拍价";
            String string = priceType + "和参考市场价均按照万位取整展示\n" + priceType + "：为公告中公示" + priceType + "，最终成交价以竞拍结果为准\n参考市场价：按照房源上架时的二手房在售均价综合计算，仅供参考";
            SpannableString spannable = new SpannableString(string);
            // The highlight spans use fixed character offsets. They line up for both stages
            // because 变卖价 and 起拍价 are both three characters long, so the text has the same length
            // and layout either way. Changing the wording or the label length means recomputing
            // these offsets, and an end past the text length makes setSpan throw.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.details_tip_highlight)),
                    19, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.details_tip_highlight)),
                    45, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            dialog.setSpannableMessage("提示", spannable);
            dialog.showDialog();
        } else if (id == R.id.ll_eighth_tag) {
            if (viewListener == null) {
                return;
            }
            viewListener.onEighthTagClick();
        } else if (id == R.id.ll_fourth_tag) {
            if (viewListener == null) {
                return;
            }
            viewListener.onFourthTagClick();
        } else if (id == R.id.tv_fifth_tag) {
            if (viewListener == null) {
                return;
            }
            viewListener.onFifthTagClick();
        }
    }

    /**
     * Implemented by the host screen. onClick checks the listener for null before each call, and
     * onThirdTagClick arrives only through the price-tip dialog's contact action.
     */
    public interface OnViewListener {
        void onFirstTagClick();

        void onSecondTagClick();

        void onThirdTagClick();

        void onFourthTagClick();

        void onFifthTagClick();

        void onSixthTagClick();

        void onSeventhTagClick();

        void onEighthTagClick();

        void onPriceTipClick();
    }
}

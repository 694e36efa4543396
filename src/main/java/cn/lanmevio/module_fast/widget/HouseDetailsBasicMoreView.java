/*
 * Shows the basic auction facts of a house inside a shadowed card, including price details, floor,
 * region and deposit, plus a status area whose look depends on the auction condition. bindDetails
 * fills every view from a HouseDetailsBean and starts a CountDownTimer for upcoming or ongoing
 * auctions, cancelling any earlier timer. The stored condition lets updateRemindState later switch
 * the remind button between its set and cancel look without a full rebind. Clicks are routed
 * through onClick to an optional ViewActionListener, and the price-tip branch opens a
 * ServiceDialog with highlighted text instead.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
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

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;

import unnamed.PriceFormatter;
import unnamed.ShadowDrawable;
import unnamed.DateUtils;

public class HouseDetailsBasicMoreView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    public LinearLayoutCompat containerLayout;
    public AppCompatTextView remindTextView;
    /**
     * Copied from the bound details so updateRemindState can pick the ongoing drawables (value 2)
     * or the upcoming ones (any other value).
     */
    public int condition;
    /**
     * Only read when the price tip is clicked; the value 4 selects the alternative price name.
     */
    public int priceType;
    public ViewActionListener viewListener;
    /**
     * Holds the running timer so a new countdown or a rebind can cancel it first; it is never
     * cleared after cancel.
     */
    public CountDownTimer countDownTimer;
    public AppCompatTextView countdownTitleView;
    public AppCompatTextView countdownTimeView;
    public LinearLayoutCompat remindLayout;
    public AppCompatImageView iconImageView;
    public AppCompatTextView unitPriceView;
    public AppCompatTextView faceView;
    public AppCompatTextView floorView;
    public AppCompatTextView stageNameView;
    public AppCompatTextView depositLabelView;
    public AppCompatTextView depositView;
    public AppCompatTextView regionView;
    public AppCompatTextView typeNameView;
    public AppCompatTextView buildYearView;
    public AppCompatTextView cateNameView;
    public AppCompatTextView moreDetailView;
    public LinearLayoutCompat detailLayout;
    public LinearLayoutCompat helpLayout;
    public AppCompatTextView xiaoquView;
    public AppCompatTextView houseSourceView;
    public AppCompatTextView downPaymentView;
    public LinearLayoutCompat collapseLayout;
    public LinearLayoutCompat secondaryLayout;
    public LinearLayoutCompat statusLayout;
    public LinearLayoutCompat entryLayout;

    public HouseDetailsBasicMoreView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HouseDetailsBasicMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // v is this view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.house_details_basic_more, this, true);

        containerLayout = v.findViewById(R.id.container_layout);
        // The shadow drawable becomes the container's background, giving the card its rounded
        // corners and blurred shadow.
        ShadowDrawable shadowDrawable = new ShadowDrawable(getResources().getColor(R.color.details_shadow),
                (float) 0.15);
        shadowDrawable.setCornerRadius(getResources().getDimension(R.dimen.details_shadow_corner_radius));
        shadowDrawable.setShadowRadius(getResources().getDimension(R.dimen.details_shadow_blur_radius));
        shadowDrawable.setShadowColor(getResources().getColor(R.color.details_shadow));
        containerLayout.setBackground(shadowDrawable);

        countdownTitleView = v.findViewById(R.id.countdown_title);
        countdownTimeView = v.findViewById(R.id.countdown_time);
        remindTextView = v.findViewById(R.id.remind_text);
        remindLayout = v.findViewById(R.id.remind_layout);
        iconImageView = v.findViewById(R.id.icon_image);
        unitPriceView = v.findViewById(R.id.unit_price);
        faceView = v.findViewById(R.id.face);
        floorView = v.findViewById(R.id.floor);
        stageNameView = v.findViewById(R.id.stage_name);
        depositLabelView = v.findViewById(R.id.deposit_label);
        depositView = v.findViewById(R.id.deposit);
        regionView = v.findViewById(R.id.region);
        typeNameView = v.findViewById(R.id.type_name);
        buildYearView = v.findViewById(R.id.build_year);
        cateNameView = v.findViewById(R.id.cate_name);
        detailLayout = v.findViewById(R.id.detail_layout);
        xiaoquView = v.findViewById(R.id.xiaoqu);
        helpLayout = v.findViewById(R.id.help_layout);
        houseSourceView = v.findViewById(R.id.house_source);
        downPaymentView = v.findViewById(R.id.down_payment);
        moreDetailView = v.findViewById(R.id.more_detail);
        collapseLayout = v.findViewById(R.id.collapse_layout);
        secondaryLayout = v.findViewById(R.id.secondary_layout);
        statusLayout = v.findViewById(R.id.status_layout);
        entryLayout = v.findViewById(R.id.entry_layout);

        // Every registered view routes through onClick, which tells them apart by view id.
        remindLayout.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        collapseLayout.setOnClickListener(this);
        secondaryLayout.setOnClickListener(this);
        entryLayout.setOnClickListener(this);
        moreDetailView.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
    }

    /**
     * A null bean returns before anything changes, leaving the views and any running countdown as
     * they were.
     */
    public void bindDetails(HouseDetailsBean details) {
        if (details == null) {
            return;
        }

        // Stops a countdown left from an earlier bind so two timers never write to the time view.
        cancelCountdown();

        // collapseLayout ends up GONE in both branches; type_id 6 hides secondaryLayout as well.
        if (details.type_id == 6) {
            collapseLayout.setVisibility(GONE);
            secondaryLayout.setVisibility(GONE);
        } else {
            collapseLayout.setVisibility(GONE);
            secondaryLayout.setVisibility(VISIBLE);
        }

        int condition = details.condition;
        this.condition = condition;

        // Checked before the condition branches, so an auction with no time left and condition 3
        // or higher shows the end time. With condition 3 and surplus 10 it falls through to the
        // last branch instead and hides the countdown.
        if (details.surplus == 0 && condition >= 3) {
            statusLayout.setBackgroundResource(R.drawable.details_status_ended);
            countdownTitleView.setVisibility(VISIBLE);
            countdownTitleView.setText("拍卖结束");
            countdownTimeView.setTextColor(getResources().getColor(R.color.details_countdown_text));
            countdownTimeView.setVisibility(VISIBLE);
            countdownTimeView.setText(details.end_time);
            remindLayout.setVisibility(GONE);
        } else if (condition == 1) {
            statusLayout.setBackgroundResource(R.drawable.details_status_upcoming);
            countdownTitleView.setVisibility(VISIBLE);
            countdownTitleView.setText(details.surplus_name);
            countdownTimeView.setTextColor(getResources().getColor(R.color.details_countdown_text));
            countdownTimeView.setVisibility(VISIBLE);
            if (details.is_remind == 1) {
                remindLayout.setBackgroundResource(R.drawable.details_remind_cancel_upcoming);
                remindTextView.setText("取消提醒");
            } else {
                remindLayout.setBackgroundResource(R.drawable.details_remind_set_upcoming);
                remindTextView.setText("设置提醒");
            }

            remindLayout.setVisibility(VISIBLE);

            // surplus is in seconds: 90 becomes 90000 ms. With surplus 0, startCountdown returns
            // at once and the time view keeps whatever text it had.
            startCountdown(details.surplus * 1000L);
        } else if (condition == 2) {
            // Stage 4 replaces the server-given countdown title with a fixed one, and the deposit
            // label below changes for the same stage.
            if (details.stage == 4) {
                countdownTitleView.setText("预缴款截止");
            } else {
                countdownTitleView.setText(details.surplus_name);
            }

            statusLayout.setBackgroundResource(R.drawable.details_status_ongoing);
            countdownTitleView.setVisibility(VISIBLE);
            countdownTimeView.setTextColor(getResources().getColor(R.color.details_countdown_text_ongoing));
            countdownTimeView.setVisibility(VISIBLE);
            if (details.is_remind == 1) {
                remindLayout.setBackgroundResource(R.drawable.details_remind_cancel_ongoing);
                remindTextView.setText("取消提醒");
            } else {
                remindLayout.setBackgroundResource(R.drawable.details_remind_set_ongoing);
                remindTextView.setText("设置提醒");
            }

            remindLayout.setVisibility(VISIBLE);

            startCountdown(details.surplus * 1000L);
        } else {
            statusLayout.setBackgroundResource(R.drawable.details_status_ended);
            countdownTitleView.setVisibility(GONE);
            countdownTimeView.setVisibility(GONE);
            remindLayout.setVisibility(GONE);
        }

        if (details.stage == 4) {
            depositLabelView.setText("预缴款");
        } else {
            depositLabelView.setText("保证金");
        }

        // area_type 1 shows the starting unit price; any other value shows a fixed placeholder
        // text.
        if (details.area_type == 1) {
            unitPriceView.setText(details.begin_unit_price);
        } else {
            unitPriceView.setText("暂无");
        }
        faceView.setText(details.face);
        floorView.setText(details.floor);
        stageNameView.setText(details.stage_name);
        // deposits_wan is joined with the 万 unit as it stands, without formatting.
        depositView.setText(details.deposits_wan + "万");
        regionView.setText(details.region_1_name);
        typeNameView.setText(details.type_name);
        buildYearView.setText(details.build_year);
        cateNameView.setText(details.cate_name);

        HouseDetailsBean.XiaoquBean xiaoquBean = details.xiaoqu;
        if (xiaoquBean != null) {
            xiaoquView.setText(xiaoquBean.title);
        } else {
            xiaoquView.setText("");
        }

        // Unlike the deposit, the down payment is formatted with PriceFormatter before the 万 unit
        // is appended.
        downPaymentView.setText("最低首付（不含税）" + PriceFormatter.format(details.down_payment) + "万");

        if (!TextUtils.isEmpty(details.house_source_title)) {
            houseSourceView.setText(details.house_source_title);
        } else {
            houseSourceView.setText("");
        }
    }

    /**
     * A zero or negative duration returns without touching the timer, so an existing countdown
     * keeps running.
     */
    public final void startCountdown(long duration) {
        if (duration <= 0) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks every 100 ms, so the countdown text updates ten times a second until duration has
        // passed.
        countDownTimer = new CountDownTimer(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTimeView.setText(DateUtils.formatCountdown(millisUntilFinished, true, true));
            }

            @Override
            public void onFinish() {
                // The listener is only told once the full duration ends; a cancelled timer does
                // not reach onFinish.
                if (viewListener == null) {
                    return;
                }
                viewListener.onCountdownFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * The field keeps the cancelled timer, so calling this again just cancels the same timer once
     * more.
     */
    public void cancelCountdown() {
        if (countDownTimer == null) {
            return;
        }

        countDownTimer.cancel();
    }

    /**
     * Type 1 shows the cancel-reminder look and type 2 the set-reminder look; any other type
     * changes nothing. The drawable set follows the condition stored by the last bindDetails.
     */
    public void updateRemindState(int type) {
        if (type == 1) {
            if (condition == 2) {
                remindLayout.setBackgroundResource(R.drawable.details_remind_cancel_ongoing);
            } else {
                remindLayout.setBackgroundResource(R.drawable.details_remind_cancel_upcoming);
            }

            remindTextView.setText("取消提醒");
        } else if (type == 2) {
            if (condition == 2) {
                remindLayout.setBackgroundResource(R.drawable.details_remind_set_ongoing);
            } else {
                remindLayout.setBackgroundResource(R.drawable.details_remind_set_upcoming);
            }
            remindTextView.setText("设置提醒");
        }
    }

    @Override
    public void onClick(View v) {
        // Each listener branch returns when no ViewActionListener is set, so clicks before
        // setOnViewListener are dropped.
        int id = v.getId();

        if (id == R.id.remind_layout) {
            //设置、取消提醒
            if (viewListener == null) {
                return;
            }

            viewListener.onRemindClick();
        } else if (id == R.id.detail_layout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onDetailClick();
        } else if (id == R.id.collapse_layout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onCollapseClick();
        } else if (id == R.id.secondary_layout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onSecondaryClick();
        } else if (id == R.id.price_tip) {
            //起拍价，变卖价
            ServiceDialog serviceDialog = new ServiceDialog(context);
            serviceDialog.setContactListener(new ServiceDialog.ContactListener() {
                @Override
                public void onContact() {
                    if (viewListener == null) {
                        return;
                    }
                    viewListener.onTipConfirmed();
                }
            });
            // Both price names are three characters long, so the span indexes below fit either
            // wording.
            String priceName = "起拍价";
            if (priceType == 4) {
                priceName = "变卖价";
            }

            String msg = (priceName + "和参考市场价均按照万位取整展示\n")
                    + (priceName + "：为公告中公示" + priceName + "，最终成交价以竞拍结果为准\n")
                    + "参考市场价：按照房源上架时的二手房在售均价综合计算，仅供参考";
            // The span indexes are fixed character offsets into msg: the first line is 19
            // characters including its newline, so 19–23 covers the price name and its colon on
            // the second line, and 45 is where the third line starts. Changing the wording shifts
            // these offsets.
            SpannableString ss = new SpannableString(msg);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                    R.id.highlight)), 19, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                            R.id.highlight)), 45, 52,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            serviceDialog.setSpannableMessage("提示", ss);

            serviceDialog.showDialog();
        } else if (id == R.id.help_layout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onHelpClick();
        } else if (id == R.id.entry_layout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onEntryClick();
        } else if (id == R.id.more_detail) {
            if (viewListener == null) {
                return;
            }

            viewListener.onMoreDetailClick();
        }
    }

    public void setOnViewListener(ViewActionListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * Callbacks for clicks forwarded by onClick, plus onCountdownFinish from the timer and
     * onTipConfirmed from the price-tip dialog's contact button.
     */
    public interface ViewActionListener {
        //设置、取消提醒
        void onRemindClick();

        void onDetailClick();

        void onHelpClick();

        void onSecondaryClick();

        void onEntryClick();

        void onMoreDetailClick();
        //倒计时结束
        void onCountdownFinish();

        void onCollapseClick();
        //起拍价，变卖价点击确定
        void onTipConfirmed();
    }
}

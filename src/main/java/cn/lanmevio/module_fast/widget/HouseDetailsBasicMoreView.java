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
import unnamed.Resources2;
import unnamed.ShadowDrawable;
import unnamed.AppResources4;
import unnamed.DateUtils;

/**
 * Summary card for one house, holding status and countdown, the remind toggle and the basic
 * fields. Clicks on the registered child views are routed through onClick to a single
 * ViewActionListener. Each event is dropped when no listener is set.
 */
public class HouseDetailsBasicMoreView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    public LinearLayoutCompat containerLayout;
    public AppCompatTextView remindTextView;
    public int condition;
    public int priceType;
    public ViewActionListener viewListener;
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
        // attachToRoot is true, so v is this view itself and all children are looked up inside it.
        View v = LayoutInflater.from(context).inflate(AppResources4.Layout2.houseDetailsBasicMore, this, true);

        containerLayout = v.findViewById(AppResources4.Id.containerLayout);
        ShadowDrawable shadowDrawable = new ShadowDrawable(getResources().getColor(Resources2.Ids.shadow),
                (float) 0.15);
        shadowDrawable.setCornerRadius(getResources().getDimension(R.dimen.details_shadow_corner_radius));
        shadowDrawable.setShadowRadius(getResources().getDimension(R.dimen.details_shadow_blur_radius));
        shadowDrawable.setShadowColor(getResources().getColor(Resources2.Ids.shadow));
        containerLayout.setBackground(shadowDrawable);

        countdownTitleView = v.findViewById(AppResources4.Id.countdownTitle);
        countdownTimeView = v.findViewById(AppResources4.Id.countdownTime);
        remindTextView = v.findViewById(AppResources4.Id.remindText);
        remindLayout = v.findViewById(AppResources4.Id.remindLayout);
        iconImageView = v.findViewById(AppResources4.Id.iconImage);
        unitPriceView = v.findViewById(AppResources4.Id.unitPrice);
        faceView = v.findViewById(AppResources4.Id.face);
        floorView = v.findViewById(AppResources4.Id.floor);
        stageNameView = v.findViewById(AppResources4.Id.stageName);
        depositLabelView = v.findViewById(AppResources4.Id.depositLabel);
        depositView = v.findViewById(AppResources4.Id.deposit);
        regionView = v.findViewById(AppResources4.Id.region);
        typeNameView = v.findViewById(AppResources4.Id.typeName);
        buildYearView = v.findViewById(AppResources4.Id.buildYear);
        cateNameView = v.findViewById(AppResources4.Id.cateName);
        detailLayout = v.findViewById(AppResources4.Id.detailLayout);
        xiaoquView = v.findViewById(AppResources4.Id.xiaoqu);
        helpLayout = v.findViewById(AppResources4.Id.helpLayout);
        houseSourceView = v.findViewById(AppResources4.Id.houseSource);
        downPaymentView = v.findViewById(AppResources4.Id.downPayment);
        moreDetailView = v.findViewById(AppResources4.Id.moreDetail);
        collapseLayout = v.findViewById(AppResources4.Id.collapseLayout);
        secondaryLayout = v.findViewById(AppResources4.Id.secondaryLayout);
        statusLayout = v.findViewById(AppResources4.Id.statusLayout);
        entryLayout = v.findViewById(AppResources4.Id.entryLayout);

        remindLayout.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        collapseLayout.setOnClickListener(this);
        secondaryLayout.setOnClickListener(this);
        entryLayout.setOnClickListener(this);
        moreDetailView.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
    }

    public void bindDetails(HouseDetailsBean details) {
        if (details == null) {
            return;
        }

        cancelCountdown();

        // type_id 6 hides both the collapse and secondary rows; any other type shows only the
        // secondary row. collapseLayout ends up hidden either way.
        if (details.type_id == 6) {
            collapseLayout.setVisibility(GONE);
            secondaryLayout.setVisibility(GONE);
        } else {
            collapseLayout.setVisibility(GONE);
            secondaryLayout.setVisibility(VISIBLE);
        }

        // Stored so that updateRemindState can pick the ongoing or upcoming drawables later
        // without the bean.
        int condition = details.condition;
        this.condition = condition;

        // The ended check comes first, so a condition of 3 or higher with no time left shows the
        // end time and hides the remind button. A condition of 3 or higher with time left falls
        // through to the last branch, which hides the countdown entirely.
        if (details.surplus == 0 && condition >= 3) {
            statusLayout.setBackgroundResource(AppResources4.Drawable2.statusEnded);
            countdownTitleView.setVisibility(VISIBLE);
            countdownTitleView.setText("拍卖结束");
            countdownTimeView.setTextColor(getResources().getColor(Resources2.Ids.countdownText));
            countdownTimeView.setVisibility(VISIBLE);
            countdownTimeView.setText(details.end_time);
            remindLayout.setVisibility(GONE);
        } else if (condition == 1) {
            statusLayout.setBackgroundResource(AppResources4.Drawable2.statusUpcoming);
            countdownTitleView.setVisibility(VISIBLE);
            countdownTitleView.setText(details.surplus_name);
            countdownTimeView.setTextColor(getResources().getColor(Resources2.Ids.countdownText));
            countdownTimeView.setVisibility(VISIBLE);
            if (details.is_remind == 1) {
                remindLayout.setBackgroundResource(AppResources4.Drawable2.remindCancelUpcoming);
                remindTextView.setText("取消提醒");
            } else {
                remindLayout.setBackgroundResource(AppResources4.Drawable2.remindSetUpcoming);
                remindTextView.setText("设置提醒");
            }

            remindLayout.setVisibility(VISIBLE);

            // surplus is in seconds. Multiplying by 1000L widens to long first, so large values do
            // not overflow int; for example, 90 s gives 90000 ms. A surplus of 0 starts no timer.
            startCountdown(details.surplus * 1000L);
        } else if (condition == 2) {
            // Stage 4 replaces the server-supplied title with the pre-payment deadline label. The
            // same stage also switches the deposit label further down.
            if (details.stage == 4) {
                countdownTitleView.setText("预缴款截止");
            } else {
                countdownTitleView.setText(details.surplus_name);
            }

            statusLayout.setBackgroundResource(AppResources4.Drawable2.statusOngoing);
            countdownTitleView.setVisibility(VISIBLE);
            countdownTimeView.setTextColor(getResources().getColor(Resources2.Ids.countdownTextOngoing));
            countdownTimeView.setVisibility(VISIBLE);
            if (details.is_remind == 1) {
                remindLayout.setBackgroundResource(AppResources4.Drawable2.remindCancelOngoing);
                remindTextView.setText("取消提醒");
            } else {
                remindLayout.setBackgroundResource(AppResources4.Drawable2.remindSetOngoing);
                remindTextView.setText("设置提醒");
            }

            remindLayout.setVisibility(VISIBLE);

            startCountdown(details.surplus * 1000L);
        } else {
            statusLayout.setBackgroundResource(AppResources4.Drawable2.statusEnded);
            countdownTitleView.setVisibility(GONE);
            countdownTimeView.setVisibility(GONE);
            remindLayout.setVisibility(GONE);
        }

        if (details.stage == 4) {
            depositLabelView.setText("预缴款");
        } else {
            depositLabelView.setText("保证金");
        }

        // Only area_type 1 shows the starting unit price; every other value shows the placeholder
        // text.
        if (details.area_type == 1) {
            unitPriceView.setText(details.begin_unit_price);
        } else {
            unitPriceView.setText("暂无");
        }
        faceView.setText(details.face);
        floorView.setText(details.floor);
        stageNameView.setText(details.stage_name);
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

        downPaymentView.setText("最低首付（不含税）" + PriceFormatter.format(details.down_payment) + "万");

        // Cleared explicitly so that rebinding a bean without a source title removes text left
        // from an earlier bind.
        if (!TextUtils.isEmpty(details.house_source_title)) {
            houseSourceView.setText(details.house_source_title);
        } else {
            houseSourceView.setText("");
        }
    }

    /**
     * Ticks every 100 ms with the remaining milliseconds and notifies the listener once at the
     * end. A duration of zero or less returns immediately and leaves any existing timer as it is.
     * An earlier timer is cancelled before the new one is created, so two timers never write to
     * the same text view.
     */
    public final void startCountdown(long duration) {
        if (duration <= 0) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTimeView.setText(DateUtils.formatCountdown(millisUntilFinished, true, true));
            }

            @Override
            public void onFinish() {
                if (viewListener == null) {
                    return;
                }
                viewListener.onCountdownFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Does nothing if no countdown has been started. Cancelling stops further onTick and onFinish
     * callbacks.
     */
    public void cancelCountdown() {
        if (countDownTimer == null) {
            return;
        }

        countDownTimer.cancel();
    }

    /**
     * type 1 shows the cancel-reminder look, type 2 the set-reminder look, and any other value
     * changes nothing. The drawables follow the condition from the last bindDetails call: 2 picks
     * the ongoing set, and anything else picks the upcoming set. That includes the time before any
     * bind, when condition is still 0.
     */
    public void updateRemindState(int type) {
        if (type == 1) {
            if (condition == 2) {
                remindLayout.setBackgroundResource(AppResources4.Drawable2.remindCancelOngoing);
            } else {
                remindLayout.setBackgroundResource(AppResources4.Drawable2.remindCancelUpcoming);
            }

            remindTextView.setText("取消提醒");
        } else if (type == 2) {
            if (condition == 2) {
                remindLayout.setBackgroundResource(AppResources4.Drawable2.remindSetOngoing);
            } else {
                remindLayout.setBackgroundResource(AppResources4.Drawable2.remindSetUpcoming);
            }
            remindTextView.setText("设置提醒");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == AppResources4.Id.remindLayout) {
            //设置、取消提醒
            if (viewListener == null) {
                return;
            }

            viewListener.onRemindClick();
        } else if (id == AppResources4.Id.detailLayout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onDetailClick();
        } else if (id == AppResources4.Id.collapseLayout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onCollapseClick();
        } else if (id == AppResources4.Id.secondaryLayout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onSecondaryClick();
        } else if (id == AppResources4.Id.priceTip) {
            //起拍价，变卖价
            ServiceDialog serviceDialog = new ServiceDialog(context);
            // Confirming the tip dialog is reported to the listener as onTipConfirmed.
            serviceDialog.setContactListener(new ServiceDialog.ContactListener() {
                @Override
                public void onContact() {
                    if (viewListener == null) {
                        return;
                    }
                    viewListener.onTipConfirmed();
                }
            });
            String priceName = "起拍价";
            // priceType 4 changes every occurrence of the price name in the message below; any
            // other value keeps the default name.
            if (priceType == 4) {
                priceName = "变卖价";
            }

            String msg = (priceName + "和参考市场价均按照万位取整展示\n")
                    + (priceName + "：为公告中公示" + priceName + "，最终成交价以竞拍结果为准\n")
                    + "参考市场价：按照房源上架时的二手房在售均价综合计算，仅供参考";
            SpannableString ss = new SpannableString(msg);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                    Resources2.Ids.highlight)), 19, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                            Resources2.Ids.highlight)), 45, 52,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            serviceDialog.setSpannableMessage("提示", ss);

            serviceDialog.showDialog();
        } else if (id == AppResources4.Id.helpLayout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onHelpClick();
        } else if (id == AppResources4.Id.entryLayout) {
            if (viewListener == null) {
                return;
            }

            viewListener.onEntryClick();
        } else if (id == AppResources4.Id.moreDetail) {
            if (viewListener == null) {
                return;
            }

            viewListener.onMoreDetailClick();
        }
    }

    public void setOnViewListener(ViewActionListener viewListener) {
        this.viewListener = viewListener;
    }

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

/*
 * Shows a non-cancelable dialog card for one house listing, with optional positive and negative
 * buttons. The constructor captures the default display, and create() inflates the layout, stores
 * its views in the public fields and sizes the card from the display width. The button setters and
 * bind() come after that, then show(). bind() fills the cover, title, a detail line joined from
 * area, house_type and face, a price label chosen by stage, and the price fields from an
 * IMHouseBean. Each button click runs its listener and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.module_fast.bean.IMHouseBean;

/**
 * @ClassName：HouseCardDialog
 * @Description：房源卡片
 */
public class HouseCardDialog {
    public Context context;
    public Dialog dialog;
    public LinearLayoutCompat container;
    public RoundedImageView coverImage;
    public AppCompatTextView titleText;
    public AppCompatTextView detailText;
    public AppCompatTextView priceLabel;
    public AppCompatTextView priceText;
    public AppCompatTextView avgPriceText;
    public DualStyleStrikethroughPriceView marketPriceView;
    public AppCompatTextView marketAvgText;
    /**
     * Kept only so create() can size the card to a fraction of the display width.
     */
    public Display display;
    public AppCompatTextView positiveButton;
    public AppCompatTextView negativeButton;
    /**
     * divider appears only once both buttons are visible, while buttonDivider appears as soon as
     * either one is.
     */
    public View divider, buttonDivider;

    /**
     * The context must supply a WindowManager, since the display is read from it here.
     */
    public HouseCardDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before the setters and bind(), which dereference the views and dialog assigned
     * here; only show() and dismiss() tolerate its absence.
     */
    public HouseCardDialog create() {
        // Inflated with no parent, so the container's width is set in code below rather than taken
        // from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_house_card, null);

        // 获取自定义Dialog布局中的控件
        container = view.findViewById(R.id.ll_house_card);
        coverImage = view.findViewById(R.id.iv_house_cover);
        titleText = view.findViewById(R.id.tv_house_card_title);
        detailText = view.findViewById(R.id.tv_house_card_detail);
        priceLabel = view.findViewById(R.id.tv_house_card_price_label);
        priceText = view.findViewById(R.id.tv_house_card_price);
        avgPriceText = view.findViewById(R.id.tv_house_card_avg_price);
        marketPriceView = view.findViewById(R.id.tv_house_card_market_price);
        marketAvgText = view.findViewById(R.id.tv_house_card_market_avg_price);
        positiveButton = view.findViewById(R.id.tv_house_card_positive);
        negativeButton = view.findViewById(R.id.tv_house_card_negative);
        buttonDivider = view.findViewById(R.id.v_house_card_button_divider);
        divider = view.findViewById(R.id.v_house_card_divider);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AppDialogStyle);
        dialog.setContentView(view);

        // The dialog starts non-cancelable by back press and by outside touch; the two setters
        // below can relax this after create().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // 调整dialog背景大小
        container.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        // The card width is 80% of the display width, truncated to an int: a 1080-pixel display
        // gives 864. Returning this lets setters chain, as in
        // create().setPositiveButton(...).show().
        return this;
    }

    /**
     * Does nothing if create() never ran.
     */
    public void dismiss() {
        if (dialog == null) return;
        dialog.dismiss();
    }

    public HouseCardDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public HouseCardDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * A null or empty title returns without touching the button, so the listener is not attached
     * and the button keeps its layout visibility.
     */
    public HouseCardDialog setPositiveButton(String title, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(title)) {
            return this;
        }
        // Checking the other button here, and the mirror check in setNegativeButton, shows the
        // middle divider whichever button is set second.
        if (negativeButton.getVisibility() == View.VISIBLE) divider.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(title);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismissal, so it still sees the dialog open.
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    public HouseCardDialog setNegativeButton(String title, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(title)) {
            return this;
        }
        if (positiveButton.getVisibility() == View.VISIBLE) divider.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(title);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * Does nothing if create() never ran.
     */
    public void show() {
        if (dialog == null) return;
        dialog.show();
    }

    /**
     * A null bean returns early and leaves every view as it was.
     */
    public void bind(IMHouseBean imHouseBean) {
        if (imHouseBean == null) return;

        ImageLoader.loadImage(context, coverImage, imHouseBean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);

        titleText.setText(imHouseBean.title);

        // Builds the detail line from the area, house_type and face fields in that order, skipping
        // any that are empty or "--". For example, area "89", house_type "3-2" and face "--" give
        // "89 | 3-2".
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(imHouseBean.area) && !"--".equals(imHouseBean.area)) {
            sb.append(imHouseBean.area);
        }
        if (!TextUtils.isEmpty(imHouseBean.house_type) && !"--".equals(imHouseBean.house_type)) {
            // The separator goes in only once something has been appended, so the line never
            // starts with " | ".
            if (TextUtils.isEmpty(sb)) {
                sb.append(imHouseBean.house_type);
            } else {
                sb.append(" | ").append(imHouseBean.house_type);
            }
        }
        if (!TextUtils.isEmpty(imHouseBean.face) && !"--".equals(imHouseBean.face)) {
            if (TextUtils.isEmpty(sb)) {
                sb.append(imHouseBean.face);
            } else {
                sb.append(" | ").append(imHouseBean.face);
            }
        }
        detailText.setText(sb.toString());

        // 阶段为4时显示变卖价，否则显示起拍价
        if (imHouseBean.stage == 4) {
            priceLabel.setText("变卖价");
        } else {
            priceLabel.setText("起拍价");
        }
        // Prices are shown exactly as the strings in the bean, with no formatting here.
        priceText.setText(imHouseBean.begin_price);

        avgPriceText.setText(imHouseBean.begin_avg_price);
        // The market price is passed to the custom view along with the unit "万", which it renders
        // together with the value.
        marketPriceView.setText(imHouseBean.market_price, "万");
        marketAvgText.setText(imHouseBean.market_avg_price);
    }

    /**
     * Returns null if create() has not been called on the given instance.
     */
    public static Dialog getDialog(HouseCardDialog houseCardDialog) {
        return houseCardDialog.dialog;
    }
}

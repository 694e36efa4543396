/*
 * Title bar for the new-house detail screen that switches between two looks. The transparent look
 * has only back, share and follow icons; the solid look also shows the title, divider line and tab
 * row. TabHelper drives the switch: bindScrollView hands it the scroll view and tab layout, and
 * its callback feeds updateStyle, which applies the style and notifies the OnTitleClickListener
 * only on a real change. bindTabs and bindTabView register tab names and their target views with
 * the same helper, and setMode chooses the follow icon.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.hhfp.R;

import com.google.android.material.tabs.TabLayout;

import unnamed.TabHelper;

public class NewHouseDetailsTitleView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Style codes used by setStyle and reported through onStyleChanged; setStyle does nothing for
     * any other value.
     */
    public static int STYLE_TRANSPARENT = 0x1001;
    public static int STYLE_SOLID = 0x1002;

    public Context context;
    public ConstraintLayout titleBar;
    public View lineView;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public AppCompatImageView shareButton;
    public AppCompatImageView moreButton;
    public TabLayout tabLayout;
    public View tabDivider;

    public int style = STYLE_TRANSPARENT;
    /**
     * Follow mode: 1 shows the followed icon in both styles, and any other value shows the current
     * style's follow icon.
     */
    public int mode;

    public OnTitleClickListener listener;
    public TabHelper tabHelper;

    public NewHouseDetailsTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewHouseDetailsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_new_house_details_title, this, true);
        titleBar = rootView.findViewById(R.id.cl_title_bar);
        lineView = rootView.findViewById(R.id.view_line);
        backButton = rootView.findViewById(R.id.iv_back);
        titleText = rootView.findViewById(R.id.tv_details_title);
        shareButton = rootView.findViewById(R.id.iv_share);
        moreButton = rootView.findViewById(R.id.iv_more);
        // These lookups run on this view rather than rootView, which finds the same children
        // because inflate attached the layout here and returned this view.
        tabLayout = findViewById(R.id.tab_layout);
        tabDivider = findViewById(R.id.view_tab_divider);

        tabHelper = new TabHelper();

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    private void updateStyle(int style) {
        // style starts as STYLE_TRANSPARENT, so a repeated or initial transparent report is
        // dropped, and the icons and listener are only touched on a change.
        if (this.style == style) return;
        this.style = style;
        //view显隐
        setStyle(style);
        if (listener == null) return;
        listener.onStyleChanged(style);
    }

    //绑定滚动view
    public void bindScrollView(NestedScrollView nestedScrollView) {
        if (nestedScrollView == null) return;
        if (tabLayout == null) return;
        // The helper's callback passes the style to apply, and it goes through updateStyle for the
        // change check.
        tabHelper.bindScrollView(context, tabLayout, nestedScrollView, style -> {
            updateStyle(style);
        });
    }

    //绑定tab选项卡
    public void bindTabs(String tabContent) {
        if (TextUtils.isEmpty(tabContent)) return;
        if (tabLayout == null) return;
        tabHelper.bindTabs(tabContent, tabLayout);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // When mode is not 1, the icon follows the current style; a style matching neither
        // constant leaves the icon as it was.
        if (mode == 1) {
            moreButton.setImageResource(R.drawable.newhouse_ic_followed);
        } else {
            if (style == STYLE_TRANSPARENT) {
                moreButton.setImageResource(R.drawable.newhouse_ic_follow_transparent);
            } else if (style == STYLE_SOLID) {
                moreButton.setImageResource(R.drawable.newhouse_ic_follow_solid);
            }
        }
    }

    //绑定tab对应的view
    public void bindTabView(String tabName, View view) {
        if (TextUtils.isEmpty(tabName)) return;
        if (view == null) return;
        tabHelper.bindTabView(tabName, view);
    }

    /**
     * Applies the look without storing it in style or notifying the listener. After a direct call,
     * updateStyle still compares against the previously recorded style. Both branches re-read mode
     * so the followed icon survives a style switch.
     */
    public void setStyle(int style) {
        if (style == STYLE_TRANSPARENT) {
            lineView.setVisibility(GONE);
            backButton.setImageResource(R.drawable.newhouse_ic_back_transparent);
            titleText.setVisibility(GONE);
            tabLayout.setVisibility(GONE);
            tabDivider.setVisibility(GONE);
            shareButton.setImageResource(R.drawable.newhouse_ic_share_transparent);
            if (mode == 1) {
                moreButton.setImageResource(R.drawable.newhouse_ic_followed);
            } else {
                moreButton.setImageResource(R.drawable.newhouse_ic_follow_transparent);
            }
        } else if (style == STYLE_SOLID) {
            lineView.setVisibility(VISIBLE);
            backButton.setImageResource(R.drawable.newhouse_ic_back_solid);
            titleText.setVisibility(VISIBLE);
            tabLayout.setVisibility(VISIBLE);
            tabDivider.setVisibility(VISIBLE);
            shareButton.setImageResource(R.drawable.newhouse_ic_share_solid);
            if (mode == 1) {
                moreButton.setImageResource(R.drawable.newhouse_ic_followed);
            } else {
                moreButton.setImageResource(R.drawable.newhouse_ic_follow_solid);
            }
        }
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) return;
        if (titleText == null) return;
        titleText.setText(title);
    }

    public void setTitleShowMaker(View makerView) {
        if (makerView == null) return;
        // The helper receives the title bar, marker view and tab layout; a null marker returns
        // before the helper is called.
        tabHelper.showTitleMaker(context, titleBar, makerView, tabLayout);
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the listener on its own, so taps with no listener set do nothing.
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            if (listener == null) return;
            listener.onBackClick();
        } else if (vId == R.id.iv_share) {
            if (listener == null) return;
            listener.onShareClick();
        } else if (vId == R.id.iv_more) {
            if (listener == null) return;
            listener.onMoreClick();
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * onStyleChanged receives the style value reported by TabHelper, after setStyle has already
     * updated the views.
     */
    public interface OnTitleClickListener {
        void onBackClick();
        void onShareClick();
        void onMoreClick();
        void onStyleChanged(int style);
    }
}

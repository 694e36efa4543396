/*
 * Custom tab item that inflates one fixed layout into itself, holds handles to its line, four
 * containers, six text views and a countdown, and restyles them when the tab changes state.
 * Callers drive it through select and deselect, passing the tab count and this item's index. Both
 * methods pick a branch for the first, last or middle position, set the line's width and the
 * containers' margins, then recolour the texts and the countdown and invalidate. setSelectedState
 * only stores a flag that deselect reads.
 */
package cn.lanmevio.library_widget.view.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.view.countdowntime.CountdownTimerView3;

/**
 * 今日选房页面tab item view类
 */
public class TodayHouseTabItemView extends FrameLayout {

    /**
     * Public handles that outside code can reach; each is set once by initViews from the inflated
     * layout and is null before that.
     */
    public View rootView, lineView;
    public LinearLayoutCompat firstContainer, secondContainer, thirdContainer, fourthContainer;
    public AppCompatTextView titleView, tvSecond, tvSubtitle, tvPrice, tvArea, tvTag;
    public CountdownTimerView3 countdownView;

    public Context context;

    public TodayHouseTabItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Inflating with a null parent drops the XML root's layout attributes, so addView then gives
     * it FrameLayout's default params. Each id here must exist in today_house_tab_item, or the
     * field stays null and select or deselect throw NullPointerException on it.
     */
    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.today_house_tab_item, null);
        lineView = rootView.findViewById(R.id.tab_line);
        firstContainer = rootView.findViewById(R.id.first_container);
        countdownView = rootView.findViewById(R.id.countdown_view);
        titleView = rootView.findViewById(R.id.tv_title);
        thirdContainer = rootView.findViewById(R.id.third_container);
        tvSecond = rootView.findViewById(R.id.tv_second);
        tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        secondContainer = rootView.findViewById(R.id.second_container);
        tvPrice = rootView.findViewById(R.id.tv_price);
        tvArea = rootView.findViewById(R.id.tv_area);
        fourthContainer = rootView.findViewById(R.id.fourth_container);
        tvTag = rootView.findViewById(R.id.tv_tag);
        addView(rootView);
    }

    /**
     * Set only through setSelectedState; select and deselect never change it.
     */
    public boolean isSelected;

    public void setSelectedState(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Field initialisers run after super(context) and before the constructor body, so
     * getResources() is ready here. rightGap already holds pixels before any deselect call, which
     * uses it as the last tab's right margin.
     */
    public final int rightGap = getResources().getDimensionPixelSize(R.dimen.widget_tab_right_gap);

    /**
     * tabNum is the number of tabs and nowTabIndex this item's 0-based position; the first branch
     * wins when both tests match, e.g. tabNum 1 and index 0 take the first-tab path. Every branch
     * gives the line the selected width. The first tab clears the right margins of all four
     * containers; any other tab clears both margins of the third container only.
     */
    public void select(int tabNum, int nowTabIndex) {
        ViewGroup.LayoutParams viewParam = lineView.getLayoutParams();
        // Unqualified LayoutParams means FrameLayout.LayoutParams here, so each container's parent
        // must supply that type or the cast throws ClassCastException.
        LayoutParams firstParams = (LayoutParams) firstContainer.getLayoutParams();
        LayoutParams secondParams = (LayoutParams) secondContainer.getLayoutParams();
        LayoutParams fourParams = (LayoutParams) fourthContainer.getLayoutParams();
        LayoutParams thirdParams = (LayoutParams) thirdContainer.getLayoutParams();
        if (nowTabIndex == 0) {
            lineView.setBackgroundResource(R.drawable.tab_line_bg);
            viewParam.width = getResources().getDimensionPixelSize(R.dimen.widget_selected_line_width);
            // Writing the params back with setLayoutParams requests a new layout; changing the
            // object's fields alone does not.
            lineView.setLayoutParams(viewParam);
            firstParams.rightMargin = 0;
            firstContainer.setLayoutParams(firstParams);
            secondParams.rightMargin = 0;
            secondContainer.setLayoutParams(secondParams);
            fourParams.rightMargin = 0;
            fourthContainer.setLayoutParams(fourParams);
            thirdParams.rightMargin = 0;
            thirdContainer.setLayoutParams(thirdParams);
        } else if (nowTabIndex == tabNum - 1) {
            lineView.setBackgroundResource(R.drawable.tab_line_bg);
            viewParam.width = getResources().getDimensionPixelSize(R.dimen.widget_selected_line_width);
            lineView.setLayoutParams(viewParam);
            thirdParams.rightMargin = 0;
            thirdParams.leftMargin = 0;
            thirdContainer.setLayoutParams(thirdParams);
        } else {
            lineView.setBackgroundResource(R.drawable.tab_line_bg);
            viewParam.width = getResources().getDimensionPixelSize(R.dimen.widget_selected_line_width);
            lineView.setLayoutParams(viewParam);
            thirdParams.rightMargin = 0;
            thirdParams.leftMargin = 0;
            thirdContainer.setLayoutParams(thirdParams);
        }
        // Shown only after its width is set, because deselect leaves the line INVISIBLE.
        lineView.setVisibility(VISIBLE);

        countdownView.setSelectedStatus(true);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_selected_text_color));
        tvSecond.setTextColor(ContextCompat.getColor(context, R.color.widget_selected_text_color));
        tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.widget_selected_text_color));
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.widget_selected_text_color));
        tvArea.setTextColor(ContextCompat.getColor(context, R.color.widget_selected_text_color));
        tvTag.setTextColor(ContextCompat.getColor(context, R.color.widget_selected_text_color));
        invalidate();
    }

    public final int defaultGap = getResources().getDimensionPixelSize(R.dimen.widget_tab_gap);
    public final int defaultEdgeGap = getResources().getDimensionPixelSize(R.dimen.widget_tab_gap);

    /**
     * Restores the idle look by the same position rule as select. The first tab keeps the selected
     * line width and zero right margins; the last tab (e.g. index 3 of 4) uses the last-line width
     * and gives the third container a right margin of rightGap; middle tabs use the middle-line
     * width with zero margins.
     */
    public void deselect(int tabNum, int nowTabIndex) {
        if (isSelected) {
            // INVISIBLE keeps the line's space in the layout, so the width set below still counts
            // in measurement while it is hidden.
            lineView.setVisibility(INVISIBLE);
        } else {
            lineView.setVisibility(INVISIBLE);
        }
        ViewGroup.LayoutParams viewParam = lineView.getLayoutParams();
        LayoutParams firstParams = (LayoutParams) firstContainer.getLayoutParams();
        LayoutParams secondParams = (LayoutParams) secondContainer.getLayoutParams();
        LayoutParams fourParams = (LayoutParams) fourthContainer.getLayoutParams();
        LayoutParams thirdParams = (LayoutParams) thirdContainer.getLayoutParams();
        if (nowTabIndex == 0) {
            lineView.setBackgroundResource(R.drawable.tab_line_bg);
            viewParam.width = getResources().getDimensionPixelSize(R.dimen.widget_selected_line_width);
            lineView.setLayoutParams(viewParam);

            firstParams.rightMargin = 0;
            firstContainer.setLayoutParams(firstParams);

            secondParams.rightMargin = 0;
            secondContainer.setLayoutParams(secondParams);

            fourParams.rightMargin = 0;
            fourthContainer.setLayoutParams(fourParams);

            thirdParams.rightMargin = 0;
            thirdContainer.setLayoutParams(thirdParams);
        } else if (nowTabIndex == tabNum - 1) {
            lineView.setBackgroundResource(R.drawable.tab_line_bg);
            viewParam.width = getResources().getDimensionPixelSize(R.dimen.widget_last_line_width);
            lineView.setLayoutParams(viewParam);
            thirdParams.leftMargin = 0;
            thirdParams.rightMargin = rightGap;
            thirdContainer.setLayoutParams(thirdParams);
        } else {
            lineView.setBackgroundResource(R.drawable.tab_line_bg);
            viewParam.width = getResources().getDimensionPixelSize(R.dimen.widget_middle_line_width);
            lineView.setLayoutParams(viewParam);
            thirdParams.leftMargin = 0;
            thirdParams.rightMargin = 0;
            thirdContainer.setLayoutParams(thirdParams);
        }

        // Same set of views as select, but the subtitle takes its own idle colour instead of the
        // shared text colour.
        countdownView.setSelectedStatus(false);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.widget_normal_text_color));
        tvSecond.setTextColor(ContextCompat.getColor(context, R.color.widget_normal_text_color));
        tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.widget_normal_subtitle_color));
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.widget_normal_text_color));
        tvArea.setTextColor(ContextCompat.getColor(context, R.color.widget_normal_text_color));
        tvTag.setTextColor(ContextCompat.getColor(context, R.color.widget_normal_text_color));
        invalidate();
    }
}

/*
 * A web page title bar with back and close icons, a centre area that shows either a title or two
 * tabs, and a right area that shows one of three options: a single icon, an operation text, or a
 * pair of icons. setRightIcon, setRightIcons and setOperation each show their own option and hide
 * the other two. All clicks pass through onClick to a WebTitleClickListener. Tab clicks instead go
 * through setTabMode, which restyles the tabs and may report the change. The mode field decides
 * how a click on the single right icon is reported, and tabState lets setTabMode skip a repeat of
 * the state it already has.
 */
package cn.lanmevio.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class WebTitleView extends ConstraintLayout implements View.OnClickListener {

    /**
     * These values are all different from each other, so a mode value and a tab state value cannot
     * be mistaken for one another.
     */
    public static final int TYPE_DEFAULT = 4097;
    public static final int TYPE_SECONDARY = 4098;
    public static final int TYPE_TITLE_ONLY = 4099;
    public static final int TAB_FIRST = 4100;
    public static final int TAB_SECOND = 4101;


    public Context context;

    public AppCompatImageView backIcon;
    public AppCompatImageView closeIcon;

    public LinearLayoutCompat tabLayout;
    public AppCompatTextView tabOneText;
    public AppCompatTextView tabTwoText;

    public AppCompatTextView titleText;

    public AppCompatImageView rightIcon;
    public AppCompatTextView operationText;

    public LinearLayoutCompat rightLayout;
    public AppCompatImageView rightIconOne;
    public AppCompatImageView rightIconTwo;

    public WebTitleClickListener titleClickListener;
    /**
     * Only setRightIcon changes this field. Unless it is set to TYPE_SECONDARY, a click on the
     * single right icon is reported as onOperationClick.
     */
    public int mode = TYPE_DEFAULT;

    /**
     * Starts at 0, which matches no constant, so the first setTabMode call with any constant is
     * applied.
     */
    public int tabState;

    public WebTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public WebTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_web_title, this, true);

        backIcon = view.findViewById(R.id.iv_web_title_back);
        closeIcon = view.findViewById(R.id.iv_web_title_close);

        tabLayout = view.findViewById(R.id.ll_web_title_tab);
        tabOneText = view.findViewById(R.id.tv_web_title_tab_one);
        tabTwoText = view.findViewById(R.id.tv_web_title_tab_two);


        titleText = view.findViewById(R.id.tv_web_title);

        rightIcon = view.findViewById(R.id.iv_web_title_right);
        operationText = view.findViewById(R.id.tv_web_title_operation);

        rightLayout = view.findViewById(R.id.ll_web_title_right);
        rightIconOne = view.findViewById(R.id.iv_web_title_right_one);
        rightIconTwo = view.findViewById(R.id.iv_web_title_right_two);

        backIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        operationText.setOnClickListener(this);
        rightIconOne.setOnClickListener(this);
        rightIconTwo.setOnClickListener(this);

        tabOneText.setOnClickListener(this);
        tabTwoText.setOnClickListener(this);
    }

    /**
     * 设置页面标题
     *
     * @param pageTitle 页面标题文字
     */
    public void setTitle(String pageTitle) {
        if (titleText == null) return;
        titleText.setText(pageTitle);
    }

    public void setOnTitleClickListener(WebTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    /**
     * Leaves mode unchanged, so the routing set by an earlier setRightIcon call still applies if
     * that icon is shown again.
     */
    public void hideRightViews() {
        rightIcon.setVisibility(View.GONE);
        operationText.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the mode that onClick uses for this icon. For example, setRightIcon(icon,
     * TYPE_SECONDARY) makes a click call onRightIconClick, while any other mode makes it call
     * onOperationClick.
     */
    public void setRightIcon(int icon, int mode) {
        this.mode = mode;
        rightIcon.setVisibility(View.VISIBLE);
        operationText.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);
        rightIcon.setImageResource(icon);
    }

    /**
     * Does not touch mode; each of the two icons has its own callback.
     */
    public void setRightIcons(int iconOne, int iconTwo) {
        rightIcon.setVisibility(View.GONE);
        operationText.setVisibility(View.GONE);
        rightLayout.setVisibility(View.VISIBLE);
        rightIconOne.setImageResource(iconOne);
        rightIconTwo.setImageResource(iconTwo);
    }

    public void setOperation(String content) {
        rightIcon.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);
        operationText.setVisibility(View.VISIBLE);
        operationText.setText(content);
    }

    /**
     * 设置标签显示模式
     */
    public void setTabMode(int tabSate, boolean needCallback) {

        // A request for the current state does nothing, not even the callback. For example,
        // tapping tab one while tabState is TAB_FIRST returns here without calling onTabChanged.
        if (tabState == tabSate) return;
        // Stored before any branch runs, so a value that matches none of the branches is kept but
        // changes nothing on screen.
        tabState = tabSate;
        // Title-only mode never calls onTabChanged, even when needCallback is true.
        if (tabState == TYPE_TITLE_ONLY) {
            titleText.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        } else if (tabState == TAB_FIRST) {

            titleText.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);

            // The selected tab is drawn at 17sp, bold, in the selected colour, and the other tab
            // at 15sp, normal, in the normal colour; the TAB_SECOND branch swaps these roles.
            tabOneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tabOneText.setTextColor(ContextCompat.getColor(context, R.color.common_web_tab_selected));
            tabOneText.setTypeface(null, Typeface.BOLD);

            tabTwoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabTwoText.setTextColor(ContextCompat.getColor(context, R.color.common_web_tab_normal));
            tabTwoText.setTypeface(null, Typeface.NORMAL);

            // Passing false lets a caller change the tab in code without a listener call. With no
            // listener set, the new state has already been stored and styled before this return.
            if (needCallback) {
                if (titleClickListener == null) {
                    return;
                }
                titleClickListener.onTabChanged(tabState);
            }
        } else if (tabState == TAB_SECOND) {

            titleText.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);

            tabTwoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tabTwoText.setTextColor(ContextCompat.getColor(context, R.color.common_web_tab_selected));
            tabTwoText.setTypeface(null, Typeface.BOLD);

            tabOneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabOneText.setTextColor(ContextCompat.getColor(context, R.color.common_web_tab_normal));
            tabOneText.setTypeface(null, Typeface.NORMAL);

            if (needCallback) {
                if (titleClickListener == null) {
                    return;
                }
                titleClickListener.onTabChanged(tabState);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_web_title_back) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onBackClick();
        } else if (v.getId() == R.id.iv_web_title_close) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onCloseClick();
        } else if (v.getId() == R.id.iv_web_title_right) {
            if (titleClickListener == null) {
                return;
            }
            // The single right icon shares its callback with the operation text unless mode is
            // TYPE_SECONDARY.
            if (mode == TYPE_SECONDARY) {
                titleClickListener.onRightIconClick();
            } else {
                titleClickListener.onOperationClick();
            }
        } else if (v.getId() == R.id.tv_web_title_operation) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onOperationClick();
        } else if (v.getId() == R.id.iv_web_title_right_one) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onRightIconOneClick();
        } else if (v.getId() == R.id.iv_web_title_right_two) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onRightIconTwoClick();
        } else if (v.getId() == R.id.tv_web_title_tab_one) {
            // Taps on a tab always ask for the callback, so the listener hears only about tab
            // changes the user makes, unless code passes true itself.
            setTabMode(TAB_FIRST, true);
        } else if (v.getId() == R.id.tv_web_title_tab_two) {
            setTabMode(TAB_SECOND, true);
        }
    }

    public interface WebTitleClickListener {
        void onBackClick();

        void onCloseClick();

        void onRightIconClick();

        void onRightIconOneClick();

        void onRightIconTwoClick();

        void onOperationClick();

        /**
         * From this class the value is TAB_FIRST or TAB_SECOND, never TYPE_TITLE_ONLY.
         */
        void onTabChanged(int tabToken);

    }

}

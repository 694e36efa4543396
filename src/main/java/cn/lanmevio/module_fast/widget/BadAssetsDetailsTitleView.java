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

/**
 * Title bar with two styles. Compact hides the title, tabs and divider. Expanded shows them.
 * TabHelper switches the style as the linked scroll view scrolls.
 */
public class BadAssetsDetailsTitleView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Compact style
     */
    public static int styleCompact = 0x1001;

    /**
     * Expanded style
     */
    public static int styleExpanded = 0x1002;

    /**
     * Title bar layout
     */
    public ConstraintLayout titleBar;
    /**
     * Detail layer
     */
    public View detailView;
    /**
     * Back button
     */
    public AppCompatImageView backButton;
    /**
     * Title text
     */
    public AppCompatTextView titleText;
    /**
     * Share
     */
    public AppCompatImageView shareButton;
    /**
     * More button
     */
    public AppCompatImageView moreButton;
    /**
     * Tabs
     */
    public TabLayout tabLayout;
    /**
     * Divider
     */
    public View divider;

    /**
     * The listener
     */
    public OnTitleActionListener titleClickListener;

    /**
     * Current page status
     */
    public int pageState;

    /**
     * The tab and scroll helper
     */
    public TabHelper maker;

    /**
     * Current style
     */
    public int style = styleCompact;

    /**
     * The context
     */
    public Context context;

    public BadAssetsDetailsTitleView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Initialize the view
     */
    private void initView() {
        // Get the layout
        View view = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_details_title, this, true);
        // inflate attaches to this view and returns it, so view.findViewById and findViewById
        // search the same tree.
        titleBar = view.findViewById(R.id.title_bar);
        detailView = view.findViewById(R.id.title_detail_view);
        backButton = view.findViewById(R.id.title_back_button);
        titleText = view.findViewById(R.id.title_text);
        shareButton = view.findViewById(R.id.title_share_button);
        moreButton = view.findViewById(R.id.title_more_button);
        tabLayout = findViewById(R.id.title_tab_layout);
        divider = findViewById(R.id.title_divider);
        maker = new TabHelper();

        // Set the click events
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    /**
     * Update the style and notify the listener
     *
     * @param state : state
     */
    public final void updateStyle(int state) {
        // Only update when the state changes
        if (style == state) {
            // Repeated states are ignored, so the listener hears only real changes.
            return;
        }

        // style is stored before setStyle runs and before the listener fires, so callbacks already
        // see the new value.
        style = state;
        setStyle(state);

        // Equal to null, return, prevent null pointer
        if (titleClickListener == null) {
            return;
        }

        titleClickListener.onStyleChanged(state);

    }

    /**
     * Bind the scroll view
     *
     * @param view : scroll view
     */
    public void bindScrollView(NestedScrollView view) {
        // Equal to null, return, prevent null pointer
        if (view == null) {
            return;
        }

        // Equal to null, return, prevent null pointer
        if (tabLayout == null) {
            return;
        }

        // Follow the scrolling
        maker.bindScrollView(context, tabLayout, view, (style) -> {
            // Change the state
            updateStyle(style);

        });
    }

    /**
     * Add a tab
     *
     * @param title : tab title
     */
    public void addTab(String title) {
        // Empty titles are ignored, so no blank tab is ever added.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // Equal to null, return, prevent null pointer
        if (tabLayout == null) {
            return;
        }

        maker.addTab(title, tabLayout);
    }


    /**
     * Set the page state
     *
     * @param state: state
     */
    public void setPageState(int state) {
        pageState = state;

        // Page state 1 uses its own "more" icon in both styles. Other states pick the icon from
        // the current style.
        if (pageState == 1) {
            moreButton.setImageResource(R.drawable.assets_ic_followed);
        } else {
            // If style holds neither constant, the icon is left unchanged.
            if (style == styleCompact) {
                moreButton.setImageResource(R.drawable.assets_ic_follow_light);

            } else if (style == styleExpanded) {
                moreButton.setImageResource(R.drawable.assets_ic_follow_dark);

            }
        }
    }

    /**
     * Show a tip
     *
     * @param content: The content
     * @param anchor     :  The anchor view
     */
    public void showTip(String content, View anchor) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (anchor == null) {
            return;
        }

        // Empty content or a null anchor shows nothing.
        maker.bindTabView(content, anchor);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back_button) {
            // Equal to null, return, prevent null pointer
            if (titleClickListener == null) {
                return;
            }

            titleClickListener.onBackClick();
        } else if (v.getId() == R.id.title_share_button) {
            // Equal to null, return, prevent null pointer
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onShareClick();
        } else if (v.getId() == R.id.title_more_button) {
            // Equal to null, return, prevent null pointer
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onMoreClick();
        }
    }

    /**
     * Apply the style
     *
     * @param state: state
     */
    public void setStyle(int state) {

        // Calling this directly neither updates the style field nor notifies the listener. Only
        // updateStyle does both.
        if (state == styleCompact) {
            // change to compact mode

            detailView.setVisibility(GONE);
            // Back button
            backButton.setImageResource(R.drawable.assets_ic_back_light);
            // The title
            titleText.setVisibility(GONE);
            // Tabs
            tabLayout.setVisibility(GONE);

            divider.setVisibility(GONE);
            // Share the button
            shareButton.setImageResource(R.drawable.assets_ic_share_light);
            // The pageState check is repeated here so a style switch does not overwrite the
            // state-1 icon set by setPageState.
            if (pageState == 1) {
                moreButton.setImageResource(R.drawable.assets_ic_followed);
            } else {
                moreButton.setImageResource(R.drawable.assets_ic_follow_light);
            }

        } else if (state == styleExpanded) {
            // change to expanded mode

            detailView.setVisibility(VISIBLE);
            // Back button
            backButton.setImageResource(R.drawable.assets_ic_back_dark);
            // The title
            titleText.setVisibility(VISIBLE);
            // Tabs
            tabLayout.setVisibility(VISIBLE);

            divider.setVisibility(VISIBLE);
            // Share the button
            shareButton.setImageResource(R.drawable.assets_ic_share_dark);

            if (pageState == 1) {
                moreButton.setImageResource(R.drawable.assets_ic_followed);
            } else {
                moreButton.setImageResource(R.drawable.assets_ic_follow_dark);
            }

        }
    }


    /**
     * Set the title
     *
     * @param title : The name
     */
    public void setTitle(String title) {
        // An empty title keeps the text already shown.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // Equal to null, return, prevent null pointer
        if (titleText == null) {
            return;
        }

        titleText.setText(title);
    }


    /**
     * Bind the title bar to the given view
     */
    public void setTitleShowMaker(View anchor) {
        if (anchor == null) {
            return;
        }

        // Nothing happens for a null anchor. tabLayout is passed unchecked.
        maker.showTitleMaker(context, titleBar, anchor, tabLayout);

    }


    /**
     * Both constructors build the children, so setters are usable right after construction.
     */
    public BadAssetsDetailsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Set the callback
     *
     * @param listener : listener
     */
    public void setOnTitleClickListener(OnTitleActionListener listener) {
        this.titleClickListener = listener;
    }

    /**
     * The title bar events
     */
    public interface OnTitleActionListener {

        /**
         * Click to return to the button
         */
        void onBackClick();

        /**
         * Style changed
         *
         * @param state : state
         */
        void onStyleChanged(int state);

        /**
         * Click the share button
         */
        void onShareClick();

        /**
         * Click the more button
         */
        void onMoreClick();
    }


}

/*
 * A title bar for a detail screen that switches between a see-through look, showing only the back,
 * share and follow icons, and a solid look that also shows a background, the title text, a tab row
 * and its underline. init inflates the layout into this view, finds the child views and hands the
 * title layout and tab row to a TitleTabHelper, which later receives markers, tab text and a
 * scroll view. Clicks on the three icons are passed to a single OnTitleClickListener. The style
 * and followState fields are shared: setStyle and setFollowState each read the other's value to
 * pick the follow icon, which is red whenever followState is 1.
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

import unnamed.TitleTabHelper;

public class InternalTransparentTitleView extends ConstraintLayout
        implements View.OnClickListener {
    /**
     * Values accepted by setStyle; the tab-change callback in bindScrollView also writes into the
     * same style field.
     */
    public static int STYLE_TRANSPARENT = 0x1001;
    public static int STYLE_SOLID = 0x1002;
    public Context context;
    public ConstraintLayout titleLayout;
    public View backgroundView;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public AppCompatImageView shareButton;
    public AppCompatImageView followButton;
    public TabLayout tabLayout;
    public View tabLine;
    public OnTitleClickListener titleClickListener;
    /**
     * Starts as transparent, but init never calls setStyle, so the views keep their layout-file
     * look until setStyle runs.
     */
    public int style = STYLE_TRANSPARENT;      // 标题式样
    public TitleTabHelper titleMaker;
    /**
     * A value of 1 selects the red follow icon in both styles; any other value picks the current
     * style's plain icon.
     */
    public int followState;


    public InternalTransparentTitleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public InternalTransparentTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the returned view is this layout itself, and the later
        // findViewById calls search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.fast_view_internal_transparent_title_layout, this, true);
        titleLayout = view.findViewById(R.id.cl_transparent_title_view_layout);
        backgroundView = view.findViewById(R.id.v_transparent_title_view_bg);
        backButton = view.findViewById(R.id.iv_transparent_title_view_back);
        titleText = view.findViewById(R.id.tv_transparent_title_view_title);
        shareButton = view.findViewById(R.id.iv_transparent_title_view_share);
        followButton = view.findViewById(R.id.iv_transparent_title_view_follow);
        // Forced visible whatever the layout declares.
        followButton.setVisibility(VISIBLE);
        tabLayout = findViewById(R.id.tl_transparent_title_view_tab_layout);
        tabLine = findViewById(R.id.v_transparent_title_view_tab_line);

        // The helper is bound only after titleLayout and tabLayout have been found; every later
        // setter relies on this instance.
        titleMaker = new TitleTabHelper();
        titleMaker.bind(context, titleLayout, tabLayout);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        followButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; with no listener set, every click is ignored.
        int id = v.getId();
        if (id == R.id.iv_transparent_title_view_back) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onBackClick();
        } else if (id == R.id.iv_transparent_title_view_share) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onShareClick();
        } else if (id == R.id.iv_transparent_title_view_follow) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onFollowClick();
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    /**
     * 设置标题式样
     */
    public void setStyle(int style) {
        // This records the style field, which setFollowState reads. Any value
        // other than the two constants leaves every view unchanged.
        this.style = style;
        if (style == STYLE_TRANSPARENT) {
            backgroundView.setVisibility(View.GONE);
            backButton.setImageResource(R.drawable.details_fast_ic_app_back_grey);
            titleText.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            tabLine.setVisibility(View.GONE);
            shareButton.setImageResource(R.drawable.details_fast_ic_title_white_share);
            if (followState == 1) {
                followButton.setImageResource(R.drawable.details_fast_ic_title_red_follow);
            } else {
                followButton.setImageResource(R.drawable.details_fast_ic_title_white_follow);
            }
        } else if (style == STYLE_SOLID) {
            backgroundView.setVisibility(View.VISIBLE);
            backButton.setImageResource(R.drawable.details_ic_back);
            titleText.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            tabLine.setVisibility(View.VISIBLE);
            shareButton.setImageResource(R.drawable.details_fast_ic_title_black_share);
            if (followState == 1) {
                followButton.setImageResource(R.drawable.details_fast_ic_title_red_follow);
            } else {
                followButton.setImageResource(R.drawable.details_ic_app_title_follow);
            }
        }
    }


    /**
     * 设置标题文字
     */
    public void setTitle(String title) {
        // Null or empty titles are skipped, so an earlier title cannot be cleared through this
        // method.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (titleText == null) {
            return;
        }
        titleText.setText(title);
    }

    /**
     * A null view is ignored; otherwise the view goes to the helper's one-argument setMarker.
     */
    public void setTitleShowMaker(View view) {
        if (view == null) {
            return;
        }
        titleMaker.setMarker(view);
    }

    /**
     * 设置标题标记
     */
    public void setTitleMarker(String title, View view) {
        // Both a non-empty title and a non-null view are required, otherwise nothing reaches the
        // helper.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (view == null) {
            return;
        }
        titleMaker.setMarker(title, view);
    }

    /**
     * 设置导航文字
     */
    public void setTabText(String tabText) {
        if (TextUtils.isEmpty(tabText)) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        titleMaker.setTabText(tabText, tabLayout);
    }

    /**
     * 设置绑定ScrollView
     */
    public void bindScrollView(NestedScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        // The callback ignores a repeated value; a new value is stored in style, reapplied through
        // setStyle, and then passed to onTabSelected if a listener exists.
        titleMaker.bindScroll(context, tabLayout, scrollView, new TitleTabHelper.OnTabChangeListener() {
            @Override
            public void onTabChange(int index) {
                if (style == index) {
                    return;
                }
                style = index;
                setStyle(style);
                if (titleClickListener == null) {
                    return;
                }
                titleClickListener.onTabSelected(index);
            }
        });
    }

    // follow状态处理
    public void setFollowState(int followState) {
        // Stored first, so a later setStyle call repaints the follow icon with this state.
        this.followState = followState;
        if (followState == 1) {
            followButton.setImageResource(R.drawable.details_fast_ic_title_red_follow);
        } else {
            // When the state is not 1 and style is neither constant, the follow icon keeps its
            // current image.
            if (style == STYLE_TRANSPARENT) {
                followButton.setImageResource(R.drawable.details_fast_ic_title_white_follow);
            } else if (style == STYLE_SOLID) {
                followButton.setImageResource(R.drawable.details_ic_app_title_follow);
            }
        }
    }


    /**
     * 点击监听
     */
    public interface OnTitleClickListener {

        public void onBackClick();

        public void onShareClick();

        public void onFollowClick();

        /**
         * Receives the value reported through the scroll binding set up in bindScrollView.
         */
        public void onTabSelected(int index);

    }

}

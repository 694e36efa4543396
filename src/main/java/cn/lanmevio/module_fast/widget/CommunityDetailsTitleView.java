/*
 * Top title bar for a community details screen with two looks: collapsed, with the plain-white
 * icon drawables and the title, tabs and dividers gone, and expanded, with the plain drawables and
 * those views shown. The host calls setTitleShowMaker to set up the tabs and bindScrollView to
 * attach a scroll view. The tab manager then reports style codes to updateStyle, which applies
 * setStyle and forwards the change to the OnTitleClickListener. The style and mode fields are
 * shared state: setStyle reads mode to pick the follow icon and setMode reads style, so the icon
 * matches whichever is called last. Back, share and more clicks go through onClick to the same
 * listener.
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

import unnamed.CommunityDetailsTabManager;

public class CommunityDetailsTitleView extends ConstraintLayout implements View.OnClickListener {

    // 标题栏收起模式
    public static int STYLE_COLLAPSED = 0x1001;
    // 标题栏展开模式
    public static int STYLE_EXPANDED = 0x1002;

    public Context context;
    /**
     * The views are not restyled at construction, so the layout's own appearance holds until
     * setStyle runs or the tab manager reports a different style.
     */
    public int style = STYLE_COLLAPSED;

    /**
     * Only the value 1 is singled out: it selects the followed drawable in both styles, and any
     * other value selects a style-dependent follow drawable.
     */
    public int mode;

    public ConstraintLayout containerLayout;
    public View divider;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public TabLayout tabLayout;
    public View tabDivider;
    public AppCompatImageView shareButton;
    public AppCompatImageView moreButton;

    public CommunityDetailsTitleView.OnTitleClickListener onTitleClickListener;
    public CommunityDetailsTabManager tabHelper;

    public CommunityDetailsTitleView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommunityDetailsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.room_estate_top_title_bar, this, true);
        containerLayout = inflate.findViewById(R.id.estate_top_title_bar_layout_id);
        divider = inflate.findViewById(R.id.estate_top_title_bar_divider_id);
        backButton = inflate.findViewById(R.id.estate_top_back_image_id);
        titleText = inflate.findViewById(R.id.estate_top_title_text_id);
        shareButton = inflate.findViewById(R.id.estate_top_share_image_id);
        moreButton = inflate.findViewById(R.id.estate_top_more_image_id);
        moreButton.setVisibility(View.VISIBLE);
        // With attachToRoot true, inflate returns this view itself, so this.findViewById and
        // inflate.findViewById search the same tree.
        tabLayout = this.findViewById(R.id.estate_top_tab_layout_id);
        tabDivider = this.findViewById(R.id.estate_top_tab_title_divider_id);
        // TAB标签辅助类
        tabHelper = new CommunityDetailsTabManager();

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    /**
     *  滚动处理，监听滚动状态的变化、切换标签处理逻辑
     */
    public void bindScrollView(NestedScrollView scrollView) {
        // With a null scroll view or no tab layout, nothing is bound and no style change will ever
        // be reported.
        if (scrollView == null) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        // updateStyle is passed as the callback, so the tab manager decides when the style
        // switches and this class only reacts to the codes it delivers.
        tabHelper.bindScrollListeners(context, tabLayout, scrollView, this::updateStyle);
    }

    // 更新图标样式
    private void updateStyle(int style) {
        // Reports equal to the stored style are dropped, so views are restyled and the listener is
        // told only when the code actually changes, such as collapsed to expanded.
        if (this.style == style) {
            return;
        }
        // The field is stored before setStyle runs, so a later setMode picks its icon for the new
        // style.
        this.style = style;
        setStyle(style);
        if (onTitleClickListener == null) {
            return;
        }
        onTitleClickListener.onStyleChanged(style);
    }

    /**
     * 选择某个tab标签
     */
    public void selectTab(String content) {
        // Empty text or a missing tab layout makes this a no-op. Otherwise both are passed to the
        // tab manager's removeTab.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        tabHelper.removeTab(content, tabLayout);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // When mode is not 1 and style holds neither constant, the more icon is left as it was.
        if (mode == 1) {
            moreButton.setImageResource(R.drawable.map_ic_followed);
        } else {
            if (style == STYLE_COLLAPSED) {
                moreButton.setImageResource(R.drawable.map_ic_follow_white);
            } else if (style == STYLE_EXPANDED) {
                moreButton.setImageResource(R.drawable.map_ic_follow);
            }
        }
    }

    public void showGuide(String text, View anchor) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (anchor == null) {
            return;
        }
        // updateMarkerAsync is reached only with non-empty text and a non-null anchor.
        tabHelper.updateMarkerAsync(text, anchor);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id, and ids other than these three are ignored. Each branch does
        // nothing while no listener is set.
        int id = view.getId();
        if (id == R.id.estate_top_back_image_id) {
            if (onTitleClickListener == null) {
                return;
            }
            onTitleClickListener.onBackClick();
        } else if (id == R.id.estate_top_share_image_id) {
            if (onTitleClickListener == null) {
                return;
            }
            onTitleClickListener.onShareClick();
        } else if (id == R.id.estate_top_more_image_id) {
            if (onTitleClickListener == null) {
                return;
            }
            onTitleClickListener.onMoreClick();
        }
    }

    /**
     * 设置标题栏样式
     */
    public void setStyle(int style) {
        // A value other than the two constants leaves every view untouched. Collapsed uses GONE,
        // so the hidden views take no space, and expanded makes them all VISIBLE again.
        if (style == STYLE_COLLAPSED) {
            divider.setVisibility(View.GONE);
            backButton.setImageResource(R.drawable.map_ic_back_white);
            titleText.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            tabDivider.setVisibility(View.GONE);
            shareButton.setImageResource(R.drawable.map_ic_share_white);
            // The follow icon also depends on mode, mirroring the choice made in setMode.
            if (mode == 1) {
                moreButton.setImageResource(R.drawable.map_ic_followed);
            } else {
                moreButton.setImageResource(R.drawable.map_ic_follow_white);
            }
        } else if (style == STYLE_EXPANDED) {
            divider.setVisibility(View.VISIBLE);
            backButton.setImageResource(R.drawable.map_ic_back);
            titleText.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            tabDivider.setVisibility(View.VISIBLE);
            shareButton.setImageResource(R.drawable.map_ic_share);
            if (mode == 1) {
                moreButton.setImageResource(R.drawable.map_ic_followed);
            } else {
                moreButton.setImageResource(R.drawable.map_ic_follow);
            }
        }
    }

    public void setTitle(String title) {
        // An empty title is ignored, so the previous title stays in place.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (titleText == null) {
            return;
        }
        titleText.setText(title);
    }

    /**
     * 初始化TAB标签
     */
    public void setTitleShowMaker(View title) {
        if (title == null) {
            return;
        }
        // A null title view skips tab setup entirely. Otherwise the tab manager receives the
        // container layout, the title view and the tab layout.
        tabHelper.setupTabs(context, containerLayout, title, tabLayout);
    }

    public void setOnTitleClickListener(CommunityDetailsTitleView.OnTitleClickListener listener) {
        this.onTitleClickListener = listener;
    }

    /**
     * Host callbacks. onStyleChanged receives the new code reported through updateStyle, and only
     * after the views have been restyled.
     */
    public interface OnTitleClickListener {
        // 返回事件
        void onBackClick();
        // 分享事件
        void onShareClick();
        // 更多事件
        void onMoreClick();
        // 样式切换事件
        void onStyleChanged(int style);
    }

}

/*
 * Title bar with two looks. Transparent shows only the back, search and favorite icons in light
 * variants. Solid also shows its background, title text, tab strip and divider, with dark icons. A
 * TabHelper ties the tabs to sections of a NestedScrollView and reports style changes; the view
 * applies them through setStyle and then forwards them to the TitleClickListener. The favorite
 * icon depends on both collectState and the current style, so setCollectState and setStyle each
 * pick it from the pair.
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

public class DiscountTransparentTitleView extends ConstraintLayout implements View.OnClickListener {
    /**
     * onStyleChanged compares the helper's reported value with these, so the helper must report
     * one of the two for the look to change.
     */
    public static int STYLE_TRANSPARENT = 0x1001, STYLE_SOLID = 0x1002;

    public Context context;
    public ConstraintLayout titleBarLayout;
    public View backgroundView;
    public TabLayout tabLayout;
    public View dividerView;
    public AppCompatTextView titleText;
    public AppCompatImageView backButton, searchButton, favoriteButton;
    /**
     * collectState 1 means collected, and any other value means uncollected. style starts as
     * transparent, yet no setStyle call runs in the constructor, so the icons first come from the
     * layout XML.
     */
    public int style = STYLE_TRANSPARENT, collectState;
    public TabHelper tabHelper;
    public TitleClickListener titleClickListener;

    public DiscountTransparentTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountTransparentTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_discount_transparent_title, this, true);
        titleBarLayout = rootView.findViewById(R.id.cl_title_bar);
        backgroundView = rootView.findViewById(R.id.v_title_background);
        backButton = rootView.findViewById(R.id.iv_title_back);
        titleText = rootView.findViewById(R.id.tv_title_text);
        searchButton = rootView.findViewById(R.id.iv_title_search);
        // setStyle only swaps icons, so search stays hidden and favorite stays shown unless a
        // caller changes them.
        searchButton.setVisibility(GONE);
        favoriteButton = rootView.findViewById(R.id.iv_title_favorite);
        favoriteButton.setVisibility(VISIBLE);

        // Same lookup as rootView.findViewById, since rootView is this view.
        tabLayout = findViewById(R.id.tl_title_tab);
        dividerView = findViewById(R.id.v_title_divider);
        tabHelper = new TabHelper();
        tabHelper.attach(context, titleBarLayout, tabLayout);

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
    }

    /**
     * An empty title or a null view is silently ignored.
     */
    public void bindTabView(String title, View view) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (null == view) {
            return;
        }
        tabHelper.bindTabView(title, view);
    }

    public void bindScrollView(NestedScrollView scrollView) {
        if (null == scrollView) {
            return;
        }
        if (null == tabLayout) {
            return;
        }
        // Repeated reports of the current style are dropped. A new value is stored before setStyle
        // runs, so a value other than the two constants is kept in style while setStyle leaves the
        // views as they were. The listener hears of the change only after the views are updated.
        tabHelper.bindScrollView(context, tabLayout, scrollView, new TabHelper.OnStyleChangeListener() {
            @Override
            public void onStyleChanged(int position) {
                if (style == position) {
                    return;
                }
                style = position;
                setStyle(style);
                if (null == titleClickListener) {
                    return;
                }
                titleClickListener.onStyleChanged(position);
            }
        });
    }

    public void setTitleShowMaker(View view) {
        if (null == view) {
            return;
        }
        tabHelper.setTitleShowMaker(view);
    }

    /**
     * Empty text or a missing tab layout means no tab is added.
     */
    public void addTabItem(String tabText) {
        if (TextUtils.isEmpty(tabText)) {
            return;
        }
        if (null == tabLayout) {
            return;
        }
        tabHelper.addTab(tabText, tabLayout);
    }

    /**
     * An empty title is ignored, so the previous text stays.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (null == titleText) {
            return;
        }
        titleText.setText(title);
    }

    /**
     * The collected icon is the same in both styles. Uncollected uses the light outline when
     * transparent and the dark one when solid. With a style other than the two constants, an
     * uncollected state sets no image.
     */
    public void setCollectState(int collectState) {
        this.collectState = collectState;
        if (1 == collectState) {
            favoriteButton.setImageResource(R.drawable.discount_ic_title_collected);
        } else {
            if (style == STYLE_TRANSPARENT) {
                favoriteButton.setImageResource(R.drawable.discount_ic_title_uncollected_light);
            } else if (style == STYLE_SOLID) {
                favoriteButton.setImageResource(R.drawable.discount_ic_uncollected_dark);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            if (null == titleClickListener) {
                return;
            }
            titleClickListener.onBackClick();
        } else if (id == R.id.iv_title_search) {
            if (null == titleClickListener) {
                return;
            }
            titleClickListener.onSearchClick();
        } else if (id == R.id.iv_title_favorite) {
            if (null == titleClickListener) {
                return;
            }
            titleClickListener.onFavoriteClick();
        }
    }

    /**
     * A value other than the two constants changes nothing, not even the stored style.
     */
    public void setStyle(int style) {
        if (style == STYLE_TRANSPARENT) {
            this.style = style;
            backgroundView.setVisibility(GONE);
            backButton.setImageResource(R.drawable.discount_ic_title_back_light);
            titleText.setVisibility(GONE);
            tabLayout.setVisibility(GONE);
            dividerView.setVisibility(GONE);
            searchButton.setImageResource(R.drawable.discount_ic_title_search_light);
            if (1 == collectState) {
                favoriteButton.setImageResource(R.drawable.discount_ic_title_collected);
            } else {
                favoriteButton.setImageResource(R.drawable.discount_ic_title_uncollected_light);
            }
        } else if (style == STYLE_SOLID) {
            this.style = style;
            backgroundView.setVisibility(VISIBLE);
            backButton.setImageResource(R.drawable.discount_ic_back_dark);
            titleText.setVisibility(VISIBLE);
            tabLayout.setVisibility(VISIBLE);
            dividerView.setVisibility(VISIBLE);
            searchButton.setImageResource(R.drawable.discount_ic_title_search_dark);
            if (1 == collectState) {
                favoriteButton.setImageResource(R.drawable.discount_ic_title_collected);
            } else {
                favoriteButton.setImageResource(R.drawable.discount_ic_uncollected_dark);
            }
        }
    }

    /**
     * Holds one listener at a time. Null stops all callbacks because every branch checks it.
     */
    public void setOnTitleClickListener(TitleClickListener listener) {
        this.titleClickListener = listener;
    }

    /**
     * onStyleChanged is only called after the new style has been applied to the views.
     */
    public interface TitleClickListener {
        void onBackClick();

        void onSearchClick();

        void onFavoriteClick();

        void onStyleChanged(int style);
    }
}

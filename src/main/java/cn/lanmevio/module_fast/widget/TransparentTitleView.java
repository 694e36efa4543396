/*
 * Renders an overlay title bar that adds a TabLayout and a divider to the two-look scheme. At the
 * top the background, title, tabs and divider are hidden and the icons are light; after scrolling
 * they show and the icons are dark. Scroll tracking, tab setup and tab markers are delegated to a
 * HouseDetailsTabController created in initViews. bindScrollView hands that controller the scroll
 * view and gets style changes back. The style field is shared by that callback, setStyle and
 * setFollowState.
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

import unnamed.HouseDetailsTabController;

public class TransparentTitleView extends ConstraintLayout implements View.OnClickListener{
    public Context context;
    public ConstraintLayout titleBar;
    public View bgView;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public AppCompatImageView shareButton;
    public AppCompatImageView followButton;
    public TabLayout tabLayout;
    public View divider;

    public TitleClickListener titleClickListener;

    /**
     * Created once per view in initViews. Every tab and scroll call goes through this instance.
     */
    public HouseDetailsTabController tabHelper;

    public int followState;

    public static int STYLE_TOP = 0x1001;
    public static int STYLE_SCROLLED = 0x1002;
    public int style = STYLE_TOP;

    public TransparentTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TransparentTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // inflate with attachToRoot true returns this view, so rootView and the plain findViewById
        // calls below search the same tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_transparent_title,this, true);
        titleBar=rootView.findViewById(R.id.cl_title_bar);
        bgView=rootView.findViewById(R.id.v_title_bg);
        backButton = rootView.findViewById(R.id.iv_title_back);
        titleText = rootView.findViewById(R.id.tv_title_text);
        shareButton = rootView.findViewById(R.id.iv_title_share);
        followButton=rootView.findViewById(R.id.iv_title_follow);
        followButton.setVisibility(VISIBLE);
        tabLayout = findViewById(R.id.tl_title_tab);
        divider = findViewById(R.id.v_title_line);
        tabHelper = new HouseDetailsTabController();
        // Runs after tabLayout is found, because it is passed in here.
        tabHelper.setupTabs(context,titleBar,tabLayout);

        // Registering a listener makes the bar clickable, so taps on it are consumed. onClick has
        // no branch for its id, so those taps do nothing.
        titleBar.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    public void bindScrollView(NestedScrollView scrollView){
        if (scrollView == null){
            return;
        }
        // Without a tab layout no scroll tracking is set up, and the style never changes on
        // scroll.
        if (tabLayout == null){
            return;
        }
        tabHelper.bindScrollListeners(
                context, tabLayout, scrollView, new HouseDetailsTabController.ScrollMarkerListener() {
                    @Override
                    public void onStyleChanged(int newStyle) {
                        // Skips repeated values, so setStyle and onStyleChanged run only when the
                        // look actually flips. The listener is notified after the views have been
                        // restyled.
                        if (style == newStyle){
                            return;
                        }
                        style = newStyle;
                        setStyle(style);

                        if (titleClickListener == null){
                            return;
                        }

                        titleClickListener.onStyleChanged(newStyle);
                    }
                });
    }

    public void setTabTitle(String title){
        // Empty titles and a missing tab layout are ignored. Otherwise the title and the tab
        // layout are passed to the controller's removeTab.
        if (TextUtils.isEmpty(title)){
            return;
        }
        if (tabLayout == null){
            return;
        }
        tabHelper.removeTab(title,tabLayout);
    }

    /**
     * followState 1 always shows the followed icon. Other values pick the light or dark icon from
     * the style field, which the tab controller callback and setStyle update.
     */
    public void setFollowState(int followState){
        this.followState=followState;
        if (followState==1){
            followButton.setImageResource(R.drawable.details_ic_title_followed);
        }else{
            if (style == STYLE_TOP){
                followButton.setImageResource(R.drawable.details_ic_title_follow_light);
            }else if (style == STYLE_SCROLLED){
                followButton.setImageResource(R.drawable.details_ic_title_follow_dark);
            }
        }
    }

    public void bindTitleTab(String tab, View view){
        // Both arguments must be present; the tab name and the view are then passed to
        // updateMarkerDeferred.
        if (TextUtils.isEmpty(tab)){
            return;
        }

        if (view == null){
            return;
        }

        tabHelper.updateMarkerDeferred(tab,view);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. A missing listener makes each branch a no-op.
        if (v.getId() == R.id.iv_title_back){
            if (titleClickListener == null){
                return;
            }
            titleClickListener.onBackClick();
        }else if (v.getId() == R.id.iv_title_share){
            if (titleClickListener == null){
                return;
            }
            titleClickListener.onShareClick();
        } else if (v.getId() == R.id.iv_title_follow) {
            if (titleClickListener == null){
                return;
            }
            titleClickListener.onFollowClick();
        }
    }

    /**
     * This also updates the style field. Values other than the two constants change nothing.
     */
    public void setStyle(int style){
        if (style == STYLE_TOP){
            this.style = style;
            bgView.setVisibility(GONE);
            backButton.setImageResource(R.drawable.details_ic_title_back_light);
            titleText.setVisibility(GONE);
            tabLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
            shareButton.setImageResource(R.drawable.details_ic_title_share_light);
            if(followState==1){
                followButton.setImageResource(R.drawable.details_ic_title_followed);
            }else{
                followButton.setImageResource(R.drawable.details_ic_title_follow_light);
            }

        }else if (style == STYLE_SCROLLED){
            this.style = style;
            bgView.setVisibility(VISIBLE);
            backButton.setImageResource(R.drawable.details_ic_title_back_dark);
            titleText.setVisibility(VISIBLE);
            tabLayout.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
            shareButton.setImageResource(R.drawable.details_ic_title_share_dark);
            if(followState==1){
                followButton.setImageResource(R.drawable.details_ic_title_followed);
            }else{
                followButton.setImageResource(R.drawable.details_ic_title_follow_dark);
            }
        }
    }

    public void setTitle(String title){
        // Null or empty text leaves the current title in place. The text shows only while the
        // style is STYLE_SCROLLED.
        if (TextUtils.isEmpty(title)){
            return;
        }
        if (titleText == null){
            return;
        }
        titleText.setText(title);
    }

    public void setOnTitleClickListener(
            TitleClickListener titleClickListener){
        this.titleClickListener = titleClickListener;
    }

    public interface TitleClickListener{
        void onShareClick();
        void onBackClick();
        void onFollowClick();
        void onStyleChanged(int style);
    }

    public void setTitleShowMaker(View view){
        // A null view is ignored; any other view goes to the controller's updateScrollThreshold.
        if (view == null){
            return;
        }
        tabHelper.updateScrollThreshold(view);
    }
}

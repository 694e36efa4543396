/*
 * Renders a title bar that overlays content and switches between two looks as a NestedScrollView
 * scrolls. At the top it hides its background and title and uses light icons; once scrolled it
 * shows them and uses dark icons. The style field is shared by the scroll listener, setStyle and
 * setFollowState, so the follow icon picks the variant that matches the current look. Back, share
 * and follow clicks, and every style update, go to a single SimpleTitleClickListener. The icons
 * keep the layout's own look until setStyle runs or the bound view scrolls.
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

public class SimpleTransparentTitleView extends ConstraintLayout implements View.OnClickListener{
    public Context context;
    public ConstraintLayout titleBar;
    public View bgView;
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public AppCompatImageView shareButton;
    public AppCompatImageView followButton;

    /**
     * May be null. Every use checks it first, so callbacks are dropped until a listener is set.
     */
    public SimpleTitleClickListener titleClickListener;

    /**
     * 1 means followed; any other value shows the follow icon in the current style's variant.
     */
    public int followState;

    /**
     * setStyle acts only on these two values. They are also passed out through onStyleChanged, so
     * listeners compare against them.
     */
    public static int STYLE_TOP = 0x1001;
    public static int STYLE_SCROLLED = 0x1002;
    public int style = STYLE_TOP;

    public SimpleTransparentTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SimpleTransparentTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews(){
        // With attachToRoot true, the layout's views become children of this view, and lookups on
        // rootView find them.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_simple_transparent_title,this, true);
        titleBar=rootView.findViewById(R.id.cl_title_bar);
        bgView=rootView.findViewById(R.id.v_title_bg);
        backButton = rootView.findViewById(R.id.iv_title_back);
        titleText = rootView.findViewById(R.id.tv_title_text);
        shareButton = rootView.findViewById(R.id.iv_title_share);
        followButton=rootView.findViewById(R.id.iv_title_follow);
        followButton.setVisibility(VISIBLE);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    public void bindScrollView(NestedScrollView scrollView){
        if (scrollView == null){
            return;
        }

        // Replaces any scroll listener already on the view, because NestedScrollView holds only
        // one.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 360 is in pixels, so the switch point moves with screen density. The style is
                // applied and the listener notified on every scroll event, even when the style is
                // unchanged: scrolling from 100 to 200 calls onStyleChanged(STYLE_TOP) again.
                if (scrollY > 360){
                    style = STYLE_SCROLLED;
                }else{
                    style = STYLE_TOP;
                }

                setStyle(style);

                if (titleClickListener != null){
                    titleClickListener.onStyleChanged(style);
                }

            }
        });
    }


    /**
     * followState 1 always shows the followed icon. Any other value picks the light or dark follow
     * icon from the style field. That field is set by the scroll listener and by
     * setStyle(int).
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


    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each branch returns quietly when no listener is set.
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

    public void setFollowVisible(boolean visible){
        if (followButton == null){
            return;
        }
        // GONE removes the icon from layout, so the space it took collapses.
        followButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The follow icon is recomputed here because its unfollowed image has light and dark variants,
     * while the followed image is the same in both styles. Values other than the two constants
     * leave both the views and the style field unchanged.
     */
    public void setStyle(int style){
        if (style == STYLE_TOP){
            this.style = style;
            bgView.setVisibility(GONE);
            backButton.setImageResource(R.drawable.details_ic_title_back_light);
            titleText.setVisibility(GONE);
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
            shareButton.setImageResource(R.drawable.details_ic_title_share_dark);
            if(followState==1){
                followButton.setImageResource(R.drawable.details_ic_title_followed);
            }else{
                followButton.setImageResource(R.drawable.details_ic_title_follow_dark);
            }
        }
    }

    public void setTitle(String title){
        // A null or empty title is ignored, so the previous text stays. The title is visible only
        // in STYLE_SCROLLED.
        if (TextUtils.isEmpty(title)){
            return;
        }
        if (titleText == null){
            return;
        }
        titleText.setText(title);
    }

    public void setOnTitleClickListener(
            SimpleTitleClickListener titleClickListener){
        this.titleClickListener = titleClickListener;
    }

    public interface SimpleTitleClickListener{
        void onShareClick();
        void onBackClick();
        void onFollowClick();
        void onStyleChanged(int style);
    }
}

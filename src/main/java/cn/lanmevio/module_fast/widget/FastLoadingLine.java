/*
 * Pulses a single line view while loading: showLoading makes it visible and runs an endlessly
 * repeating scale and fade, and hideLoading stops the animation and removes the line from layout.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import cn.lanmevio.hhfp.R;

public class FastLoadingLine extends FrameLayout {
    public View loadingView;

    public FastLoadingLine(Context context) {
        super(context);
        initView(context);
    }

    public FastLoadingLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FastLoadingLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With a null root, the layout_ attributes on the inflated root are ignored, and addView
        // gives it FrameLayout's default layout params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.fast_loading_line, null);
        loadingView = contentView.findViewById(R.id.v_loading_line);
        addView(contentView);
    }

    public void showLoading() {
        if (loadingView == null) {
            return;
        }
        // Width goes from 0.3 to full size while height stays fixed, and the pivot sits at the
        // center, so the line grows outward from its middle as alpha fades from 1.0 to 0.2. Each
        // child repeats forever, and both share the 500 ms duration set on the AnimationSet.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(animationSet);
    }

    public void hideLoading() {
        if (loadingView == null) {
            return;
        }
        // The animation is cleared before hiding; otherwise the infinite animation would keep
        // running on the hidden view.
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
    }
}

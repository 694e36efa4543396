/*
 * Wraps an inflated line view and runs a repeating pulse on it while loading. startLoading shows
 * the view and animates it, and stopLoading clears the animation and hides the view. Both can be
 * called repeatedly and in any order, and both return early when the line view was not found.
 */
package cn.lanmevio.module_fact.widget;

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

public class FactLoadingLine extends FrameLayout {
    public View loadingView;

    public FactLoadingLine(Context context) {
        super(context);
        initView(context);
    }

    public FactLoadingLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FactLoadingLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied
        // and addView gives it the frame's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.fact_loading_line, null);
        loadingView = view.findViewById(R.id.fact_loading_view);
        addView(view);
    }

    public void startLoading() {
        if (loadingView == null){
            return;
        }
        // Stretches horizontally from 30% to full width about the center while the height stays
        // fixed, and fades from opaque to 20% alpha. Each child animation repeats without end, and
        // the set supplies a 500 ms duration and a shared interpolator.
        Animation scaleAnimation = new ScaleAnimation(0.3f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation alphaAnimation = new AlphaAnimation(1f, 0.2f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        loadingView.setVisibility(VISIBLE);
        // Each call builds a new set, and starting it replaces any animation already on the view.
        loadingView.startAnimation(animationSet);
    }

    public void stopLoading() {
        if (loadingView == null){
            return;
        }
        loadingView.clearAnimation();
        loadingView.setVisibility(GONE);
    }
}

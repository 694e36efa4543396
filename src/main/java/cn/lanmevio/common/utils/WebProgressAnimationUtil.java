/*
 * Animates a web page loading bar. startProgressAnimation eases the bar from the stored current
 * progress to a new value over 300 ms. startDismissAnimation fades the bar out while filling it to
 * 100, then hides it and resets it to 0. The stored progress and the isAnimStart flag are written
 * only by their setters, except that the end of the dismiss clears isAnimStart, so callers must
 * keep mCurrentProgress updated themselves.
 */
package cn.lanmevio.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public class WebProgressAnimationUtil {
    private ProgressBar mProgressBar;
    private boolean isAnimStart = false;
    private int mCurrentProgress = 0;


    public WebProgressAnimationUtil(ProgressBar mProgressBar) {
        this.mProgressBar = mProgressBar;
    }

    public void startDismissAnimation(final int endProgress) {
        if (mProgressBar == null) {
            return;
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1500);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f

                // Progress moves linearly from endProgress to 100 with the animated fraction; e.g.
                // endProgress 80 at fraction 0.5 gives 80 + 20 * 0.5 = 90.
                int offset = 100 - endProgress;
                if (mProgressBar != null) {
                    mProgressBar.setProgress((int) (endProgress + offset * fraction));
                }
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Progress is reset to 0 and the bar hidden once the fade completes.
                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        anim.start();
    }

    public void startProgressAnimation(int newProgress) {
        if (mProgressBar == null) {
            return;
        }
        // The animation starts from mCurrentProgress, which this method itself never updates.
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", mCurrentProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    public boolean isAnimStart() {
        return isAnimStart;
    }

    public void setAnimStart(boolean animStart) {
        isAnimStart = animStart;
    }

    public void setCurrentProgress(int currentProgress) {
        mCurrentProgress = currentProgress;
    }
}

/*
 * Propagation that staggers when views start sliding. Each view's delay grows with its distance
 * from the side opposite the slide edge plus its offset from the epicenter along the other axis.
 * That distance is divided by the scene size along the slide axis. getStartDelay() measures the
 * scene root on screen and turns this normalized distance into milliseconds using the transition
 * duration and the propagation speed. Appearing views get positive delays and disappearing views
 * negative ones.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class SlideTransition extends VisibilityPropagation {
    /**
     * Divides the delay, so larger values shorten every delay; the setter rejects zero.
     */
    public float mPropagationSpeed = 3.0f;
    public int mSlideEdge = Gravity.BOTTOM;


    @Override
    public long getStartDelay(ViewGroup sceneRoot,
                             Transition transition, TransitionValues startValues, TransitionValues endValues) {
        // With no values at either end there is nothing to position, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0;
        }

        TransitionValues positionValues;
        final int directionMultiplier;
        Rect epicenter = transition.getEpicenter();
        // A view counts as appearing when it has end values and was not visible at the start;
        // otherwise the start position is used and the delay is negated.
        if (endValues != null && getViewVisibility(startValues) != View.VISIBLE) {
            positionValues = endValues;
            directionMultiplier = 1;
        } else {
            positionValues = startValues;
            directionMultiplier = -1;
        }
        int viewCenterX = getViewX(positionValues);
        int viewCenterY = getViewY(positionValues);
        final int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        // Screen bounds of the scene root, including its current translation.
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Without an epicenter, the centre of the scene root is used.
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }

        // Worked example: bottom edge, root top 0 and height 1000, view centre y 800, epicenter x
        // equal to the view's x. The raw distance is 800, which normalizes to 0.8.
        float distance = (float) calculateDistance(sceneRoot, viewCenterX, viewCenterY,
                epicenterX, epicenterY, left, top, right, bottom) / getSlideDimension(sceneRoot);
        long duration = transition.getDuration();
        long delay;
        // A negative duration means none was set, so 300 ms is assumed. Continuing the example for
        // an appearing view: 300 * 1 / 3.0 * 0.8 gives a delay of 80 ms.
        if (duration < 0) {
            duration = 300;
        }
        delay = Math.round((duration * directionMultiplier / mPropagationSpeed * distance));
        return delay;
    }


    /**
     * LEFT, RIGHT, START and END normalize by width; any other edge normalizes by height.
     */
    public final int getSlideDimension(ViewGroup sceneRoot) {
        if (mSlideEdge == Gravity.LEFT || mSlideEdge == Gravity.RIGHT ||
                mSlideEdge == Gravity.START || mSlideEdge == Gravity.END) {
            return sceneRoot.getWidth();
        }
        return sceneRoot.getHeight();
    }


    public final int calculateDistance(View sceneRoot,
                                       int viewCenterX, int viewCenterY,
                                       int epicenterX, int epicenterY,
                                       int left, int top,
                                       int right, int bottom) {
        final int distance;
        int slideEdge = mSlideEdge;
        // START and END are resolved to LEFT or RIGHT from the scene root's layout direction, so
        // right-to-left layouts mirror the slide.
        if (slideEdge == Gravity.START) {
            final boolean isRtl = ViewCompat.getLayoutDirection(sceneRoot)
                    == View.LAYOUT_DIRECTION_RTL;
            slideEdge = isRtl ? Gravity.RIGHT : Gravity.LEFT;
        } else if (slideEdge == Gravity.END) {
            final boolean isRtl = ViewCompat.getLayoutDirection(sceneRoot)
                    == View.LAYOUT_DIRECTION_RTL;
            slideEdge = isRtl ? Gravity.LEFT : Gravity.RIGHT;
        }
        switch (slideEdge) {
            case Gravity.LEFT:
                // Each case measures from the side opposite the slide edge to the view centre,
                // then adds the view's distance from the epicenter across the other axis.
                distance = right - viewCenterX + Math.abs(epicenterY - viewCenterY);
                break;
            case Gravity.TOP:
                distance = bottom - viewCenterY + Math.abs(epicenterX - viewCenterX);
                break;
            case Gravity.RIGHT:
                distance = viewCenterX - left + Math.abs(epicenterY - viewCenterY);
                break;
            case Gravity.BOTTOM:
                distance = viewCenterY - top + Math.abs(epicenterX - viewCenterX);
                break;
            // Any edge value other than the four resolved ones gives zero distance and so zero
            // delay.
            default:
                distance = 0;
                break;
        }
        return distance;
    }

    /**
     * Changes the speed that the transition delays propagate with.
     *
     * @param propagationSpeed The speed of propagation. Speed cannot be 0.
     */
    public void setPropagationSpeed(float propagationSpeed) {
        if (propagationSpeed == 0) {
            throw new IllegalArgumentException("propagationSpeed may not be 0");
        }
        mPropagationSpeed = propagationSpeed;
    }

    /**
     * Changes the edge that Views appear and disappear from.
     *
     * @param slideEdge One of
     *                  {@link Gravity#LEFT}, {@link Gravity#TOP}, {@link Gravity#RIGHT},
     *                  {@link Gravity#BOTTOM}, {@link Gravity#START}, and {@link Gravity#END}.
     */
    public void setSlideEdge(int slideEdge) {
        // Any int is accepted; values outside the six documented ones give no stagger.
        mSlideEdge = slideEdge;
    }
}

/*
 * Declares an Android interpolator that also reports a current value through getValue.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class AbstractProgressInterpolator implements Interpolator
{
    
    public abstract float getValue();
    
    @Override
    public abstract float getInterpolation(float progress);
}

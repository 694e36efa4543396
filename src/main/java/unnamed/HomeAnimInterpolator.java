/*
 * Maps t to 1 − (1 − t)²; at t = 0.5 it returns 0.75, and 0 and 1 map to themselves.
 */
package unnamed;

import android.animation.TimeInterpolator;

/**
 * 首页精简下拉框的展开/收起：先快后慢
 */
public class HomeAnimInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}

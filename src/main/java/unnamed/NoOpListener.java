package unnamed;

import android.graphics.PointF;

/**
 * NoOpListener is a listener that does nothing.
 */
public class NoOpListener implements ChangeListener {

    /**
     * Both callbacks ignore their arguments; use it where a listener is required.
     */
    @Override
    public void onValueChanged(float angle, int color) {
    }

    @Override
    public void onPointChanged(PointF point, int color) {
    }

}

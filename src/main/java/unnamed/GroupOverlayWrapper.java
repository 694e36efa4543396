/*
 * Adapts a ViewGroup's overlay to the OverlayHost interface. Each add and remove of a drawable or
 * view is passed straight to the ViewGroupOverlay taken once at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import androidx.annotation.NonNull;

/**
 * ViewGroup.getOverlay exists only from API 18, which this minimum SDK mark reflects.
 */
@MinSdk(18)
public class GroupOverlayWrapper implements OverlayHost {

    /**
     * Fetched once in the constructor and reused for every call.
     */
    public final ViewGroupOverlay overlay;

    public GroupOverlayWrapper(@NonNull ViewGroup group) {
        overlay = group.getOverlay();
    }

    @Override
    public void add(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void add(@NonNull View view) {
        overlay.add(view);
    }

    @Override
    public void remove(@NonNull View view) {
        overlay.remove(view);
    }
}

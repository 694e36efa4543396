/*
 * Overlay host for a ViewGroup whose add and remove calls pass views straight to the inherited
 * delegate. from() casts whatever ViewGroupOverlayBase.getOverlay returns for the host view to
 * this type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

public class ViewGroupOverlayCompat extends ViewGroupOverlayBase implements OverlayHost {

    public ViewGroupOverlayCompat(Context context, ViewGroup hostView, View requestingView) {
        super(context, hostView, requestingView);
    }

    public static ViewGroupOverlayCompat from(ViewGroup hostView) {
        return (ViewGroupOverlayCompat) ViewGroupOverlayBase.getOverlay(hostView);
    }

    @Override
    public void add(@NonNull View view) {
        delegate.add(view);
    }

    @Override
    public void remove(@NonNull View view) {
        delegate.remove(view);
    }

}

/*
 * Abstract source of one View: subclasses implement getView, and the marker constructor simply
 * delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.View;
import androidx.annotation.NonNull;

public abstract class ViewProvider {

    public ViewProvider() {
    }

    public ViewProvider(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * 获取视图提供者的视图
     *
     * @return View
     */
    @NonNull
    public abstract View getView();
}

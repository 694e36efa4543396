/*
 * Casts the argument to a PopupMenu and returns its drag-to-open touch listener; other types throw
 * ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuHelper {

    @Nullable
    public static View.OnTouchListener getDragListener(@NonNull Object popupMenu) {

        return ((PopupMenu) popupMenu).getDragToOpenListener();
    }
}

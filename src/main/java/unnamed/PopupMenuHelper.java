package unnamed;

import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuHelper {

    @NullableMark
    public static View.OnTouchListener getDragListener(@NonNullMark Object popupMenu) {

        // popupMenu must be an android.widget.PopupMenu, or this throws ClassCastException.
        return ((PopupMenu) popupMenu).getDragToOpenListener();
    }
}

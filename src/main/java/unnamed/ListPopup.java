package unnamed;

import androidx.annotation.RestrictTo;

import android.widget.ListView;

/**
 * Marked for use only within its own library group prefix, not by outside callers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ListPopup {

  /**
   * Show the popup.
   */
  void show();

  /**
   * Hide the popup.
   */
  void dismiss();

  /**
   * Returns true if the popup is currently showing, false otherwise.
   */
  boolean isShowing();

  /**
   * Returns the {@link android.widget.ListView ListView} of this popup.
   */
  ListView getListView();
}

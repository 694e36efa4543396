package unnamed;

import androidx.annotation.AttrRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * A popup menu with {@link MenuItem} instances, anchored to a view.
 */
public class AnchoredPopupMenu {
    public final Context context;
    public final MenuBuilder menu;
    public final MenuPopupHelper popup;
    /**
     * Created lazily by getDragToOpenListener and reused afterwards.
     */
    public View.OnTouchListener dragTouchListener;
    /**
     * Both listeners are read when an event happens, so they can be set or replaced at any time.
     */
    public OnMenuItemClickListener menuItemClickListener;
    public OnDismissListener dismissListener;
    public final View anchorView;

    /**
     * Interface responsible for receiving menu item click events sent from the menu popup.
     */
    public interface OnMenuItemClickListener {
        /**
         * This method will be invoked when a menu item is clicked
         *
         * @param item the menu item that was clicked
         * @return {@code true} if click event has been consumed
         */
        boolean onMenuItemClick(MenuItem item);
    }

    /**
     * Callback interface invoked when the menu popup has been dismissed.
     */
    public interface OnDismissListener {
        /**
         * Called when the menu popup has been dismissed.
         *
         * @param helper the popup menu that was dismissed.
         */
        void onDismiss(AnchoredPopupMenu helper);
    }

    /**
     * Construct a new popup menu.
     *
     * @param context the context to use when creating the popup
     * @param view the view to use as an anchor for the menu popup
     */
    public AnchoredPopupMenu(@NonNull Context context, @NonNull View view) {
        // Defaults are no gravity, the theme's popupMenuStyle and no style resource.
        this(context, view, Gravity.NO_GRAVITY);
    }

    /**
     * Construct a new popup menu.
     *
     * @param context the context to use when creating the popup
     * @param view the view to use as an anchor for the menu popup
     * @param gravity the alignment of the popup relative to the anchor view
     */
    public AnchoredPopupMenu(@NonNull Context context, @NonNull View view, int gravity) {
        this(context, view, gravity, androidx.appcompat.R.attr.popupMenuStyle, 0);
    }

    /**
     * Construct a new popup menu.
     *
     * @param context the context to use when creating the popup
     * @param view the view to use as an anchor for the menu popup
     * @param gravity the alignment of the popup relative to the anchor view
     * @param popupStyleAttr style attribute (in the theme) for the popup
     * @param popupStyleRes style resource to style the popup
     */
    public AnchoredPopupMenu(@NonNull Context context, @NonNull View view, int gravity,
                           @AttrRes int popupStyleAttr, @StyleRes int popupStyleRes) {
        this.context = context;
        anchorView = view;

        menu = new MenuBuilder(context);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
                // Returns false when no listener is set, so the click is not consumed.
                return menuItemClickListener != null
                        && menuItemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(@NonNull MenuBuilder menu) {
            }
        });

        // The popup is placed beside the anchor instead of covering it.
        final boolean overlapAnchor = false;
        popup = new MenuPopupHelper(context, menu, view, overlapAnchor, popupStyleAttr, popupStyleRes);

        popup.setGravity(gravity);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // When no listener is set, a dismissal is simply ignored.
                if (dismissListener != null) {
                    dismissListener.onDismiss(AnchoredPopupMenu.this);
                }
            }
        });
    }

    /**
     * Inflates a menu resource into this popup's menu.
     *
     * @param resId the menu resource to inflate
     */
    public void inflateMenu(@MenuRes int resId) {
        getMenuInflater().inflate(resId, menu);
    }

    /**
     * Return the menu to display in the popup.
     *
     * @return the menu to display in the popup
     */
    @NonNull
    public Menu getMenu() {
        return menu;
    }

    /**
     * Returns a {@link MenuInflater} with the popup's context.
     */
    @NonNull
    public MenuInflater getMenuInflater() {
        // A new inflater is made on every call; nothing is cached.
        return new SupportMenuInflater(context);
    }

    /**
     * Set a listener that will be notified when the menu popup is dismissed.
     *
     * @param listener Listener that will be notified when the menu popup is dismissed.
     */
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Set a listener that will be notified when a menu item is clicked.
     *
     * @param menuItemClickListener Listener that will be notified when a menu item is clicked.
     */
    public void setOnMenuItemClickListener(
            @Nullable OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    /**
     * Set the gravity for this popup.
     *
     * @param gravity the desired gravity.
     */
    public void setGravity(int gravity) {
        this.popup.setGravity(gravity);
    }

    /**
     * Shows the popup menu.
     */
    public void show() {
        popup.show();
    }

    /**
     * Hide this popup menu, if it is currently showing.
     */
    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Returns an {@link View.OnTouchListener} that will show the popup menu when the
     * associated view is touched or dragged.
     */
    @NonNull
    public View.OnTouchListener getDragToOpenListener() {
        // Built once, so repeated calls return the same listener instance.
        if (dragTouchListener == null) {
            dragTouchListener = new ForwardingListener(anchorView) {
                @Override
                public ShowableListMenu getPopup() {
                    return popup.getPopup();
                }

                @Override
                public boolean onForwardingStarted() {
                    // A drag gesture shows the menu when forwarding starts and dismisses it when
                    // forwarding stops.
                    AnchoredPopupMenu.this.show();
                    return true;
                }

                @Override
                public boolean onForwardingStopped() {
                    AnchoredPopupMenu.this.dismiss();
                    return true;
                }
            };
        }
        return dragTouchListener;
    }

    public int getGravity() {
        // Read back from the popup helper, so it reflects both the constructor value and
        // setGravity.
        return popup.getGravity();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public ListView getListView() {
        if (!popup.isShowing()) {
            // Null while the popup is not showing.
            return null;
        }

        return popup.getListView();
    }
}

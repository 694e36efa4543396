/*
 * Registers a listener per action id; listeners receive that id and the matching
 * ItemActions.Action.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemActionCallback {
    void setItemActionListener(int actionId, @NonNull ItemActionListener listener);

    interface ItemActionListener {
        void onItemAction(int actionId, @NonNull ItemActions.Action action);
    }
}

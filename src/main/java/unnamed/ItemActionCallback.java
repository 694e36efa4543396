package unnamed;

public interface ItemActionCallback {
    void setItemActionListener(int actionId, @vd3 ItemActionListener listener);

    /**
     * onItemAction also receives the actionId, so one listener can serve several registered
     * actions.
     */
    interface ItemActionListener {
        void onItemAction(int actionId, @vd3 ItemActions.Action action);
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkable options of the filter menus, whatever their bean: item 0 ("unlimited") excludes the
 * others, the others may be checked together. The checked flag holds the taps on screen, the
 * locked flag the choice confirmed by getSelectedItems.
 */
public abstract class CheckableListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> items = new ArrayList<>();

    protected abstract boolean isChecked(T item);

    protected abstract void setChecked(T item, boolean checked);

    protected abstract void setLocked(T item, boolean locked);

    protected abstract boolean isLocked(T item);

    /**
     * Whether a checked item is part of the confirmed result; the "unlimited" item may not be.
     */
    protected boolean isResult(T item) {
        return true;
    }

    /**
     * Called after a tap changed the checks.
     */
    protected void onToggled() {
    }

    /**
     * A null list is ignored; the beans are kept by reference.
     */
    public void setData(List<T> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    protected void toggle(int position) {
        T item = items.get(position);
        if (item == null) return;
        if (position == 0) {
            setChecked(item, !isChecked(item));
            if (isChecked(item)) {
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i) != null) setChecked(items.get(i), false);
                }
            }
        } else {
            if (items.get(0) != null) setChecked(items.get(0), false);
            setChecked(item, !isChecked(item));
        }
        notifyDataSetChanged();
        onToggled();
    }

    /**
     * Confirms the taps and returns the checked items that count as a result, in list order.
     */
    public List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (T item : items) {
            if (item == null) continue;
            setLocked(item, isChecked(item));
            if (isChecked(item) && isResult(item)) selected.add(item);
        }
        return selected;
    }

    /**
     * Unchecks every item on screen; the confirmed choice stays for restoreSelection.
     */
    public void uncheckAll() {
        for (T item : items) {
            if (item != null) setChecked(item, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the taps since the last confirm.
     */
    public void restoreSelection() {
        for (T item : items) {
            if (item != null) setChecked(item, isLocked(item));
        }
        notifyDataSetChanged();
    }

    /**
     * Clears both the taps and the confirmed choice.
     */
    public void resetSelection() {
        for (T item : items) {
            if (item == null) continue;
            setChecked(item, false);
            setLocked(item, false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Shows a list of MultiItemBean as tappable text options and keeps two flags on each bean.
 * isChecked is what the screen shows; taps toggle it, and item 0 clears the others unless
 * firstItemExclusive is false. isLockChecked is the committed choice: getSelectedItems commits it,
 * restoreSelection brings it back to the screen, and resetSelection clears both. singleChoice only
 * changes colours and background, not the toggling.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.MultiItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：多项目列表适配器
 */
public class MultiItemAdapter extends RecyclerView.Adapter<MultiItemAdapter.ItemViewHolder> {
    public Context context;
    /**
     * setData stores the list without copying. The adapter writes the flags straight into these
     * beans, so callers holding the list see the changes.
     */
    public List<MultiItemBean> items;

    public OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(MultiItemBean bean);
    }

    /**
     * Read only by onBindViewHolder to pick the alt styling; setMultiSelect writes it.
     */
    public boolean singleChoice;

    /**
     * When false, every item toggles on its own and item 0 excludes nothing, for lists that have
     * no "不限" entry. restoreSelection, resetSelection and getSelectedItems work the same way in
     * both cases.
     */
    public boolean firstItemExclusive = true;


    public MultiItemAdapter(Context context) {
        this.context  = context;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_multi, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if (items == null) {
            return;
        }
        final MultiItemBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        holder.textView.setText(bean.name);
        if (singleChoice) {
            if (bean.isChecked) {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text_checked_alt));
                holder.textView.setBackgroundResource(R.drawable.widget_option_checked_alt);
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text));
                holder.textView.setBackgroundResource(R.drawable.widget_option_unchecked);
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            if (bean.isChecked) {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text_checked));
                holder.textView.setBackgroundResource(R.drawable.widget_option_checked);
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text));
                holder.textView.setBackgroundResource(R.drawable.widget_option_unchecked);
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // The listener is rebuilt on every bind and captures that bind's position.
        holder.textView.setOnClickListener((view) -> onItemClick(position, bean, view));
    }

    private void onItemClick(int position, MultiItemBean bean, View view) {
        toggleItem(position);
        if (listener == null) {
            return;
        }
        this.listener.onItemClick(bean);
    }

    // 第 0 项与其他项互斥，其他项可多选（firstItemExclusive 为 false 时各项独立切换）
    private void toggleItem(int position) {
        if (items == null) {
            return;
        }
        if (items.size() > position) {
            MultiItemBean bean = items.get(position);
            if (bean == null) {
                return;
            }
            if (!firstItemExclusive) {
                bean.isChecked = !bean.isChecked;
            } else if (position == 0) {
                if (bean.isChecked) {
                    items.get(0).isChecked = false;
                } else {
                    items.get(0).isChecked = true;
                    for (int i = 1; i < items.size(); i++) {
                        if (items.get(i) != null) items.get(i).isChecked = false;
                    }
                }
            } else {
                if (items.get(0) != null) items.get(0).isChecked = false;
                bean.isChecked = !bean.isChecked;
            }
        }
        // Refreshes the whole list, because a tap on item 0 or any other item can change several
        // rows at once.
        this.notifyDataSetChanged();
    }

    /**
     * Copies isLockChecked into isChecked for each non-null item, undoing on-screen changes made
     * since the last commit.
     */
    public void restoreSelection() {
        for (int i = 0; i < items.size(); i++) {
            MultiItemBean bean = items.get(i);
            if (!(bean == null)) {
                if (bean.isLockChecked) {
                    items.get(i).isChecked = true;
                } else {
                    items.get(i).isChecked = false;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    public void resetSelection() {
        for (int i = 0; i < items.size(); i++) {
            MultiItemBean bean = items.get(i);
            if (!(bean == null)) {
                items.get(i).isChecked = false;
                items.get(i).isLockChecked = false;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Commits the on-screen choice: each checked item with a non-zero val is returned, locked and
     * unchecked; unchecked items lose their lock; items with val 0 keep their flags. Example: item
     * 0 (val 0) and A checked, B not, returns [A], leaves B unlocked and item 0 still checked. No
     * refresh is triggered here.
     */
    public List<MultiItemBean> getSelectedItems() {
        List<MultiItemBean> newItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MultiItemBean bean = items.get(i);
            if (!(bean == null || bean.val == 0)) {
                if (bean.isChecked) {
                    items.get(i).isChecked = false;
                    items.get(i).isLockChecked = true;
                    newItems.add(bean);
                } else {
                    items.get(i).isLockChecked = false;
                }
            }
        }
        return newItems;
    }

    public void setMultiSelect(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * Unchecks every item on screen; the committed selection stays for restoreSelection.
     */
    public void uncheckAll() {
        for (int i = 0; i < items.size(); i++) {
            MultiItemBean bean = items.get(i);
            if (bean != null) {
                bean.isChecked = false;
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * The val of each item checked on screen, as text, in list order.
     */
    public List<String> getSelectedValues() {
        // Unlike getSelectedItems, this includes val 0 items and changes no flags.
        List<String> values = new ArrayList<>();
        for (MultiItemBean bean : items) {
            if (bean != null && bean.isChecked) values.add(String.valueOf(bean.val));
        }
        return values;
    }

    /**
     * The val2 range of each item checked on screen that has one, in list order.
     */
    public List<List<Integer>> getSelectedRanges() {
        List<List<Integer>> ranges = new ArrayList<>();
        for (MultiItemBean bean : items) {
            if (bean != null && bean.isChecked && bean.val2 != null) ranges.add(bean.val2);
        }
        return ranges;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list is ignored and the current items stay.
     */
    public void setData(List<MultiItemBean> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.itemText);
        }
    }
}

package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the My lists' adapters (follows, history, reminders): keeps the rows' items and wraps
 * each row with the menu that TxSlideRecyclerView slides out ("删除", the holder's rootView).
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    /** Replaces the items: the list given is kept (not copied), so its later changes are the rows'. */
    public void setItems(List<T> list) {
        items = list;
    }

    /** Adds a page of items after the others. */
    public void appendItems(List<T> list) {
        items.addAll(list);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row as the sliding list wants it: the content as wide as the list, then the menu beyond
     * its right edge (the second child, whose width the list slides by).
     */
    public static View wrapItemView(ViewGroup parent, View content) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        row.addView(content, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView menu = new TextView(parent.getContext());
        menu.setId(R.id.slide_menu_delete);
        menu.setText("删除");
        menu.setTextColor(Color.WHITE);
        menu.setGravity(Gravity.CENTER);
        menu.setBackgroundColor(parent.getResources().getColor(R.color.slide_menu_delete));
        int menuWidth = (int) (80 * parent.getResources().getDisplayMetrics().density);
        row.addView(menu, new LinearLayout.LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return row;
    }
}

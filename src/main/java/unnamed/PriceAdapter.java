/*
 * RecyclerView adapter for a list of price-range labels that the user taps to toggle. The first
 * item acts as an exclusive option: checking it clears all the others, and tapping any other item
 * clears it. Each PriceBean keeps a pending isChecked, shown on screen, and a committed
 * isLockChecked. getSelectedItems commits the pending choice, restoreSelection goes back to the
 * committed one, and resetSelection clears both. selectMode only switches which checked styling is
 * drawn.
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

import cn.lanmevio.library_widget.bean.PriceBean;

import java.util.ArrayList;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {
    public Context context;
    public List<PriceBean> prices;
    /**
     * Only chooses between two checked styles in onBindViewHolder; tap behaviour is the same
     * either way.
     */
    public boolean selectMode; //默认非选择模式

    // 定义一个回调接口
    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * Told on every tap, before the tapped item's state changes, even when the position is outside
     * the list.
     */
    public SelectionListener listener;

    public PriceAdapter(Context context) {
        this.context = context;
        prices = new ArrayList<>();
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView label;

        public PriceViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_label);
        }
    }

    /**
     * Example with items [Any, A, B] and A checked: tapping Any checks it and clears A. Tapping B
     * next clears Any and checks B, while A stays cleared.
     */
    private void toggleSelection(int position) {
        if (prices == null)
            return;

        // Because this fires first, a listener that reads isChecked sees the state from before the
        // tap.
        if (listener != null)
            listener.onSelectionChanged();

        if (prices.size() > position) {
            PriceBean priceBean = prices.get(position);
            if (priceBean == null)
                return;

            if (position == 0) {
                if (priceBean.isChecked) {
                    prices.get(0).isChecked = false;
                } else {
                    prices.get(0).isChecked = true;
                    // 取消所有其他项的选择状态
                    for (int i = 1; i < prices.size(); i++)
                        if (prices.get(i) != null) prices.get(i).isChecked = false;
                }
            } else {
                    // Item 0 is cleared on any tap of another item, even a tap that unchecks that
                    // item.
                    if (prices.get(0) != null) prices.get(0).isChecked = false;
                priceBean.isChecked = !priceBean.isChecked;
            }
        }
        // The whole list is redrawn, since one tap can change any number of items.
        notifyDataSetChanged();
    }

    /**
     * 取消所有高亮
     */
    public void clearSelection() {
        if (prices == null)
            return;

        for (int i = 0; i < prices.size(); i++) {
            PriceBean priceBean = prices.get(i);
            if (priceBean == null)
                continue;

            priceBean.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 恢复价格范围选项原有的选中状态
     */
    public void restoreSelection() {
        // isChecked is the pending on-screen choice; isLockChecked holds what the last
        // getSelectedItems committed. This resets the pending choice to the committed one.
        for (int i = 0; i < prices.size(); i++) {
            PriceBean priceBean = prices.get(i);
            if (priceBean == null)
                continue;

            if (priceBean.isLockChecked) {
                priceBean.isChecked = true;
            } else {
                priceBean.isChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    /***
     * 将选中的所有价格范围取消掉
     */
    public void resetSelection() {
        for (int i = 0; i < prices.size(); i++) {
            PriceBean priceBean = prices.get(i);
            if (priceBean == null)
                continue;

            //取消已选中的，同时也取消暂存的
            priceBean.isChecked = false;
            // clearSelection resets only the pending state; dropping the committed state too means a
            // later restoreSelection shows nothing checked.
            priceBean.isLockChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Commits the pending choice and returns the checked items. Returned items get isChecked
     * cleared and isLockChecked set, and unchecked items lose isLockChecked. Items with fewer than
     * two vals, or with vals 0 and 0, are skipped and keep both flags. No redraw is triggered
     * here.
     */
    public List<PriceBean> getSelectedItems() {
        List<PriceBean> selectedPrices = new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            PriceBean priceBean = prices.get(i);
            if (priceBean == null)
                continue;

            List<Integer> vals = priceBean.val;
            if (vals == null || vals.size() < 2)
                continue;

            // Example: an item with val [0, 0] is never returned, even when it is checked.
            if (vals.get(0) == 0
                    && vals.get(1) == 0) //$0~0$不添加到结果集中
                continue;

            if (priceBean.isChecked) {
                // 重置状态
                priceBean.isChecked = false;
                // 记录下被选中的状况
                priceBean.isLockChecked = true;
                selectedPrices.add(priceBean);
            } else {
                // 重置状态
                priceBean.isLockChecked = false;
            }
        }
        return selectedPrices;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public void onBindViewHolder(final PriceViewHolder holder, final int position) {
        if (prices == null)
            return;

        PriceBean priceBean = prices.get(position);
        if (priceBean == null)
            return;

        holder.label.setText(priceBean.name);

        // Both modes draw checked items in BOLD and unchecked items with the same normal colour
        // and background; they differ only in the checked colour and background.
        if (selectMode) {
            if (priceBean.isChecked) {
                holder.label.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text_checked_alt));
                holder.label.setBackgroundResource(R.drawable.bg_price_checked_select);
                holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.label.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text));
                holder.label.setBackgroundResource(R.drawable.bg_price_normal);
                holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            //当前是否高亮
            if (priceBean.isChecked) {
                holder.label.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text_checked));
                holder.label.setBackgroundResource(R.drawable.bg_price_checked);
                holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.label.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text));
                holder.label.setBackgroundResource(R.drawable.bg_price_normal);
                holder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // The tap toggles the position captured at bind time; toggleSelection then redraws the
        // whole list.
        holder.label.setOnClickListener(v -> toggleSelection(position));
    }

    @Override
    public int getItemCount() {
        // prices starts as an empty list, and setData never stores null.
        return prices.size();
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_price_condition, parent, false);
        return new PriceViewHolder(view);
    }

    /**
     * A null list is ignored and the current one is kept. Otherwise the list is stored as given,
     * so selection changes also update the caller's PriceBean objects.
     */
    public void setData(List<PriceBean> prices) {
        if (prices == null) return;

        this.prices = prices;
        this.notifyDataSetChanged();
    }
}

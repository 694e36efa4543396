/*
 * Shows a list of name and value pairs, one row each, with an optional divider between rows.
 * setItems replaces the list and the divider setting together and redraws everything, and each row
 * reads its pair at bind time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 抵押物的信息：一行一项（名称：值）
 */
public class CollateralAdapter extends RecyclerView.Adapter<CollateralAdapter.ItemHolder> {

    public Context context;
    public List<BadAssetsDetailsBean.PawnAfterBean.ListBean> items = new ArrayList<>();
    /**
     * 行间是否有分隔线（抵押物列表页有，详情页的抵押物一节没有）
     */
    public boolean dividers;

    public CollateralAdapter(Context context) {
        this.context = context;
    }

    /**
     * null 为清空
     */
    public void setItems(List<BadAssetsDetailsBean.PawnAfterBean.ListBean> list, boolean dividers) {
        // The list passed in is kept, not copied; null becomes an empty list, so getItemCount and
        // binding never meet null.
        this.items = list == null ? new ArrayList<>() : list;
        this.dividers = dividers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.assets_item_collateral, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        BadAssetsDetailsBean.PawnAfterBean.ListBean bean = items.get(position);
        // A null entry shows an empty name and value instead of failing.
        holder.nameText.setText(bean == null ? "" : bean.name);
        holder.valueText.setText(bean == null ? "" : bean.val);
        // The last row never gets a divider: with three items and dividers on, positions 0 and 1
        // show one and position 2 does not.
        holder.divider.setVisibility(dividers && position < items.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;
        public AppCompatTextView valueText;
        public View divider;

        public ItemHolder(View itemView) {
            super(itemView);
            // The three views are looked up once, when the holder is made, and reused for every
            // binding.
            nameText = itemView.findViewById(R.id.tv_collateral_name);
            valueText = itemView.findViewById(R.id.tv_collateral_value);
            divider = itemView.findViewById(R.id.v_collateral_divider);
        }
    }
}

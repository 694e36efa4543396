/*
 * Binds each special-offer house to a card showing its room label, area, original price and
 * special price. Tapping the card's action button passes the bean to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房详情的优惠信息：特价房卡片（楼栋单元房号、面积、原价与特价），点"抢特价房"
 */
public class SalesHouseAdapter extends RecyclerView.Adapter<SalesHouseAdapter.SalesViewHolder> {

    public interface OnSalesHouseClickListener {
        void onSalesHouseClick(NewHouseDetailsBean.SalesHouseBean salesHouseBean);
    }

    public Context context;
    public List<NewHouseDetailsBean.SalesHouseBean> items = new ArrayList<>();
    public OnSalesHouseClickListener listener;

    public SalesHouseAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnSalesHouseClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<NewHouseDetailsBean.SalesHouseBean> items) {
        // Stored as given; null is allowed, since getItemCount then reports 0.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public SalesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new SalesViewHolder(LayoutInflater.from(context).inflate(R.layout.newhouse_item_sales_house, parent, false));
    }

    @Override
    public void onBindViewHolder(SalesViewHolder holder, int position) {
        final NewHouseDetailsBean.SalesHouseBean bean = items.get(position);
        // A null entry leaves the recycled card's earlier text and click listener as they were.
        if (bean == null) return;
        // The three labels are joined with no separator, then a space and the title. For example,
        // building "3栋", unit "2单元" and room "1201" with title "南向" give "3栋2单元1201 南向".
        holder.titleText.setText(bean.build_no_show + bean.build_unit_show + bean.build_room_show + " " + bean.title);
        holder.areaText.setText("建筑面积" + bean.area + "㎡");
        // Prices are shown as given, followed by 万; the values are not formatted or converted.
        holder.priceText.setText("原价" + bean.price + "万");
        holder.discountText.setText("特价" + bean.discount_price + "万");
        holder.actionButton.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding is still used.
            if (listener != null) listener.onSalesHouseClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class SalesViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText, areaText, priceText, discountText, actionButton;

        public SalesViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.newhouse_sales_title);
            areaText = itemView.findViewById(R.id.newhouse_sales_area);
            priceText = itemView.findViewById(R.id.newhouse_sales_price);
            discountText = itemView.findViewById(R.id.newhouse_sales_discount);
            actionButton = itemView.findViewById(R.id.newhouse_sales_action);
        }
    }
}

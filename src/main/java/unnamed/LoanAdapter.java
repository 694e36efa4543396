/*
 * Binds house-type cards in a RecyclerView. Each row shows the image, the name with area, and the
 * total price; when full_payment_status is 2 it also shows the down payment and a consult button.
 * setItems replaces the list and decides whether every row shows its building title. Taps on the
 * row and on the consult button go to the OnLoanListener with that row's bean.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.NewHoseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型卡片（图、名称面积、总价、首付）与"咨询房贷首付"；showBuilding 时显示所属楼盘（相似户型推荐）
 */
public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.LoanViewHolder> {

    public interface OnLoanListener {
        void onLoanDetailClick(NewHoseTypeBean bean);

        void onLoanConsultClick(NewHoseTypeBean bean);
    }

    public Context context;
    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems stores the caller's list
     * itself, so later changes to that list show on the next bind.
     */
    public List<NewHoseTypeBean> items = new ArrayList<>();
    public boolean showBuilding;
    public OnLoanListener listener;

    public LoanAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnLoanListener listener) {
        this.listener = listener;
    }

    public void setItems(List<NewHoseTypeBean> items, boolean showBuilding) {
        // A null list is ignored, which leaves both the old rows and the old showBuilding flag in
        // place.
        if (items == null) return;
        this.items = items;
        this.showBuilding = showBuilding;
        notifyDataSetChanged();
    }

    @Override
    public LoanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoanViewHolder(LayoutInflater.from(context).inflate(R.layout.newhouse_item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(LoanViewHolder holder, int position) {
        final NewHoseTypeBean bean = items.get(position);
        if (bean == null) return;
        ImageLoader.loadImage(context, holder.image, bean.img, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        holder.titleText.setText(bean.title + " " + bean.area_text);
        // The building title is set even while its view is GONE; only its visibility follows
        // showBuilding.
        holder.buildingText.setVisibility(showBuilding ? View.VISIBLE : View.GONE);
        holder.buildingText.setText(bean.building_title);
        // The value is concatenated as is, for example a total_price of 120 shows as 约120万.
        holder.priceText.setText("约" + bean.total_price + "万");
        // 首付与咨询仅在 full_payment_status 为 2 时
        if (bean.full_payment_status == 2) {
            holder.downPaymentText.setVisibility(View.VISIBLE);
            holder.downPaymentText.setText("首付约" + bean.down_payment + "万");
            holder.consultButton.setVisibility(View.VISIBLE);
        } else {
            // Both views must be hidden here because holders are recycled: a holder last bound to
            // a row with status 2 would otherwise keep showing the down payment and the consult
            // button.
            holder.downPaymentText.setVisibility(View.GONE);
            holder.consultButton.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind and capture this row's bean, replacing those of
        // the holder's previous row. The listener field is read at tap time, so a listener set
        // after binding still gets the tap.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onLoanDetailClick(bean);
        });
        holder.consultButton.setOnClickListener(v -> {
            if (listener != null) listener.onLoanConsultClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up its six views once per inflated newhouse_item_type row, so binding does no lookups.
     */
    public static class LoanViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public AppCompatTextView titleText, buildingText, priceText, downPaymentText, consultButton;

        public LoanViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.newhouse_type_image);
            titleText = itemView.findViewById(R.id.newhouse_type_title);
            buildingText = itemView.findViewById(R.id.newhouse_type_building);
            priceText = itemView.findViewById(R.id.newhouse_type_price);
            downPaymentText = itemView.findViewById(R.id.newhouse_type_down_payment);
            consultButton = itemView.findViewById(R.id.newhouse_type_consult);
        }
    }
}

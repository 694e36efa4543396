/*
 * Shows a list of room layouts in a RecyclerView, one item_room row per entry. setData stores the
 * list together with a house id and refreshes the whole list. onBindViewHolder then fills each
 * row's picture, area, name, prices and up to three feature labels, and wires the row and its
 * consult button to the RoomActionListener. The listener is read at click time, so setListener may
 * be called before or after setData.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;

import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.RoomViewHolder> {

    /**
     * Used both to inflate rows and to read price text sizes and load images.
     */
    public Context context;

    public List<NewHouseDetailsBean.RoomsBean.ListBean> rooms;

    public RoomActionListener listener;

    /**
     * Handed back with every row click; it is replaced together with the list in setData.
     */
    public String houseId;

    public RoomListAdapter(Context context) {
        this.context = context;
    }

    public void setListener(RoomActionListener listener) {
        this.listener = listener;
    }

    public void setData(String houseId, List<NewHouseDetailsBean.RoomsBean.ListBean> rooms) {
        this.rooms = rooms;
        this.houseId = houseId;
        // Rebinds all rows, since both the list and the house id may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows nothing before setData.
        if (rooms == null) {
            return 0;
        }
        return rooms.size();
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so that the RecyclerView itself adds the row to the parent.
        return new RoomViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RoomViewHolder holder, final int i) {
        // A null entry hides the row and clears its click listeners, then returns without binding.
        final NewHouseDetailsBean.RoomsBean.ListBean room = rooms.get(i);
        if (room == null) {
            holder.container.setOnClickListener(null);
            holder.consultButton.setOnClickListener(null);
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // A recycled holder may have been hidden by a null entry, so visibility is restored here.
        holder.itemView.setVisibility(View.VISIBLE);

        //户型
        ImageLoader.loadImage(context, holder.picture, room.pic_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        //面积
        holder.areaText.setText("建筑面积" + room.area + "㎡");

        //户型名称
        holder.modelNameText.setText(room.model_name);

        // 总价
        String totalPriceStr = room.total_price_app;
        // Text size is set on both branches because holders are recycled: e.g. a 12-character
        // price gets newhouse_price_long, while a 6-character, empty or null value gets
        // newhouse_price.
        if (!TextUtils.isEmpty(totalPriceStr) && totalPriceStr.length() >= 10) {
            holder.totalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.newhouse_price_long));
            holder.totalPriceText.setText(totalPriceStr);
        } else {
            holder.totalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.newhouse_price));
            holder.totalPriceText.setText(totalPriceStr);
        }

        // full_payment_status 为 2 时显示首付，按钮文字也不同
        if (room.full_payment_status == 2) {
            holder.consultButton.setText("咨询房贷首付");
            // The down-payment label is shown first, then hidden again below when the value is
            // empty or "0".
            holder.downPaymentText.setVisibility(View.VISIBLE);
            // 首付
            String downPaymentStr = room.down_payments;
            if (TextUtils.isEmpty(downPaymentStr) || "0".equals(downPaymentStr)) {
                holder.downPaymentText.setVisibility(View.INVISIBLE);
            } else {
                holder.downPaymentText.setVisibility(View.VISIBLE);
                // The threshold here is 15 characters, not 10: e.g. a 14-character value keeps
                // newhouse_price and a 15-character one switches to newhouse_price_long.
                if (downPaymentStr.length() < 15) {
                    holder.downPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.newhouse_price));
                } else {
                    holder.downPaymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.newhouse_price_long));
                }
                // The raw string sits between fixed prefix and suffix text with no formatting.
                holder.downPaymentText.setText("首付：约" + downPaymentStr + "万");
            }
        } else {
            holder.consultButton.setText("立即咨询");
            // Any other status, including 0, hides the down payment and uses the general consult
            // label.
            holder.downPaymentText.setVisibility(View.INVISIBLE);
        }

        // 户型特点
        List<NewHouseDetailsBean.RoomsBean.ListBean.FeaturesBean> features = room.features;
        // Each label without a matching feature is set to GONE; e.g. a list of two fills labels 1
        // and 2 and hides label 3, while a list longer than three shows only its first three
        // entries.
        if (features != null && features.size() > 0) {
            if (features.size() == 1) {
                NewHouseDetailsBean.RoomsBean.ListBean.FeaturesBean fb1 = features.get(0);
                // A null entry hides only its own label; later labels are still filled.
                if (fb1 == null) {
                    holder.feature1Text.setVisibility(View.GONE);
                } else {
                    holder.feature1Text.setVisibility(View.VISIBLE);
                    holder.feature1Text.setText(fb1.name);
                }
                holder.feature2Text.setVisibility(View.GONE);
                holder.feature3Text.setVisibility(View.GONE);
            } else if (features.size() == 2) {
                NewHouseDetailsBean.RoomsBean.ListBean.FeaturesBean fb1 = features.get(0);
                if (fb1 == null) {
                    holder.feature1Text.setVisibility(View.GONE);
                } else {
                    holder.feature1Text.setVisibility(View.VISIBLE);
                    holder.feature1Text.setText(fb1.name);
                }

                NewHouseDetailsBean.RoomsBean.ListBean.FeaturesBean fb2 = features.get(1);
                if (fb2 == null) {
                    holder.feature2Text.setVisibility(View.GONE);
                } else {
                    holder.feature2Text.setVisibility(View.VISIBLE);
                    holder.feature2Text.setText(fb2.name);
                }
                holder.feature3Text.setVisibility(View.GONE);

            } else {
                NewHouseDetailsBean.RoomsBean.ListBean.FeaturesBean fb1 = features.get(0);
                if (fb1 == null) {
                    holder.feature1Text.setVisibility(View.GONE);
                } else {
                    holder.feature1Text.setVisibility(View.VISIBLE);
                    holder.feature1Text.setText(fb1.name);
                }

                NewHouseDetailsBean.RoomsBean.ListBean.FeaturesBean fb2 = features.get(1);
                if (fb2 == null) {
                    holder.feature2Text.setVisibility(View.GONE);
                } else {
                    holder.feature2Text.setVisibility(View.VISIBLE);
                    holder.feature2Text.setText(fb2.name);
                }

                NewHouseDetailsBean.RoomsBean.ListBean.FeaturesBean fb3 = features.get(2);
                if (fb3 == null) {
                    holder.feature3Text.setVisibility(View.GONE);
                } else {
                    holder.feature3Text.setVisibility(View.VISIBLE);
                    holder.feature3Text.setText(fb3.name);
                }
            }

        } else {
            // A null or empty feature list hides all three labels, so recycled rows do not keep
            // old features.
            holder.feature1Text.setVisibility(View.GONE);
            holder.feature2Text.setVisibility(View.GONE);
            holder.feature3Text.setVisibility(View.GONE);
        }


        // 整个条目点击
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setListener, or after it is given null, are ignored.
                if (listener == null) {
                    return;
                }
                // houseId is read at click time, so it reflects the latest setData call.
                listener.onItemClick(houseId, room);
            }
        });

        // 咨询按钮点击
        holder.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onConsultClick(room);
            }
        });

    }


    /**
     * Looks up every row view once at creation so binding does no findViewById work.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat container;// 布局容器
        public RoundedImageView picture;//户型图片
        public AppCompatTextView areaText;//建筑面积
        public AppCompatTextView modelNameText;//户型名称
        public AppCompatTextView totalPriceText;//总价
        public AppCompatTextView downPaymentText;//首付
        public AppCompatTextView feature1Text;//户型特征
        public AppCompatTextView feature2Text;
        public AppCompatTextView feature3Text;
        public AppCompatTextView consultButton;//咨询按钮

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.room_container);
            picture = itemView.findViewById(R.id.room_picture);
            areaText = itemView.findViewById(R.id.room_area);
            modelNameText = itemView.findViewById(R.id.room_model_name);
            feature1Text = itemView.findViewById(R.id.room_feature1);
            feature2Text = itemView.findViewById(R.id.room_feature2);
            feature3Text = itemView.findViewById(R.id.room_feature3);
            totalPriceText = itemView.findViewById(R.id.room_total_price);
            downPaymentText = itemView.findViewById(R.id.room_down_payment);
            consultButton = itemView.findViewById(R.id.room_consult);
        }
    }

    /**
     * Row clicks receive the adapter's house id along with the room; consult clicks receive only
     * the room.
     */
    public interface RoomActionListener {
        void onItemClick(String houseId, NewHouseDetailsBean.RoomsBean.ListBean room);

        void onConsultClick(NewHouseDetailsBean.RoomsBean.ListBean room);
    }

}

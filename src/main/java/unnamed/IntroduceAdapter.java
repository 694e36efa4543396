/*
 * Shows introduction rows, each a name and its text, from a list that can hold either of two bean
 * types; onBindViewHolder tells them apart with instanceof and reads the matching pair of fields.
 * setData swaps in a new list and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.DiscountHouseIntroducesBean;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源介绍：每行一个名称和它的内容。行是折扣房的 DiscountHouseIntroducesBean（name, value），或房源的
 * HouseIntroduceBean.IntroducesBean（type_name, type_data）。
 */
public class IntroduceAdapter extends RecyclerView.Adapter<IntroduceAdapter.IntroduceHolder> {

    public Context context;
    /**
     * Typed as a wildcard list so either bean type fits; an item of neither type leaves the
     * holder's texts from its last binding, since no branch runs.
     */
    public List<?> items = new ArrayList<>();

    public IntroduceAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<?> items) {
        // The list is kept, not copied, so later changes the caller makes to it show up at the
        // next bind; null gives an empty list.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public IntroduceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context, not the stored one.
        return new IntroduceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_introduce, parent, false));
    }

    @Override
    public void onBindViewHolder(IntroduceHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof DiscountHouseIntroducesBean) {
            holder.name.setText(((DiscountHouseIntroducesBean) item).name);
            holder.value.setText(((DiscountHouseIntroducesBean) item).value);
        } else if (item instanceof HouseIntroduceBean.IntroducesBean) {
            holder.name.setText(((HouseIntroduceBean.IntroducesBean) item).type_name);
            holder.value.setText(((HouseIntroduceBean.IntroducesBean) item).type_data);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class IntroduceHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView name;
        public AppCompatTextView value;

        public IntroduceHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_introduce_name);
            value = itemView.findViewById(R.id.tv_introduce_value);
        }
    }
}

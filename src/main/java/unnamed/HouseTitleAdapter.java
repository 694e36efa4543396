/*
 * Shows home-page title entries in a RecyclerView. Each item binds its image and name from a
 * HomeHouseTitleListBean, plus a corner badge when the bean asks for one. The list is replaced
 * whole through setData. A click hands only the adapter position to the OnItemClickListener, which
 * must look the bean up itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_home.bean.HomeHouseTitleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页小标题入口的适配：图标、名称，有角标时显示角标；点击交出位置
 */
public class HouseTitleAdapter extends RecyclerView.Adapter<HouseTitleAdapter.TitleHolder> {

    public Context context;
    public List<HomeHouseTitleListBean> data = new ArrayList<>();
    public OnItemClickListener listener;

    public HouseTitleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeHouseTitleListBean> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
        // A non-null list is stored as given, not copied, so the caller's later changes show after
        // the next notify.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.home_item_house_title, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        HomeHouseTitleListBean bean = data.get(position);
        holder.imageView.setImageResource(bean.getImage());
        holder.nameText.setText(bean.getName());
        // The badge needs both the show flag and a non-zero resource id, so a bean marked to show
        // but with icon 0 still hides it. The else branch matters because holders are reused and
        // may still show the badge of an earlier item. GONE means the hidden badge takes no space.
        if (bean.isShow() && bean.getIcon() != 0) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(bean.getIcon());
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        // The position is read when the click happens rather than captured at bind time, so it
        // stays right after items shift. It can be RecyclerView.NO_POSITION (-1) if the item is
        // already gone.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView, iconView;
        public AppCompatTextView nameText;

        public TitleHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_house_title_image);
            iconView = itemView.findViewById(R.id.iv_house_title_icon);
            nameText = itemView.findViewById(R.id.tv_house_title_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

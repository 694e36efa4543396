/*
 * Shows a grid of entries in a RecyclerView, each with an icon, title and count, and reports taps
 * to a listener. setData replaces the list and also sets a type code that picks icons. It reads
 * the login state at that moment, and counts appear only for a logged-in user. The list is kept by
 * reference, not copied.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.MyCommonGridBean;
import cn.lanmevio.module_my.bean.MyResourcesModel;

import java.util.ArrayList;
import java.util.List;

public class MyGridAdapter extends RecyclerView.Adapter<MyGridAdapter.GridViewHolder> {

    public List<MyCommonGridBean> items;
    public Context context;
    /**
     * Passed with each entry to MyResourcesModel.getIcon2 to choose its icon.
     */
    public int type;
    public OnItemClickListener listener;
    /**
     * Captured in setData, so a later login or logout shows only after setData runs again.
     */
    public boolean showNumbers;

    public interface OnItemClickListener {
        void onItemClick(int position, MyCommonGridBean bean);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyGridAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public List<MyCommonGridBean> getItems() {
        return items;
    }

    public void setData(int type, List<MyCommonGridBean> data) {
        // A null list is ignored, leaving the old items, type and login flag in place.
        if (data == null) {
            return;
        }
        this.type = type;
        this.items = data;
        this.showNumbers = UserSessionStore.isLoggedIn(context);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        MyCommonGridBean bean = items.get(position);
        // A null entry returns early, so a recycled holder keeps the content it last bound.
        if (bean == null) {
            return;
        }
        holder.icon.setImageResource(MyResourcesModel.getIcon2(type, bean));
        holder.title.setText(bean.title);
        // For example, nums 5 shows "5" when logged in and "--" when not.
        holder.count.setText(showNumbers ? bean.nums + "" : "--");
        // The listener is read at click time, so one set after binding still gets taps; position
        // is the value captured at bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the row's container, icon and two text views once per inflated row.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat layout;
        public AppCompatImageView icon;
        public AppCompatTextView title, count;

        public GridViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.lin_layout);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            count = itemView.findViewById(R.id.tv_count);
        }
    }
}

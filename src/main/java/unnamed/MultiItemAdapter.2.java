package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.MultiItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item has two flags. isChecked is the live selection, and isLockChecked is the last
 * selection confirmed through collectAndLockChecked().
 */
public class MultiItemAdapter extends RecyclerView.Adapter<MultiItemAdapter.ItemViewHolder> {

    public Context context;
    public List<MultiItemBean> items;
    public OnItemClickListener listener;

    public MultiItemAdapter(Context context){
        this.context = context;
        this.items = new ArrayList<>();
    }

    private void onItemClick(int position, MultiItemBean itemBean, View v) {
        // The item is toggled before the listener runs, so the listener sees the new checked
        // state.
        toggleItem(position);
        if(listener == null)return;
        listener.onItemClick(itemBean);
    }

    private void toggleItem(int position) {
        if(items == null) return;
        // An out-of-range position changes nothing, but the whole list is still redrawn.
        if(items.size()>position){
            items.get(position).isChecked = !items.get(position).isChecked;
        }
        notifyDataSetChanged();
    }

    //恢复锁定状态选择
    public void restoreLockedChecks(){
        // Copies each item's locked state into its live state, which discards unconfirmed taps.
        // Null entries are skipped.
        for(int i=0;i<items.size();i++){
            MultiItemBean bean = items.get(i);
            if(bean != null){
                if(bean.isLockChecked){
                    items.get(i).isChecked = true;
                }else{
                    items.get(i).isChecked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    //清除选择
    public void clearChecks(){
        // Clears both flags, so restoreLockedChecks() afterwards leaves everything unchecked.
        for(int i=0;i<items.size();i++){
            MultiItemBean bean = items.get(i);
            if(bean != null){
                items.get(i).isChecked = false;
                items.get(i).isLockChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    //收集选择
    public List<MultiItemBean> collectAndLockChecked(){
        List<MultiItemBean> checks = new ArrayList<>();
        for(int i=0;i<items.size();i++){
            MultiItemBean bean = items.get(i);
            // Items with val 0 are skipped and keep both flags exactly as they were.
            if(bean == null || bean.val == 0){
                continue;
            }
            // A checked item moves into the locked state and has its live check cleared. An
            // unchecked item loses its lock.
            if(bean.isChecked){
                items.get(i).isChecked = false;
                items.get(i).isLockChecked = true;
                checks.add(bean);
            }else{
                items.get(i).isLockChecked = false;
            }
        }
        return checks;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (AppCompatTextView) itemView.findViewById(ResourceIds2.IdRes.itemName);
        }

    }

    @NonNull4
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull4 ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds2.LayoutRes.multiSelectionItem, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if(this.items == null) return;
        MultiItemBean itemBean = this.items.get(position);
        if(itemBean == null)return;
        holder.nameView.setText(itemBean.name);
        if(itemBean.isChecked){
            holder.nameView.setTextColor(ContextColors.getColor(context, Resources2.Ids.selectedTextColor));
            holder.nameView.setBackgroundResource(ResourceIds2.DrawableRes.selectedBackground);
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.nameView.setTextColor(ContextColors.getColor(context, Resources2.Ids.defaultTextColor));
            holder.nameView.setBackgroundResource(ResourceIds2.DrawableRes.defaultBackground);
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.nameView.setOnClickListener((v)->{
            onItemClick(position, itemBean, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(MultiItemBean itemBean);
    }

    public void setItems(List<MultiItemBean> menuList ) {
        // A null list is ignored and the previous items stay. The list is kept as given, not
        // copied, so later changes the caller makes to it show up here.
        if(menuList == null)return;
        this.items = menuList;
        notifyDataSetChanged();
    }
}

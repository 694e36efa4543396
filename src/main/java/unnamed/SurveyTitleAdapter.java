/*
 * Lists survey items from the caller's list as single labels and passes the tapped item to the
 * listener. Each bind writes the name and score into one text and chooses its background from
 * status.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.InternalHouseSurveyTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 尽调项目：每项名称与得分，已完成（status 1）的项高亮；点项回调该项
 */
public class SurveyTitleAdapter extends RecyclerView.Adapter<SurveyTitleAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(InternalHouseSurveyTitleBean.ListBean listBean);
    }

    public Context context;
    public List<InternalHouseSurveyTitleBean.ListBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public SurveyTitleAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<InternalHouseSurveyTitleBean.ListBean> list) {
        // A null list becomes empty; otherwise the caller's list is kept without copying.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.details_item_survey_title, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InternalHouseSurveyTitleBean.ListBean item = items.get(position);
        // Name and score are joined by one space; for example, name "A" and score 5 give "A 5".
        holder.nameText.setText(item.name + " " + item.score);
        // Status 1 picks the special tag background; any other value, including 0, uses the plain
        // one.
        holder.nameText.setBackgroundResource(item.status == 1 ? R.drawable.details_tag_special_bg : R.drawable.details_tag_bg);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The item is captured at bind; a listener set after binding is still used because
                // the field is read at tap time.
                listener.onItemClick(item);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_survey_title_name);
        }
    }
}

/*
 * Renders survey records from a list kept by reference and turns taps into listener calls. Each
 * bind fills in the agent name, time, content and picture count and loads the agent avatar. It
 * also sets five click handlers, for avatar, row, picture count, edit and delete, each doing
 * nothing while no listener is set. The record and its agent are captured at bind time, so a tap
 * reports the bean that row was bound to.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;
import cn.lanmevio.module_fast.bean.HouseDetailsSurveyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一项尽调的记录：记录人（经纪人）、时间、内容和图片数；点记录看详情，点图片看图，点编辑、删除操作该记录
 */
public class SurveyChildAdapter extends RecyclerView.Adapter<SurveyChildAdapter.ViewHolder> {

    public interface OnAdapterListener {
        void onAgentClick(HouseDetailsSurveyBean.ListBean.AgentInfoBean agentInfoBean);

        void onDetailClick(HouseDetailsSurveyBean.ListBean listBean);

        void onItemClick(HouseDetailsSurveyBean.ListBean listBean);

        void onPicsClick(int listIndex, List<HouseDetailsPicsBean> pics);

        void onEditClick(HouseDetailsSurveyBean.ListBean listBean);
    }

    public Context context;
    public List<HouseDetailsSurveyBean.ListBean> items = new ArrayList<>();
    public OnAdapterListener listener;

    public SurveyChildAdapter(Context context) {
        this.context = context;
    }

    public void setOnAdapterListener(OnAdapterListener listener) {
        this.listener = listener;
    }

    public void setData(List<HouseDetailsSurveyBean.ListBean> list) {
        // A null list becomes empty, so getItemCount always has a list to measure.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.details_item_survey_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseDetailsSurveyBean.ListBean item = items.get(position);
        // agent_info may be null; the name then shows as empty text.
        HouseDetailsSurveyBean.ListBean.AgentInfoBean agent = item.agent_info;
        holder.agentText.setText(agent == null ? "" : agent.full_name);
        holder.timeText.setText(item.ctime);
        holder.contentText.setText(item.content);
        // A missing picture list counts as zero and hides the count text.
        int pics = item.pics == null ? 0 : item.pics.size();
        holder.picsText.setVisibility(pics > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when hidden; for example, 3 pictures give 图片(3).
        holder.picsText.setText("图片(" + pics + ")");
        // An empty head_url is turned into null as well, so ImageLoader gets a single form for no
        // avatar.
        ImageLoader.load(context, holder.agentAvatar, agent == null || TextUtils.isEmpty(agent.head_url) ? null : agent.head_url);
        holder.agentAvatar.setOnClickListener(v -> {
            // The captured agent is passed even when it is null.
            if (listener != null) listener.onAgentClick(agent);
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
        holder.picsText.setOnClickListener(v -> {
            // The record's whole picture list is passed, with the start index fixed at 0.
            if (listener != null) listener.onPicsClick(0, item.pics);
        });
        holder.editText.setOnClickListener(v -> {
            if (listener != null) listener.onEditClick(item);
        });
        holder.deleteText.setOnClickListener(v -> {
            // The delete text reports the record through onDetailClick.
            if (listener != null) listener.onDetailClick(item);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView agentAvatar;
        public AppCompatTextView agentText;
        public AppCompatTextView timeText;
        public AppCompatTextView contentText;
        public AppCompatTextView picsText;
        public AppCompatTextView editText;
        public AppCompatTextView deleteText;

        public ViewHolder(View itemView) {
            super(itemView);
            agentAvatar = itemView.findViewById(R.id.iv_survey_record_avatar);
            agentText = itemView.findViewById(R.id.tv_survey_record_agent);
            timeText = itemView.findViewById(R.id.tv_survey_record_time);
            contentText = itemView.findViewById(R.id.tv_survey_record_content);
            picsText = itemView.findViewById(R.id.tv_survey_record_pics);
            editText = itemView.findViewById(R.id.tv_survey_record_edit);
            deleteText = itemView.findViewById(R.id.tv_survey_record_delete);
        }
    }
}

/*
 * Supplies the agent carousel built on the bannerview library. Every page uses one fixed layout,
 * and the holder looks up its views once. onBind forwards each agent to the holder. The holder
 * fills the avatar, name and rating text and routes the consult and call buttons to the single
 * OnAgentClickListener held by the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.module_fast.bean.NewHouseAgentBean;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 新房详情底栏的经纪人轮播：头像、姓名、好评率，"在线咨询"和"打电话"
 */
public class AgentBannerAdapter extends BaseBannerAdapter<NewHouseAgentBean, AgentBannerAdapter.AgentViewHolder> {

    public interface OnAgentClickListener {
        void onConsultClick(NewHouseAgentBean agent);

        void onCallClick(NewHouseAgentBean agent);
    }

    public Context context;
    public OnAgentClickListener agentClickListener;

    public AgentBannerAdapter(Context context) {
        this.context = context;
    }

    public void setOnAgentClickListener(OnAgentClickListener listener) {
        this.agentClickListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.newhouse_item_agent_banner;
    }

    @Override
    public AgentViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new AgentViewHolder(itemView);
    }

    @Override
    protected void onBind(AgentViewHolder holder, NewHouseAgentBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    /**
     * An inner class rather than a static one, so bindData can reach the adapter's context and
     * listener.
     */
    public class AgentViewHolder extends BaseViewHolder<NewHouseAgentBean> {
        public AppCompatImageView avatar;
        public AppCompatTextView nameText, rateText, consultButton, callButton;

        public AgentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.newhouse_agent_avatar);
            nameText = itemView.findViewById(R.id.newhouse_agent_name);
            rateText = itemView.findViewById(R.id.newhouse_agent_rate);
            consultButton = itemView.findViewById(R.id.newhouse_agent_consult);
            callButton = itemView.findViewById(R.id.newhouse_agent_call);
        }

        @Override
        public void bindData(final NewHouseAgentBean data, int position, int pageSize) {
            ImageLoader.loadImage(context, avatar, data.photo, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
            nameText.setText(data.full_name);
            // The rating text joins the label, the raw haopinglv value and a percent sign, so 96
            // gives 好评率96%. If haopinglv is an object that is null, the text reads 好评率null%.
            rateText.setText("好评率" + data.haopinglv + "%");
            consultButton.setOnClickListener(v -> {
                // The listener is read at tap time and a null listener ignores the tap, so it may
                // be set after the banner is bound.
                if (agentClickListener != null) agentClickListener.onConsultClick(data);
            });
            callButton.setOnClickListener(v -> {
                if (agentClickListener != null) agentClickListener.onCallClick(data);
            });
        }
    }
}

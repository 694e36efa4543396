/*
 * Shows a list of customer reports and passes each row's taps to an ItemListener. setData replaces
 * the rows with a copy of the given list, and addData appends a page to it, so items stays an
 * ArrayList that the adapter owns. The four contact setters find rows by id_code, write one field
 * and redraw those rows, while removeMessage drops the matching rows. onBindViewHolder builds the
 * display strings with orDash and wires seven click handlers, each of which hands the row's bean
 * to the listener.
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

import cn.lanmevio.common.utils.glide.GlideImgManager;
import cn.lanmevio.module_my.bean.CustomerMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 报备消息列表: a customer report a row (unread ones marked): the customer, where it came from and
 * when, its phone (拨打), WeChat (复制), QQ and landline (查看), the customer's details and 认领.
 * The values shown later replace the hidden ones by the report's id_code.
 */
public class CustomerMessageAdapter extends RecyclerView.Adapter<CustomerMessageAdapter.MessageHolder> {

    /**
     * Used both for inflating rows and for loading the avatar through GlideImgManager.
     */
    public Context context;
    /**
     * Starts empty, so getItemCount is 0 before setData; setData replaces it and addData appends
     * to it.
     */
    public List<CustomerMessageBean.ListBean> items = new ArrayList<>();
    /**
     * May be null. The handlers read it at click time rather than at bind time, so a listener set
     * after the rows were bound still gets their taps.
     */
    public ItemListener listener;

    public CustomerMessageAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<CustomerMessageBean.ListBean> list) {
        // Copying keeps later addData calls from changing the caller's list, and lets appends work
        // even when the caller passed a list that cannot be changed.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<CustomerMessageBean.ListBean> list) {
        // The start is read before addAll. With 10 rows and a page of 10, rows 10 to 19 are
        // reported as inserted; an empty page reports zero rows.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** The report's WeChat. */
    public void updateMessage(String idCode, String wechat) {
        // The whole list is scanned, so every row carrying this id_code is changed, not only the
        // first. idCode must not be null, because equals is called on it.
        for (int i = 0; i < items.size(); i++) {
            if (idCode.equals(items.get(i).id_code)) {
                items.get(i).wechat = wechat;
                notifyItemChanged(i);
            }
        }
    }

    /** The report's phone. */
    public void replaceMessage(String idCode, String phone) {
        // Same lookup as updateMessage, but it writes phone; once the row is redrawn, the number
        // replaces "--".
        for (int i = 0; i < items.size(); i++) {
            if (idCode.equals(items.get(i).id_code)) {
                items.get(i).phone = phone;
                notifyItemChanged(i);
            }
        }
    }

    /** The report's QQ. */
    public void insertMessage(String idCode, String qq) {
        // Same lookup, but it writes qq.
        for (int i = 0; i < items.size(); i++) {
            if (idCode.equals(items.get(i).id_code)) {
                items.get(i).qq = qq;
                notifyItemChanged(i);
            }
        }
    }

    /** The report's landline. */
    public void modifyMessage(String idCode, String tel) {
        // Same lookup, but it writes tel.
        for (int i = 0; i < items.size(); i++) {
            if (idCode.equals(items.get(i).id_code)) {
                items.get(i).tel = tel;
                notifyItemChanged(i);
            }
        }
    }

    public void removeMessage(String idCode) {
        // Walks backward so that removing index i does not shift rows it has not visited yet. For
        // example, matches at 2 and 3 remove 3 and then 2, and both notifyItemRemoved positions
        // stay correct.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (idCode.equals(items.get(i).id_code)) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are kept.
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.my_item_customer_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        CustomerMessageBean.ListBean message = items.get(position);
        // The default avatar is used both while loading and on failure.
        GlideImgManager.glideCircle(context, holder.avatar, message.icon_url, R.mipmap.ic_app_agent_default_avatar, R.mipmap.ic_app_agent_default_avatar);
        // Only a notice_status of 1 hides the dot; 0 or any other value shows the row as unread.
        holder.unreadDot.setVisibility(message.notice_status == 1 ? View.GONE : View.VISIBLE);
        holder.nameText.setText(message.realname);
        holder.timeText.setText(message.send_at);
        // With come_from_name "A" and distribute_from_name "B", this reads "来源：A（B分配）". With an
        // empty distributor it is just "来源：A", and with no source it is "来源：--".
        holder.fromText.setText("来源：" + orDash(message.come_from_name) + (TextUtils.isEmpty(message.distribute_from_name) ? "" : "（" + message.distribute_from_name + "分配）"));
        holder.phoneText.setText("手机：" + orDash(message.phone));
        holder.wechatText.setText("微信：" + orDash(message.wechat));
        holder.qqText.setText("QQ：" + orDash(message.qq));
        holder.telText.setText("电话：" + orDash(message.tel));
        // Handlers are set again on every bind, so a recycled holder captures the bean at its new
        // position and not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(message);
        });
        holder.avatar.setOnClickListener(v -> {
            if (listener != null) listener.onAgentClick(message);
        });
        holder.callButton.setOnClickListener(v -> {
            if (listener != null) listener.onCallClick(message);
        });
        holder.copyButton.setOnClickListener(v -> {
            if (listener != null) listener.onCopyClick(message);
        });
        holder.showButton.setOnClickListener(v -> {
            if (listener != null) listener.onDetailClick(message);
        });
        holder.detailButton.setOnClickListener(v -> {
            if (listener != null) listener.onDetailWithAgentClick(message);
        });
        holder.bindButton.setOnClickListener(v -> {
            if (listener != null) listener.onBindClick(message);
        });
    }

    /**
     * Both null and "" give "--", so a hidden or missing contact still fills its line.
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    @Override
    public int getItemCount() {
        // Counts the rows from setData and addData, less any that removeMessage dropped.
        return items.size();
    }

    /**
     * One method per tappable view in a row; each receives the bound bean, which carries the
     * id_code the presenter calls need.
     */
    public interface ItemListener {
        void onItemClick(CustomerMessageBean.ListBean message);

        /** 查看: the QQ and landline. */
        void onDetailClick(CustomerMessageBean.ListBean message);

        /** 客户详情. */
        void onDetailWithAgentClick(CustomerMessageBean.ListBean message);

        /** 复制: the WeChat. */
        void onCopyClick(CustomerMessageBean.ListBean message);

        /** 拨打. */
        void onCallClick(CustomerMessageBean.ListBean message);

        /** The customer's picture: the details too. */
        void onAgentClick(CustomerMessageBean.ListBean message);

        /** 认领. */
        void onBindClick(CustomerMessageBean.ListBean message);
    }

    /**
     * Finds every child view once when the holder is created, so binding only sets values and
     * handlers.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView avatar;
        public View unreadDot;
        public AppCompatTextView nameText, timeText, fromText, phoneText, wechatText, qqText, telText;
        public AppCompatTextView callButton, copyButton, showButton, detailButton, bindButton;

        public MessageHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_customer_message_item_avatar);
            unreadDot = itemView.findViewById(R.id.v_customer_message_item_unread);
            nameText = itemView.findViewById(R.id.tv_customer_message_item_name);
            timeText = itemView.findViewById(R.id.tv_customer_message_item_time);
            fromText = itemView.findViewById(R.id.tv_customer_message_item_from);
            phoneText = itemView.findViewById(R.id.tv_customer_message_item_phone);
            wechatText = itemView.findViewById(R.id.tv_customer_message_item_wechat);
            qqText = itemView.findViewById(R.id.tv_customer_message_item_qq);
            telText = itemView.findViewById(R.id.tv_customer_message_item_tel);
            callButton = itemView.findViewById(R.id.tv_customer_message_item_call);
            copyButton = itemView.findViewById(R.id.tv_customer_message_item_copy);
            showButton = itemView.findViewById(R.id.tv_customer_message_item_show);
            detailButton = itemView.findViewById(R.id.tv_customer_message_item_detail);
            bindButton = itemView.findViewById(R.id.tv_customer_message_item_bind);
        }
    }
}

/*
 * Renders one follow-up record as a card. It shows an icon by contact method, the creation time,
 * agent, step, demand, contact, content and next follow-up time, plus an optional edit button and
 * an optional title bar. bindItem sets the title bar's visibility from the index it is given and
 * then delegates to bindRecord, which fills every field and re-registers the edit listener. Taps
 * on the title bar and the edit icon go to a FollowUpDetailFollowListener that may be set at any
 * time, because both handlers read the listener field only when clicked.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.module_my.bean.UpdateRecordBean;

import unnamed.R;

public class FollowUpDetailFollowView extends LinearLayoutCompat
    implements View.OnClickListener{

    public Context context;

    public FollowUpDetailFollowListener listener;

    public LinearLayoutCompat titleLayout;

    public AppCompatImageView icon;
    public AppCompatTextView createTimeText, operationPersonText, updateTypeText,
            demandText, updateObjectText, contactText,
            updateContentText, nextUpdateTimeText,
            changeUpdateTimeText;
    public LinearLayoutCompat changeUpdateTimeLayout;

    public AppCompatImageView editIcon;


    public FollowUpDetailFollowView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FollowUpDetailFollowView(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so every lookup below finds a child of this view. The
        // ids carry a list-item prefix and must exist in this layout, or the fields stay null.
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_view_follow_up_detail_follow, this, true);

        titleLayout = rootView.findViewById(R.id.ll_follow_up_detail_follow_title_layout);

        icon = rootView.findViewById(R.id.iv_follow_up_list_item_icon);
        createTimeText = rootView.findViewById(R.id.tv_follow_up_list_item_create_time);
        editIcon = rootView.findViewById(R.id.iv_follow_up_list_item_edit);
        operationPersonText = rootView.findViewById(R.id.tv_follow_up_list_item_operation_person);
        updateTypeText = rootView.findViewById(R.id.tv_follow_up_list_item_update_type);
        demandText = rootView.findViewById(R.id.tv_follow_up_list_item_demand);
        updateObjectText = rootView.findViewById(R.id.tv_follow_up_list_item_update_object);
        contactText = rootView.findViewById(R.id.tv_follow_up_list_item_contact);
        updateContentText = rootView.findViewById(R.id.tv_follow_up_list_item_update_content);
        nextUpdateTimeText = rootView.findViewById(R.id.tv_follow_up_list_item_next_update_time);
        changeUpdateTimeLayout = rootView.findViewById(R.id.ll_follow_up_list_item_change_update_time_layout);
        changeUpdateTimeText = rootView.findViewById(R.id.tv_follow_up_list_item_change_update_time);
        titleLayout.setOnClickListener(this);
    }

    /**
     * The title bar is shown only for an index above 1: index 2 shows it, while 0 or 1 hides it. A
     * null record returns before the title bar changes.
     */
    public void bindItem(int index, UpdateRecordBean.ListBean record) {
        if (record == null) {
            return;
        }
        // 标题栏仅在记录数大于1时显示
        if (index > 1) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // 绑定当前数据
        bindRecord(record);
    }

    /**
     * type_dict_id is a double compared by exact value. A value outside 13 to 17 sets no icon, so
     * a view that is bound again keeps the previous record's icon. Missing text fields fall back
     * to the placeholder, and the update object label is fixed regardless of the record.
     */
    public void bindRecord(UpdateRecordBean.ListBean record) {
        if (record == null) {
            return;
        }
        // 跟进类型
        double type_dict_id = record.type_dict_id;
        // 根据不同的更新方式设置不同的图标
        if (type_dict_id == 13) { // 电话
            icon.setImageResource(R.mipmap.ic_customer_follow_up_phone);
        } else if (type_dict_id == 14) { // 微信
            icon.setImageResource(R.mipmap.ic_customer_follow_up_weixin);
        } else if (type_dict_id == 15){ // 面议
            icon.setImageResource(R.mipmap.ic_customer_follow_up_face_to_face);
        } else if (type_dict_id == 16) { // 短信
            icon.setImageResource(R.mipmap.ic_customer_follow_up_message);
        } else if (type_dict_id == 17) { // 其他方式
            icon.setImageResource(R.mipmap.ic_customer_follow_up_other);
        }
        // 创建时间
        String createTime = record.ctime;
        if (TextUtils.isEmpty(createTime)) { // 未提供创建时间
            createTimeText.setText("--");
        } else {
            createTimeText.setText(createTime);
        }
        // 是否允许编辑
        double is_save = record.is_save;
        // Only exactly 1 shows the edit button. Any other value hides it, so the edit listener
        // installed below cannot be reached for that record.
        if (is_save == 1) { // 允许编辑
            editIcon.setVisibility(View.VISIBLE);
        } else { // 不允许编辑
            editIcon.setVisibility(View.GONE);
        }
        // 经纪人
        String agentName = record.agent__name;
        if (TextUtils.isEmpty(agentName)) {
            operationPersonText.setText("--");
        } else {
            operationPersonText.setText(agentName);
        }
        // 更新方式
        String stepName = record.step_name;
        if (TextUtils.isEmpty(stepName)) {
            updateTypeText.setText("--");
        } else {
            updateTypeText.setText(stepName);
        }
        // 需求
        String demandName = record.demand_name;
        if (TextUtils.isEmpty(demandName)) {
            demandText.setText("--");
        } else {
            demandText.setText(demandName);
        }
        // 更新对象 --- 客户
        updateObjectText.setText("客户");
        // 联系人
        String contactName = record.contact_name;
        if (TextUtils.isEmpty(contactName)) {
            contactText.setText("--");
        } else {
            contactText.setText(contactName);
        }
        // 更新内容
        String content = record.content;
        if (TextUtils.isEmpty(content)) {
            updateContentText.setText("--");
        } else {
            updateContentText.setText(content);
        }
        // 下次更新时间
        String nextUpdateTime = record.fllow_time;
        if (TextUtils.isEmpty(nextUpdateTime)) {
            nextUpdateTimeText.setText("--");
        } else {
            nextUpdateTimeText.setText(nextUpdateTime);
        }
        // 修改的更新时间
        String changedNextUpdateTime = record.update_time;
        // Unlike the other fields, an empty changed time hides its whole row instead of showing
        // the placeholder.
        if (TextUtils.isEmpty(changedNextUpdateTime)) {
            changeUpdateTimeLayout.setVisibility(View.GONE);
        } else {
            changeUpdateTimeLayout.setVisibility(View.VISIBLE);
            changeUpdateTimeText.setText(changedNextUpdateTime);
        }
        // 点击编辑
        editIcon.setOnClickListener(new OnClickListener() {
            // A new listener is installed on every bind so that it captures this record. After
            // binding again, edit taps report the most recently bound record, not an earlier one.
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.onEditClick(record);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the title bar is registered with this handler; any other id does nothing.
        if (view.getId() == R.id.ll_follow_up_detail_follow_title_layout) {
            if (listener == null) {
                return;
            }
            listener.onTitleClick();
        }
    }

    public void setOnViewListener(FollowUpDetailFollowListener listener) {
        this.listener = listener;
    }

    /**
     * onTitleClick carries no data; onEditClick receives the record captured by the last
     * bindRecord call.
     */
    public interface FollowUpDetailFollowListener {

        void onTitleClick();

        void onEditClick(UpdateRecordBean.ListBean record);
    }
}

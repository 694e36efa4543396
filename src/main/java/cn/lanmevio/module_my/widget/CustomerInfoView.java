/*
 * Read-only card showing a customer's basic details. After inflating its layout, bindDetail copies
 * eight values from a CustomerDetailBean into their text views and shows -- for any value that is
 * null or empty.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.module_my.bean.CustomerDetailBean;

import unnamed.R;

/**
 * 客户基本信息视图控件
 */
public class CustomerInfoView extends LinearLayoutCompat {
    public Context context;

    public AppCompatTextView nameText; // 客户名称
    public AppCompatTextView codeText; // 编号
    public AppCompatTextView founderText; // 创始人
    public AppCompatTextView personInChargeText;// 所属人员
    public AppCompatTextView departmentText; // 部门
    public AppCompatTextView updateTimeText; // 更新时间
    public AppCompatTextView highSeasTimeText; // 转入公池时间
    public AppCompatTextView collaboratorText; // 协作人员

    /**
     * Both constructors store the context and inflate at once, so the text views exist as soon as
     * the view is created, whether in code or from XML.
     */
    public CustomerInfoView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CustomerInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout becomes children of this view and inflate returns this
        // view, so the lookups below search those children.
        View root = inflater.inflate(R.layout.my_view_customer_info, this,true);

        nameText = root.findViewById(R.id.tv_customer_info_name);
        codeText = root.findViewById(R.id.tv_customer_info_code);
        founderText = root.findViewById(R.id.tv_customer_info_founder);
        personInChargeText = root.findViewById(R.id.tv_customer_info_person_in_charge);
        departmentText = root.findViewById(R.id.tv_customer_info_department);
        updateTimeText = root.findViewById(R.id.tv_customer_info_update_time);
        highSeasTimeText = root.findViewById(R.id.tv_customer_info_high_seas_time);
        collaboratorText = root.findViewById(R.id.tv_customer_info_collaborator);
    }

    /**
     * 绑定客户详情数据
     * @param data 客户详情数据
     */
    public void bindDetail(CustomerDetailBean data){
        // A null bean leaves whatever was bound before.
        if(data == null)return;
        String realname = data.realname;
        // TextUtils.isEmpty is true for both null and a zero-length string, so each row falls back
        // to -- in either case, while a string of spaces is shown as is.
        if(TextUtils.isEmpty(realname)){
            nameText.setText("--");
        }else{
            nameText.setText(realname);
        }
        String id_code = data.id_code;
        if(TextUtils.isEmpty(id_code)){
            codeText.setText("--");
        }else{
            codeText.setText(id_code);
        }
        String create_name = data.create_name;
        if(TextUtils.isEmpty(create_name)){
            founderText.setText("--");
        }else{
            founderText.setText(create_name);
        }
        String agent_name = data.agent_name;
        if(TextUtils.isEmpty(agent_name)){
            personInChargeText.setText("--");
        }else{
            personInChargeText.setText(agent_name);
        }
        String department_name = data.department_name;
        if(TextUtils.isEmpty(department_name)){
            departmentText.setText("--");
        }else{
            departmentText.setText(department_name);
        }
        // The update-time row shows state_time, just as the founder and person-in-charge rows show
        // create_name and agent_name.
        String state_time = data.state_time;
        if(TextUtils.isEmpty(state_time)){
            updateTimeText.setText("--");
        }else{
            updateTimeText.setText(state_time);
        }
        String high_seas_time = data.high_seas_time;
        if(TextUtils.isEmpty(high_seas_time)){
            highSeasTimeText.setText("--");
        }else{
            highSeasTimeText.setText(high_seas_time);
        }
        // Unlike the others, this text comes from getCooperationName rather than a field, and gets
        // the same -- fallback.
        String cooperationName = data.getCooperationName();
        if(TextUtils.isEmpty(cooperationName)){
            collaboratorText.setText("--");
        }else{
            collaboratorText.setText(cooperationName);
        }
    }
}

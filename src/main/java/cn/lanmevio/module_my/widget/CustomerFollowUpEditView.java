/*
 * Form view for editing a customer follow-up: it inflates its layout, fills six picker rows from a
 * FollowParamBean and gathers the choices in one FollowParamResultBean. setFollowParam pre-selects
 * step, demand, follow style, content type and contact by matching ids against info_app. Tapping a
 * row opens a FollowSelectDialog or FollowTimeDialog, and the dialog's callback writes straight
 * into resultData and the row's label. The content type with id 2 reveals a free-text box with a
 * live character count. getResultData checks the fields in a fixed order and returns null after a
 * toast at the first gap.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.module_my.bean.FollowParamBean;
import cn.lanmevio.module_my.bean.FollowParamResultBean;

import java.util.Date;
import java.util.List;

import unnamed.FollowSelectDialog;
import unnamed.FollowTimeDialog;
import unnamed.R;

/**
 * 跟进编辑视图控件
 */
public class CustomerFollowUpEditView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    /**
     * The one shared result object: pre-fill, both dialog callbacks and getResultData read or
     * write this instance, and getResultData returns it itself, so later taps still change an
     * object the caller holds.
     */
    public FollowParamResultBean resultData;
    /**
     * Kept so onClick can open dialogs on its lists; until setFollowParam gets a non-null
     * argument, every picker row except the time row does nothing.
     */
    public FollowParamBean followParam;

    /**
     * Replaced by a fresh dialog on every tap; only the latest instance is held.
     */
    public FollowSelectDialog selectDialog;
    public FollowTimeDialog timePickerDialog;

    public LinearLayoutCompat updateTypeLayout;
    public AppCompatTextView updateTypeText;
    public LinearLayoutCompat demandLayout;
    public AppCompatTextView demandText;
    public LinearLayoutCompat followStyleLayout;
    public AppCompatTextView followStyleText;
    public LinearLayoutCompat contentTypeLayout;
    public AppCompatTextView contentTypeText;
    public View contentTypeLine;
    public LinearLayoutCompat contentLayout;
    public AppCompatEditText contentEdit;
    public AppCompatTextView contentCountText;
    public LinearLayoutCompat contactsLayout;
    public AppCompatTextView contactsText;
    public LinearLayoutCompat nextTimeLayout;
    public AppCompatTextView nextTimeText;

    /**
     * Mirrors whether the free-text box is showing; within this class only setContentVisible
     * writes it.
     */
    public boolean contentVisible = false;

    public CustomerFollowUpEditView(@NonNull Context context) {
        super(context);
        this.context = context;
        // Created before initViews, so it exists before any tap can reach a callback that writes
        // into it.
        resultData = new FollowParamResultBean();
        initViews();
    }

    public CustomerFollowUpEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resultData = new FollowParamResultBean();
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout becomes children of this view and inflate returns this
        // view, so the lookups below search those children.
        View root = inflater.inflate(R.layout.my_view_customer_follow_up_edit, this,true);

        updateTypeLayout = root.findViewById(R.id.ll_customer_follow_up_edit_update_type);
        updateTypeText = root.findViewById(R.id.tv_customer_follow_up_edit_update_type);
        demandLayout = root.findViewById(R.id.ll_customer_follow_up_edit_demand);
        demandText = root.findViewById(R.id.tv_customer_follow_up_edit_demand);
        followStyleLayout = root.findViewById(R.id.ll_customer_follow_up_edit_update_mode);
        followStyleText = root.findViewById(R.id.tv_customer_follow_up_edit_update_mode);
        contentTypeLayout = root.findViewById(R.id.ll_customer_follow_up_edit_update_content_title);
        contentTypeText = root.findViewById(R.id.tv_customer_follow_up_edit_update_content_title);
        contentTypeLine = root.findViewById(R.id.v_customer_follow_up_edit_update_content_title_line);
        contentLayout = root.findViewById(R.id.ll_customer_follow_up_edit_update_content);
        contentEdit = root.findViewById(R.id.et_customer_follow_up_edit_update_content);
        contentCountText = root.findViewById(R.id.tv_customer_follow_up_edit_update_content_num);
        contactsLayout = root.findViewById(R.id.ll_customer_follow_up_edit_contacts);
        contactsText = root.findViewById(R.id.tv_customer_follow_up_edit_contacts);
        nextTimeLayout = root.findViewById(R.id.ll_customer_follow_up_edit_next_time);
        nextTimeText = root.findViewById(R.id.tv_customer_follow_up_edit_next_time);

        updateTypeLayout.setOnClickListener(this);
        demandLayout.setOnClickListener(this);
        followStyleLayout.setOnClickListener(this);
        contentTypeLayout.setOnClickListener(this);
        contactsLayout.setOnClickListener(this);
        nextTimeLayout.setOnClickListener(this);
        // contentWatcher is a field initializer, which Java runs right after super(), so it is
        // already assigned when the constructor reaches initViews.
        contentEdit.addTextChangedListener(contentWatcher);
    }

    /**
     * 设置跟进相关参数
     * @param followParam 跟进相关参数
     */
    public void setFollowParam(FollowParamBean followParam){
        // A null argument keeps any earlier params and selections.
        if(followParam == null)return;
        // Stored before the info_app check, so the pickers work even when there is nothing to
        // pre-fill.
        this.followParam = followParam;
        FollowParamBean.InfoBean info_app = this.followParam.info_app;
        // Without an info_app whose id is positive, no row is pre-selected.
        if(info_app == null || info_app.id <= 0)return;
        List<FollowParamBean.FollowParamChildBean> steps = this.followParam.steps;
        // Each block below takes the first non-null entry whose id equals the matching info_app
        // field; with no match, that result field and its label stay as they were.
        if(steps != null && steps.size() > 0){
            for (int index = 0; index < steps.size(); index++){
                FollowParamBean.FollowParamChildBean step = steps.get(index);
                if(step == null)continue;
                if(step.id == info_app.sales_line_step_id){
                    resultData.step = step;
                    updateTypeText.setText(step.name);
                    break;
                }
            }
        }
        List<FollowParamBean.FollowParamChildBean> demands = followParam.demands;
        if(demands != null && demands.size() > 0){
            for (int index = 0; index < demands.size(); index++){
                FollowParamBean.FollowParamChildBean demand = demands.get(index);
                if(demand == null)continue;
                if(demand.id == info_app.demand_id){
                    resultData.demand = demand;
                    demandText.setText(demand.title);
                    break;
                }
            }
        }
        List<FollowParamBean.FollowParamChildBean> fllow_style = followParam.fllow_style;
        if(fllow_style != null && fllow_style.size() > 0){
            for (int index = 0; index < fllow_style.size(); index++){
                FollowParamBean.FollowParamChildBean form = fllow_style.get(index);
                if(form == null)continue;
                if(form.id == info_app.type_dict_id){
                    resultData.followStyle = form;
                    followStyleText.setText(form.title);
                    break;
                }
            }
        }
        List<FollowParamBean.FollowParamChildBean> content_type_app = followParam.content_type_app;
        if(content_type_app != null && content_type_app.size() > 0){
            for (int index = 0; index < content_type_app.size(); index++){
                FollowParamBean.FollowParamChildBean contentType = content_type_app.get(index);
                if(contentType == null)continue;
                if(contentType.id == info_app.content_type){
                    resultData.contentType = contentType;
                    // setContentVisible clears the box, so the saved content must be set after it;
                    // swapping these two lines would wipe the pre-filled text.
                    if(contentType.id == 2){
                        setContentVisible(true);
                        contentEdit.setText(info_app.content);
                    }else{
                        setContentVisible(false);
                    }
                    contentTypeText.setText(contentType.name);
                    break;
                }
            }
        }
        List<FollowParamBean.FollowParamChildBean> contacts = followParam.contacts;
        if(contacts != null && contacts.size() > 0){
            for (int index = 0; index < contacts.size(); index++){
                FollowParamBean.FollowParamChildBean contact = contacts.get(index);
                if(contact == null)continue;
                if(contact.id == info_app.customer_contact_id){
                    resultData.contact = contact;
                    contactsText.setText(contact.name);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each picker row passes a dialog title and a type constant, and the same constant comes
        // back in onSelect to choose which result field to fill. Nothing opens while followParam
        // or the list is null, but an empty list still opens the dialog.
        int id = v.getId();
        if(id == R.id.ll_customer_follow_up_edit_update_type){
            if(followParam == null)return;
            List<FollowParamBean.FollowParamChildBean> lists = followParam.steps;
            if(lists == null)return;
            showSelectDialog("请选择跟进类型",FollowParamBean.VALUE_INT_STEPS_TYPE,lists);
        }else if(id == R.id.ll_customer_follow_up_edit_demand){
            if(followParam == null)return;
            List<FollowParamBean.FollowParamChildBean> lists = followParam.demands;
            if(lists == null)return;
            showSelectDialog("请选择需求意向",FollowParamBean.VALUE_INT_DEMANDS_TYPE,lists);
        }else if(id == R.id.ll_customer_follow_up_edit_update_mode){
            if(followParam == null)return;
            List<FollowParamBean.FollowParamChildBean> lists = followParam.fllow_style;
            if(lists == null)return;
            showSelectDialog("请选择跟进方式",FollowParamBean.VALUE_INT_FOLLOW_STYLE_TYPE,lists);
        }else if(id == R.id.ll_customer_follow_up_edit_update_content_title){
            if(followParam == null)return;
            List<FollowParamBean.FollowParamChildBean> lists = followParam.content_type_app;
            if(lists == null)return;
            showSelectDialog("请选择跟进内容",FollowParamBean.VALUE_INT_CONTENT_TYPE,lists);
        }else if(id == R.id.ll_customer_follow_up_edit_contacts){
            if(followParam == null)return;
            List<FollowParamBean.FollowParamChildBean> lists = followParam.contacts;
            if(lists == null)return;
            showSelectDialog("请选择跟进的联系人",FollowParamBean.VALUE_INT_CONTACTS_TYPE,lists);
        }else if(id == R.id.ll_customer_follow_up_edit_next_time){
            // The time row needs no followParam.
            showTimePicker();
        }
    }

    /**
     * 获取跟进详情数据
     * @return FollowParamResultBean
     */
    public FollowParamResultBean getResultData(){
        // Checks run in the order step, demand, contact, follow style, content type, content, next
        // time; only the first missing item is reported, by toast, and the caller gets null.
        if(resultData == null)return null;
        if(resultData.step == null){
            Toast.makeText(context,"请选择跟进类型",Toast.LENGTH_LONG).show();
            return null;
        }
        if(resultData.demand == null){
            Toast.makeText(context,"请选择需求意向",Toast.LENGTH_LONG).show();
            return null;
        }
        if(resultData.contact == null){
            Toast.makeText(context,"请选择跟进的联系人",Toast.LENGTH_LONG).show();
            return null;
        }
        if(resultData.followStyle == null){
            Toast.makeText(context,"请选择跟进方式",Toast.LENGTH_LONG).show();
            return null;
        }
        if(resultData.contentType == null){
            Toast.makeText(context,"请选择跟进内容",Toast.LENGTH_LONG).show();
            return null;
        }else{
            // For id 2 the typed text becomes the content; any other type stores its own name as
            // content, so content is set on every call that gets past this point.
            if(resultData.contentType.id == 2){
                // TextUtils.isEmpty only tests for null or zero length, so text made only of
                // spaces passes.
                String content = contentEdit.getText().toString();
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(context,"跟进内容不能为空",Toast.LENGTH_LONG).show();
                    return null;
                }else{
                    resultData.content = content;
                }
            }else{
                resultData.content = resultData.contentType.name;
            }
        }
        if(resultData.followTime == null){
            Toast.makeText(context,"请选择下次跟进时间",Toast.LENGTH_LONG).show();
            return null;
        }
        // The same instance is returned, not a copy.
        return resultData;
    }

    /**
     * 是否已填写任何信息
     * @return 任何 true 全空 false
     */
    public boolean hasAnySelection() {
        // True once any of the six selections is set; text typed in the box alone does not count.
        if(resultData == null)return false;
        if(resultData.step != null)return true;
        if(resultData.demand != null)return  true;
        if(resultData.contact != null)return true;
        if(resultData.followStyle != null)return true;
        if(resultData.contentType != null)return true;
        return resultData.followTime != null;
    }

    /**
     * 显示信息选择弹流
     * @param title 标题
     * @param type 功能类型
     * @param lists 数据
     */
    public void showSelectDialog(String title, int type, List<FollowParamBean.FollowParamChildBean> lists){
        // A new dialog is built per call, so the list shown is whatever followParam holds at tap
        // time.
        selectDialog = new FollowSelectDialog(context,R.style.AlertDialogStyle);
        selectDialog.setData(title,type,lists);
        selectDialog.setOnSelectListener(new FollowSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int type, FollowParamBean.FollowParamChildBean item) {
                // Dispatch on the type echoed back by the dialog; an unknown type changes nothing.
                // Steps, content types and contacts show item.name, while demands and follow
                // styles show item.title.
                if(type == FollowParamBean.VALUE_INT_STEPS_TYPE){
                    resultData.step = item;
                    updateTypeText.setText(item.name);
                }else if(type == FollowParamBean.VALUE_INT_DEMANDS_TYPE){
                    resultData.demand = item;
                    demandText.setText(item.title);
                }else if(type == FollowParamBean.VALUE_INT_FOLLOW_STYLE_TYPE){
                    resultData.followStyle = item;
                    followStyleText.setText(item.title);
                }else if(type == FollowParamBean.VALUE_INT_CONTENT_TYPE){
                    resultData.contentType = item;
                    contentTypeText.setText(item.name);
                    // Choosing any content type, even the same one again, runs setContentVisible,
                    // which empties the box.
                    if(item.id == 2){
                        setContentVisible(true);
                    }else{
                        setContentVisible(false);
                    }
                }else if(type == FollowParamBean.VALUE_INT_CONTACTS_TYPE){
                    resultData.contact = item;
                    contactsText.setText(item.name);
                }
            }
        });
        selectDialog.show();
    }
    /**
     * 跟进下次时间选择弹流
     */
    private void showTimePicker() {
        timePickerDialog = new FollowTimeDialog(context,R.style.AlertDialogStyle);
        timePickerDialog.setOnTimeSelectListener(new FollowTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The label comes from resultData.getTime(), so it reflects the date stored on the
                // line above.
                resultData.followTime = date;
                nextTimeText.setText(resultData.getTime());
            }
        });
        timePickerDialog.show();
    }
    /**
     * 设置跟进输入内容是否可见
     * @param visible true 内容框显示 false 内容框隐藏
     */
    private void setContentVisible(boolean visible) {
        // The divider and the box alternate, one GONE while the other is VISIBLE; both branches
        // clear the text, which through contentWatcher resets the counter to 0/300.
        this.contentVisible = visible;
        if(visible){
            contentTypeLine.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            contentEdit.setText("");
        }else{
            contentTypeLine.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            contentEdit.setText("");
        }
    }
    /**
     * 内容输入监听
     */
    public TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){

        }
        @Override
        public void afterTextChanged(Editable s) {
            // For example 12 typed characters show 12/300 and an empty box shows 0/300.
            if(TextUtils.isEmpty(s)){
                contentCountText.setText("0/300");
            }else{
                contentCountText.setText(s.length()+"/300");
            }
        }
    };
}

/*
 * Shows a customer's name, WeChat, phone and an expandable list of extra contacts, and reports
 * reveal taps and contact taps to a listener. showDetail stores the CustomerDetailBean in detail,
 * which setWechat, setPhone and the two reveal taps all read. A reveal tap sends the bean's
 * id_code through the listener. A value later passed to setWechat or setPhone updates the bean and
 * the text, and hides that reveal button. The more row toggles the contacts list through the
 * shared expanded flag.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.CustomerDetailBean;

import java.util.List;

import unnamed.ContactAdapter;
import unnamed.R;

public class FollowUpDetailBasicView extends LinearLayoutCompat
        implements View.OnClickListener {

    public Context context;

    public FollowUpDetailBasicListener listener;

    /**
     * Set only by showDetail and changed in place by setWechat and setPhone, so later reveal taps
     * and re-renders see the updated values and flags.
     */
    public CustomerDetailBean detail;

    public AppCompatTextView nameText;

    public LinearLayoutCompat wechatLayout;
    public AppCompatTextView wechatText, wechatShowText;

    public LinearLayoutCompat phoneLayout;
    public AppCompatTextView phoneText, phoneShowText;

    public LinearLayoutCompat moreLayout;
    public AppCompatTextView moreText;
    public AppCompatImageView moreIcon;

    public RecyclerView contactsList;
    public LinearLayoutManager contactsLayoutManager;
    public ContactAdapter contactsAdapter;

    /**
     * True while the extra contacts list is open; taps on moreLayout flip it, and showDetail
     * with no contacts clears it.
     */
    public boolean expanded = false;

    public FollowUpDetailBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FollowUpDetailBasicView(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.my_view_follow_up_detail_basic, this, true);

        nameText = rootView.findViewById(R.id.tv_follow_up_detail_basic_name);

        wechatLayout = rootView.findViewById(R.id.ll_follow_up_detail_basic_wx_layout);
        wechatText = rootView.findViewById(R.id.tv_follow_up_detail_basic_wx);
        wechatShowText = rootView.findViewById(R.id.tv_follow_up_detail_basic_wx_show);

        phoneLayout = rootView.findViewById(R.id.ll_follow_up_detail_basic_phone_layout);
        phoneText = rootView.findViewById(R.id.tv_follow_up_detail_basic_phone);
        phoneShowText = rootView.findViewById(R.id.tv_follow_up_detail_basic_phone_show);

        moreLayout = rootView.findViewById(R.id.ll_follow_up_detail_more);
        moreText = rootView.findViewById(R.id.tv_follow_up_detail_more_text);
        moreIcon = rootView.findViewById(R.id.iv_follow_up_detail_more_icon);

        contactsList = rootView.findViewById(R.id.rv_follow_up_detail_contacts);
        contactsLayoutManager = new LinearLayoutManager(context);
        contactsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contactsList.setLayoutManager(contactsLayoutManager);

        contactsAdapter = new ContactAdapter(context);
        contactsList.setAdapter(contactsAdapter);

        // A null contact and a missing listener both end the callback quietly, so contact taps
        // made before setOnViewListener are lost.
        contactsAdapter.setOnContactClickListener(new ContactAdapter.OnContactClickListener() {
            @Override
            public void onContactClick(CustomerDetailBean.ContactBean contact) {
                if (contact == null) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                listener.onContactClick(contact);
            }
        });

        // 设置点击事件
        wechatShowText.setOnClickListener(this);
        phoneShowText.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    public void setOnViewListener(FollowUpDetailBasicListener listener) {
        this.listener = listener;
    }

    /**
     * A null detail returns before anything changes, leaving the previous customer's views and the
     * stored detail in place.
     */
    public void showDetail(CustomerDetailBean detail) {
        if (detail == null) {
            return;
        }
        this.detail = detail;
        // 设置姓名
        String name = detail.realname;
        if (TextUtils.isEmpty(name)) {
            nameText.setText("--");
        } else {
            nameText.setText(name);
        }
        // 设置微信
        String weChat = detail.wechat;
        if (TextUtils.isEmpty(weChat)) {
            // When the WeChat value is empty the whole row is hidden, and the text is still reset
            // to the placeholder so the hidden field does not keep the previous customer's value.
            wechatLayout.setVisibility(View.GONE);
            wechatText.setText("--");
        } else {
            wechatLayout.setVisibility(View.VISIBLE);
            wechatText.setText(weChat);
        }
        // 设置电话
        String phone = detail.phone;
        if (TextUtils.isEmpty(phone)) {
            phoneLayout.setVisibility(GONE);
            phoneText.setText("--");
        } else {
            phoneLayout.setVisibility(VISIBLE);
            phoneText.setText(phone);
        }
        // 是否显示查看微信和电话
        if (detail.is_wechat == 0 && !TextUtils.isEmpty(detail.wechat)) {
            // A reveal button shows only when its flag is 0 and its value is non-empty: is_wechat
            // 0 with a non-empty wechat shows it, while is_wechat 1 or an empty wechat hides it;
            // the phone check below follows the same rule.
            wechatShowText.setVisibility(VISIBLE);
        } else {
            wechatShowText.setVisibility(GONE);
        }
        if (detail.is_phone == 0 && !TextUtils.isEmpty(detail.phone)) {
            phoneShowText.setVisibility(VISIBLE);
        } else {
            phoneShowText.setVisibility(GONE);
        }
        // 设置联系人
        List<CustomerDetailBean.ContactBean> contact = detail.contact;
        // Only this branch resets the toggle. Loading a customer who has contacts leaves expanded
        // and the list's visibility as they were, so an open list stays open across reloads.
        if (contact == null || contact.size() <= 0) {
            // 没有更多的联系人
            moreLayout.setVisibility(View.GONE);
            contactsList.setVisibility(View.GONE);
            expanded = false;
            moreText.setText("展开更多");
            moreIcon.setImageResource(R.mipmap.my_ic_bottom_arrow);
        } else {
            // 有更多的联系人
            moreLayout.setVisibility(View.VISIBLE);
            contactsAdapter.setData(contact);
        }
    }

    /**
     * Empty input is ignored. The flag is set to 1 in the bean as well as the button being hidden,
     * so a later showDetail with the same bean keeps the button hidden.
     */
    public void setWechat(String wechat) {
        if (TextUtils.isEmpty(wechat)) {
            return;
        }
        detail.wechat = wechat;
        detail.is_wechat = 1;
        wechatShowText.setVisibility(View.GONE);
        wechatText.setText(wechat);
    }

    /**
     * Same steps as setWechat for the phone row: the number and flag 1 go into the bean, then the
     * views update.
     */
    public void setPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        detail.phone = phone;
        detail.is_phone = 1;
        phoneShowText.setVisibility(View.GONE);
        phoneText.setText(phone);
    }

    /**
     * Both fields must be non-empty. The pair goes only to the adapter's updateContact; neither
     * detail.contact nor the visibility of the more row is changed here.
     */
    public void addContact(String name, String phone) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            return;
        }
        if (contactsAdapter == null) {
            return;
        }
        contactsAdapter.updateContact(name, phone);
    }

    /**
     * One listener serves both reveal buttons and the more row, so the handler branches on the
     * clicked view's id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_follow_up_detail_basic_wx_show) { // 点击微信查看
            // 查看微信
            if (listener == null) {
                return;
            }
            if (detail == null) {
                return;
            }
            listener.onWechatClick(detail.id_code);
        } else if (id == R.id.tv_follow_up_detail_basic_phone_show) {// 点击电话查看
            // 查看电话
            if (listener == null) {
                return;
            }
            if (detail == null) {
                return;
            }
            listener.onPhoneClick(detail.id_code);
        } else if (id == R.id.ll_follow_up_detail_more) { // 点击更多展开
            // 展开更多的联系人
            if (expanded) { // 隐藏多余的联系人
                expanded = false;
                contactsList.setVisibility(GONE);
                moreText.setText("展开更多");
                moreIcon.setImageResource(R.mipmap.my_ic_bottom_arrow);
            } else {
                // The first tap on a new view lands here because expanded starts false. The list,
                // the collapse label and the up arrow change together so they stay in step with
                // the flag.
                expanded = true;
                contactsList.setVisibility(VISIBLE);
                moreText.setText("收起");
                moreIcon.setImageResource(R.mipmap.my_ic_top_arrow);
            }
        }
    }

    /**
     * Reveal callbacks receive the stored bean's id_code; the contact callback receives the tapped
     * ContactBean, never null.
     */
    public interface FollowUpDetailBasicListener {

        void onWechatClick(String customerId);

        void onPhoneClick(String customerId);

        void onContactClick(CustomerDetailBean.ContactBean contact);
    }
}

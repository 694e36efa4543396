/*
 * Shows a customer's contact list and forwards taps on its rows. initViews builds a vertical
 * RecyclerView backed by a CustomerContactsAdapter. The adapter's click callback relays each
 * non-null contact to the listener registered through setOnViewListener. bindContacts hands a list
 * to the adapter, and searchContacts forwards a name-and-phone query to it, so all list content
 * passes through the adapter.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.CustomerDetailBean;

import java.util.List;

import unnamed.CustomerContactsAdapter;
import unnamed.R;

/**
 * 功能：客户详情-联系人
 */
public class CustomerContactsView extends LinearLayoutCompat {

    public Context context;
    public CustomerContactsListener listener;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CustomerContactsAdapter adapter;

    public CustomerContactsView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CustomerContactsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.my_view_customer_contacts, this, true);
        recyclerView = view.findViewById(R.id.rv_customer_contacts_content);

        // 初始化列表
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Created once here; bindContacts and searchContacts both act on this same instance.
        adapter = new CustomerContactsAdapter(context);
        recyclerView.setAdapter(adapter);

        // The outer listener field is read at tap time, so a listener set after construction still
        // receives clicks.
        adapter.setOnContactClickListener(new CustomerContactsAdapter.OnContactClickListener() {
            @Override
            public void onContactClick(CustomerDetailBean.ContactBean contactBean) {
                if (contactBean == null) {
                    return;
                }

                if (listener == null) {
                    return;
                }

                listener.onContactClick(contactBean);
            }
        });
    }

    /**
     * 设置监听事件
     *
     * @param listener 监听事件
     */
    public void setOnViewListener(CustomerContactsListener listener) {
        this.listener = listener;
    }

    /**
     * 设置联系人列表
     *
     * @param contactBeans 联系人列表
     */
    public void bindContacts(List<CustomerDetailBean.ContactBean> contactBeans) {
        // A null list is ignored and the current rows stay; an empty list is passed on to the
        // adapter.
        if (contactBeans == null) {
            return;
        }

        adapter.setData(contactBeans);
    }

    /**
     * 功能：客户联系人回调事件
     */
    public interface CustomerContactsListener {

        /**
         * 点击联系人
         *
         * @param contactBean 联系人
         */
        void onContactClick(CustomerDetailBean.ContactBean contactBean);

    }

    /**
     * 两个值都不为空时交给列表适配器处理
     */
    public void searchContacts(String realName, String phone) {
        // Both arguments must be non-empty. For example, a name "A" with an empty phone returns
        // here without reaching the adapter.
        if (TextUtils.isEmpty(realName)) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            return;
        }

        if (adapter == null) {
            return;
        }

        adapter.searchContacts(realName, phone);
    }

}

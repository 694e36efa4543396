/*
 * Binds a list of ContactBean to rows of name, title and phone, showing "--" for empty fields. The
 * 查看 button appears only on hidden phones, and tapping it passes the contact to the listener. Once
 * the real number is known, searchContacts writes it into every contact of that name and marks it
 * shown, so the rebind hides the button.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.CustomerDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情-联系人: a contact a row with its relation and phone; a hidden phone (is_phone 0) has a
 * "查看" that asks for it.
 */
public class CustomerContactsAdapter extends RecyclerView.Adapter<CustomerContactsAdapter.ContactHolder> {

    public Context context;
    public List<CustomerDetailBean.ContactBean> items = new ArrayList<>();
    public OnContactClickListener listener;

    public CustomerContactsAdapter(Context context) {
        this.context = context;
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CustomerDetailBean.ContactBean> list) {
        // Keeps the given list itself rather than a copy, so the caller's later edits show after
        // the next notify.
        items = list;
        notifyDataSetChanged();
    }

    /** The phone shown for the contact of that name. */
    public void searchContacts(String realName, String phone) {
        for (int i = 0; i < items.size(); i++) {
            CustomerDetailBean.ContactBean contact = items.get(i);
            // Matches by name, not by id, so every contact sharing that name gets the same phone.
            if (contact != null && realName.equals(contact.name)) {
                contact.phone = phone;
                // is_phone 1 marks the phone as shown, which hides the 查看 button on the rebind
                // that notifyItemChanged causes.
                contact.is_phone = 1;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.my_item_customer_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        CustomerDetailBean.ContactBean contact = items.get(position);
        holder.nameText.setText(TextUtils.isEmpty(contact.name) ? "--" : contact.name);
        holder.titleText.setText(TextUtils.isEmpty(contact.title) ? "--" : contact.title);
        holder.phoneText.setText(TextUtils.isEmpty(contact.phone) ? "--" : contact.phone);
        // Visible only when is_phone is 0 and the phone field is non-empty; e.g. is_phone 0 with
        // an empty phone, or is_phone 1 with any phone, hides it.
        holder.showText.setVisibility(contact.is_phone == 0 && !TextUtils.isEmpty(contact.phone) ? View.VISIBLE : View.GONE);
        // Set anew on each bind, so a recycled holder reports the contact it shows now.
        holder.showText.setOnClickListener(v -> {
            if (listener != null) listener.onContactClick(contact);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnContactClickListener {
        void onContactClick(CustomerDetailBean.ContactBean contactBean);
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText, titleText, phoneText, showText;

        public ContactHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_customer_contact_item_name);
            titleText = itemView.findViewById(R.id.tv_customer_contact_item_title);
            phoneText = itemView.findViewById(R.id.tv_customer_contact_item_phone);
            showText = itemView.findViewById(R.id.tv_customer_contact_item_show);
        }
    }
}

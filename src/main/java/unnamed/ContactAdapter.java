package unnamed;

import android.content.Context;

/**
 * 写跟进-更多联系人: the same rows as the customer details' contacts (CustomerContactsAdapter),
 * under the names the follow-up page calls.
 */
public class ContactAdapter extends CustomerContactsAdapter {

    public ContactAdapter(Context context) {
        super(context);
    }

    public void updateContact(String name, String phone) {
        searchContacts(name, phone);
    }
}

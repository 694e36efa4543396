package unnamed;

import android.content.Context;

import cn.lanmevio.module_my.bean.UpdateRecordBean;

/**
 * 客户详情-跟进记录: the follow-up list's rows (FollowUpListAdapter) under the names the customer
 * details call; a record added on the details goes on top.
 */
public class CustomerUpdateRecordAdapter extends FollowUpListAdapter {

    public CustomerUpdateRecordAdapter(Context context) {
        super(context);
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        setOnItemClickListener(listener::onRecordClick);
    }

    /** A changed record takes the place of its old self; a new one goes on top. */
    public void addItem(UpdateRecordBean.ListBean record) {
        for (UpdateRecordBean.ListBean item : items) {
            if (item != null && item.id == record.id) {
                updateItem(record);
                return;
            }
        }
        items.add(0, record);
        notifyItemInserted(0);
    }

    public interface OnRecordClickListener {
        void onRecordClick(UpdateRecordBean.ListBean bean);
    }
}

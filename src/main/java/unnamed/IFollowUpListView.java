/*
 * One page of follow-up records, or the code and message of a failed load.
 */
package unnamed;

import cn.lanmevio.module_my.bean.UpdateRecordBean;

/**
 * 跟进记录列表 view.
 */
public interface IFollowUpListView {
    void onFollowRecords(UpdateRecordBean resultBean);

    void onFollowRecordsError(int code, String message);
}

package unnamed;

import cn.lanmevio.module_my.bean.FollowParamBean;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

/**
 * 添加/修改跟进记录 view.
 */
public interface UpdateFollowUpView {
    void showFollowInfo(FollowParamBean data);

    /** The choices could not be loaded. */
    void showLoadError(int status, String message);

    void onSaveSuccess(UpdateRecordBean.ListBean data);

    /** The record could not be saved. */
    void showError(int status, String message);
}

/*
 * Callbacks for a new-house layout screen: loading, room-type tabs, errors and messages with
 * codes, and the success or failure of a submission.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.NewHoseTypeTabBean;

import java.util.List;

/**
 * 新房户型列表
 */
public interface NewHouseModelView {
    void showLoading();

    void showTabs(List<NewHoseTypeTabBean> list);

    void showError(int code, String message);

    void showMessage(int code, String message);

    void onSubmitSuccess();

    void onSubmitError(int code, String message);
}

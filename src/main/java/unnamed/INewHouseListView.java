/*
 * Callbacks for the new-house list: a page of results, following a house, sending a code and
 * submitting a form, each a success and error pair.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

/**
 * 新房列表（关键字/条件）
 */
public interface INewHouseListView {
    void onNewHouseListSuccess(NewHouseBean bean);

    void onNewHouseListError(int code, String error);

    /**
     * id is the house whose follow state the result belongs to.
     */
    void onFollowSuccess(int id, FollowResultBean resultBean);

    void onFollowError(int code, String error);

    void onVerifyCodeSuccess();

    void onVerifyCodeError(int code, String error);

    void onSubmitSuccess();

    void onSubmitError(int code, String error);
}

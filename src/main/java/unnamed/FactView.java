package unnamed;

import cn.lanmevio.module_fact.bean.FactFollowBean;
import cn.lanmevio.module_fact.bean.FactListBean;

/**
 * The fact list's view: the list pages, follows, and the consult dialog's code and phone requests.
 */
public interface FactView {

    void onRequestStart();

    void onRequestError(int errorCode, String errorInfo);

    void onFactListSuccess(FactListBean data);

    void onFactListError(int errorCode, String errorInfo);

    void onFollowSuccess(FactFollowBean data);

    void onFollowError(int errorCode, String errorInfo);

    void onSubmitSuccess();

    void onSubmitError(int errorCode, String errorInfo);
}

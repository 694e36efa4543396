package unnamed;

import cn.lanmevio.module_fact.bean.FactFollowBean;
import cn.lanmevio.module_fact.bean.FactListBean;

/**
 * The fact detail's view: the pages of videos and the follow result.
 */
public interface FactDetailView {

    void onListLoaded(FactListBean bean);

    void onFollowResult(FactFollowBean bean);

    void onError(int errorCode, String msg);

    void onDataError(int errorCode, String message);
}

/*
 * Callbacks a filter screen implements to receive filtered results, the empty, no-more-data and
 * reset states, and load, request, error and warning failures with code and message.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.MultiConditionBean;

public interface HouseFilterView extends ActionListener{

    void showFilterResult(MultiConditionBean multiConditionBean);

    void showEmpty();

    void onNoMoreData();

    void onFilterReset();

    void onLoadFailed(int errorCode, String errorMsg);

    void onRequestFailed(int errorCode, String errorMsg);

    void showErrorMessage(int errorCode, String errorMsg);

    void showWarningMessage(int errorCode, String errorMsg);
}

/*
 * Receives the list page's category tabs, or the error code and message when loading them fails.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.NewHouseTitleBean;

import java.util.List;

/**
 * 新房列表页
 */
public interface NewHouseMainView {
    void onTitleListSuccess(List<NewHouseTitleBean> tabTitles);

    void onTitleListFailed(int errorCode, String message);
}

/*
 * Receives one page of layouts, or the failed request's code and message.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.NewHoseTypeListBean;

/**
 * 新房户型列表fragment
 */
public interface NewHouseTypeChildView {
    void showList(NewHoseTypeListBean bean);

    void onError(int code, String message);
}

/*
 * Callbacks for sharing the app: loaded share content, the start after logging, and failures of
 * either request.
 */
package unnamed;

import cn.lanmevio.module_my.bean.ShareAppBean;

/**
 * 分享APP
 */
public interface ShareAppView extends ActionListener {

    void onShareStart();

    void onShareInfoLoaded(ShareAppBean data);

    void onShareError(int code, String msg);

    void onError(int code, String msg);
}

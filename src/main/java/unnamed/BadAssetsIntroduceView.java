/*
 * Callbacks for the introduction screen: the home data loaded, or the failure code and message.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

/**
 * 不良资产介绍：BadAssetsIntroducePresenter 的回调
 */
public interface BadAssetsIntroduceView extends ActionListener {

    void onIntroLoaded(BadAssetsHomeBean bean);

    void onIntroLoadFailed(int code, String message);
}

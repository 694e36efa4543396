package unnamed;

import cn.lanmevio.common.view.share.IShareListener;

/**
 * IShareListener under the name the share dialogs use.
 */
public interface ShareListener extends IShareListener {
}

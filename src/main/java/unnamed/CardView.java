/*
 * Receives CardPresenter's result: the card info, or the failure code and message.
 */
package unnamed;

import cn.lanmevio.module_my.bean.CardInfoBean;

/**
 * 我的名片 view.
 */
public interface CardView {
    void showCardInfo(CardInfoBean cardInfo);

    void showError(int code, String error);
}

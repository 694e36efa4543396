/*
 * Receives the estimated price as text, or a failure's code and message.
 */
package unnamed;

/**
 * 委托处置-价格：DisposalPricePresenter 的回调
 */
public interface DisposalPriceView extends ActionListener {

    void onPriceLoaded(String price);

    void onError(int code, String msg);
}

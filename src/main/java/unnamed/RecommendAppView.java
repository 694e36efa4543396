/*
 * Callbacks of the QR code page: an empty action and an error.
 */
package unnamed;

/**
 * 推荐APP：二维码页
 */
public interface RecommendAppView extends ActionListener {

    void onEmptyAction();

    void onError(int code, String msg);
}

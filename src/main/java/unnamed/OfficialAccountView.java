/*
 * View contract for the service-account QR page: an empty-action callback and an error callback
 * with code and message.
 */
package unnamed;

/**
 * 关注服务号：二维码页
 */
public interface OfficialAccountView extends ActionListener {

    void onEmptyAction();

    void onError(int code, String msg);
}

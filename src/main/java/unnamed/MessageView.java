/*
 * Callbacks that a message screen implements to show its empty, error, retry and loaded-page
 * states.
 */
package unnamed;

public interface MessageView extends ActionListener {
    /**
     * 无数据
     */
    void showEmpty();

    /**
     * 刷新
     */
    void onRetry();

    /**
     * 显示错误
     */
    void showError(int errorCode, String errorMsg);

    void showMessage(int totalPage, String list);
}

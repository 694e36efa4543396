/*
 * Gets the deleted picture's id on success, or the code and message on failure.
 */
package unnamed;

/**
 * 尽调列表图片预览：DueDiligenceListPicPreviewPresenter 的回调
 */
public interface DueDiligenceListPicPreviewView extends ActionListener {

    void onItemDeleted(long itemId);

    void showError(int errorCode, String message);
}

/*
 * Receives pictures to show, submit and code-send outcomes, errors with their codes and messages,
 * and the signal to hide loading.
 */
package unnamed;

import java.util.List;

/**
 * 委托处置：DemandPresenter 的回调
 */
public interface DemandView extends ActionListener {

    void showPictures(List<String> pictures);

    void showError(int code, String message);

    void onSubmitError(int code, String msg);

    void onSubmitSuccess();

    void hideLoading();

    void onCodeSendError(int code, String s);
}

/*
 * Callbacks that NewHouseBigPicturePresenter calls for its code and free-car requests.
 */
package unnamed;

/**
 * 楼盘大图
 */
public interface NewHouseBigPictureView {
    void showLoading();

    void onRequestError(int code, String msg);

    void onFreeCarSuccess();

    void onFreeCarFailed(int code, String msg);
}

/*
 * Callbacks for FeedbackPresenter's image upload and feedback submission, each with a success and
 * a failure.
 */
package unnamed;

import cn.lanmevio.module_my.bean.PicResultBean;

/**
 * 意见反馈：上传截图，提交反馈
 */
public interface FeedbackView extends ActionListener {

    void onUploadImagesSuccess(int requestCode, PicResultBean obj);

    void onUploadImagesFailed(String msg);

    void onSubmitFeedbackSuccess();

    void onSubmitFeedbackFailed(int errorCode, String msg);
}

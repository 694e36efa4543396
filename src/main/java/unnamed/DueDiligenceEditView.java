/*
 * Callbacks of DueDiligenceEditPresenter: the upload pair hands back the picture group type, and
 * the submit pair gets the reply or the error message.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.PicResultBean;

/**
 * 尽调编辑：DueDiligenceEditPresenter 的回调
 */
public interface DueDiligenceEditView extends ActionListener {

    void onUploadSuccess(int type, PicResultBean data);

    void onUploadError(int type, String error);

    void onPublishSuccess(Object o);

    void onSubmitError(String error);
}

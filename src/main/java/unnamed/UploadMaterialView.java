/*
 * Callbacks of UploadMaterialPresenter: the uploaded pictures, the submit answer, and failures
 * reported either as a message alone or as a code plus message.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.PicResultBean;

/**
 * 上传资料：UploadMaterialPresenter 的回调
 */
public interface UploadMaterialView extends ActionListener {

    void showMessage(String msg);

    void showError(int requestId, String errorMsg);

    void onPicsUploaded(PicResultBean data);

    void onSubmitted(Object o);
}

package unnamed;

import cn.lanmevio.module_my.bean.CardTemplateListBean;

/**
 * 名片模板 view.
 */
public interface CardTemplateView {
    void showTemplates(CardTemplateListBean templatesBean);

    /** The templates could not be loaded. */
    void showErrorWithToast(int code, String error);

    void onSaveSuccess();

    /** The chosen template could not be saved. */
    void showError(int code, String error);
}

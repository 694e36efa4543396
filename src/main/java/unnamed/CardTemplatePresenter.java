/*
 * Two signed requests for the template page. loadTemplates fetches the list for showTemplates, and
 * saveTemplate posts the chosen template_id and reports onSaveSuccess. Loading failures go to
 * showErrorWithToast and saving failures to showError, each after the base HttpSubscriber's own
 * handling. A detached view receives neither.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.CardTemplateListBean;

/**
 * 名片模板 presenter: the templates to pick from, and saving the picked one as the card's.
 */
public class CardTemplatePresenter extends BasePresenter<CardTemplateView> {

    public void loadTemplates(Context context, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.cardTemplatesUrl);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getCardTemplates(AgentApi.cardTemplatesUrl, params),
                new HttpSubscriber<CardTemplateListBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(CardTemplateListBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().showTemplates(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().showErrorWithToast(code, msg);
                    }
                });
    }

    public void saveTemplate(Context context, long templateId, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.cardTemplateSaveUrl);
        // No check is made here: a 0 from CardTemplateAdapter.getSelectedTemplateId, when nothing
        // is checked, is sent as template_id 0.
        params.put("template_id", templateId);
        params.sign();
        // The response body is not used, so it is read as a plain Object.
        subscribeRequest(getRetrofitService(AgentApi.class).post(AgentApi.cardTemplateSaveUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().onSaveSuccess();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().showError(code, msg);
                    }
                });
    }
}

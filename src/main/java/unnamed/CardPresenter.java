/*
 * Loads the signed-in agent's card with a signed request to cardInfoUrl that has no other fields.
 * The CardInfoBean goes to CardView.showCardInfo; on failure, the code and message go to showError
 * after the base subscriber's handling. When the view is already detached, neither callback runs.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.CardInfoBean;

/**
 * 我的名片 presenter: the signed-in agent's card with its template.
 */
public class CardPresenter extends BasePresenter<CardView> {

    public void loadCardInfo(Context context, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.cardInfoUrl);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getCardInfo(AgentApi.cardInfoUrl, params),
                new HttpSubscriber<CardInfoBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(CardInfoBean data) {
                        super.onSuccess(data);
                        if (getView() != null) getView().showCardInfo(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().showError(code, msg);
                    }
                });
    }
}

/*
 * Requests the personal information collection list for one tab. It passes the bean, or the error
 * code and message, to PersonalCollectionView while a view is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.PersonalCollectionListDataBean;

/**
 * 个人信息收集清单
 */
public class PersonalInfoCollectPresenter extends BasePresenter<PersonalCollectionView> {

    /**
     * @param tab 1 第一个标签，2 第二个标签
     */
    public void requestCollectionList(Context context, int tab, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.personalCollectionUrl);
        params.put("type", tab);
        // This request uses sign() where the house presenters call build(). type carries the tab
        // number unchanged.
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).fetchPersonalCollection(MyApi.personalCollectionUrl, params), new HttpSubscriber<PersonalCollectionListDataBean>(context, showLoading) {
            @Override
            public void onSuccess(PersonalCollectionListDataBean bean) {
                super.onSuccess(bean);
                if (getView() == null) return;
                getView().showCollectionList(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().showError(code, msg);
            }
        });
    }
}

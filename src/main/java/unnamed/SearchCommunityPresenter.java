/*
 * Builds and sends the community page's three requests: a paged community list, a verification
 * code, and the recommend submit. Each method fills an HttpBaseParamsMap for its URL, calls sign()
 * on it, then hands the SearchApi call and an HttpSubscriber to subscribeRequest. The subscriber
 * runs the base handling first and then passes the result, or the error code and message, to one
 * view callback, unless getView() returns null by then. The methods keep no state of their own, so
 * they may be called in any order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.CommunityBean;

import java.util.List;

/**
 * 小区列表Presenter: communities by keyword, or recommended ones without those already listed;
 * the recommend dialog's verification code and submit.
 */
public class SearchCommunityPresenter extends BasePresenter<SearchCommunityView> {

    /**
     * 小区列表, 10 per page. A null or empty keyword searches no keyword; notIdList leaves out the
     * communities already listed.
     */
    public void loadCommunityList(Context context, int page, String keyword, List<Integer> notIdList, boolean isShowLoading) {
        // Built with the same URL constant that fetchCommunityList is called with below, so the
        // map and the call name one endpoint.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.communitySearchUrl);
        params.put("page", page);
        params.put("pagesize", 10);
        // TextUtils.isEmpty is true for both null and "", so a keyword of "" sends only page and
        // pagesize.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.sign();
        // The excluded ids are added after sign(), as the list fields are in
        // SearchHousePresenter.getHouseList. ParamUtils.putList decides what a null or empty list
        // sends.
        ParamUtils.putList(params, "no_ids", notIdList);
        subscribeRequest(getRetrofitService(SearchApi.class).fetchCommunityList(SearchApi.communitySearchUrl, params),
                new HttpSubscriber<CommunityBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(CommunityBean bean) {
                        super.onSuccess(bean);
                        // The reply may arrive when getView() returns null; returning here keeps
                        // the callback from being called on null.
                        if (getView() == null) return;
                        getView().showCommunities(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // A failed list load goes to onLoadError, kept apart from the dialog's two
                        // error callbacks.
                        getView().onLoadError(errorCode, message);
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(Context context, long phone, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.sendCodeUrl);
        params.put("phone", phone);
        // Type "3" is put as a string, the same value SearchHousePresenter.getVerifyCode sends.
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).postAction(SearchApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // A sent code is reported through onHideLoading; there is no other success
                        // callback for it.
                        getView().onHideLoading();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // A failed send goes to onSubmitError, while a failed recommend submit
                        // goes to showErrorToast below.
                        getView().onSubmitError(errorCode, message);
                    }
                });
    }

    /**
     * 帮我推荐小区: the phone, the code when one was entered (0 is none), and the entrance type.
     */
    public void submitRecommendation(Context context, long phone, int code, int entrance, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.savePhoneElecUrl);
        params.put("phone", phone);
        params.put("type", entrance);
        // Only a code above 0 is sent. For example, code 4821 adds "code", while 0 sends phone and
        // type alone.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).postAction(SearchApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().showErrorToast(errorCode, message);
                    }
                });
    }
}

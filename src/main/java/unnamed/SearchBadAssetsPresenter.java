/*
 * Builds each request as RequestParams for one house path, adds its fields, signs it and
 * subscribes the call through BasePresenter. Each reply is forwarded to the attached view, after
 * HttpSubscriber's own onSuccess or onFail has run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.BadAssetsBean;

import java.util.List;

/**
 * 不良资产搜索：关键词的结果，其后不含已显示的推荐；订阅通知留电
 */
public class SearchBadAssetsPresenter extends BasePresenter<AssetErrorView> {

    /**
     * @param keyword 关键词；null 时为推荐列表
     * @param ids     已显示的资产 id，推荐列表中不再出现
     */
    public void getBadAssetsList(Context context, int page, String keyword, List<Long> ids, boolean showLoading) {
        // The list uses HouseApi's paths and service, not SearchApi.
        RequestParams params = new RequestParams(context, HouseApi.rightsPubSearchUrl);
        params.put("page", page);
        params.put("pagesize", 10);
        // An empty keyword is dropped just like a null one, so the request asks for
        // recommendations.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (ids != null && ids.size() > 0) {
            // For example, ids 12, 15 and 20 are sent as no_ids=12,15,20.
            params.put("no_ids", TextUtils.join(",", ids));
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchBadAssets(HouseApi.rightsPubSearchUrl, params),
                new HttpSubscriber<BadAssetsBean>(context, showLoading) {
                    @Override
                    public void onSuccess(BadAssetsBean bean) {
                        super.onSuccess(bean);
                        // The view may be gone by the time the reply arrives, so each callback
                        // checks getView() first.
                        if (getView() != null) {
                            getView().showBadAssets(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().showAssetNotice(code, msg);
                        }
                    }
                });
    }

    public void sendVerifyCode(Context context, long phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // type is sent as the string "3", while submitSubscription sends its type as an int.
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            // A sent code clears the shown assets, and a failure goes to
                            // showAssetError.
                            getView().clearAssets();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().showAssetError(code, msg);
                        }
                    }
                });
    }

    /**
     * 订阅留电：验证码为 0（已登录用户的本机号）时不提交验证码
     */
    public void submitSubscription(Context context, long phone, int code, int type, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // Any code of 0 or less, not only 0, is left out.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            // A saved subscription reloads the asset list; a failure goes to
                            // showAssetWarning with the server's code and message.
                            getView().reloadAssets();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The inner code here is the server's error code, which shadows the code
                        // parameter.
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().showAssetWarning(code, msg);
                        }
                    }
                });
    }
}

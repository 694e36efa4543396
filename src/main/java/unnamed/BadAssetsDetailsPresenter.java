/*
 * Each method builds a RequestParams for one HouseApi url, adds its fields, and signs it. It then
 * subscribes the matching HouseApi call with an HttpSubscriber that uses the caller's showLoading
 * flag. Results and failures go to the matching BadAssetsDetailsView callback, and only while
 * getView returns a view. sendSmsCode reports only failures, and shareAsset reports its failure
 * through onLoadError. The presenter keeps no state between calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

import java.util.List;

/**
 * 不良资产详情：详情、热门资产、关注、留电（面谈、下载附件、贷款咨询）与分享记录
 */
public class BadAssetsDetailsPresenter extends BasePresenter<BadAssetsDetailsView> {

    public void loadDetail(Context context, String idCode, boolean showLoading) {
        // The same url constant is given to RequestParams and to the call.
        RequestParams params = new RequestParams(context, HouseApi.rightsDetailUrl);
        params.put("id_code", idCode);
        // sign() comes after the last put, here and in every method below.
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchBadAssetsDetails(HouseApi.rightsDetailUrl, params),
                new HttpSubscriber<BadAssetsDetailsBean>(context, showLoading) {
                    @Override
                    public void onSuccess(BadAssetsDetailsBean bean) {
                        // The base success handling runs before the view is told.
                        super.onSuccess(bean);
                        if (getView() != null) {
                            getView().onDetailLoaded(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onDetailError(code, msg);
                        }
                    }
                });
    }

    /**
     * 热门不良资产：第 page 页，不含 noIds（当前的资产）
     */
    public void loadAssets(Context context, int page, List<Long> noIds, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.rightsPubListUrl);
        params.put("page", page);
        // Each page asks for ten assets.
        params.put("pagesize", 10);
        if (noIds != null && noIds.size() > 0) {
            // Example: noIds [12, 34] are sent as "12,34"; a null or empty list sends no no_ids
            // key at all.
            params.put("no_ids", TextUtils.join(",", noIds));
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchBadAssets(HouseApi.rightsPubListUrl, params),
                new HttpSubscriber<BadAssetsBean>(context, showLoading) {
                    @Override
                    public void onSuccess(BadAssetsBean bean) {
                        super.onSuccess(bean);
                        if (getView() != null) {
                            getView().onAssetsLoaded(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onAssetsError(code, msg);
                        }
                    }
                });
    }

    /**
     * 关注 / 取消关注（需登录），结果为关注后的状态
     */
    public void followAsset(Context context, long id, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.userRightsFollowUrl);
        // Only the id is sent, with no flag saying which way to switch.
        params.put("id", id);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchFollowResult(HouseApi.userRightsFollowUrl, params),
                new HttpSubscriber<FollowResultBean>(context, showLoading) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() != null) {
                            getView().onFollowResult(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onFollowError(code, msg);
                        }
                    }
                });
    }

    public void sendSmsCode(Context context, long phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        // The type is sent as the string "3" for this code request.
        params.put("type", "3");
        params.sign();
        // There is no onSuccess override, so a sent code reaches the view only when it fails.
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onCodeFailed(code, msg);
                        }
                    }
                });
    }

    /**
     * 留电：验证码为 0（已登录用户的本机号）时不提交验证码
     *
     * @param type 留电的入口：57 我要面谈、56 下载附件、58 贷款咨询
     */
    public void submitConsult(Context context, long phone, int code, int type, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // Example: a code of 0 or below sends only phone and type; 4821 adds code=4821.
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
                            getView().onConsultSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onConsultError(code, msg);
                        }
                    }
                });
    }

    /**
     * 记下一次分享：分享的链接、资产 id 与分享人（未登录为 null）
     */
    public void shareAsset(Context context, String url, String id, String uid, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.rightsShareLogSaveUrl);
        params.put("share_url", url);
        params.put("id", id);
        // A null uid leaves the key out, while the url and id are put as given.
        if (uid != null) {
            params.put("uid", uid);
        }
        params.sign();
        // The answer's body is not read; only a failure reaches the view, through the general
        // onLoadError.
        subscribeRequest(getRetrofitService(HouseApi.class).postRecord(HouseApi.rightsShareLogSaveUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onLoadError(code, msg);
                        }
                    }
                });
    }
}

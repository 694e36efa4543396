/*
 * Loads the content to share about the app and records each share, both as signed requests to
 * MyApi whose results go to the attached ShareAppView. The two calls report failure through
 * different callbacks, onError for loading and onShareError for recording, so the view can tell
 * them apart.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.ShareAppBean;

/**
 * 分享APP：分享的内容（标题、描述、链接、封面、下载地址），分享记录
 */
public class ShareAppPresenter extends BasePresenter<ShareAppView> {

    public void getShareAppInfo(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.shareAppUrl);
        // No fields are put before signing.
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).fetchShareApp(MyApi.shareAppUrl, params), new HttpSubscriber<ShareAppBean>(context, showLoading) {
            @Override
            public void onSuccess(ShareAppBean bean) {
                super.onSuccess(bean);
                // Skipped when the view has detached before the response.
                if (getView() == null) return;
                getView().onShareInfoLoaded(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onError(code, msg);
            }
        });
    }

    /**
     * 记一次APP分享
     */
    public void reportShare(Context context, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.shareAppLogUrl);
        params.sign();
        subscribeRequest(getRetrofitService(MyApi.class).post(MyApi.shareAppLogUrl, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() == null) return;
                // onShareStart fires only after the share log succeeds; a failed log call gives
                // onShareError and no start.
                getView().onShareStart();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onShareError(code, msg);
            }
        });
    }
}

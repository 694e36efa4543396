/*
 * Fetches the notice tab list from the server and hands the view either the tabs or the error code
 * and message.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.MessageTabBean;

import java.util.List;

/**
 * @desc 消息通知 presenter
 */
public class NoticePresenter2 extends BasePresenter<MessageTabView> {

    /**
     * 获取消息tab列表
     */
    public void loadMessageTabs(Context context, boolean isCancel) {
        // The same endpoint path goes into the request parameters and into the request call.
        RequestParams params = new RequestParams(context, "/api/notice/tab-list-new");
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).request("/api/notice/tab-list-new", params), new HttpSubscriber<List<MessageTabBean>>(context, isCancel) {
            @Override
            public void onSuccess(List<MessageTabBean> data) {
                super.onSuccess(data);
                // The view may have been detached by the time the response arrives, so each
                // callback checks it before use.
                if (getView() != null) {
                    getView().showTabs(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (getView() != null) {
                    getView().showError(errorCode, errorMsg);
                }
            }
        });
    }
}

/*
 * Sends a signed request with no extra fields to app/user/chk-is-close and delivers the resulting
 * ScoreEnableResultBean to the attached SettingView. A failure's code and message go to
 * onLoadFailed instead.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.ScoreEnableResultBean;

public class ScoreEnablePresenter extends BasePresenter<SettingView> {

    public void checkScoreEnabled(Context context, boolean isDialog) {
        String url = "app/user/chk-is-close";

        RequestParams params = new RequestParams(context, url);
        params.sign();

        subscribeRequest(getRetrofitService(MyApi.class).checkScoreEnable(url, params), new HttpSubscriber<ScoreEnableResultBean>(context, isDialog) {
            @Override
            public void onSuccess(ScoreEnableResultBean scoreEnableResultBean) {
                super.onSuccess(scoreEnableResultBean);
                // Skipped when the view has detached, after HttpSubscriber's own onSuccess has
                // run.
                if (getView() != null) {
                    getView().onScoreEnableResult(scoreEnableResultBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // Failures go to the general onLoadFailed rather than to a score-specific
                // callback.
                if (getView() != null) {
                    getView().onLoadFailed(code, msg);
                }
            }
        });

    }


}

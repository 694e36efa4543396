/*
 * Requests the ranking between two dates, ordered by the given key. It passes the result, or the
 * failure code and message, to IMyAchievementView.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.MyAchievementBean;

/**
 * 个人业绩排行 presenter: the agents ranked by orderBy between two dates, with the signed-in
 * agent's rank.
 */
public class MyAchievementPresenter extends BasePresenter<IMyAchievementView> {

    public void requestAchievement(Context context, String orderBy, String startDate, String endDate, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.achievementUrl);
        params.put("orderby", orderBy);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // The sign is taken last, once orderby and both dates are in the params.
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getAchievement(AgentApi.achievementUrl, params),
                new HttpSubscriber<MyAchievementBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(MyAchievementBean data) {
                        super.onSuccess(data);
                        // The view may be detached by the time the response arrives. In that case
                        // the result is dropped after HttpSubscriber's own handling has run.
                        if (getView() != null) getView().onAchievement(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().onAchievementError(code, msg);
                    }
                });
    }
}

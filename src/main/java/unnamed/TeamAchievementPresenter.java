/*
 * Posts the ranking request to AgentApi.teamAchievementUrl with orderby, start_date and end_date,
 * signing the parameters after they are all added. The response goes to the attached
 * TeamAchievementView, showAchievement on success and showNetworkError with the code and message
 * on failure, in each case after the HttpSubscriber's own handling.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.TeamAchievementBean;

/**
 * 团队业绩排行 presenter: the teams ranked by orderBy between two dates.
 */
public class TeamAchievementPresenter extends BasePresenter<TeamAchievementView> {

    public void loadAchievement(Context context, String orderBy, String startDate, String endDate, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, AgentApi.teamAchievementUrl);
        params.put("orderby", orderBy);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getTeamAchievement(AgentApi.teamAchievementUrl, params),
                new HttpSubscriber<TeamAchievementBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(TeamAchievementBean data) {
                        // The base handling runs before the view is told.
                        super.onSuccess(data);
                        // The view may have been detached by the time the response arrives; in
                        // that case the result is dropped.
                        if (getView() != null) getView().showAchievement(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) getView().showNetworkError(code, msg);
                    }
                });
    }
}

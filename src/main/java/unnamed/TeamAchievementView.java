/*
 * What TeamAchievementPresenter reports to: the ranking on success, or the error code and message.
 */
package unnamed;

import cn.lanmevio.module_my.bean.TeamAchievementBean;

/**
 * 团队业绩排行 view.
 */
public interface TeamAchievementView {
    void showAchievement(TeamAchievementBean bean);

    void showNetworkError(int errorCode, String errorMsg);
}

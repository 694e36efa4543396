/*
 * The personal ranking result, or the code and message of its failure.
 */
package unnamed;

import cn.lanmevio.module_my.bean.MyAchievementBean;

/**
 * 个人业绩排行 view.
 */
public interface IMyAchievementView {
    void onAchievement(MyAchievementBean resultBean);

    void onAchievementError(int code, String message);
}

/*
 * Callbacks for the settings page: the score-entry result, or a load failure.
 */
package unnamed;

import cn.lanmevio.module_my.bean.ScoreEnableResultBean;

/**
 * 设置页：平台能力分（评分入口）是否显示
 */
public interface SettingView extends ActionListener {

    void onScoreEnableResult(ScoreEnableResultBean data);

    void onLoadFailed(int code, String msg);
}

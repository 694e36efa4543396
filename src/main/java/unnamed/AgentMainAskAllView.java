/*
 * Callbacks for the all-answers page: a loaded page of answers, or an error.
 */
package unnamed;

import cn.lanmevio.module_my.bean.AgentMainAskBean;

/**
 * 经纪人主页-全部回答 view.
 */
public interface AgentMainAskAllView {
    void onAgentAsks(AgentMainAskBean askBean);

    void onAgentAsksError(int code, String msg);
}

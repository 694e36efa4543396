package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_my.bean.AgentFollowBean;
import cn.lanmevio.module_my.bean.AgentMainAskBean;
import cn.lanmevio.module_my.bean.AgentMainInfoBean;

/**
 * 经纪人主页 view: the agent's info, houses and answers, the follow and the houses' reminders and
 * phone leads.
 */
public interface AgentMainView {
    void onAgentInfo(AgentMainInfoBean infoBean);

    void onAgentInfoError(int code, String msg);

    void onAgentHouses(HouseBean houseBean);

    void onAgentHousesError(int code, String msg);

    void onAgentAsks(AgentMainAskBean askBean);

    void onAgentAsksError(int code, String msg);

    void onFollowAgent(AgentFollowBean followBean);

    void onFollowAgentError(int code, String msg);

    void onHouseRemind(long houseId, HouseRemindBean remindBean, int position);

    void onHouseRemindError(int code, String msg);

    /** The SMS code went to the phone typed in the lead dialog. */
    void onVerifyCodeSent();

    void onSubmitPhoneSuccess();

    void onSubmitPhoneError(int code, String msg);

    void onSubmitHousePhoneSuccess(long houseId, int position);

    void onSubmitHousePhoneError(int code, String msg, long houseId, int position);

    void onReportShareError(int code, String msg);
}

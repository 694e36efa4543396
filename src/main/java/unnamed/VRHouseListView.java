package unnamed;

import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.bean.HouseBean;

/**
 * A VR page's house list: the agents, a page of houses, and the follow of an agent.
 */
public interface VRHouseListView {
    void showAgents(AgentsBean agentsBean);

    /** The agents could not be loaded. */
    void onListError(int code, String error);

    void showHouseList(HouseBean houseBean);

    void onHouseListError(int code, String error);

    /** The agent at agentPosition of the loaded agents is followed now. */
    void onFollowSucceeded(int agentPosition);

    /** The follow failed. */
    void onActionError(int code, String error);
}

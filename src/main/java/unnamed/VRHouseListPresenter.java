/*
 * Builds a signed form for each request, sends it through subscribeRequest, and passes the answer
 * to the attached VRHouseListView, skipping the view when none is attached. loadAgents also keeps
 * the returned agents in the agents field. followAgent matches its answer against that field by
 * id, so a follow is reported only after loadAgents has succeeded. Each request sends its failures
 * to its own view method.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_my.bean.AgentFollowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * VR房源列表Presenter: the agents who show the VR houses, the houses of one VR type page by page,
 * and the follow of an agent.
 */
public class VRHouseListPresenter extends BasePresenter<VRHouseListView> {

    /**
     * Sent as pagesize with every house request.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * The agents last loaded: a follow answers with the agent's position among them.
     */
    public List<AgentsBean.ListBean> agents = new ArrayList<>();

    /**
     * VR法拍经理列表
     */
    @SuppressWarnings("unchecked")
    public void loadAgents(Context context, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, VRApi.agentListUrl);
        // Each request puts its fields first and calls sign() last; this one has no fields of its
        // own.
        params.sign();
        subscribeRequest(getRetrofitService(VRApi.class).fetchAgents(VRApi.agentListUrl, params),
                new HttpSubscriber<AgentsBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(AgentsBean bean) {
                        super.onSuccess(bean);
                        // Stored before the view check, so the list is kept even while no view is
                        // attached. A null bean or list leaves an empty list, in which no follow
                        // can be matched.
                        agents = bean == null || bean.list == null ? new ArrayList<>() : bean.list;
                        if (getView() == null) return;
                        // The view never gets null here: a missing answer arrives as an empty
                        // AgentsBean.
                        getView().showAgents(bean == null ? new AgentsBean() : bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onListError(errorCode, message);
                    }
                });
    }

    /**
     * VR房源列表: page (from 1) of the houses of vrTypeId.
     */
    @SuppressWarnings("unchecked")
    public void loadHouseList(Context context, int page, int vrTypeId, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, VRApi.houseListUrl);
        params.put("page", page);
        params.put("pagesize", PAGE_SIZE);
        params.put("vr_type_id", vrTypeId);
        params.sign();
        subscribeRequest(getRetrofitService(VRApi.class).fetchHouses(VRApi.houseListUrl, params),
                new HttpSubscriber<HouseBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        // Unlike showAgents, the bean is passed on as received, possibly null.
                        getView().showHouseList(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onHouseListError(errorCode, message);
                    }
                });
    }

    /**
     * 关注法拍经理: the view hears the agent's position once the answer says it is followed.
     */
    @SuppressWarnings("unchecked")
    public void followAgent(Context context, int agentId, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, VRApi.agentFollowUrl);
        params.put("id", agentId);
        params.sign();
        subscribeRequest(getRetrofitService(VRApi.class).followAgent(VRApi.agentFollowUrl, params),
                new HttpSubscriber<AgentFollowBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(AgentFollowBean bean) {
                        super.onSuccess(bean);
                        // Only is_follow == 1 counts as followed; any other answer is dropped
                        // silently, with no error sent to the view.
                        if (getView() == null || bean == null || bean.is_follow != 1) return;
                        // Reports the first agent whose id matches, by its index in agents. For
                        // example, with ids [7, 9, 12], following 9 gives onFollowSucceeded(1). An
                        // id not in the list reports nothing.
                        for (int i = 0; i < agents.size(); i++) {
                            if (agents.get(i) != null && agents.get(i).id == agentId) {
                                getView().onFollowSucceeded(i);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // A follow failure goes to onActionError, not to onListError.
                        getView().onActionError(errorCode, message);
                    }
                });
    }
}

/*
 * Sends three agent-list requests, each to a url the caller chooses: load a page, remove one
 * agent, or clear all. It reports each outcome to the view when one is attached, after the base
 * HttpSubscriber handler runs. The type decides which fields are sent. Type 1 marks the shared
 * list with entity_type 103 and identifies an agent by entity_id; any other type identifies an
 * agent by agent_id. All three requests call params.build() once their fields are in, and then go
 * out through RecordsApi.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.AgentsBean;

/**
 * The user's followed (tabType 0) or shared (tabType 1) agents: a page of the list, one removed,
 * all cleared. The list, clear and cancel urls come from the page's arguments.
 */
public class FollowAgentsPresenter extends BasePresenter<FollowAgentsView> {

    public void loadAgents(Context context, int page, String url, boolean showProgress) {
        RequestParams params = new RequestParams(context, url);
        // Pages hold a fixed 10 agents; page is passed on as given.
        params.put("page", page);
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).agentList(url, params), new HttpSubscriber<AgentsBean>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (getView() != null) {
                    // The failure keeps the server's code and message, so the view can tell errors
                    // apart.
                    FollowAgentsPresenter.this.getView().onAgentsLoadFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(AgentsBean bean) {
                super.onSuccess(bean);
                if (getView() != null) {
                    FollowAgentsPresenter.this.getView().onAgentsLoaded(bean);
                }
            }
        });
    }

    /**
     * type 1 (a shared agent) sends entity_type 103 with entity_id; any other type sends agent_id.
     */
    public void deleteAgent(Context context, int type, String url, int id, boolean showProgress) {
        RequestParams params = new RequestParams(context, url);
        if (type == 1) {
            params.put("entity_type", 103);
            params.put("entity_id", id);
        } else {
            params.put("agent_id", id);
        }
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post(url, params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (getView() != null) {
                    FollowAgentsPresenter.this.getView().onDeleteAgentFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() != null) {
                    // Reports the id this call was given, not anything from the reply, so the view
                    // can remove that row.
                    FollowAgentsPresenter.this.getView().onAgentDeleted(id);
                }
            }
        });
    }

    public void clearAgents(Context context, int type, String url, boolean showProgress) {
        RequestParams params = new RequestParams(context, url);
        // Clearing the followed list sends no fields of its own; the shared list is told apart
        // only by entity_type 103.
        if (type == 1) {
            params.put("entity_type", 103);
        }
        params.build();
        subscribeRequest(getRetrofitService(RecordsApi.class).post(url, params), new HttpSubscriber<Object>(context, showProgress) {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (getView() != null) {
                    FollowAgentsPresenter.this.getView().onClearAgentsFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() != null) {
                    // The reply body is ignored; the view only learns that the clear succeeded.
                    FollowAgentsPresenter.this.getView().onAgentsCleared();
                }
            }
        });
    }
}

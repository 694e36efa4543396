/*
 * Loads one page of an agent's questions over HTTP and passes the result, or the failure code and
 * message, to the attached AgentMainAskAllView. getAgentAsks builds and signs the request
 * parameters, then subscribes the Retrofit call through the base presenter's subscribeRequest.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.AgentMainAskBean;

public class AgentAskPresenter extends BasePresenter<AgentMainAskAllView> {
    /**
     * 加载经纪人提问
     * @param context 上下文
     * @param id 经纪人ID
     * @param page 页码
     */
    public void getAgentAsks(Context context, long id, int page, boolean isShowLoadding) {
        RequestParams params = new RequestParams(context, "/agent/ask");
        params.put("id", id);
        params.put("page", page);
        // The page size is fixed at 10, so page is the only value that changes between calls for
        // the same agent.
        params.put("pagesize", 10);
        params.put("ordertype", 3);
        params.sign();
        subscribeRequest(getRetrofitService(AgentApi.class).getAgentAsks("/agent/ask", params),
                new HttpSubscriber<AgentMainAskBean>(context, isShowLoadding) {
                    @Override
                    public void onSuccess(AgentMainAskBean data) {
                        super.onSuccess(data);
                        // The view can detach before the response arrives, so the result is
                        // dropped when getView() returns null; the failure path below does the
                        // same.
                        if(getView() != null)
                            getView().onAgentAsks(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if(getView() != null)
                            getView().onAgentAsksError(code, msg);
                    }
                });
    }
}

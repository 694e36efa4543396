/*
 * Fetches agent lists. loadAgents signs the list path with no extra fields, and searchAgents adds
 * paging and an optional keyword. Both go through one private request that parses an AgentsBean
 * and reports to the same two view callbacks. The view cannot tell which of the two calls an
 * answer or an error came from.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.AgentsBean;

/**
 * 法拍经理列表Presenter: all agents in one list, or agents by keyword page by page.
 */
public class AgentsPresenter extends BasePresenter<AgentsView> {

    /**
     * 法拍经理列表 (one page of them all)
     */
    public void loadAgents(Context context, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.agentListUrl);
        // Nothing is put before signing, so page size and filters are whatever the server applies
        // by default.
        params.sign();
        request(context, SearchApi.agentListUrl, params, isShowLoading);
    }

    /**
     * 按关键字搜索法拍经理. A null or empty keyword searches no keyword.
     */
    public void searchAgents(Context context, int page, int pageSize, String keyword, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.agentSearchUrl);
        params.put("page", page);
        params.put("pagesize", pageSize);
        // TextUtils.isEmpty covers both null and "", so no keyword field is sent at all rather
        // than an empty one.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.sign();
        request(context, SearchApi.agentSearchUrl, params, isShowLoading);
    }

    @SuppressWarnings("unchecked")
    private void request(Context context, String url, HttpBaseParamsMap params, boolean isShowLoading) {
        subscribeRequest(getRetrofitService(SearchApi.class).fetchAgents(url, params),
                new HttpSubscriber<AgentsBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(AgentsBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onAgentsSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onLoadError(errorCode, message);
                    }
                });
    }
}

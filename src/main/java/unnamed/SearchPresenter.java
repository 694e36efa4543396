/*
 * Sends the search pages' requests: hot tags, keyword matches, suggestions, and a search record
 * upload. The presenter is typed on Object so that both SearchView2 and SearchView pages can
 * attach. Each reply checks the view with instanceof and is passed on only when the view
 * implements the interface that has the callback. A reply whose view is null or of the other kind
 * is dropped after the base handling. The upload has no view callback.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_home.bean.SearchByKeyBean;
import cn.lanmevio.module_home.bean.SearchParasBean;
import cn.lanmevio.module_home.bean.SearchV2ItemBean;

import java.util.List;

/**
 * 搜索页Presenter. Serves both search pages: SearchView2 (hot tags, keyword matches) and
 * SearchView (suggestions, search records); each reply goes to the view only if it is the kind
 * that asked.
 */
@SuppressWarnings("unchecked")
public class SearchPresenter extends BasePresenter<Object> {

    /**
     * 搜索热门标签
     */
    public void loadSearchParas(Context context, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.searchParaUrl);
        // Only sign() runs on this map; no fields are put.
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).fetchSearchParas(SearchApi.searchParaUrl, params),
                new HttpSubscriber<SearchParasBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(SearchParasBean bean) {
                        super.onSuccess(bean);
                        // instanceof is false for null, so this one check covers both a missing
                        // view and a SearchView page.
                        if (!(getView() instanceof SearchView2)) return;
                        ((SearchView2) getView()).onSearchParasSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (!(getView() instanceof SearchView2)) return;
                        ((SearchView2) getView()).onSearchParasError(errorCode, message);
                    }
                });
    }

    /**
     * 按关键字搜索区域、商圈和小区
     */
    public void searchByKey(Context context, String keyword, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.searchByKeyUrl);
        // keyword is put as given, with no empty check, unlike loadCommunityList.
        params.put("keyword", keyword);
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).fetchSearchByKey(SearchApi.searchByKeyUrl, params),
                new HttpSubscriber<List<SearchByKeyBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<SearchByKeyBean> list) {
                        super.onSuccess(list);
                        // Only SearchView2 has onSearchByKeySuccess, so a SearchView page does not
                        // receive this reply.
                        if (!(getView() instanceof SearchView2)) return;
                        ((SearchView2) getView()).onSearchByKeySuccess(list);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (!(getView() instanceof SearchView2)) return;
                        ((SearchView2) getView()).onSearchByKeyError(errorCode, message);
                    }
                });
    }

    /**
     * 搜索联想词
     */
    public void requestSuggest(Context context, String keyword, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.searchSuggestUrl);
        params.put("keyword", keyword);
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).fetchSuggest(SearchApi.searchSuggestUrl, params),
                new HttpSubscriber<List<SearchV2ItemBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<SearchV2ItemBean> list) {
                        super.onSuccess(list);
                        // Suggestions go only to a SearchView. For example, a reply that arrives
                        // for a SearchView2 page is dropped.
                        if (!(getView() instanceof SearchView)) return;
                        ((SearchView) getView()).onSuggestResult(list);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (!(getView() instanceof SearchView)) return;
                        ((SearchView) getView()).onSuggestFailed(errorCode, message);
                    }
                });
    }

    /**
     * 上传搜索记录; the page does not wait for the answer.
     */
    public void uploadSearchRecord(Context context, String title, String type, String id) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.searchRecordUrl);
        params.put("title", title);
        // type is a String here and is sent as given.
        params.put("type", type);
        // keyword records have no id
        if (id != null) {
            params.put("id", id);
        }
        params.sign();
        // A plain HttpSubscriber with loading off: success and failure get only its base handling,
        // and nothing reaches the view.
        subscribeRequest(getRetrofitService(SearchApi.class).postAction(SearchApi.searchRecordUrl, params),
                new HttpSubscriber<Object>(context, false));
    }
}

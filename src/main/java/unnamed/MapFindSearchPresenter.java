/*
 * Searches communities by keyword: puts the keyword into the request params, signs them, sends
 * them through HouseApi, and hands the list or the error to the attached view.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.MapFindSearchBean;

import java.util.List;

/**
 * 地图找房搜索: the communities whose name has the keyword, each with where it is on the map.
 */
public class MapFindSearchPresenter extends BasePresenter<MapFindSearchView> {

    /**
     * 搜索小区
     */
    public void searchMap(Context context, String keyword, boolean showLoading) {
        RequestParams params = new RequestParams(context, HouseApi.communitySimpleSearchUrl);
        params.put("keyword", keyword);
        // Signing comes after the keyword is put, so the keyword is in place when the params are
        // signed.
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMapFindSearchList(HouseApi.communitySimpleSearchUrl, params),
                new HttpSubscriber<List<MapFindSearchBean>>(context, showLoading) {
                    @Override
                    public void onSuccess(List<MapFindSearchBean> list) {
                        super.onSuccess(list);
                        // The base subscriber's handling runs first; a view detached before the
                        // reply arrives gets nothing.
                        if (getView() == null) return;
                        getView().showResults(list);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() == null) return;
                        getView().showError(code, msg);
                    }
                });
    }
}

/*
 * Loads the category tabs of the new-house list page with a single request that has no extra
 * fields. It passes the list, or the error code and message, to the attached NewHouseMainView.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.NewHouseTitleBean;

import java.util.List;

/**
 * 新房列表页：顶部分类（全部楼盘、近期开盘、特惠楼盘…）
 */
public class NewHouseMainPresenter extends BasePresenter<NewHouseMainView> {

    public void requestTitleList(Context context, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseTagUrl);
        // No fields are put besides what the RequestParams constructor adds. build() is still
        // called before the request, as in the other presenters here.
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouseTitles(HouseApi.newHouseTagUrl, params),
                new HttpSubscriber<List<NewHouseTitleBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<NewHouseTitleBean> list) {
                        super.onSuccess(list);
                        // Skipped when the view detached before the response arrived; the base
                        // onSuccess has already run.
                        if (getView() == null) return;
                        getView().onTitleListSuccess(list);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onTitleListFailed(code, errMsg);
                    }
                });
    }
}

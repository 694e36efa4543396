/*
 * Fetches one page of layouts for a building and room group. It hands the bean, or the error code
 * and message, to NewHouseTypeChildView while a view is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.NewHoseTypeListBean;

/**
 * 新房户型列表：某楼盘某居室的户型，分页
 */
public class NewHouseTypeChildPresenter extends BasePresenter<NewHouseTypeChildView> {

    public void requestList(Context context, long id, String room, int page, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, HouseApi.newHouseModelListUrl);
        params.put("building_new_id", id);
        // A null room is sent as an empty string, so the room field is always present.
        params.put("room", room == null ? "" : room);
        params.put("page", page);
        // The page size is fixed at 10, and the caller passes page to step through results.
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchNewHouseTypeList(HouseApi.newHouseModelListUrl, params),
                new HttpSubscriber<NewHoseTypeListBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(NewHoseTypeListBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showList(bean);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        if (getView() == null) return;
                        getView().onError(code, errMsg);
                    }
                });
    }
}

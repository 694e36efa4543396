/*
 * Shared presenter for discount house lists, generic over any view implementing
 * DiscountHouseListContract, so subclasses can add their own callbacks. Subclasses build a signed
 * list request and pass it to subscribeList, which announces loading and routes the outcome to
 * onListLoaded or onListFailed. The other methods follow the same steps: RequestParams for the
 * url, put the fields, sign, then subscribeRequest with an HttpSubscriber that forwards to the
 * view.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;

import com.dalnonor.http.utils.HttpBean;

import java.util.List;

import io.reactivex.Flowable;

/**
 * 折扣房列表共用：一页房源、为您推荐的房源，以及留下手机号订阅新上折扣房。
 * Every callback calls super first, then drops the result when the view has gone.
 */
public class DiscountHouseBasePresenter<V extends DiscountHouseListContract> extends BasePresenter<V> {

    /** 一页房源交给 onListLoaded / onListFailed */
    protected void subscribeList(Context context, Flowable<HttpBean<DiscountHouseListBean>> request, boolean showProgress) {
        // onLoadingStart fires before the request is subscribed, and only if a view is attached at
        // that moment.
        if (getView() != null) {
            getView().onLoadingStart();
        }
        subscribeRequest(request, new HttpSubscriber<DiscountHouseListBean>(context, showProgress) {
            @Override
            public void onSuccess(DiscountHouseListBean bean) {
                super.onSuccess(bean);
                if (getView() == null) return;
                getView().onListLoaded(bean);
            }

            @Override
            public void onFail(int errorCode, String message) {
                super.onFail(errorCode, message);
                if (getView() == null) return;
                getView().onListFailed(errorCode, message);
            }
        });
    }

    /** 为您推荐：不含 idList 中已显示的房源，按点击量排序 */
    public void loadRecommend(Context context, int page, List<String> idList, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.hostHouseRecommendUrl);
        params.put("page", page);
        // Page size and order are fixed here; only page and the excluded ids come from the caller.
        params.put("pagesize", 10);
        params.put("orderby", "click_count");
        params.put("ordertype", 3);
        params.sign();
        // The id list is put after sign() was called, like the filter arrays in
        // DiscountHouseMenuPresenter.loadList; only fields put before it are present when sign()
        // runs.
        ParamUtils.putList(params, "id_codes", idList);
        subscribeRequest(getRetrofitService(HouseApi.class).fetchDiscountHouseListPage(HouseApi.hostHouseRecommendUrl, params),
                new HttpSubscriber<DiscountHouseListBean>(context, showProgress) {
                    @Override
                    public void onSuccess(DiscountHouseListBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onRecommendLoaded(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onRecommendFailed(errorCode, message);
                    }
                });
    }

    /** 发送短信验证码 */
    public void subscribe(Context context, long phone, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        params.put("type", "3");
        params.sign();
        // Success is not forwarded: the view hears only of a failure, through onError.
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onError(errorCode, message);
                    }
                });
    }

    /** 留下手机号（订阅类型 type），code 不大于 0 时不带验证码 */
    public void subscribeWithType(Context context, long phone, int code, int type, boolean showProgress) {
        RequestParams params = new RequestParams(context, HouseApi.saveElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // A code of 0 sends only phone and type; a code such as 123456 adds code=123456.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(HouseApi.saveElecUrl, params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onSubscribeSuccess();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // A failure reaches the view twice, first as onError and then as
                        // onSubscribeFailed, so a view handling both reacts to one failure through
                        // both.
                        getView().onError(errorCode, message);
                        getView().onSubscribeFailed(errorCode, message);
                    }
                });
    }
}

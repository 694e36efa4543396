/*
 * Fetches three independent parts of a house's valuation screen for one house id: the score
 * report, its details and the house's pictures. Each request puts house_id into a RequestParams
 * built for its endpoint, signs it, and sends it through the HouseApi Retrofit service with the
 * same URL. The three calls share no state and need no order. Each one reports failure through its
 * own view method, so the screen can tell which part failed. Every callback first lets
 * HttpSubscriber do its own handling, then returns without effect if no view is attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseScoreReportDataBean;
import cn.lanmevio.library_widget.bean.HouseScoreReportDetailDataBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

/**
 * 房屋值拍测评：报告（房源、小区、各项得分）、报告明细（交通、教育、配套）和房源图片
 */
public class HouseScoreDetailPresenter extends BasePresenter<IHouseScoreDetailView> {

    /**
     * hasProgressBar is handed straight to HttpSubscriber. A failed report goes to showError,
     * unlike the other two requests.
     */
    public void requestReport(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, HouseApi.houseAppraisalUrl);
        params.put("house_id", houseId);
        params.sign();
        // The URL appears twice, once in RequestParams and once as Retrofit's @Url argument, so
        // both must name the same HouseApi constant.
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseScoreReport(HouseApi.houseAppraisalUrl, params),
                new HttpSubscriber<HouseScoreReportDataBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseScoreReportDataBean bean) {
                        super.onSuccess(bean);
                        // getView() can be null if the view was detached while the request was in
                        // flight. The answer is then dropped after the base class has handled it.
                        if (getView() == null) return;
                        getView().showReport2(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().showError(errorCode, message);
                    }
                });
    }

    /**
     * Same flow as requestReport, against the appraisal detail endpoint.
     */
    public void requestReportDetail(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, HouseApi.houseAppraisalDescUrl);
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseScoreReportDetail(HouseApi.houseAppraisalDescUrl, params),
                new HttpSubscriber<HouseScoreReportDetailDataBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseScoreReportDetailDataBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showReportDetail2(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // This uses a separate callback from the report's showError, so the view
                        // can treat a failed detail load apart from a failed report.
                        getView().showApiError(errorCode, message);
                    }
                });
    }

    /**
     * Loads the house's picture album for the banner at the top of the report.
     */
    public void requestBanner(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, HouseApi.houseAlbumListUrl);
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchPictureBanner(HouseApi.houseAlbumListUrl, params),
                new HttpSubscriber<PictureBannerBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(PictureBannerBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showBanner(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // A picture failure is passed on as a warning, not through either error
                        // method.
                        getView().onWarning(errorCode, message);
                    }
                });
    }
}

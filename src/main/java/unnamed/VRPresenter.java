/*
 * Asks for the VR page's title tabs with a signed request that has no fields of its own, and hands
 * the list to the attached VRView, or the error code and message to onLoadError.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_vr.bean.VRTitleListBean;

import java.util.List;

/**
 * VR页面Presenter: the title tabs.
 */
public class VRPresenter extends BasePresenter<VRView> {

    /**
     * VR标题列表
     */
    @SuppressWarnings("unchecked")
    public void loadTitleList(Context context, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, VRApi.titleListUrl);
        params.sign();
        subscribeRequest(getRetrofitService(VRApi.class).fetchTitles(VRApi.titleListUrl, params),
                new HttpSubscriber<List<VRTitleListBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<VRTitleListBean> titles) {
                        super.onSuccess(titles);
                        // The view may be detached by the time the answer arrives; the result is
                        // then dropped.
                        if (getView() == null) return;
                        getView().showTitles(titles);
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

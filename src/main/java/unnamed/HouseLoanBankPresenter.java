package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.HouseInfoBean;

/**
 * 合作银行页：房源简要信息
 */
public class HouseLoanBankPresenter extends BasePresenter<HouseInfoView> {

    /**
     * Loads the short info of one house for the card at the top of the bank page. A reply after
     * the screen has gone is dropped.
     */
    public void loadHouseInfo(Context context, long houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, HouseApi.houseInfoUrl);
        params.put("house_id", houseId);
        params.sign();
        HouseApi api = getRetrofitService(HouseApi.class);
        subscribeRequest(api.fetchHouseInfo(HouseApi.houseInfoUrl, params),
                new HttpSubscriber<HouseInfoBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseInfoBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showHouseInfo(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().showError(errorCode, message);
                    }
                });
    }
}

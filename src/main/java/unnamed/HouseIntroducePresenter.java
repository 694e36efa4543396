/*
 * Fetches the introduction for one house by house_id from the house-check introduce endpoint. The
 * subscriber's success and failure callbacks run the base HttpSubscriber handling, with a progress
 * display when showProgress is true.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;

public class HouseIntroducePresenter extends BasePresenter<HouseIntroduceView> {

    public void loadIntroduce(Context context, long houseId, boolean showProgress) {
        // The same endpoint path is given both to RequestParams and to the fetchHouseIntroduce
        // call.
        RequestParams params = new RequestParams(context, "/house-check/introduce");
        params.put("house_id", houseId);
        params.build();

        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseIntroduce("/house-check/introduce", params),
                new HttpSubscriber<HouseIntroduceBean>(context, showProgress) {

                    @Override
                    public void onSuccess(HouseIntroduceBean data) {
                        super.onSuccess(data);
                        getView();
                    }

                    @Override
                    public void onFail(int errorNo, String strMsg) {
                        super.onFail(errorNo, strMsg);
                        getView();
                    }
                });
    }
}

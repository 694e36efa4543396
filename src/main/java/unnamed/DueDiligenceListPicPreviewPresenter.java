/*
 * Posts a signed delete for one survey picture, identified by its id together with the survey,
 * house and group fields, and reports the outcome to the attached preview view.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;

/**
 * 尽调图片预览：删除一张图片
 */
public class DueDiligenceListPicPreviewPresenter extends BasePresenter<DueDiligenceListPicPreviewView> {

    /**
     * @param typeData 图片在尽调中所属的一组
     */
    public void deletePic(Context context, long id, long parentId, long houseId, int type, int typeData, boolean showLoading) {
        RequestParams params = new RequestParams(context, SurveyApi.deletePicUrl);
        params.put("id", id);
        params.put("parent_id", parentId);
        params.put("house_id", houseId);
        params.put("type", type);
        params.put("type_data", typeData);
        // Signed only after all five fields are in params.
        params.sign();
        subscribeRequest(getRetrofitService(SurveyApi.class).post(SurveyApi.deletePicUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            // The deleted id is echoed from the argument, not read from the reply,
                            // so the view knows which item to drop.
                            getView().onItemDeleted(id);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            // The server's code and message pass through unchanged.
                            getView().showError(code, msg);
                        }
                    }
                });
    }
}

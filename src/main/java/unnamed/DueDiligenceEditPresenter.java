/*
 * Sends the two requests of the survey edit screen. upload posts picture files to the upload path;
 * submit posts the text together with the picture ids returned by earlier uploads to the save
 * path. Each builds RequestParams, signs them and subscribes with a HttpSubscriber. Results go to
 * the attached DueDiligenceEditView and are dropped when getView() is null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.PicResultBean;

import java.io.File;
import java.util.List;

/**
 * 尽调编辑：上传一组图片，再提交尽调内容与图片 id
 */
public class DueDiligenceEditPresenter extends BasePresenter<DueDiligenceEditView> {

    /**
     * @param type 图片所属的一组（回调时原样带回）
     */
    public void upload(Context context, int type, List<File> files, boolean showLoading) {
        RequestParams params = new RequestParams(context, SurveyApi.uploadPicUrl);
        params.sign();
        // the pictures are a list parameter: put after the sign, as the presenters put their lists
        SurveyApi.putPics(params, files);
        subscribeRequest(getRetrofitService(SurveyApi.class).uploadPics(SurveyApi.uploadPicUrl, params),
                new HttpSubscriber<PicResultBean>(context, showLoading) {
                    @Override
                    public void onSuccess(PicResultBean bean) {
                        // The base subscriber's handling runs first, then the view is told.
                        super.onSuccess(bean);
                        if (getView() != null) {
                            getView().onUploadSuccess(type, bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().onUploadError(type, msg);
                        }
                    }
                });
    }

    /**
     * @param picIds 图片 id 与所属组的 JSON（[{"id":..,"type":..}]），没有图片时为 null
     */
    public void submit(Context context, long parentId, long houseId, int type, String content, String picIds, boolean showLoading) {
        RequestParams params = new RequestParams(context, SurveyApi.saveSurveyUrl);
        params.put("parent_id", parentId);
        params.put("house_id", houseId);
        params.put("type", type);
        // A null content is sent as an empty string, so the content field is always present.
        params.put("content", content == null ? "" : content);
        // A null or empty picIds leaves pic_ids out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(picIds)) {
            params.put("pic_ids", picIds);
        }
        // sign() is called only after every field has been put.
        params.sign();
        subscribeRequest(getRetrofitService(SurveyApi.class).post(SurveyApi.saveSurveyUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            // The reply object is passed to the view as received.
                            getView().onPublishSuccess(o);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            // Only the message reaches the view; the failure code is not passed
                            // on.
                            getView().onSubmitError(msg);
                        }
                    }
                });
    }
}

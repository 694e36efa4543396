/*
 * Uploads picture files, then submits the material text with the ids of those pictures. uploadPics
 * hands the PicResultBean to onPicsUploaded. submitMaterial posts the parent, house, post type and
 * content, plus the picture ids and groups as JSON when the caller has any. Each request reports
 * to the view only while one is attached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_fast.bean.PicResultBean;

import java.io.File;
import java.util.List;

/**
 * 上传资料：上传图片，再提交文字与图片 id
 */
public class UploadMaterialPresenter extends BasePresenter<UploadMaterialView> {

    public void uploadPics(Context context, List<File> files, boolean showLoading) {
        RequestParams params = new RequestParams(context, SurveyApi.uploadPicUrl);
        params.sign();
        // the pictures are a list parameter: put after the sign, as the presenters put their lists
        SurveyApi.putPics(params, files);
        subscribeRequest(getRetrofitService(SurveyApi.class).uploadPics(SurveyApi.uploadPicUrl, params),
                new HttpSubscriber<PicResultBean>(context, showLoading) {
                    @Override
                    public void onSuccess(PicResultBean bean) {
                        super.onSuccess(bean);
                        if (getView() != null) {
                            getView().onPicsUploaded(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            // A failed upload shows only the message and drops the code. A failed
                            // submit instead goes to showError with both.
                            getView().showMessage(msg);
                        }
                    }
                });
    }

    /**
     * @param data 图片 id 与所属组的 JSON，没有图片时为 null
     */
    public void submitMaterial(Context context, long parentId, long houseId, int postType, String content, String data, boolean showLoading) {
        RequestParams params = new RequestParams(context, SurveyApi.saveMaterialUrl);
        params.put("parent_id", parentId);
        params.put("house_id", houseId);
        params.put("post_type", postType);
        params.put("content", content);
        // TextUtils.isEmpty covers both null and "", so a submission without pictures sends no
        // pic_ids key at all.
        if (!TextUtils.isEmpty(data)) {
            params.put("pic_ids", data);
        }
        params.sign();
        subscribeRequest(getRetrofitService(SurveyApi.class).post(SurveyApi.saveMaterialUrl, params),
                new HttpSubscriber<Object>(context, showLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() != null) {
                            // Success passes the server's untyped answer on as it came.
                            getView().onSubmitted(o);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (getView() != null) {
                            getView().showError(code, msg);
                        }
                    }
                });
    }
}

/*
 * Sends the two feedback requests and hands each result to the attached view, if there is one.
 * uploadImages reads every file into a Base64 field named pics[0], pics[1] and so on. It returns
 * the server's PicResultBean together with the caller's requestCode. submitFeedback posts the text
 * with the picture ids. Both requests go through subscribeRequest, and the base HttpSubscriber
 * handler runs before the view is told.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_my.bean.PicResultBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * 意见反馈：问题截图上传，反馈提交
 */
public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    /**
     * 上传图片：每张图片的内容（Base64）作为 pics[i]，回来的是图片的 id
     *
     * @param requestCode 原样交还页面
     */
    public void uploadImages(Context context, int requestCode, List<File> files, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.uploadPicsUrl);
        params.sign();
        // lists go after the sign, as the app's other presenters put them
        try {
            for (int i = 0; i < files.size(); i++) {
                // Files are read on the calling thread, all of them before the request is made.
                // NO_WRAP keeps each encoded image on one line.
                params.put("pics[" + i + "]", Base64.encodeToString(Files.readAllBytes(files.get(i).toPath()), Base64.NO_WRAP));
            }
        } catch (IOException e) {
            if (getView() != null) {
                getView().onUploadImagesFailed(null);
            }
            return;
        }
        subscribeRequest(getRetrofitService(MyApi.class).uploadPics(MyApi.uploadPicsUrl, params), new HttpSubscriber<PicResultBean>(context, showLoading) {
            @Override
            public void onSuccess(PicResultBean bean) {
                super.onSuccess(bean);
                // When no view is attached, the result is dropped.
                if (getView() == null) return;
                getView().onUploadImagesSuccess(requestCode, bean);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onUploadImagesFailed(msg);
            }
        });
    }

    /**
     * 提交反馈
     *
     * @param picIds 图片 id，逗号分隔，没有图片时为空
     */
    public void submitFeedback(Context context, String content, String picIds, boolean showLoading) {
        RequestParams params = new RequestParams(context, MyApi.feedbackUrl);
        // Here the fields go in before sign; the pics upload adds them after it.
        params.put("content", content);
        params.put("pic_ids", picIds);
        params.sign();
        // The reply body is not read; only success or failure reaches the view.
        subscribeRequest(getRetrofitService(MyApi.class).post(MyApi.feedbackUrl, params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (getView() == null) return;
                getView().onSubmitFeedbackSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() == null) return;
                getView().onSubmitFeedbackFailed(code, msg);
            }
        });
    }
}

/*
 * Collects a problem description and up to three screenshots and sends them through the presenter.
 * A submit click validates the text, closes the canSubmit gate and registers a listener on the
 * image list. Once files are ready, images are uploaded first under request code 111, or the
 * feedback is submitted straight away with no image ids. A successful upload joins the returned
 * picture ids into one comma string and submits with the saved description. Every failure or
 * cancel path dismisses the wait dialog and reopens the gate, and success closes the screen.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_photo.view.AddImageListView;
import cn.lanmevio.module_my.bean.PicResultBean;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.util.List;

import unnamed.StatusBarUtil;
import unnamed.FeedbackPresenter;
import unnamed.FeedbackView;
import unnamed.ToastUtils;
import unnamed.LoadingDialog;

//反馈
@Route(path = "/my/mySettingFeedback")
public class FeedbackActivity extends BaseMVPActivity<FeedbackView, FeedbackPresenter> implements FeedbackView, View.OnClickListener {

    private AppCompatImageView backButton;
    private AppCompatEditText contentEdit;
    private AppCompatTextView counterText;
    private AppCompatTextView submitButton;
    private AddImageListView imageList;

    private LoadingDialog waitDialog;

    /**
     * Stops a second submission while one is running. It is cleared on a submit click and set back
     * to true on upload failure, submit failure or cancel. Success does not reset it because the
     * activity finishes.
     */
    private boolean canSubmit = true;

    /**
     * Text captured at click time, so the later callbacks submit what was typed when submit was
     * pressed, even if the field changes meanwhile.
     */
    private String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_feedback);
        initViews();
        initData();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        contentEdit = findViewById(R.id.et_content);
        counterText = findViewById(R.id.tv_count);
        submitButton = findViewById(R.id.tv_submit);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the raw length, spaces included, against a fixed 300: twelve
                // characters show "12/300".
                counterText.setText(s.length() + "/" + 300);
                // The button is enabled from the trimmed text, so whitespace-only input such as
                // three spaces shows "3/300" but disables submit.
                if (s.toString().trim().length() > 0) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        imageList = findViewById(R.id.image_list);
        // Request code 111 is also passed to uploadImages and checked in onUploadImagesSuccess,
        // which ties the upload result back to this list. The cap of 3 matches the tip text set
        // next.
        imageList.initWithMaxCount(this, 111, false, "问题截图", false, 3);
        imageList.setTipTextState(1, "(最多3张)");
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    private void initData() {

    }

    @Override
    public void onSubmitFeedbackSuccess() {
        dismissWaitDialog();
        ToastUtils.show(this, R.drawable.common_toast_success, "反馈已收到，我们会尽快处理，感谢您的支持与理解！", Toast.LENGTH_SHORT);
        // Waits 500 ms before finish so the success toast is posted before the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onSubmitFeedbackFailed(int errorCode, String msg) {
        // Reopens the gate so the user can press submit again after a failed submit.
        canSubmit = true;
        dismissWaitDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(this, R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onUploadImagesFailed(String msg) {
        canSubmit = true;
        dismissWaitDialog();
        // A missing server message is replaced with a generic image-upload failure text, so a
        // toast is always shown.
        if (TextUtils.isEmpty(msg)) {
            msg = "图片上传失败，请稍后重试！";
        }
        ToastUtils.show(this, R.drawable.common_toast_warning, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUploadImagesSuccess(int requestCode, PicResultBean obj) {
        // A null result stops here. Only request code 111 goes on to submit the feedback.
        if (obj == null) return;

        if (requestCode == 111) {
            List<Long> pic_ids = obj.pic_ids;
            StringBuilder idsString = new StringBuilder();
            if (pic_ids != null) {
                // Joins the ids with commas and no trailing separator: ids [5, 9, 12] give
                // "5,9,12". A null or empty list gives "".
                for (int i = 0; i < pic_ids.size(); i++) {
                    if (i == pic_ids.size() - 1) {
                        idsString.append(pic_ids.get(i));
                    } else {
                        idsString.append(pic_ids.get(i));
                        idsString.append(",");
                    }
                }
            }

            presenter.submitFeedback(FeedbackActivity.this, description, idsString.toString(), true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            description = contentEdit.getText().toString();
            // isEmpty rejects only zero-length text. Whitespace-only text is held back by the
            // watcher disabling the button, not by this check.
            if (TextUtils.isEmpty(description)) {
                ToastUtils.show(this, R.drawable.common_toast_warning, "请输入问题描述", Toast.LENGTH_SHORT);
                return;
            }

            // The check comes after validation, so an empty description only shows the toast and
            // leaves the gate open.
            if (!canSubmit) return;
            canSubmit = false;
            imageList.setListener(new AddImageListView.ImageListListener() {
                @Override
                public void onStart() {
                    showWaitDialog();
                }

                @Override
                public void onFilesReady(List<File> files) {
                    // With files present, uploading comes first and submission continues in
                    // onUploadImagesSuccess. With none, the feedback is sent at once with an empty
                    // id string.
                    if (files != null && files.size() > 0) {
                        presenter.uploadImages(FeedbackActivity.this, 111, files, false);
                    } else {
                        presenter.submitFeedback(FeedbackActivity.this, description, "", true);
                    }
                }

                @Override
                public void onCancel() {
                    canSubmit = true;
                    dismissWaitDialog();
                }
            });
        }
    }

    private void showWaitDialog() {
        // Runs on the UI thread so callers on any thread can use it. The dialog is created once
        // and then reused, and the isShowing check avoids showing it twice.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (waitDialog == null) {
                    waitDialog = new LoadingDialog(FeedbackActivity.this);
                }

                if (waitDialog.isShowing()) return;
                waitDialog.showDialog("请稍后");
            }
        });
    }

    private void dismissWaitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null dialog was never shown, so there is nothing to dismiss.
                if (waitDialog == null) return;

                if (waitDialog.isShowing()) waitDialog.cancel();
            }
        });
    }

}

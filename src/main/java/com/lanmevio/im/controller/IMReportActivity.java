/*
 * Screen for writing and submitting a report. The back icon closes it, a text watcher enables the
 * submit button only while the box holds text, and submit hands the content to ReportPresenter.
 * The presenter answers through ReportView: success shows a toast and closes the screen, while
 * failure shows the returned message and leaves the screen open with the text kept.
 */
package com.lanmevio.im.controller;

import android.os.Bundle;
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

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.ReportPresenter;
import unnamed.ReportView;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * Registered with ARouter under this path, so callers open the screen by path string rather than
 * by class.
 */
@Route(path = "/IM/IMReport")
public class IMReportActivity extends BaseMVPActivity<ReportView, ReportPresenter> implements ReportView, View.OnClickListener {

    public AppCompatImageView backButton;
    public AppCompatEditText contentEdit;
    public AppCompatTextView submitButton;

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        ToastUtils.show(this, R.drawable.common_toast_warning, errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.show(this,R.drawable.common_toast_success,"提交成功",Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id == R.id.iv_report_back){
            finish();
        }
        else if(id==R.id.tv_report_submit){
            // Emptiness is checked again here because the watcher only runs after an edit, so
            // before the first edit the button's enabled state comes from the layout.
            String content=contentEdit.getText().toString();
            if(TextUtils.isEmpty(content)){
                ToastUtils.show(this, R.drawable.common_toast_success, "请填写举报内容",Toast.LENGTH_SHORT);
                return;
            }
            // The content is not trimmed, so text made only of spaces passes the empty check and
            // is reported as typed.
            presenter.report(this,content,true);
        }
    }


    public TextWatcher contentWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so clearing the box disables submit again.
            if(TextUtils.isEmpty(s.toString())){
                IMReportActivity.this.submitButton.setEnabled(false);
            }
            else{
                IMReportActivity.this.submitButton.setEnabled(true);
            }
        }
    };

    /**
     * Must run after setContentView, because findViewById searches only the inflated layout. The
     * watcher is attached here so that every later edit updates the submit button.
     */
    private void initViews() {
        backButton=findViewById(R.id.iv_report_back);
        contentEdit=findViewById(R.id.et_report_content);
        submitButton=findViewById(R.id.tv_report_submit);

        backButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(contentWatcher);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_background,true);
        setContentView(R.layout.activity_im_report);
        initViews();
    }
}

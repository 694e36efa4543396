/*
 * Shows a remote PDF whose address arrives as the "url" intent extra. onCreate injects that
 * address, finds the views and builds a RemotePDFViewPager with this activity as its
 * DownloadFile.Listener, so the download's outcome comes back through onSuccess, onFailure and
 * onProgressUpdate. On success the spinner is hidden, an adapter is built over the downloaded file
 * and the pager is put into the container; on failure only a toast is shown. The pager is not on
 * screen until onSuccess, and the adapter, if one was created, is closed in onDestroy.
 */
package cn.lanmevio.module_fast.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import unnamed.StatusBarUtil;

/**
 * PDF文件预览
 */
@Route(path = "/fast/pdfPreview")
public class PdfPreviewActivity extends BaseActivity implements DownloadFile.Listener, View.OnClickListener {

    @Autowired
    public String pdfUrl;
    public AppCompatImageView backButton;
    public RemotePDFViewPager pdfViewPager;
    public PDFPagerAdapter pdfAdapter;
    public RelativeLayout container;
    public ProgressBar progressBar;

    public final void showPdfView() {
        // Clears every existing child of the container first, so the pager ends up as its only
        // child; the pager fills the width and wraps its height.
        container.removeAllViewsInLayout();
        container.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSuccess(String url, String filename) {
        progressBar.setVisibility(View.GONE);
        // The adapter gets the name extracted from the url argument, not the filename argument, so
        // that name must match the downloaded file.
        pdfAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        pdfViewPager.setAdapter(pdfAdapter);
        showPdfView();
    }

    @Override
    public void onFailure(Exception e) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "数据加载错误", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pdfAdapter stays null when the download failed or had not finished before the activity
        // closed.
        if (pdfAdapter != null) {
            pdfAdapter.close();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.home_status_bar, true);
        setContentView(R.layout.activity_pdf_preview);
        // Injection must run before initPdfViewer, because the pager is built from pdfUrl and
        // would otherwise get null.
        ARouter.getInstance().inject(this);
        initViews();
        initPdfViewer();
    }


    public void initViews() {
        backButton = findViewById(R.id.iv_pdf_back);
        container = findViewById(R.id.rl_pdf_container);
        progressBar = findViewById(R.id.pb_pdf_loading);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_pdf_back) {
            finish();
        }
    }

    public void initPdfViewer() {
        // This activity is passed as the download listener, so the callbacks above receive this
        // pager's result.
        pdfViewPager = new RemotePDFViewPager(this, pdfUrl, this);
        // Gives the pager, which is created in code rather than inflated, a layout id.
        pdfViewPager.setId(R.id.vp_pdf_pages);
    }

}

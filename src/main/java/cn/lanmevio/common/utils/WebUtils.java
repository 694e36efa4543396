/*
 * Lets a user save an image shown in a WebView to the gallery by long-pressing it. save stores the
 * activity and installs a long-click listener that asks for storage permission, checks that the
 * press hit an image, and confirms with a dialog. On confirmation, url2bitmap downloads and
 * decodes the image on a new thread, and save2Album writes it to MediaStore. mContext is set only
 * by save, so save must run before the other instance methods.
 */
package cn.lanmevio.common.utils;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.common.R;
import cn.lanmevio.common.view.AppDialog;
import cn.lanmevio.common.view.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class WebUtils {

    /**
     * Image address from the last confirmed long press, read by the download thread.
     */
    private String picUrl;
    private FragmentActivity mContext;
    /**
     * Shared handler bound to the main looper, used to post work from background threads.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Tells the media scanner about a saved file and shows a success toast on the main thread.
     */
    private void onSaveSuccess(File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //告诉手机相册
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtil.show(mContext, R.mipmap.ic_toast_success, "保存成功",Toast.LENGTH_SHORT);
            }
        });
    }

    /** Whether the page's address names the host of the given address (false when either is empty or names none). */
    public static boolean sameHost(String url, String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, synchronously; from any other thread it is
        // queued on the main looper and runs later.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        }else {
            sHandler.post(runnable);
        }
    }

    private void save2Album(Bitmap bitmap){
        if (mContext == null) {
            return;
        }
        String fileName = "image_" + System.currentTimeMillis() + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME,fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg");


        // Inserting the row first yields the content URI that the JPEG bytes are then written to.
        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            // A null URI from a failed insert throws NullPointerException, which the IOException
            // catch here does not handle; when called from url2bitmap, its catch-all shows the
            // failure toast instead.
            Objects.requireNonNull(uri);
            try(OutputStream outputStream =mContext. getContentResolver().openOutputStream(uri)) {
                // Quality 100 keeps full JPEG quality; try-with-resources closes the stream after
                // writing.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,outputStream);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(mContext, R.mipmap.ic_toast_success,"保存图片成功",Toast.LENGTH_SHORT);
                    }
                });
                String path = uri.getPath();
                MediaScannerConnection.scanFile(mContext,new String[]{path}, new String[]{"image/jpeg"},null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(mContext, R.mipmap.ic_toast_error,"保存图片失败",Toast.LENGTH_SHORT);
                }
            });
        }
    }

    public void save(FragmentActivity context, WebView webView){
        this.mContext = context;
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
                // Permission is requested on every long press, and the hit test is read only after
                // the result arrives.
                RxPermissions permissionRequester = new RxPermissions(context);
                permissionRequester.request(permissions).subscribe(isSuccess->{
                    if(isSuccess){
                        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                        // Only plain images and linked images go on; any other target returns
                        // without a dialog.
                        if(hitTestResult.getType() != WebView.HitTestResult.IMAGE_TYPE && hitTestResult.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            return;
                        }
                        AppDialog appDialog = new AppDialog(context).builder();
                        appDialog.setContent("保存图片到本地");
                        appDialog.setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appDialog.dismiss();
                            }
                        });
                        appDialog.setRightButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picUrl = hitTestResult.getExtra();
                                // The download runs on a new thread because network access is not
                                // allowed on the main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        url2bitmap(picUrl);
                                    }
                                }).start();
                            }
                        });
                        appDialog.show();
                    }
                    else{
                        ToastUtil.show(mContext, R.mipmap.ic_toast_error,"请在设置中打开相册访问权限",Toast.LENGTH_SHORT);
                    }
                });
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs.
                return false;
            }
        });
    }

    public void url2bitmap(String imgurl){
        try {
            URL url = new URL(imgurl); //这里是需要请求的url地址
            URLConnection urlConnection = url.openConnection();     //打开链接
            HttpURLConnection conn = (HttpURLConnection) urlConnection;     //强转成HttpURLConnection
            // Reading the length before connect() already opens the connection; -1 means the
            // server reported no length.
            int contentLength = conn.getContentLength();    //得到内容的长度
            conn.connect();    //请求网络
            // The buffer matches the reported size when one is known, e.g. a 50000-byte image gets
            // a 50000-byte buffer, and falls back to 8192 bytes otherwise.
            InputStream inputStream = conn.getInputStream();
            //取得内容输入流，并且指定缓冲的大小（长度未知时用默认大小）
            BufferedInputStream bis = new BufferedInputStream(
                    inputStream, contentLength > 0 ? contentLength : 8192);

            Bitmap bitmap = BitmapFactory.decodeStream(bis);        //流 转 bitmap
            bis.close();
            inputStream.close();
            // Data that does not decode gives a null bitmap, which ends silently without a toast.
            if(bitmap != null) {
                save2Album(bitmap);
            }
        } catch (Exception e) {
            // Any failure, such as a malformed address, a network error or a failed gallery
            // insert, shows the failure toast on the main thread.
            WebUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(mContext, R.mipmap.ic_toast_error, "保存失败", Toast.LENGTH_SHORT);
                }
            });
            e.printStackTrace();
        }
    }
}

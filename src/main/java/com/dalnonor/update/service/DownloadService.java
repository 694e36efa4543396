/*
 * Runs an APK download in a service that is both started and bound. A caller binds, then calls
 * start on the DownloadBinder with its callback; events reach the main thread only while that
 * callback is still current, so stop or a newer start silences older ones. The service stops
 * itself when the current download errors or finishes, and on stop.
 */
package com.dalnonor.update.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dalnonor.update.bean.UpdateAppBean;

import java.io.File;

import unnamed.UpdateUtils;

/**
 * 下载新版本apk的服务：绑定后由 DownloadBinder 开始或停止下载。下载经 UpdateAppBean 的网络请求
 * （IUpdateApi）写到 .tmp 文件，完成后改名为 UpdateUtils.getApkFile；回调都在主线程。
 */
public class DownloadService extends Service {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DownloadBinder binder = new DownloadBinder();

    public static void bind(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, DownloadService.class);
        // Starting as well as binding keeps the service alive after the caller unbinds, until
        // stopSelf.
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder {
        /** 当前下载；stop 之后的回调不再送出 */
        private DownloadCallback current;

        public void start(UpdateAppBean bean, DownloadCallback callback) {
            // A newer start replaces current, so posts from an earlier download fail the check in
            // post and are dropped, though that transfer keeps running.
            current = callback;
            final File apk = UpdateUtils.getApkFile(bean);
            final String tmpName = apk.getName() + ".tmp";
            bean.getHttpUpdateManager().download(bean.getApkUrl(), bean.getTargetPath(), tmpName, new unnamed.DownloadCallback() {
                @Override
                public void onStart() {
                    post(callback, () -> callback.onStart());
                }

                @Override
                public void onProgress(float progress, long totalSize) {
                    post(callback, () -> {
                        callback.setTotalSize(totalSize);
                        callback.onProgress(progress, totalSize);
                    });
                }

                @Override
                public void onError(String error) {
                    post(callback, () -> {
                        callback.onError(error);
                        // Runs only if this download is still current; a replaced download's error
                        // neither reaches its caller nor stops the service.
                        stopSelf();
                    });
                }

                @Override
                public void onFinish(File file) {
                    // The rename runs on the download's thread even when this download is no
                    // longer current; a false return goes through this listener's onError, so the
                    // caller gets a message and the service stops.
                    if (!file.renameTo(apk)) {
                        onError("无法保存安装包");
                        return;
                    }
                    post(callback, () -> {
                        // A false return from onFileReady skips onFinish, yet the service still
                        // stops.
                        if (callback.onFileReady(apk)) {
                            callback.onFinish(apk);
                        }
                        stopSelf();
                    });
                }
            });
        }

        /**
         * 停止下载：之后不再回调，并以 message 告知
         */
        public void stop(String message) {
            // Clearing current first makes any posts already queued for this download drop when
            // they run.
            DownloadCallback callback = current;
            current = null;
            if (callback != null) {
                callback.onError(message);
            }
            stopSelf();
        }

        private void post(DownloadCallback callback, Runnable runnable) {
            mainHandler.post(() -> {
                // Checked when the post runs on the main thread, not when it was queued; for
                // example, progress queued before stop but run after it is dropped.
                if (current == callback) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * Apart from the onError that stop calls directly, every method is posted to the main thread
     * and skipped once its download stops being current.
     */
    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setTotalSize(long totalSize);

        /** 下载完成、安装前；返回 false 不安装 */
        boolean onFileReady(File file);

        /** 安装；返回是否已安装 */
        boolean onFinish(File file);

        void onError(String message);
    }
}

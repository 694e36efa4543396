/*
 * Implements the update API with two network operations: a version check posted through a Retrofit
 * interface, and a file download through the shared OkHttp client. The check sends a signed
 * parameter map, runs on the IO scheduler and reports on the main thread through
 * UpdateCheckCallback. The download streams the response body to a file named name inside path. It
 * reports start, whole-percent progress, error and finish through DownloadCallback; every call
 * after onStart comes on OkHttp's callback thread.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;

import com.dalnonor.http.utils.HttpBean;
import com.dalnonor.http.utils.IHttpUrl;
import com.dalnonor.update.bean.UpdateAppBean;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.Call;
import okhttp3.Callback;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RetrofitManager;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import unnamed.IUpdateApi;
import okio.Okio;
import okhttp3.Request;
import okhttp3.Response;
import okio.Sink;
import okio.Source;
import org.reactivestreams.Subscription;
import okhttp3.internal.Util;
import unnamed.UpdateCheckCallback;
import unnamed.DownloadCallback;

public class UpdateAppUtil implements IUpdateApi {

    public interface ILauncherHttpAPI {

        String CHECK_VERSION_URL = IHttpUrl.BASE_URL + "base/version";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<UpdateAppBean>> checkVersion(@Url String url, @FieldMap Map<String, Object> params);


    }

    @Override
    public void asyncPost(Context context, @NonNull String apiUrl, @NonNull Map<String, String> params,
                          @NonNull UpdateCheckCallback callBack) {
        HttpBaseParamsMap paramsMap = new HttpBaseParamsMap(context, apiUrl);
        // Added before sign() so the field is already in the map when signing runs.
        paramsMap.put("come_from", 6);
        paramsMap.sign();
        // The post always goes to CHECK_VERSION_URL; the request runs on the IO scheduler, and
        // callbacks arrive on the main thread.
        RetrofitManager.getInstance().create(ILauncherHttpAPI.class).checkVersion(ILauncherHttpAPI.CHECK_VERSION_URL, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<UpdateAppBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        callBack.onError(t.getMessage());
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Requesting Long.MAX_VALUE lifts backpressure, so the response is
                        // delivered as soon as it arrives.
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpBean<UpdateAppBean> t) {
                        if (t == null) {
                            return;
                        }
                        // An errcode of 0 passes result to onSuccess, any other code passes errmsg
                        // to onError, and a null item produces no callback at all.
                        if (t.errcode == 0) {
                            callBack.onSuccess(t.result);
                        } else {
                            callBack.onError(t.errmsg);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull final String path, @NonNull final String name,
                         @NonNull final DownloadCallback callback) {
        // onStart fires synchronously on the caller's thread, before the request is queued.
        callback.onStart();
        Request build = new Request.Builder()
                .url(url)
                .build();
        RetrofitManager.getInstance().client()
                .newCall(build)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("okhttp", "-------onFailure-------");
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An unsuccessful HTTP status closes the body and reports its message
                        // without touching the file system.
                        if (!response.isSuccessful()) {
                            Util.closeQuietly(response.body());
                            callback.onError(response.message());
                            return;
                        }
                        Sink sink = null;
                        Source source = null;
                        File out = null;
                        try {
                        File file = new File(path);
                        if (!file.exists()) {
                            boolean mkdirs = file.mkdirs();
                            // A failed mkdirs is only logged, and the download still goes on.
                            if (!mkdirs) {
                                Log.d("updata app", "无法创建apk路径");
                            }
                        }
                        out = new File(file, name);
                        sink = Okio.sink(out);
                        source = Okio.source(response.body().byteStream());
                        // contentLength is -1 when no length is known; progress is then never
                        // reported.
                        final long totalSize = response.body().contentLength();
                        BufferedSink buffer = Okio.buffer(sink);
                        // 边写入边统计进度，百分比变化时回调
                        buffer.writeAll(new ForwardingSource(source) {
                            long sum = 0;
                            int oldRate = 0;

                            @Override
                            public long read(Buffer sink, long byteCount) throws IOException {
                                long read = super.read(sink, byteCount);
                                if (read != -1 && totalSize > 0) {
                                    sum += read;
                                    // Progress is the rounded whole percent and is reported only
                                    // when it changes: with totalSize 200, reaching 101 bytes
                                    // gives round(50.5) = 51 and onProgress(0.51, 200).
                                    int tempRate = Math.round(sum * 1.f / totalSize * 100);
                                    if (oldRate != tempRate) {
                                        oldRate = tempRate;
                                        callback.onProgress(oldRate * 1f / 100, totalSize);
                                    }
                                }
                                return read;
                            }
                        });

                        buffer.flush();
                        } catch (IOException e) {
                            callback.onError(e.getMessage());
                            return;
                        } finally {
                        // Sink, source and body are closed on both success and failure, before the
                        // final callback.
                        Util.closeQuietly(sink);
                        Util.closeQuietly(source);
                        Util.closeQuietly(response.body());
                        }

                        // Reached only when writing and flushing succeeded, since an IOException
                        // returns from the catch first.
                        callback.onFinish(out);

                    }
                });


    }

}

package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public final class CachingInterceptor implements HttpDownloader {
    /** False once this instance has built its own client; its cache is then closed on {@link #shutdown()}. */
    public boolean sharedClient = true;
    @pc6
    public final Call.Factory callFactory;
    public final Cache cache;

    public CachingInterceptor(Context context) {
        this(CacheUtils.createDefaultCacheDir(context));
    }

    /**
     * size is the cache limit in bytes. Only this path builds a private client, so only its cache
     * is closed by shutdown().
     */
    public CachingInterceptor(File cacheDir, long size) {
        this(new OkHttpClient.Builder().cache(new Cache(cacheDir, size)).build());
        sharedClient = false;
    }

    public CachingInterceptor(Context context, long size) {
        this(CacheUtils.createDefaultCacheDir(context), size);
    }

    public CachingInterceptor(File cacheDir) {
        // The cache size is derived from the directory by CacheUtils.
        this(cacheDir, CacheUtils.calculateDiskCacheSize(cacheDir));
    }

    /** Create an instance using the given client and its cache. */
    public CachingInterceptor(OkHttpClient client) {
        callFactory = client;
        cache = client.cache();
    }

    /** Create an instance using the given call factory, without a cache. */
    public CachingInterceptor(Call.Factory callFactory) {
        this.callFactory = callFactory;
        cache = null;
    }

    @NonNull
    @Override
    public Response execute2(@NonNull Request request) throws IOException {
        // The call is synchronous: it blocks the calling thread, and IOException reaches the
        // caller.
        return callFactory.newCall(request).execute();
    }

    @Override
    public void shutdown() {
        if (!sharedClient && cache != null) {
            try {
                // Close errors are swallowed, because shutdown() has no way to report them.
                cache.close();
            } catch (IOException ignore) {
                // Ignored.
            }
        }
    }
}

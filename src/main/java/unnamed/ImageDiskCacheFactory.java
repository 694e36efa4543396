/*
 * A Glide disk cache factory that chooses its directory each time getCacheDirectory runs. It takes
 * a named subdirectory of the internal cache if that already exists, else the same name under a
 * writable external cache, else the internal one.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import android.content.Context;
import androidx.annotation.Nullable;

import java.io.File;

public final class ImageDiskCacheFactory extends DiskLruCacheFactory {
  public ImageDiskCacheFactory(Context context) {
    // 262144000 bytes is 250 × 1024 × 1024, that is 250 MiB.
    this(context, "image_manager_disk_cache", 262144000L);
  }

  public ImageDiskCacheFactory(Context context, long diskCacheSize) {
    this(context, "image_manager_disk_cache", diskCacheSize);
  }

  public ImageDiskCacheFactory(final Context context, final String diskCacheName, long diskCacheSize) {
    super(new DiskLruCacheFactory.CacheDirectoryGetter() {
      @Override
      public File getCacheDirectory() {
        File internalCacheDir = getInternalCacheDirectory();
        if(internalCacheDir != null) {
          // An internal subdirectory that doesn't exist yet is skipped here, so a writable
          // external cache is used until the internal one exists.
          if(internalCacheDir.exists()) {
            return internalCacheDir;
          }
        }

        File externalCacheDir = context.getExternalCacheDir();
        if(externalCacheDir != null && externalCacheDir.canWrite()) {
          return diskCacheName != null?new File(externalCacheDir, diskCacheName):externalCacheDir;
        }
        else {
          return internalCacheDir;
        }
      }

      @Nullable
      public final File getInternalCacheDirectory() {
        File cacheDir = context.getCacheDir();
        if(cacheDir == null) {
          return null;
        }
        else {
          // A null diskCacheName uses the cache directory itself.
          return diskCacheName != null?new File(cacheDir, diskCacheName):cacheDir;
        }
      }
    }, diskCacheSize);
  }
}

/*
 * Works out how many bitmaps of each requested attribute set to allocate, then posts a
 * PreFillRunnable holding those counts. preFill fills in a missing config, builds each rd4, and
 * gets the counts from computePreFillQueue. It keeps the posted task in task, so the next preFill
 * cancels that task first. The total shared out is memoryCache.e() minus memoryCache.d(), plus
 * bitmapPool.e(), split in proportion to each attribute's c().
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Allocates bitmaps ahead of need, sharing the free cache space between the requested types.
 */

public final class um {
    public final p33 memoryCache;
    public final rm bitmapPool;
    public final BitmapConfigPreference preferredConfig;
    public PreFillRunnable task;

    public um(
            p33 memoryCache, rm bitmapPool,
            BitmapConfigPreference preferredConfig) {
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.preferredConfig = preferredConfig;
    }

    public void preFill(rd4.a... fasterBitmaps) {
        if (task != null) {
            task.cancel();
        }
        rd4[] bitmapAttributeBuilders = new rd4[fasterBitmaps.length];
        for (int i = 0; i < fasterBitmaps.length; i++) {
            rd4.a preFillSize = fasterBitmaps[i];
            // When b() is null, c is given ARGB_8888 for PREFER_ARGB_8888 and RGB_565 for any
            // other preference.
            if (preFillSize.b() == null) {
                preFillSize.c(preferredConfig == BitmapConfigPreference.PREFER_ARGB_8888
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            }
            bitmapAttributeBuilders[i] = preFillSize.a();
        }
        qd4 queue = computePreFillQueue(bitmapAttributeBuilders);
        task = new PreFillRunnable(bitmapPool, memoryCache, queue);
        CollectionCopies.post(task);
    }

    @pc6
    public qd4 computePreFillQueue(rd4... requestedAttributes) {

        long totalAvailableDevicePixels =
                (memoryCache.e() - memoryCache.d()) + bitmapPool.e();
        int totalRequestedBytes = 0;
        for (rd4 size : requestedAttributes) {
            totalRequestedBytes += size.c();
        }

        // For a total of 1000 and requests with c() of 300 and 200, the scale is 2.0. The first
        // request gets round(600) / getBitmapBytes, and integer division truncates, so 600 / 250
        // gives 2. Equal rd4 keys share one map entry, and the later put wins.
        float scaleFactor = (float) totalAvailableDevicePixels / (float) totalRequestedBytes;

        Map<rd4, Integer> bitmapsToAllocate = new HashMap<>();
        for (rd4 size : requestedAttributes) {
            bitmapsToAllocate.put(size, Math.round(size.c() * scaleFactor)
                    / getBitmapBytes(size));
        }

        return new qd4(bitmapsToAllocate);
    }

    public static int getBitmapBytes(rd4 size) {
        return CollectionCopies.getBitmapByteSize(size.d(), size.b(), size.a());
    }
}

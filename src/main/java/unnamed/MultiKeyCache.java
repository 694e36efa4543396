/*
 * Caches values in a Glide LruCache under a composite key made of a model plus a width and a
 * height. A lookup borrows a key from a shared pool, fills it, queries with it and returns it to
 * the pool at once. A key passed to put stays in the cache until eviction returns it to the pool.
 * The pool saves an allocation on each lookup.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import javax.annotation.concurrent.ThreadSafe;

import java.util.Queue;

public class MultiKeyCache<A, B> {
    public static final int DEFAULT_SIZE = 250;

    /**
     * Glide's LruCache counts each entry as size 1 unless getSize is overridden, so the size is an
     * entry count, 250 by default.
     */
    public final LruCache<Key<A>, B> cache;

    public MultiKeyCache() {
        this(DEFAULT_SIZE);
    }

    public MultiKeyCache(long size) {
        cache = new LruCache<Key<A>, B>(size) {
            @Override
            public void onItemEvicted(@NonNull Key<A> key, @Nullable B value) {
                // Runs for each entry removed to stay within the limit, and for every entry on
                // clear because clearMemory trims to zero; the stored key goes back to the pool.
                key.recycle();
            }
        };
    }

    public void clear() {
        cache.clearMemory();
    }

    @Nullable
    public B get(A model, int width, int height) {
        Key<A> key = Key.obtain(model, width, height);
        B result = cache.get(key);
        // The lookup key is only compared and never stored, so it goes back to the pool straight
        // away.
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B value) {
        Key<A> key = Key.obtain(model, width, height);
        cache.put(key, value);
    }

    @ThreadSafe
    public static final class Key<A> {
        // 回收的键对象池，查找时复用以免反复创建
        public static final Queue<Key<?>> KEY_POOL = Util.createQueue(0);
        public int width;
        public int height;
        public A model;

        public static <A> Key<A> obtain(A model, int width, int height) {
            Key<A> result;
            synchronized (KEY_POOL) {
                result = (Key<A>) KEY_POOL.poll();
            }
            if (result == null) {
                result = new Key<>();
            }
            result.init(model, width, height);
            return result;
        }

        public final void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (KEY_POOL) {
                KEY_POOL.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key<?> other = (Key<?>) o;
                // model must be non-null, because equals and hashCode call it directly.
                return width == other.width
                        && height == other.height
                        && model.equals(other.model);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Example: height 2 and width 3 give 31*2+3 = 65, then 31*65 = 2015 plus the model's
            // hash.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}

/*
 * Hands loader, data, requested size, key and tag to o3 and reports outcomes to an optional eu
 * listener: b calls onSuccess and c passes the exception on. After a() nulls the listener, both do
 * nothing, and k returns a per-instance lock object.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapLoadTarget extends o3<Object> {
    public final Object lock;
    public eu listener;

    public BitmapLoadTarget(x94 loader, rq4 data, int requestWidth, int requestHeight, Object tag, String key, eu listener) {
        super(loader, null, data, requestWidth, requestHeight, 0, null, key, tag, false);
        this.lock = new Object();
        this.listener = listener;
    }

    @Override // unnamed.o3
    public void a() {
        super.a();
        this.listener = null;
    }

    @Override // unnamed.o3
    public void b(Bitmap result, x94.e from) {
        // Read once into a local so the null check and the call use the same reference.
        eu listener = this.listener;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override // unnamed.o3
    public void c(Exception e) {
        eu listener = this.listener;
        if (listener != null) {
            listener.a(e);
        }
    }

    @Override // unnamed.o3
    public Object k() {
        return this.lock;
    }
}

package unnamed;

import com.alibaba.android.arouter.facade.Postcard;

/** ARouter under another name: f = getInstance, a = build(path), inject(object) or navigation(Class). */
public class zh0 extends Router {
    public static zh0 f() {
        return new zh0();
    }

    public Postcard a(String path) {
        return build(path);
    }

    public void a(Object thiz) {
        inject(thiz);
    }

    public <T> T a(Class<? extends T> service) {
        return navigation(service);
    }
}

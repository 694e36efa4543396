package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter under another name (ARouter itself is final): every call hands on to
 * {@link ARouter#getInstance()}. The short names are the same calls: c = build, k = inject,
 * o = navigation(Class).
 */
public class Router {
    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public static Router i() {
        return INSTANCE;
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard c(String path) {
        return build(path);
    }

    public void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }

    public void k(Object thiz) {
        inject(thiz);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T o(Class<? extends T> service) {
        return navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public <T> T findService(Class<? extends T> service) {
        return navigation(service);
    }
}

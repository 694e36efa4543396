package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's AndroidSchedulers under the name its caller uses.
 */
public class MainThreadHelper {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}

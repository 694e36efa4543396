package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opens the calculators' screens by their routes, as the app does, and waits on the backend stand-in's answers. */
final class Screens {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private Screens() {
    }

    /** ARouter on this test's application (it keeps the first one for the whole JVM) with the route tables. */
    static void router() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
    }

    /** Navigates to a route and starts the activity it opens. */
    static Activity open(Postcard postcard) throws ClassNotFoundException {
        postcard.navigation();
        return start(next());
    }

    /** The next activity the app starts (runs the main looper up to 10 s). */
    static Intent next() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no activity started", intent[0]);
        return intent[0];
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** The pager's page at position once it is there. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity activity, int position) {
        Fragment[] page = new Fragment[1];
        waitFor(() -> (page[0] = activity.getSupportFragmentManager().findFragmentByTag("f" + position)) != null && page[0].getView() != null);
        assertNotNull("no page " + position, page[0]);
        return (T) page[0];
    }

    /** Waits until the view shows text; what it shows. */
    static String shows(TextView view, String text) {
        waitFor(() -> text.contentEquals(view.getText()));
        return view.getText().toString();
    }

    static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    private static Toast lastToast;

    /**
     * The text of the toast shown since the last call (ToastUtil's icon-and-text view); ToastUtil
     * shows it from a timer thread, a moment after the tap.
     */
    static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast);
        Toast toast = lastToast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(unnamed.R.id.tv_toast_content)).getText().toString();
    }
}

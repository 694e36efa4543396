package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.UserSessionStore;

/** Opens the discount-house screens by their routes, as the app does, and waits on the backend stand-in's answers. */
final class DiscountScreens {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private DiscountScreens() {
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
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Postcard postcard) throws ClassNotFoundException {
        postcard.navigation();
        return (T) start(next());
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

    /** A fragment route's page, shown in an activity of its own as a host screen would. */
    static <T extends Fragment> T host(Postcard postcard) {
        @SuppressWarnings("unchecked")
        T page = (T) postcard.navigation();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        started.add(controller);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** The activity a route opens; a plain one stands in for a route whose page is not in this build. */
    @SuppressWarnings("unchecked")
    static String destination(String path) throws Exception {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException notInThisBuild) {
            java.lang.reflect.Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class,
                    path.toLowerCase(), postcard.getGroup(), null, -1, Integer.MIN_VALUE));
            LogisticsCenter.completion(postcard);
        }
        return postcard.getDestination().getName();
    }

    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        UserSessionStore.logout(RuntimeEnvironment.getApplication());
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

    /** The texts a view shows: every visible TextView under it, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

}

package cn.lanmevio.module_fast.controller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.UserSessionStore;

/**
 * Runs the house lists under Robolectric as the app runs them: the router on this test's
 * application, activities started from the intents the app builds, the main looper (with its clock)
 * while the backend stand-in answers; a user signed in at the stand-in.
 */
final class FastScreens {

    /** An activity a route of another part leads to: the intent that starts it is what is checked. */
    public static class RouteTarget extends Activity {
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private FastScreens() {
    }

    /** The router on this test's application with the app's route tables, as a new process has it. */
    static void routes() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
    }

    /** Another part's route (group from its first segment) leads to RouteTarget from now on. */
    static void routeToTarget(String path) {
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, path.toLowerCase(), group, null, -1, Integer.MIN_VALUE)));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return (T) controller.setup().get();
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

    /** Runs the main looper (clock going on) until the condition holds or 10 s are up; whether it holds. */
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

    /** Lets the main looper's clock run on (posted and delayed work). */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity the app started last (null if none). */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The test's backend stand-in (BackendForTests'), which lives outside Robolectric's class loader. */
    static Object backend() throws Exception {
        return ClassLoader.getSystemClassLoader().loadClass("stub.backend.BackendForTests").getField("server").get(null);
    }

    /** The stand-in's data as it stands now (a copy). */
    static JsonObject data() throws Exception {
        Object server = backend();
        return JsonParser.parseString(server.getClass().getField("data").get(server).toString()).getAsJsonObject();
    }

    /** Signs a user in as the login does: the stand-in knows the token, the app keeps the user. */
    @SuppressWarnings("unchecked")
    static void signIn(String phone) throws Exception {
        Object server = backend();
        Object user = server.getClass().getClassLoader().loadClass("com.google.gson.JsonObject").getConstructor().newInstance();
        user.getClass().getMethod("addProperty", String.class, String.class).invoke(user, "phone", phone);
        ((Map<String, Object>) server.getClass().getField("usersByToken").get(server)).put("token-" + phone, user);
        UserBean bean = new UserBean();
        bean.uid = 7;
        bean.phone = phone;
        bean.token = "token-" + phone;
        UserSessionStore.saveUser(RuntimeEnvironment.getApplication(), bean);
    }

    /** The SMS code the stand-in sent to a phone. */
    static String smsCode(String phone) throws Exception {
        Object server = backend();
        Object data = server.getClass().getField("data").get(server);
        Object sms = data.getClass().getMethod("getAsJsonObject", String.class).invoke(data, "sms");
        Object code = sms.getClass().getMethod("get", String.class).invoke(sms, phone);
        return (String) code.getClass().getMethod("getAsString").invoke(code);
    }
}

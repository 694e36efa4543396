package cn.lanmevio.module_main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.AppEnvConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import unnamed.ClickGuard;
import unnamed.LoginManager;
import unnamed.UserSessionStore;

/**
 * Drives the app under Robolectric as a device would, for every test package: a new process (the
 * router on this test's application), the launcher and each activity the app starts, the main
 * looper (with its clock) while the backend stand-in answers on other threads, taps, toasts, the
 * stand-in's data and a user signed in.
 */
public final class StartDriver {

    /** An activity a route of another part leads to: the intent that starts it is what is checked. */
    public static class RouteTarget extends Activity {
    }

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Toasts a read found already (the app's timer shows the same toast again 3 s later). */
    private static final Set<Toast> READ = Collections.newSetFromMap(new WeakHashMap<>());

    private StartDriver() {
    }

    /**
     * A new process: ARouter (which keeps the application it was first started with for the whole
     * JVM, while Robolectric makes a new one for each test) on this test's application with the
     * route tables, a device with its id, no user in memory, no FileProvider paths of another test.
     */
    public static void newProcess() {
        forgetFileProviderPaths();
        UserSessionStore.cachedUser = null;
        UserSessionStore.cachedToken = null;
        UserSessionStore.cachedSessionKey = null;
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
    }

    /** A new process before each test and its end after it (a test class's @Rule; before its @Before, after its @After). */
    public static TestRule process() {
        return new ExternalResource() {
            @Override
            protected void before() {
                newProcess();
            }

            @Override
            protected void after() {
                closeAll();
            }
        };
    }

    /** FileProvider keeps the paths of the first application that asked for an authority for the JVM: forgets them. */
    private static void forgetFileProviderPaths() {
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity (created, started, resumed) in a new process. */
    public static Activity launch() throws ClassNotFoundException {
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        return start(launcher);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(type, intent)).setup().get();
    }

    /** An activity built by the test itself, closed with the others. */
    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    /** Navigates to a route as the app does and starts the activity it opens. */
    public static <T extends Activity> T open(Postcard route) throws ClassNotFoundException {
        route.navigation();
        return start(next());
    }

    /** The screen a route's path opens, started. */
    public static <T extends Activity> T open(String path) throws ClassNotFoundException {
        return open(ARouter.getInstance().build(path));
    }

    /** A fragment route's page, shown in an activity of its own as a host screen would. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T host(Postcard route) {
        T page = (T) route.navigation();
        track(Robolectric.buildActivity(FragmentActivity.class)).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * Destroys the activities started here, as the end of a process would (they stay registered for
     * events until then); the user signs out, the toasts shown so far are read.
     */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        UserSessionStore.logout(RuntimeEnvironment.getApplication());
        READ.addAll(new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()));
        forgetFileProviderPaths();
    }

    /** Runs the main looper, its clock going on, until the app starts an activity; that intent (or null after the timeout). */
    public static Intent nextStarted(long timeoutMillis) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMillis);
        return started[0];
    }

    /** The next activity the app starts (its intent); fails after 10 s. */
    public static Intent next() {
        Intent next = nextStarted(10000);
        assertNotNull("nothing started", next);
        return next;
    }

    /** Runs the main looper (clock going on) until the condition holds or 10 s are up; whether it holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10000);
    }

    /** Runs the main looper (clock going on) until the condition holds or the time is up; whether it holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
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

    /** The texts a screen shows: every visible TextView under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first visible view under root that shows the text (null when there is none). */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap as the user makes it: not within a second of the last one (the click guards refuse those); the looper runs on. */
    public static void tap(View view) {
        LoginManager.getInstance().prepare();
        ClickGuard.getInstance().initTime();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the visible view under root that shows the text and takes the tap; false when there is none. */
    public static boolean tap(View root, String text) {
        LoginManager.getInstance().prepare();
        ClickGuard.getInstance().initTime();
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            boolean tapped = root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return tapped;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Lays the list out at phone width, every row; the holder of the row at position. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /** What the adapter tells its list from now on, in order: "inserted start+count", "changed start+count". */
    public static List<String> told(RecyclerView.Adapter<?> adapter) {
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) { told.add("inserted " + start + "+" + count); }
            public void onItemRangeChanged(int start, int count) { told.add("changed " + start + "+" + count); }
        });
        return told;
    }

    /** The row at position of the list laid out at phone width. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = holder(list, position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps a row of the list as a finger would (the row, or its first child that listens). */
    public static void tap(RecyclerView list, int position) {
        View item = row(list, position);
        (item.hasOnClickListeners() ? item : ((ViewGroup) item).getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's icon toasts are shown from a timer thread, and shown again 3 s later: waits (the main
     * looper running) up to 10 s for a toast of the expected text among all those shown that no read
     * found before (an icon toast's or a plain one's); the expected text, else a note of the last one shown.
     */
    public static String toast(String expected) {
        String[] last = new String[1];
        boolean found = waitFor(() -> {
            for (Toast toast : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())) {
                last[0] = text(toast);
                if (expected.equals(last[0]) && READ.add(toast)) {
                    return true;
                }
            }
            return false;
        });
        return found ? expected : "(no new toast; the last: " + last[0] + ")";
    }

    private static String text(Toast toast) {
        if (toast.getView() == null) {
            return ReflectionHelpers.getField(Shadow.extract(toast), "text");
        }
        TextView content = toast.getView().findViewById(cn.lanmevio.common.R.id.tv_toast_content);
        return content == null ? null : content.getText().toString();
    }

    /**
     * The class a route opens. A screen of another part that is not in this build yet gets a
     * stand-in entry (a plain activity) first, so the app's navigation to it still starts an activity to check.
     */
    @SuppressWarnings("unchecked")
    public static String destination(String path) throws Exception {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException notInThisBuild) {
            Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class,
                    path.toLowerCase(), postcard.getGroup(), null, -1, Integer.MIN_VALUE));
            LogisticsCenter.completion(postcard);
        }
        return postcard.getDestination().getName();
    }

    /** Another part's route (group from its first segment) leads to RouteTarget from now on. */
    public static void routeToTarget(String path) {
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, path.toLowerCase(), group, null, -1, Integer.MIN_VALUE)));
    }

    /** The test's backend stand-in (BackendForTests'), which lives outside Robolectric's class loader. */
    private static Object server() {
        try {
            return ClassLoader.getSystemClassLoader().loadClass("stub.backend.BackendForTests").getField("server").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's data as it stands now (a copy; read again when a call of the app changed it meanwhile). */
    public static JsonObject data() {
        try {
            Object data = server().getClass().getField("data").get(server());
            while (true) {
                try {
                    synchronized (data) {
                        return JsonParser.parseString(data.toString()).getAsJsonObject();
                    }
                } catch (java.util.ConcurrentModificationException changed) {
                    // read again
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many records the stand-in keeps in its list of that name. */
    public static int records(String list) {
        JsonObject data = data();
        return data.has(list) ? data.getAsJsonArray(list).size() : 0;
    }

    /** What the backend stand-in answers at the path (its "result"). */
    public static JsonElement backend(String path) {
        try (InputStream in = new URL(System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("result");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code the backend sent to the phone (its inbox; a code is gone once used), or null. */
    public static String smsCode(String phone) {
        JsonElement code = backend("stub/sms?phone=" + phone).getAsJsonObject().get("code");
        return code == null || code.isJsonNull() ? null : code.getAsString();
    }

    /** The code the backend sent to the phone, once it is there. */
    public static String sms(String phone) {
        String[] code = new String[1];
        assertTrue("no SMS to " + phone, waitFor(() -> (code[0] = smsCode(phone)) != null));
        return code[0];
    }

    /** A user as the login leaves one (more: the stand-in's further fields): the stand-in knows the token, the bean is the app's to keep. */
    @SuppressWarnings("unchecked")
    public static UserBean knownUser(String phone, String more) throws Exception {
        Object server = server();
        Object user = server.getClass().getClassLoader().loadClass("com.google.gson.JsonParser").getMethod("parseString", String.class)
                .invoke(null, "{\"phone\":\"" + phone + "\",\"uid\":7" + more + "}");
        ((Map<String, Object>) server.getClass().getField("usersByToken").get(server)).put("token-" + phone, user);
        UserBean bean = new UserBean();
        bean.uid = 7;
        bean.phone = phone;
        bean.token = "token-" + phone;
        return bean;
    }

    /** Signs a user in as the login does, without its pages: the stand-in knows the token, the app keeps the user. */
    public static void signInAtBackend(String phone) throws Exception {
        UserSessionStore.saveUser(RuntimeEnvironment.getApplication(), knownUser(phone, ""));
    }

    /** Signs in on the login page (its route, as pages that need a user open it) with the phone and the SMS code it gets. */
    public static void signIn(String phone) throws Exception {
        signIn(open("/my/Login"), phone);
    }

    /** Signs in on the login page that is open, with the phone and the SMS code it gets. */
    public static void signIn(Activity login, String phone) {
        assertTrue(waitFor(() -> login.findViewById(cn.lanmevio.module_my.R.id.cl_login_content).getVisibility() == View.VISIBLE));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_phone)).setText(phone);
        tap(login, cn.lanmevio.module_my.R.id.tv_get_code);
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_code)).setText(sms(phone));
        tap(login, cn.lanmevio.module_my.R.id.iv_agree);
        tap(login, cn.lanmevio.module_my.R.id.tv_login);
        assertTrue("not signed in", waitFor(login::isFinishing));
    }

    /** The screens started here that are not finishing come back to the front, as when the page over them (gone) closes. */
    public static void comeBack(Activity gone) {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller.get() != gone && !controller.get().isFinishing()) {
                controller.pause().stop().restart().start().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pictures on the device, as the media store lists them to the app's picker (camera and storage granted); their paths. */
    public static List<String> album(int count) throws Exception {
        List<String> album = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3, (byte) i});
            }
            album.add(file.getPath());
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (String path : album) cursor.addRow(new Object[]{path});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return album;
    }
}

package cn.lanmevio.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.lanmevio.library_base.BaseApplication;
import cn.lanmevio.module_home.bean.HomeBannerBean;
import cn.lanmevio.module_home.controller.HomeV2Fragment;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.AppEnvConfig;
import com.google.gson.JsonParser;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LoginManager;
import unnamed.UserSessionStore;

/**
 * Drives the app's screens as a device would, against the backend stand-in: the router as at the
 * start, the activities the app starts, the main looper while the backend answers, and a web view's
 * part (the page the backend serves for the address it was given).
 */
public final class WebScreens {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private WebScreens() {
    }

    /** The backend stand-in's address (the app's BASE_URL and WEB_BASE_URL). */
    public static String backend() {
        return System.getProperty(AppEnvConfig.BACKEND_SETTING);
    }

    /**
     * FileProvider keeps the paths of the first application that asked for an authority for the JVM,
     * where each test has an application (a process) of its own: forgets them, before and after a test.
     */
    public static void forgetFileProviderPaths() {
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new process: ARouter on this test's application with the route tables, a device with its id, no user in memory. */
    public static void router() {
        forgetFileProviderPaths();
        UserSessionStore.cachedUser = null;
        UserSessionStore.cachedToken = null;
        UserSessionStore.cachedSessionKey = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Destroys the activities started here, so nothing of theirs answers in a later test. */
    public static void closeAll() {
        forgetFileProviderPaths();
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** The next activity the app starts (its intent); fails after 10 s. */
    public static Intent next() {
        Intent[] next = new Intent[1];
        assertTrue("nothing started", waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Runs the main looper (its clock going on) until the condition holds (10 s at most); whether it does. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
        return true;
    }

    /** Signs in on the login page (its route, as pages that need a user open it) with the phone and the SMS code it gets. */
    public static void signIn(String phone) throws Exception {
        ARouter.getInstance().build("/my/Login").navigation();
        signIn(start(next()), phone);
    }

    /** Signs in on the login page that is open, with the phone and the SMS code it gets. */
    public static void signIn(Activity login, String phone) throws Exception {
        assertTrue(waitFor(() -> login.findViewById(cn.lanmevio.module_my.R.id.cl_login_content).isShown()));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_phone)).setText(phone);
        tap(login, cn.lanmevio.module_my.R.id.tv_get_code);
        String[] code = new String[1];
        assertTrue("no SMS", waitFor(() -> (code[0] = smsCode(phone)) != null));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_code)).setText(code[0]);
        tap(login, cn.lanmevio.module_my.R.id.iv_agree);
        tap(login, cn.lanmevio.module_my.R.id.tv_login);
        assertTrue("not signed in", waitFor(login::isFinishing));
    }

    /** A tap as the user makes it: not within a second of the last one (LoginManager refuses those). */
    public static void tap(Activity activity, int id) {
        LoginManager.getInstance().prepare();
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible view under root that shows the text; whether there was one. */
    public static boolean tap(View root, String text) {
        LoginManager.getInstance().prepare();
        if (!root.isShown()) {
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

    /** The screen a route opens, started. */
    public static <T extends Activity> T open(String path) throws ClassNotFoundException {
        ARouter.getInstance().build(path).navigation();
        return start(next());
    }

    private static String smsCode(String phone) {
        var code = JsonParser.parseString(get("/stub/sms?phone=" + phone)).getAsJsonObject().getAsJsonObject("result").get("code");
        return code == null || code.isJsonNull() ? null : code.getAsString();
    }

    /** What the backend answers to a GET of the address (or path); fails unless it answers 200. */
    public static String get(String address) {
        return get(address, null);
    }

    /** The same with the cookies a web view sends along (CookieManager's for the address). */
    public static String get(String address, String cookies) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address.startsWith("/") ? backend() + address : address).openConnection();
            if (cookies != null) {
                connection.setRequestProperty("Cookie", cookies);
            }
            assertEquals(address, 200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Plays the web view's part for the address it was last given: gets the page from the backend,
     * enters it into the history and reports start, progress, title and finish to the screen's
     * clients. The page's title.
     */
    public static String load(WebView webView) {
        ShadowWebView view = shadowOf(webView);
        String url = view.getLastLoadedUrl();
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(get(url));
        assertTrue(url, title.find());
        view.pushEntryToHistory(url);
        view.getWebViewClient().onPageStarted(webView, url, null);
        view.getWebChromeClient().onProgressChanged(webView, 100);
        view.getWebChromeClient().onReceivedTitle(webView, title.group(1));
        view.getWebViewClient().onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
        return title.group(1);
    }

    /** The main screen's home tab, its banners loaded, the banner at position tapped: the screen it opens, started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tapHomeBanner(int position) throws Exception {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeV2Fragment home = (HomeV2Fragment) main.fragments[MainActivity.TAB_HOME];
        assertTrue(waitFor(() -> home.bannerAdapter != null && home.bannerAdapter.getRealCount() > position));
        Field listener = BannerAdapter.class.getDeclaredField("mOnBannerListener");
        listener.setAccessible(true);
        ((OnBannerListener<HomeBannerBean>) listener.get(home.bannerAdapter)).OnBannerClick(home.bannerAdapter.getData(position), position);
        return start(next());
    }
}

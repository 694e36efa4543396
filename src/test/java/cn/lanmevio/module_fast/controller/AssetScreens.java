package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_base.BaseApplication;
import cn.lanmevio.module_my.controller.LoginActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalnonor.http.utils.AppEnvConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LoginManager;
import unnamed.UserSessionStore;

/** Opens the distressed-asset screens by their routes, as the app does, and waits on the backend stand-in's answers. */
final class AssetScreens {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AssetScreens() {
    }

    /** A new process: ARouter on this test's application with the route tables, a device with its id, nobody signed in. */
    static void router() {
        UserSessionStore.cachedUser = null;
        UserSessionStore.cachedToken = null;
        UserSessionStore.cachedSessionKey = null;
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        ARouter.init(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
    }

    /** Navigates to a route and starts the activity it opens. */
    static <T extends Activity> T open(Postcard postcard) throws ClassNotFoundException {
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
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return (T) controller.setup().get();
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

    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        UserSessionStore.logout(RuntimeEnvironment.getApplication());
        ShadowToast.reset();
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

    /** A tap as the user makes it (not within a second of the last one). */
    static void tap(View view) {
        LoginManager.getInstance().prepare();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible view under root that shows the text; false when there is none. */
    static boolean tap(View root, String text) {
        LoginManager.getInstance().prepare();
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            boolean tapped = root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return tapped;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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

    /** Lays the list out at phone width, every row; the row at position. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the backend stand-in answers a request (its "result"). */
    static JsonElement backend(String path) {
        try (InputStream in = new URL(System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("result");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code the backend sent to the phone (its SMS inbox), once it is there. */
    static String sms(String phone) {
        String[] code = new String[1];
        assertTrue("no SMS to " + phone, waitFor(() -> {
            JsonElement sent = backend("stub/sms?phone=" + phone).getAsJsonObject().get("code");
            return (code[0] = sent == null || sent.isJsonNull() ? null : sent.getAsString()) != null;
        }));
        return code[0];
    }

    /** Signs in with phone and SMS code on the login page, as a page that needs a login sends the user there. */
    static void signIn(String phone) throws Exception {
        LoginActivity login = open(ARouter.getInstance().build("/my/Login"));
        assertTrue(waitFor(() -> login.findViewById(cn.lanmevio.module_my.R.id.cl_login_content).getVisibility() == View.VISIBLE));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_phone)).setText(phone);
        tap(login.findViewById(cn.lanmevio.module_my.R.id.tv_get_code));
        ((TextView) login.findViewById(cn.lanmevio.module_my.R.id.et_code)).setText(sms(phone));
        tap(login.findViewById(cn.lanmevio.module_my.R.id.iv_agree));
        tap(login.findViewById(cn.lanmevio.module_my.R.id.tv_login));
        assertTrue("not signed in", waitFor(login::isFinishing));
    }

    /** Pictures on the device, as the media store lists them to the app's picker; their paths. */
    static List<String> album(int count) throws Exception {
        List<String> album = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "asset-album" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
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

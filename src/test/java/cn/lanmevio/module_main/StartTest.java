/*
 * Drives the app's start from the splash screen under Robolectric, one path per test. Each test
 * seeds preferences or the package's versionCode to choose a path, launches the splash through
 * StartDriver and clicks through the dialogs it shows: privacy consent, the refusal question or
 * the update. It then asserts which intent was started next, which flags and SDK states were left
 * behind, and whether the splash finished. Started intents are only checked, not run, unless
 * StartDriver.start is called on them, as for the main screen and the guide.
 */
package cn.lanmevio.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_main.ui.guide.GuideActivity;
import cn.lanmevio.module_main.ui.launcher.SplashActivity;
import cn.lanmevio.module_main.ui.main.MainActivity;

import cn.jiguang.api.utils.JCollectionAuth;

import com.baidu.mapapi.SDKInitializer;
import com.dalnonor.update.service.DownloadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferenceUtils;
import unnamed.UpdateManager;
import unnamed.UpdateUtils;
import unnamed.UserSessionStore;
import unnamed.WebUrlConfig;

/** The start against the backend stand-in: privacy consent, session, update check, guide on the first run, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application context is used to seed and read the preferences the splash keeps and the
     * collection authorisation it grants.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        // Cleanup is handed to StartDriver after every test, so activities and dialogs from one
        // path do not leak into the next.
        StartDriver.closeAll();
    }

    @Test
    public void firstStartGoesThroughPrivacyConsentAndTheGuideToTheMainScreen() throws Exception {
        Activity splash = StartDriver.launch();
        // The consent dialog is taken as the latest dialog shown, so it must be read right after
        // launch, before any other dialog appears.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // no collection before the consent
        assertFalse(JCollectionAuth.getAuth(app));

        // On this dialog the button with the close id is the consent: clicking it is what stores
        // the consent and grants collection, as the asserts below show.
        privacy.findViewById(R.id.id_privacy_dialog_close_btn).performClick();
        // The session fetch and the update check both come before the main screen starts, hence a
        // far larger wait bound than the later 1000.
        Intent main = StartDriver.nextStarted(20000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of false means a missing extra fails the check; the later-start test uses a
        // default of true for the opposite case.
        assertTrue(main.getBooleanExtra("isFirst", false));
        assertTrue(splash.isFinishing());
        // consent kept; the services started; a session from the backend
        assertTrue(PreferenceUtils.getBoolean(app, SplashActivity.KEY_IS_SHOW_PRIVACY, false));
        assertTrue(JCollectionAuth.getAuth(app));
        assertTrue(SDKInitializer.isInitialized());
        // The session key from the backend is checked only by its length, 32 characters.
        assertEquals(32, UserSessionStore.getSessionKey(app).length());

        StartDriver.start(main);
        Intent guide = StartDriver.nextStarted(1000);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // By the time the guide is started, the first-run flag has been cleared; the default of
        // true makes an unset flag fail.
        assertFalse(PreferenceUtils.getBoolean(app, SplashActivity.KEY_IS_FIRST, true));
        Activity guideActivity = StartDriver.start(guide);
        // helpImage is the guide's last button, and clicking it finishes the guide.
        guideActivity.findViewById(R.id.helpImage).performClick();
        assertTrue(guideActivity.isFinishing());
    }

    @Test
    public void consentGivenHoldsWhenTheSplashComesBack() throws Exception {
        // Unlike the other tests, the splash is built by hand from the launcher intent, so its
        // controller can be driven through pause, stop and restart.
        StartDriver.newProcess();
        ActivityController<SplashActivity> splash = StartDriver.track(Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))).setup();
        // The dialog instance is kept to check after the restart that the same one survives and is
        // not rebuilt.
        Object privacy = splash.get().privacyDialog;
        ShadowDialog.getLatestDialog().findViewById(R.id.id_privacy_dialog_close_btn).performClick();
        // The restart must come after the consent is stored, so the test waits for the flag before
        // driving the lifecycle.
        assertTrue(StartDriver.waitFor(() -> PreferenceUtils.getBoolean(app, SplashActivity.KEY_IS_SHOW_PRIVACY, false)));

        // left and come back to before it moves on: no second consent, collection stays on
        splash.pause().stop().restart().start().resume();
        assertSame(privacy, splash.get().privacyDialog);
        // The dialog is still there but hidden, so coming back to the splash did not show it
        // again.
        assertFalse(splash.get().privacyDialog.isShowing());
        assertTrue(JCollectionAuth.getAuth(app));
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() throws Exception {
        // Setting both flags chooses the later-start path: consent already given and not the first
        // run.
        PreferenceUtils.putBoolean(app, SplashActivity.KEY_IS_SHOW_PRIVACY, true);
        PreferenceUtils.putBoolean(app, SplashActivity.KEY_IS_FIRST, false);
        SplashActivity splash = (SplashActivity) StartDriver.launch();
        // With consent stored, the splash never creates the dialog at all.
        assertNull(splash.privacyDialog);

        Intent main = StartDriver.nextStarted(20000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra("isFirst", true));
        StartDriver.start(main);
        // Null means nothing was started within the bound: on a later start, MainActivity does not
        // open the guide.
        assertNull(StartDriver.nextStarted(1000));
    }

    @Test
    public void privacyLinksOpenTheirPagesWhileTheDialogStays() throws Exception {
        StartDriver.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView text = privacy.findViewById(R.id.id_privacy_dialog_privacy_text);
        Spanned spanned = (Spanned) text.getText();
        // The order of the spans in the text matters: index 1 must be the privacy policy link,
        // both by its text and by the URL it opens.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        links[1].onClick(text);
        // The link starts a web page activity, which is itself started here so its WebView's last
        // loaded URL can be read.
        Activity page = StartDriver.start(StartDriver.nextStarted(1000));
        assertEquals(WebUrlConfig.PRIVACY_POLICY_URL, shadowOf((WebView) page.findViewById(R.id.web_web_view)).getLastLoadedUrl());
        assertTrue(privacy.isShowing());
    }

    @Test
    public void refusingPrivacyClosesTheAppAndAgreeingFromTheQuestionGoesOn() throws Exception {
        Activity splash = StartDriver.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.id_privacy_dialog_disagree_btn).performClick();
        // Disagreeing opens a second question dialog, which is now the latest; the tap must find
        // the given button text in that dialog's views.
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仍不同意"));
        assertTrue(splash.isFinishing());
        assertNull(StartDriver.nextStarted(1000));
        // Refusing again leaves no stored consent, so the next launch asks once more.
        assertFalse(PreferenceUtils.getBoolean(app, SplashActivity.KEY_IS_SHOW_PRIVACY, false));

        StartDriver.launch();
        privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.id_privacy_dialog_disagree_btn).performClick();
        // This time the test agrees from the question dialog, which also closes the consent dialog
        // and lets the start go on.
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并继续"));
        assertFalse(privacy.isShowing());
        assertNotNull(StartDriver.nextStarted(20000));
    }

    @Test
    public void anUpdateHoldsTheStartUntilItsDialogIsClosed() throws Exception {
        DialogFragment update = launchWithUpdate();
        // The texts in view order are title, version, release notes and download button; while the
        // dialog shows, no activity starts.
        assertEquals("[发现新版本, v1.0, 首个版本, 立即更新]", StartDriver.texts(update.requireDialog().getWindow().getDecorView()).toString());
        assertNull(StartDriver.nextStarted(1000));

        update.requireDialog().findViewById(R.id.update_close).performClick();
        assertEquals(MainActivity.class.getName(), StartDriver.nextStarted(3000).getComponent().getClassName());
    }

    @Test
    public void backOnAnUpdateThatMayBeLeftGoesOnToTheMainScreen() throws Exception {
        DialogFragment update = launchWithUpdate();
        // Both the down and the up event of back are sent; this update can be left, so back
        // carries the start on, unlike the forced one in UpdateTest.
        update.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), StartDriver.nextStarted(3000).getComponent().getClassName());
    }

    @Test
    public void anUpdateDownloadsFromTheBackendAndOpensTheInstaller() throws Exception {
        DialogFragment update = launchWithUpdate();
        shadowOf((Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IBinder downloads = Robolectric.buildService(DownloadService.class).create().get().onBind(null);
        // Storage permission is granted and the service's binder is registered for bindService, so
        // the download runs in this process.
        shadowOf((Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), downloads);

        update.requireDialog().findViewById(R.id.update_download).performClick();
        Intent install = StartDriver.nextStarted(20000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(UpdateUtils.APK_MIME_TYPE, install.getType());
        // The package is saved as update_1.apk in the download directory, and its body must be
        // exactly the bytes the backend served.
        File apk = new File(UpdateUtils.getDownloadDir(app), "update_1.apk");
        assertEquals("package download/app-1.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // Once the installer opens, this update's dialog is removed.
        assertFalse(update.isAdded());
    }

    /** Starts on an install older than the backend's newest release (version code 1): the update dialog shows. */
    private DialogFragment launchWithUpdate() throws Exception {
        // Version code 0 is below the newest release's 1, so the update check finds a newer
        // release.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // Consent is preset, so the splash skips the privacy dialog and goes straight to the
        // update check.
        PreferenceUtils.putBoolean(app, SplashActivity.KEY_IS_SHOW_PRIVACY, true);
        FragmentActivity splash = (FragmentActivity) StartDriver.launch();
        // The dialog is looked up by its tag only after the backend has answered the check, hence
        // the wait.
        assertTrue(StartDriver.waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag(UpdateManager.UPDATE_DIALOG_TAG) != null, 20000));
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(UpdateManager.UPDATE_DIALOG_TAG);
    }
}

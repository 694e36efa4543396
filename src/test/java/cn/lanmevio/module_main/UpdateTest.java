/*
 * Checks the forced update at start. The installed versionCode is set to -1 so that a release
 * forcing an update applies, and consent is preset so the splash goes straight to the update
 * check. The test then reads the dialog, presses back, runs the download through a DownloadService
 * bound in this process, and inspects the progress view's fields. Throughout, the splash must stay
 * unfinished and nothing else may start.
 */
package cn.lanmevio.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_main.ui.launcher.SplashActivity;

import com.dalnonor.update.service.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceUtils;
import unnamed.UpdateDialogFragment;
import unnamed.UpdateManager;

/** The update at the start when the install is older than a release that forces an update (the backend's 0.9). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * It is typed as Application so shadowOf yields the application shadow, which grants
     * permissions, registers bound services and records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        StartDriver.closeAll();
    }

    @Test
    public void aForcedUpdateCannotBeClosedOrLeftAndDownloadsWithItsProgressToTheInstaller() throws Exception {
        // -1 is lower than the 0 StartTest uses, placing the install under the release that forces
        // the update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = -1;
        PreferenceUtils.putBoolean(app, SplashActivity.KEY_IS_SHOW_PRIVACY, true);
        FragmentActivity splash = (FragmentActivity) StartDriver.launch();
        assertTrue(StartDriver.waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag(UpdateManager.UPDATE_DIALOG_TAG) != null, 20000));
        UpdateDialogFragment update = (UpdateDialogFragment) splash.getSupportFragmentManager().findFragmentByTag(UpdateManager.UPDATE_DIALOG_TAG);
        Dialog dialog = update.requireDialog();
        assertEquals("[发现新版本, v1.0, 首个版本, 立即更新]", StartDriver.texts(dialog.getWindow().getDecorView()).toString());
        assertEquals("no closing it", View.GONE, dialog.findViewById(R.id.update_close).getVisibility());

        // back leaves for the home screen, the update stays
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the forced dialog starts the home screen instead of closing the dialog.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(dialog.isShowing());

        // the download: its progress, the package handed to the installer through the update provider; the update stays
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IBinder downloads = Robolectric.buildService(DownloadService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), downloads);
        dialog.findViewById(R.id.update_download).performClick();
        // The installer intent is the next started activity once the download ends.
        Intent install = StartDriver.nextStarted(20000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is handed over through the app's own provider, whose authority is the
        // package name plus .update.provider.
        assertEquals(app.getPackageName() + ".update.provider", install.getData().getAuthority());
        // The progress value ends at 100 after the finished download.
        assertEquals(100, update.progressView.progressValue);
        // its percentage in white, readable on the dark fill
        assertEquals(0xFFFFFFFF, update.progressView.textColor);
        // at 0% it stands on the light track, drawn in a colour that reads there (the white would vanish)
        update.progressView.setProgressValue(0);
        // The paint is read after a draw because the check is on the colour actually used there,
        // not on the white textColor field.
        update.progressView.draw(new Canvas(Bitmap.createBitmap(200, 30, Bitmap.Config.ARGB_8888)));
        assertTrue(Color.luminance(update.progressView.trackColor) - Color.luminance(update.progressView.textPaint.getColor()) > .4f);
        // The forced dialog stays added after the installer opens, while the splash neither
        // finishes nor starts anything else.
        assertTrue(update.isAdded());
        assertFalse("the start waits", splash.isFinishing());
        assertNull(StartDriver.nextStarted(1000));
    }
}

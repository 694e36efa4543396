/*
 * Runs the avatar change on the edit-user-info screen, from the tap to the upload. A fake camera
 * app is registered so the capture intent resolves, and both the camera and uCrop results are fed
 * back by hand through the shadow activity. The test itself writes the cropped JPEG to the output
 * URI the crop intent names, as uCrop would. It then waits until the stored user's head_url points
 * at a new avatar on the backend.
 */
package cn.lanmevio.common.utils.photo;

import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import cn.lanmevio.common.R;
import cn.lanmevio.module_main.StartDriver;

import com.dalnonor.http.utils.AppEnvConfig;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import unnamed.UserSessionStore;

/** The avatar taken with the camera: the picture selector hands it to uCrop (round, at most 210 px), compresses the crop and it goes up as the avatar. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCameraTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anAvatarTakenWithTheCameraIsCroppedRoundCompressedAndUploaded() throws Exception {
        // Camera plus both the storage and the READ_MEDIA permissions are granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE lets the package manager resolve the
        // capture intent; no real camera app exists.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Signs in first, because the result is read from the stored user record.
        StartDriver.signIn("13900000254");
        Activity center = StartDriver.open("/my/editUserInfo");
        StartDriver.tap(center, cn.lanmevio.module_my.R.id.ll_user_center_avatar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the selector takes no second tap within 800 ms
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_menu_camera).performClick();
        // Lets the camera choice run, so the capture intent has been started.
        shadowOf(Looper.getMainLooper()).idle();

        // the camera app takes the picture where the selector tells it
        ShadowActivity.IntentForResult capture = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // RESULT_OK with no data: the camera writes to the EXTRA_OUTPUT URI it was given, so
        // nothing else comes back.
        shadowOf(center).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // uCrop gets it, to a round crop of at most 210 px
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        // The crop starts only after the capture result is handled. The loop pulls started intents
        // until one targets UCropActivity.
        assertTrue(waitFor(() -> (crop[0] = shadowOf(center).getNextStartedActivityForResult()) != null
                && UCropActivity.class.getName().equals(crop[0].intent.getComponent().getClassName())));
        // The crop must read the same URI the camera was told to write.
        assertEquals(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop[0].intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertTrue(crop[0].intent.getBooleanExtra(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false));
        // 210 is the largest crop width asked of uCrop.
        assertEquals(210, crop[0].intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        Uri cropped = crop[0].intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes a 210 by 210 bitmap as a quality-90 JPEG to the output path, as uCrop would.
        try (OutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(210, 210, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent carries the output URI and size in the extras uCrop uses for its own
        // results.
        shadowOf(center).receiveResult(crop[0].intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 210).putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 210));

        // the compressed crop goes up: the backend's new avatar
        String avatars = System.getProperty(AppEnvConfig.BACKEND_SETTING) + "/img/avatar-";
        // Waits for the compressed crop to be uploaded and the session user updated.
        assertTrue(waitFor(() -> UserSessionStore.getUser(app).head_url.startsWith(avatars)));
    }
}

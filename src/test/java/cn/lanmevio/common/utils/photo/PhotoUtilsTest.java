package cn.lanmevio.common.utils.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.lanmevio.common.R;

/** Picking a photo (the avatar) through PhotoUtils: the menu opens the album, and the picked picture, once the selector has compressed it, reaches the caller; cropping goes to uCrop. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUtilsTest {

    @Test
    public void theAlbumsPickReachesTheCallerAfterCompression() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        PhotoUtils.startPhoto(activity, file -> got.add("result " + file.getPath()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_menu_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the album's pick goes to the compress engine PhotoUtils gave the selector, as the selector does
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(picked));
        config.compressFileEngine.onStartCompress(activity, source, (src, path) -> got.add("selector " + src + " " + path));
        for (int i = 0; i < 100 && got.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String path = picked.getPath();
        assertEquals("[selector " + path + " " + path + ", result " + path + "]", got.toString());
        assertEquals("one picture at a time", 1, config.maxSelectNum);

        // the selector hands the picture to uCrop, whose result comes back to the selector's fragment
        Uri out = Uri.fromFile(new File(activity.getCacheDir(), "out.jpg"));
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(PhotoUtils.VALUE_STRING_PHOTO_TAG);
        config.cropFileEngine.onStartCrop(fragment, source.get(0), out, new ArrayList<>(), 69);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(out, crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
    }
}

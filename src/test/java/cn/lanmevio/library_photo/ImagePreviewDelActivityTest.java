/*
 * Starts ImagePreviewDelActivity on three picture items at position 1. It then deletes the shown
 * picture through the confirm dialog and leaves through the back button. Along the way it checks
 * the pager position, the position/total title and the result the screen sets. The extras are
 * passed under the string keys the screen reads.
 */
package cn.lanmevio.library_photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.lanmevio.library_photo.bean.ImageItem;
import cn.lanmevio.library_photo.ui.ImagePreviewDelActivity;
import unnamed.R;

/** The picture preview: it opens at the tapped picture, deletes the shown one on confirm and hands back what is left. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewDelActivityTest {

    @Test
    public void opensAtTheTappedPictureAndHandsBackTheRestAfterADelete() {
        ArrayList<ImageItem> items = new ArrayList<>();
        // Only the paths are compared, so the files need not exist.
        for (String path : new String[]{"/a.png", "/b.png", "/c.png"}) items.add(new ImageItem(path));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewDelActivity.class)
                .putExtra("extra_image_items", items)
                .putExtra("selected_image_position", 1)
                .putExtra("extra_from_items", true);
        ImagePreviewDelActivity preview = Robolectric.buildActivity(ImagePreviewDelActivity.class, intent).setup().get();
        assertEquals(1, preview.viewPager.getCurrentItem());
        // The title is the one-based position over the total: index 1 of 3 shows 2/3.
        assertEquals("2/3", preview.titleView.getText().toString());

        preview.findViewById(R.id.tv_image_preview_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the delete posted before the title is read. With b gone the pager stays at
        // index 1, now c, hence 2/2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", preview.titleView.getText().toString());

        preview.findViewById(R.id.iv_image_preview_back).performClick();
        // Hands back the remaining two items in their first order, a then c, under the same extra
        // key they came in with.
        assertEquals(1005, shadowOf(preview).getResultCode());
        ArrayList<ImageItem> left = (ArrayList<ImageItem>) shadowOf(preview).getResultIntent().getSerializableExtra("extra_image_items");
        assertEquals("/a.png", left.get(0).path);
        assertEquals("/c.png", left.get(1).path);
        assertEquals(2, left.size());
    }
}

/*
 * Drives two save paths end to end inside StartDriver's process rule. One is a web page opened
 * from the home banner, the other a house's big-picture viewer; each is held down on a backend
 * picture and the dialog confirmed. The shadow content resolver records every insert into the
 * MediaStore images table, and the test checks the values of the insert it made. isJpeg then finds
 * the saved row by display name and reads the first stored bytes. Both tests grant the storage
 * permissions before acting.
 */
package cn.lanmevio.common.utils;

import static cn.lanmevio.common.web.WebScreens.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.common.web.WebScreens;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.controller.HouseBigPictureActivity;
import cn.lanmevio.module_fast.controller.HouseDetailsActivity;
import cn.lanmevio.module_fast.widget.HousePictureBannerView;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** A picture held down and confirmed goes from the backend into the gallery: a web page's (WebUtils), a house's big picture (ImageSaveUtils). */
@RunWith(RobolectricTestRunner.class)
public class SaveToGalleryTest {

    /**
     * Each test runs inside the rule StartDriver.process() returns.
     */
    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * The application whose content resolver is shadowed and queried below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPicturePressedOnAPageIsSavedToTheGalleryAndTextIsNot() throws Exception {
        // Granted on the shadow application up front, so no permission request interrupts the
        // save.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebActivity page = WebScreens.tapHomeBanner(1);
        WebScreens.load(page.webView);
        ShadowWebView view = shadowOf(page.webView);
        // The shadow resolver keeps a list of insert statements, which the end of the test reads
        // back.
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());

        // held down (the web view hands the press to the listener the screen set) on text: nothing to save
        view.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        // Captured so that an unchanged latest dialog proves the press on text opened none.
        Dialog before = ShadowDialog.getLatestDialog();
        // The listener the screen installed is called directly; its result depends only on the hit
        // test result set just above.
        view.getOnLongClickListener().onLongClick(page.webView);
        assertEquals(before, ShadowDialog.getLatestDialog());

        // held down on a picture: asked, saved as a JPEG into the gallery
        view.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, backend() + "/img/house-1001.png"));
        // The hit test now reports an image URL on the backend, so a confirm dialog is expected.
        view.getOnLongClickListener().onLongClick(page.webView);
        Dialog ask = ShadowDialog.getLatestDialog();
        // tap returns whether a view with that text was found and clicked inside the dialog.
        assertTrue(StartDriver.tap(ask.getWindow().getDecorView(), "确认"));
        assertEquals("保存图片成功", StartDriver.toast("保存图片成功"));
        // The last insert is taken because the save just confirmed is the newest one recorded.
        ShadowContentResolver.InsertStatement saved = gallery.getInsertStatements().get(gallery.getInsertStatements().size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        ContentValues values = saved.getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The display name must be "image_", digits and ".jpg", for example image_1700.jpg.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("image_\\d+\\.jpg"));
        // The values only say JPEG; this reads the stored file to confirm it.
        assertTrue(isJpeg(values));
    }

    @Test
    public void aHousesBigPictureHeldDownIsSavedToTheGallery() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());
        // Counted before navigating, so index `before` below is the first insert this test made,
        // not one from earlier.
        int before = gallery.getInsertStatements().size();
        // Opens house 1001's details through the router; StartDriver.next then picks up the intent
        // that was started.
        ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001).navigation();
        HouseDetailsActivity details = StartDriver.start(StartDriver.next());
        HousePictureBannerView banner = details.pictureBannerView;
        // Waits until the banner's picture list and the house details have both loaded.
        assertTrue(StartDriver.waitFor(() -> banner.pictureList != null && details.houseDetails != null));
        // The album label is clicked first; then the banner page on screen is clicked, which
        // starts the big-picture activity.
        banner.albumTextView.performClick();
        // The ViewPager2 is the first child of the banner's pager view, and its own first child is
        // the RecyclerView that holds the pages.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) banner.bannerView.bannerViewPager).getChildAt(0);
        View[] shown = new View[1];
        // The one-element array lets the lambda hand out the view it found. The loop retries until
        // the layout manager has laid out the current item.
        assertTrue(StartDriver.waitFor(() -> (shown[0] = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem())) != null));
        shown[0].performClick();

        // the big picture shown, held down (the photo's gesture detector reports the long press), confirmed
        HouseBigPictureActivity pictures = StartDriver.start(StartDriver.next());
        // Same array trick as above, for the viewer's visible page.
        View[] page = new View[1];
        assertTrue(StartDriver.waitFor(() -> {
            for (int i = 0; i < pictures.viewPager.getChildCount(); i++) {
                View child = pictures.viewPager.getChildAt(i);
                // The child whose left edge equals the pager's scroll offset is the page on
                // screen. It counts only once its photo view has a drawable, meaning the picture
                // has loaded.
                if (child.getLeft() == pictures.viewPager.getScrollX() && ((ImageView) child.findViewById(R.id.pv_house_big_picture)).getDrawable() != null) page[0] = child;
            }
            return page[0] != null;
        }));
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no ACTION_UP. Idling the main looper for a second then
        // lets the long-press timeout fire.
        page[0].findViewById(R.id.pv_house_big_picture).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StartDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertEquals("已保存到相册", StartDriver.toast("已保存到相册"));
        ContentValues saved = gallery.getInsertStatements().get(before).getContentValues();
        // Relative path and MIME type are joined so one assertion reports both.
        assertEquals(Environment.DIRECTORY_PICTURES + " image/jpeg", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH) + " " + saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(isJpeg(saved));
    }

    /** Whether the gallery's picture of that name holds a JPEG. */
    private boolean isJpeg(ContentValues saved) throws Exception {
        // Looks up the _ID of the image row with the saved display name, then opens that row's
        // content URI.
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)}, null)) {
            assertTrue(row.moveToFirst());
            try (InputStream in = app.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)))) {
                // readNBytes returns fewer bytes for a shorter file, hence the length check before
                // indexing.
                byte[] start = in.readNBytes(2);
                // 0xFF 0xD8 is the JPEG start-of-image marker.
                return start.length == 2 && start[0] == (byte) 0xFF && start[1] == (byte) 0xD8;
            }
        }
    }
}

package cn.lanmevio.common.utils;

import static cn.lanmevio.common.web.WebScreens.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.webkit.WebView;

import cn.lanmevio.common.view.HouseHelpDialogTest;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.common.web.WebScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** A picture of a web page, held down and confirmed, goes from the backend into the gallery (WebUtils). */
@RunWith(RobolectricTestRunner.class)
public class SaveToGalleryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void router() {
        WebScreens.router();
    }

    @After
    public void close() {
        WebScreens.closeAll();
    }

    @Test
    public void aPicturePressedOnAPageIsSavedToTheGalleryAndTextIsNot() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebActivity page = WebScreens.tapHomeBanner(1);
        WebScreens.load(page.webView);
        ShadowWebView view = shadowOf(page.webView);
        ShadowContentResolver gallery = shadowOf(app.getContentResolver());

        // held down (the web view hands the press to the listener the screen set) on text: nothing to save
        view.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        Dialog before = ShadowDialog.getLatestDialog();
        view.getOnLongClickListener().onLongClick(page.webView);
        assertEquals(before, ShadowDialog.getLatestDialog());

        // held down on a picture: asked, saved as a JPEG into the gallery
        view.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, backend() + "/img/house-1001.png"));
        view.getOnLongClickListener().onLongClick(page.webView);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(WebScreens.tap(ask.getWindow().getDecorView(), "确认"));
        assertEquals("保存图片成功", HouseHelpDialogTest.awaitToast("保存图片成功"));
        ShadowContentResolver.InsertStatement saved = gallery.getInsertStatements().get(gallery.getInsertStatements().size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        ContentValues values = saved.getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("image_\\d+\\.jpg"));
    }
}

package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_photo.ui.ImageGridActivity;
import cn.lanmevio.library_widget.view.ListTaps;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Due diligence of an internal house, as its page opens the screens (with the extras it gives;
 * their routes are not in the route table): a section written with pictures picked from the
 * device's images and published; shown, its pictures previewed and one deleted; materials uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DueDiligenceTest {

    private List<String> album;

    @Before
    public void router() throws Exception {
        AssetScreens.router();
        album = AssetScreens.album(6);
        AssetScreens.signIn("13800000501");
    }

    @After
    public void close() {
        AssetScreens.closeAll();
    }

    /** Taps the grid's add cell, picks the album's first pictures in the picker it opens, hands the result back. */
    private static void pick(Activity screen, RecyclerView grid, int count) throws Exception {
        AssetScreens.tap(AssetScreens.row(grid, grid.getAdapter().getItemCount() - 1).findViewById(unnamed.R.id.iv_add_image));
        Intent request = AssetScreens.next();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request).setup().get();
        for (int i = 0; i < count; i++) {
            ListTaps.tap(picker.gridView, i);
        }
        picker.confirmView.performClick();
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void aSectionWithPicturesIsPublishedShownAndAPictureDeleted() throws Exception {
        DueDiligenceEditActivity edit = AssetScreens.start(screen(DueDiligenceEditActivity.class)
                .putExtra("parent_id", 0L).putExtra("house_id", 3001L).putExtra("type", 3).putExtra("hint", "案情与诉讼进展"));
        assertEquals("案情", edit.titleView.getText().toString());
        AssetScreens.tap(edit.saveButton);
        assertTrue(AssetScreens.toast("请输入尽调内容或上传图片"));

        pick(edit, edit.picRecycler, 2);
        assertEquals(2, edit.picAdapter.getCount());
        edit.contentEdit.setText("已立案，待开庭");
        AssetScreens.tap(edit.saveButton);
        assertTrue(AssetScreens.waitFor(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(3, shadowOf(edit).getResultIntent().getIntExtra("type", 0));

        JsonArray surveys = AssetScreens.backend("stub/survey-records?house_id=3001").getAsJsonObject().getAsJsonArray("surveys");
        JsonObject survey = surveys.get(surveys.size() - 1).getAsJsonObject();
        assertEquals("已立案，待开庭", survey.get("content").getAsString());
        assertEquals(2, survey.getAsJsonArray("pics").size());

        // the section as its page shows it
        DueDiligenceDetailsActivity details = AssetScreens.start(screen(DueDiligenceDetailsActivity.class)
                .putExtra("houseId", 3001L).putExtra("data", survey.toString()).putExtra("type", 3));
        assertEquals("案情描述", details.descTitleView.getText().toString());
        assertEquals("已立案，待开庭", details.descView.getText().toString());
        assertEquals(2, details.picAdapter.getItemCount());

        // its pictures large; 删除 takes the second away on the backend too
        DueDiligenceListPicPreviewActivity preview = AssetScreens.start(screen(DueDiligenceListPicPreviewActivity.class)
                .putExtra("houseId", 3001L).putExtra("data", survey.getAsJsonArray("pics").toString()).putExtra("index", 1));
        assertEquals("2", preview.currentNumView.getText().toString());
        assertEquals("/2", preview.allNumView.getText().toString());
        AssetScreens.tap(preview.deleteView);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AssetScreens.tap(confirm.getWindow().getDecorView(), "确认"));
        assertTrue(AssetScreens.waitFor(() -> preview.allNumView.getText().toString().equals("/1")));
        preview.onBackPressed();
        long deleted = survey.getAsJsonArray("pics").get(1).getAsJsonObject().get("id").getAsLong();
        assertEquals("[" + deleted + "]", shadowOf(preview).getResultIntent().getStringExtra("ids"));
        details.onActivityResult(DueDiligenceDetailsActivity.REQUEST_CODE_PIC_PREVIEW, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertEquals(1, details.picAdapter.getItemCount());
        JsonObject kept = AssetScreens.backend("stub/survey-records?house_id=3001").getAsJsonObject().getAsJsonArray("surveys").get(surveys.size() - 1).getAsJsonObject();
        assertEquals(1, kept.getAsJsonArray("pics").size());
    }

    @Test
    public void materialsAreUploadedWithTheirPictures() throws Exception {
        UploadMaterialActivity upload = AssetScreens.start(screen(UploadMaterialActivity.class)
                .putExtra("parent_id", 0L).putExtra("house_id", 3002L).putExtra("post_type", 2));
        AssetScreens.tap(upload.testButton);
        assertTrue(AssetScreens.toast("请输入帖子内容"));

        pick(upload, upload.imageList, 5);
        assertEquals(5, upload.imageAdapter.getImageCount());
        upload.contentEdit.setText("产权证与租赁合同");
        assertEquals("8/1000", upload.wordCountView.getText().toString());
        AssetScreens.tap(upload.testButton);
        assertTrue(AssetScreens.waitFor(upload::isFinishing));
        JsonObject material = AssetScreens.backend("stub/survey-records?house_id=3002").getAsJsonObject().getAsJsonArray("materials").get(0).getAsJsonObject();
        assertEquals("产权证与租赁合同", material.get("content").getAsString());
        assertEquals(5, material.getAsJsonArray("pics").size());
        assertFalse(material.getAsJsonArray("pics").isEmpty());
    }
}

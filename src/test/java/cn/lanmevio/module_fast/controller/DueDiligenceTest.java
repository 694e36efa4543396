/*
 * Robolectric tests drive the due-diligence screens of a house as a user would, through the
 * StartDriver helpers. Each step is a tap, then StartDriver.next for the intent it started,
 * StartDriver.start or open for that screen, then receiveResult to hand the finished screen's
 * result back to the screen that asked, since activities built apart by Robolectric are not
 * linked. Before each test six device pictures are made ready and a user is signed in. The
 * assertions check both what the screens show and, through StartDriver.backend, the records kept
 * for the house.
 */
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
import cn.lanmevio.module_fast.widget.InternalHouseDetailsSurveyAllView;
import cn.lanmevio.module_fast.widget.InternalHouseDetailsSurveyChildView;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Due diligence of an internal house, from its inside page by the routes and taps it has: a section
 * written with pictures picked from the device's images and published; shown, its pictures previewed
 * and one deleted; materials uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DueDiligenceTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private List<String> album;

    @Before
    public void router() throws Exception {
        // Six pictures are made ready because the pickers below take at most five: two on the edit
        // screen, five on the upload screen.
        album = StartDriver.album(6);
        // Every test starts signed in with the same account.
        StartDriver.signIn("13800000501");
    }

    /** Taps the grid's add cell, picks the album's first pictures in the picker it opens, hands the result back. */
    private static void pick(Activity screen, RecyclerView grid, int count) throws Exception {
        // The add cell is the grid's last row, so its position is the item count minus one.
        StartDriver.tap(StartDriver.row(grid, grid.getAdapter().getItemCount() - 1).findViewById(unnamed.R.id.iv_add_image));
        // The intent the tap started is kept because receiveResult below must be given the same
        // request.
        Intent request = StartDriver.next();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request).setup().get();
        // Cells 0 to count minus one are tapped, so the first count pictures of the album are
        // chosen in order.
        for (int i = 0; i < count; i++) {
            StartDriver.tap(picker.gridView, i);
        }
        picker.confirmView.performClick();
        // The picker's result code and intent reach the calling screen as its onActivityResult
        // would receive them; without this step the screen never sees the chosen pictures.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Nothing in the app opens the materials' screen (no code builds "/fast/UploadMaterial"): started by an intent. */
    private static Intent screen(Class<? extends Activity> type) {
        // The intent names the activity class directly, so no route is resolved.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void aSectionWrittenFromTheInsidePageWithPicturesIsShownAndAPictureDeleted() throws Exception {
        // The page is reached by its route with house 1001 and parent 0, the same two values the
        // edit screen is later asserted to carry.
        InternalHouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/InternalHouseDetailsList")
                .withLong("id", 1001L).withLong("parentId", 0L));
        InternalHouseDetailsSurveyChildView section = page.surveyContentView.childItem3;
        // The section may not be shown or bound right after the page opens, so the test waits for
        // both before reading it.
        assertTrue(StartDriver.waitFor(() -> section.getVisibility() == View.VISIBLE && section.surveyBean != null));
        // the section is named as the edit screen names its kind
        assertEquals("案情", section.titleNameView.getText().toString());
        // each kind's records and tip are as its edit screen takes them: 欠费情况's and 占用情况's words alone, 案情 with pictures
        List<String> arrears = StartDriver.texts(StartDriver.row(page.surveyContentView.childItem1.contentList, 0));
        assertTrue(arrears.contains("物业费欠缴6800元，水电燃气无欠费") && arrears.stream().noneMatch(text -> text.startsWith("图片(")));
        assertTrue(StartDriver.texts(StartDriver.row(page.surveyContentView.childItem2.contentList, 0)).contains("房屋空置，无人占用"));
        assertEquals("", page.surveyContentView.childItem1.titleHintView.getText().toString());
        assertEquals("拍照上传", section.titleHintView.getText().toString());
        // The number of records before the new one: the new record is expected at index rows, and
        // the count at rows + 1.
        int rows = section.adapter.getItemCount();

        // the section's add opens the edit screen for this house and kind
        StartDriver.tap(section.addLayout);
        Intent request = StartDriver.next();
        DueDiligenceEditActivity edit = StartDriver.start(request);
        assertEquals(1001L, edit.houseId);
        assertEquals(0L, edit.parentId);
        assertEquals("案情", edit.titleView.getText().toString());
        // Saving with neither text nor pictures must be refused with a toast while the edit screen
        // stays open.
        StartDriver.tap(edit.saveButton);
        assertEquals("请输入尽调内容或上传图片", StartDriver.toast("请输入尽调内容或上传图片"));

        pick(edit, edit.picRecycler, 2);
        assertEquals(2, edit.picAdapter.getCount());
        edit.contentEdit.setText("已立案，待开庭");
        StartDriver.tap(edit.saveButton);
        // Finishing may come later than the tap, so the test waits for it before reading the
        // screen's result.
        assertTrue(StartDriver.waitFor(edit::isFinishing));
        // The new row is awaited only after the page has received the edit screen's result.
        shadowOf(page).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(StartDriver.waitFor(() -> section.adapter.getItemCount() == rows + 1));
        // The new record is the section's last row, at index rows.
        View row = StartDriver.row(section.contentList, rows);
        // The row carries a name, the typed text and a picture count of 2, matching the two
        // pictures picked.
        assertTrue(StartDriver.texts(row).containsAll(Arrays.asList("王敏", "已立案，待开庭", "图片(2)")));

        // the row opens the section as its page shows it
        StartDriver.tap(row);
        Intent shown = StartDriver.next();
        DueDiligenceDetailsActivity details = StartDriver.start(shown);
        assertEquals("案情描述", details.descTitleView.getText().toString());
        assertEquals("已立案，待开庭", details.descView.getText().toString());
        // Both pictures saved with the record reach the details screen.
        assertEquals(2, details.picAdapter.getItemCount());

        // its second picture large; 删除 takes it away on the backend too
        StartDriver.tap(StartDriver.row(details.picRecyclerView, 1));
        Intent large = StartDriver.next();
        DueDiligenceListPicPreviewActivity preview = StartDriver.start(large);
        // The preview opened from the second cell of two pictures shows 2 as its current number
        // and /2 as its total.
        assertEquals("2", preview.currentNumView.getText().toString());
        assertEquals("/2", preview.allNumView.getText().toString());
        StartDriver.tap(preview.deleteView);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The assertion requires that the 确认 tap on the latest dialog's window succeeds.
        assertTrue(StartDriver.tap(confirm.getWindow().getDecorView(), "确认"));
        // The total falls to /1 once the deletion is done, which may come after the tap.
        assertTrue(StartDriver.waitFor(() -> preview.allNumView.getText().toString().equals("/1")));
        // Back from each screen hands its result to the screen beneath it, preview to details and
        // details to the inside page, so the counts are checked in that order.
        preview.onBackPressed();
        shadowOf(details).receiveResult(large, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(1, details.picAdapter.getItemCount());
        details.onBackPressed();
        shadowOf(page).receiveResult(shown, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertTrue(StartDriver.waitFor(() -> StartDriver.texts(StartDriver.row(section.contentList, rows)).contains("图片(1)")));
        // The house's records are read from the backend to prove the deletion reached it and not
        // only the screens; the newest survey is the last element of the array.
        JsonArray surveys = StartDriver.backend("stub/survey-records?house_id=1001").getAsJsonObject().getAsJsonArray("surveys");
        assertEquals(1, surveys.get(surveys.size() - 1).getAsJsonObject().getAsJsonArray("pics").size());
    }

    @Test
    public void aRecordOfAnEmptyKindRaisesTheCountAndTheScore() throws Exception {
        InternalHouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/InternalHouseDetailsList")
                .withLong("id", 1001L).withLong("parentId", 0L));
        InternalHouseDetailsSurveyAllView header = page.surveyAllView;
        // The header must list its four kinds and the fourth section must be bound before the
        // counts are read.
        assertTrue(StartDriver.waitFor(() -> header.adapter.getItemCount() == 4 && page.surveyContentView.childItem4.surveyBean != null));
        // 产权性质 holds no record yet: not done, its 10 points not counted
        assertEquals("产权性质 0", StartDriver.texts(StartDriver.row(header.contentList, 3)).get(0));
        String count = header.scoreHintView.getText().toString();
        // The done count is the character before the hint's last: for 已完成4项中的3项 the character at
        // length minus 2 is '3', and subtracting '0' gives 3. Only a one-digit count reads this
        // way.
        int done = count.charAt(count.length() - 2) - '0', score = Integer.parseInt(header.scoreView.getText().toString());

        writeRecord(page, page.surveyContentView.childItem4, "商品房，满五唯一");
        // One more kind is done after the record: with 3 done before, the hint must read
        // 已完成4项中的4项.
        assertTrue(StartDriver.waitFor(() -> header.scoreHintView.getText().toString().equals("已完成4项中的" + (done + 1) + "项")));
        assertEquals("产权性质 10", StartDriver.texts(StartDriver.row(header.contentList, 3)).get(0));
        // The score rises by exactly the 10 points of 产权性质.
        assertEquals(String.valueOf(score + 10), header.scoreView.getText().toString());
    }

    /** A record of the kind written on the inside page: its add, the edit screen's text and save, the page taking the result. */
    static void writeRecord(InternalHouseDetailsActivity page, InternalHouseDetailsSurveyChildView kind, String text) throws Exception {
        StartDriver.tap(kind.addLayout);
        Intent request = StartDriver.next();
        DueDiligenceEditActivity edit = StartDriver.start(request);
        edit.contentEdit.setText(text);
        StartDriver.tap(edit.saveButton);
        // Waiting for the edit screen to finish keeps its result from being read before it has
        // been set.
        assertTrue(StartDriver.waitFor(edit::isFinishing));
        shadowOf(page).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void materialsAreUploadedWithTheirPictures() throws Exception {
        // Opened with parent 0, house 3002 and post type 2; house 3002 is the one whose materials
        // are read back from the backend at the end.
        UploadMaterialActivity upload = StartDriver.start(screen(UploadMaterialActivity.class)
                .putExtra("parent_id", 0L).putExtra("house_id", 3002L).putExtra("post_type", 2));
        StartDriver.tap(upload.testButton);
        // Submitting with no text and no pictures must be refused with this toast.
        assertEquals("请输入帖子内容", StartDriver.toast("请输入帖子内容"));

        pick(upload, upload.imageList, 5);
        assertEquals(5, upload.imageAdapter.getImageCount());
        upload.contentEdit.setText("产权证与租赁合同");
        // The counter shows the typed length over a limit of 1000: 产权证与租赁合同 has 8 characters,
        // hence 8/1000.
        assertEquals("8/1000", upload.wordCountView.getText().toString());
        StartDriver.tap(upload.testButton);
        assertTrue(StartDriver.waitFor(upload::isFinishing));
        // The uploaded material is read back as the first entry of the house's materials list.
        JsonObject material = StartDriver.backend("stub/survey-records?house_id=3002").getAsJsonObject().getAsJsonArray("materials").get(0).getAsJsonObject();
        assertEquals("产权证与租赁合同", material.get("content").getAsString());
        // All five picked pictures must be stored with the material.
        assertEquals(5, material.getAsJsonArray("pics").size());
        assertFalse(material.getAsJsonArray("pics").isEmpty());
    }
}

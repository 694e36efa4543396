/*
 * Exercises AddImageListView inside a bare AppCompatActivity, using a four-picture album from
 * StartDriver. Each pick taps the list's add cell and builds the ImageGridActivity from the intent
 * that tap recorded. It then taps grid cells, confirms, and reads the adapter back. The tests
 * cover the count limit, the add cell vanishing and returning, and the listener's start and
 * files-ready calls. They also cover the tag menu, which must fill every picture before submit is
 * allowed.
 */
package cn.lanmevio.library_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.lanmevio.library_photo.ui.ImageGridActivity;
import cn.lanmevio.library_photo.view.AddImageListView;
import cn.lanmevio.library_widget.bean.SingleMenuBean;
import cn.lanmevio.module_main.StartDriver;
import unnamed.ImageTagMo;
import unnamed.R;

/** The add-image list (feedback screenshots): picking from the album through the picker, its limit, removing, tags, the files handed on for upload. */
@RunWith(RobolectricTestRunner.class)
public class AddImageListViewTest {

    /**
     * Paths of the album pictures; the tests compare list paths against them by index.
     */
    private List<String> album;
    private AppCompatActivity activity;
    private AddImageListView view;

    @Before
    public void setUp() throws Exception {
        album = StartDriver.album(4);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        view = new AddImageListView(activity);
        activity.setContentView(view);
        // Sets a limit of 3 pictures, as the later asserts bear out: two picks leave one slot and
        // the third fills it.
        view.initWithMaxCount(activity, 111, false, "问题截图", false, 3);
    }

    /** Taps the add cell, taps the given album pictures in the picker that opens, confirms. */
    private ImageGridActivity pick(int... pictures) {
        RecyclerView list = view.imageRecyclerView;
        // The add cell is the last row, so its index is the item count minus one: 0 on an empty
        // list, 2 after two picks.
        int addCell = list.getAdapter().getItemCount() - 1;
        StartDriver.row(list, addCell).findViewById(R.id.iv_add_image).performClick();
        // The tap only requests the picker; Robolectric records the intent instead of starting it,
        // so the test builds the activity itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, intent).setup().get();
        for (int picture : pictures) StartDriver.tap(picker.gridView, picture);
        picker.confirmView.performClick();
        // Runs the work the confirm posted to the main looper, so the list holds the picks before
        // the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void picksShowInTheListUpToItsLimitAndOneCanBeRemoved() {
        pick(0, 2);
        assertEquals(album.get(0), view.imageAdapter.getImageItems().get(0).path);
        assertEquals(album.get(2), view.imageAdapter.getImageItems().get(1).path);
        assertEquals("two pictures and the add cell", 3, view.imageRecyclerView.getAdapter().getItemCount());

        // one slot left: the picker takes one more and refuses the next
        ImageGridActivity picker = pick(1, 3);
        // With one slot left, only picture 1 is taken (1/1), and the tap on picture 3 brings the
        // limit toast.
        assertEquals("完成(1/1)", picker.confirmView.getText().toString());
        assertEquals("最多选择1张图片", StartDriver.toast("最多选择1张图片"));
        assertEquals(3, view.imageAdapter.getImageCount());
        // Three pictures reach the limit of three, so all three rows are pictures and the add cell
        // is gone.
        assertEquals("full: no add cell", 3, view.imageRecyclerView.getAdapter().getItemCount());
        assertTrue(view.hasSelectedImages());

        // Deleting row 0 drops album picture 0 and moves 2 and 1 up; with two pictures the add
        // cell returns, so the count is again 3.
        StartDriver.row(view.imageRecyclerView, 0).findViewById(R.id.iv_add_image_delete).performClick();
        assertEquals(album.get(2), view.imageAdapter.getImageItems().get(0).path);
        assertEquals(album.get(1), view.imageAdapter.getImageItems().get(1).path);
        assertEquals("the add cell is back", 3, view.imageRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theListHandsOnItsPicturesAsFilesForUpload() throws Exception {
        pick(3);
        List<String> calls = new ArrayList<>();
        view.setListener(new AddImageListView.ImageListListener() {
            public void onStart() { calls.add("start"); }
            public void onFilesReady(List<File> files) { calls.add(files.size() + " " + files.get(0).length()); }
            public void onCancel() { calls.add("cancel"); }
        });
        // Polls up to 100 times at 20 ms, about two seconds, idling the main looper each round so
        // posted callbacks run. It stops once two calls have arrived.
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Start, then one file of length 4; cancel never comes.
        assertEquals("[start, 1 4]", calls.toString());
    }

    @Test
    public void withTagsRequiredEachPictureNeedsATagFromTheMenu() {
        // Re-initialises the list with other settings, under which the asserts show that pictures
        // are required and each needs a tag.
        view.init(activity, 0, true, "房屋图片", true);
        SingleMenuBean room = new SingleMenuBean();
        room.id = "5";
        room.name = "客厅";
        view.showSingleMenu(Collections.singletonList(room));
        // With no pictures yet, submit is refused before tags come into it.
        assertFalse("pictures are required", view.canSubmit());
        pick(0);
        assertFalse(view.checkTagsFilled());

        // Tapping the row's tag cell opens the single-choice menu as a dialog; its first child is
        // the only entry, 客厅.
        StartDriver.row(view.imageRecyclerView, 0).findViewById(R.id.tv_add_image_tag).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_single_menu_list)).getChildAt(0).performClick();
        assertTrue(view.checkTagsFilled());
        assertTrue(view.canSubmit());
        // The server id at index 0 pairs with the picture at index 0, giving serverId 42 with the
        // chosen tag's name.
        ImageTagMo info = view.buildSelectedInfos(Collections.singletonList(42L)).get(0);
        assertEquals("42 客厅", info.serverId + " " + info.tag);
    }
}

/*
 * Drives MultiItemAdapter inside a Robolectric activity by tapping RecyclerView rows through
 * StartDriver.tap. It then reads the isChecked flags the adapter writes back into the beans it was
 * handed. The same adapter runs twice, each time on a fresh list from items(): first with
 * firstItemExclusive as it starts, then with it cleared.
 */
package unnamed;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.MultiItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The checkable grid: item 0 excludes the others unless every item toggles on its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiItemAdapterTest {

    @Test
    public void firstItemExcludesTheOthersOnlyWhenExclusive() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A RecyclerView with no layout manager, or one not attached to a window, lays out no
        // rows, so there would be nothing to tap.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        MultiItemAdapter adapter = new MultiItemAdapter(activity);
        list.setAdapter(adapter);

        List<MultiItemBean> exclusive = items();
        adapter.setData(exclusive);
        // Item 1 is checked first, then item 0; in exclusive mode checking item 0 clears item 1.
        tap(list, 1);
        tap(list, 0);
        assertTrue(exclusive.get(0).isChecked);
        assertFalse(exclusive.get(1).isChecked);

        List<MultiItemBean> free = items();
        adapter.firstItemExclusive = false;
        adapter.setData(free);
        tap(list, 1);
        tap(list, 0);
        tap(list, 2);
        assertTrue(free.get(0).isChecked && free.get(1).isChecked && free.get(2).isChecked);
        // All three items are checked, yet only two are returned, so getSelectedItems leaves one
        // checked item out.
        assertEquals(2, adapter.getSelectedItems().size());
    }

    /**
     * Three new beans whose val equals their position (0, 1, 2), because val is read from the list
     * size just before each add.
     */
    private static List<MultiItemBean> items() {
        List<MultiItemBean> items = new ArrayList<>();
        for (String name : new String[]{"住宅/公寓", "别墅", "商铺"}) {
            MultiItemBean bean = new MultiItemBean();
            bean.name = name;
            bean.val = items.size();
            items.add(bean);
        }
        return items;
    }
}

/*
 * Checks RequirementSingleSelectView in its two modes. setupSelectAdapter gives a RoomTypeAdapter
 * that reports each tap and then hides the sheet. setupSimpleAdapter gives a MultiItemAdapter that
 * reports only on confirm. The listener stores the reporting adapter in picked, and the selections
 * are read back through getSelectedValues as strings of each option's val.
 */
package cn.lanmevio.library_widget.view;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.MultiItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MultiItemAdapter;
import unnamed.RoomTypeAdapter;

/** The requirement sheet: one room type is picked at once; the option grid keeps "不限" apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequirementSingleSelectViewTest {
    private final List<RecyclerView.Adapter> picked = new ArrayList<>();

    @Test
    public void aRoomTypeTapReportsItAndCloses() {
        RequirementSingleSelectView view = sheet();
        view.setupSelectAdapter();
        view.setData(options());
        view.setTitleAndContent("几室");
        assertEquals("几室", view.titleView.getText().toString());

        // Each tap is reported at once. The second tap, on position 1 (一室, val 1), is the one read
        // below.
        tap(view.recyclerView, 2);
        tap(view.recyclerView, 1);
        assertEquals(2, picked.size());
        assertEquals(Arrays.asList("1"), ((RoomTypeAdapter) picked.get(1)).getSelectedValues());
        // After a pick the sheet hides itself.
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void unlimitedExcludesTheOtherOptions() {
        RequirementSingleSelectView view = sheet();
        view.setupSimpleAdapter();
        view.setData(options());
        tap(view.recyclerView, 1);
        // In this mode taps only change the selection; confirm is what reports it.
        tap(view.recyclerView, 2);
        view.confirmButton.performClick();
        assertEquals(Arrays.asList("1", "2"), ((MultiItemAdapter) picked.get(0)).getSelectedValues());

        // Tapping 不限 (position 0) drops the other picks. Tapping another option afterwards drops
        // 不限.
        tap(view.recyclerView, 0);
        assertEquals(Arrays.asList("0"), ((MultiItemAdapter) view.getAdapter()).getSelectedValues());
        tap(view.recyclerView, 2);
        assertEquals(Arrays.asList("2"), ((MultiItemAdapter) view.getAdapter()).getSelectedValues());
    }

    private RequirementSingleSelectView sheet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RequirementSingleSelectView view = new RequirementSingleSelectView(activity, null);
        activity.setContentView(view);
        // Each report adds the adapter itself, not its values.
        view.setOnDialogSelectListener(picked::add);
        return view;
    }

    private static List<MultiItemBean> options() {
        List<MultiItemBean> list = new ArrayList<>();
        String[] names = {"不限", "一室", "二室", "三室"};
        for (int i = 0; i < names.length; i++) {
            MultiItemBean bean = new MultiItemBean();
            bean.name = names[i];
            // val equals the position, so 不限 is 0 and 二室 is 2.
            bean.val = i;
            list.add(bean);
        }
        return list;
    }
}

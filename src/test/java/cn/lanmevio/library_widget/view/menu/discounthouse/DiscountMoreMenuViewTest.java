/*
 * Drives the discount-house "more" panel directly, without an activity, through one run: two area
 * presets tapped, then bounds typed, then a preset tapped again, checking each confirmed result
 * the listener collects. The presets are the same bean list passed to setData, so the test reads
 * their isChecked and isLockChecked flags straight from that list to see what typing cleared.
 */
package cn.lanmevio.library_widget.view.menu.discounthouse;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import cn.lanmevio.library_widget.bean.MultiArrayItemBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;
import cn.lanmevio.library_widget.bean.discount.DiscountMoreMenuResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The discount houses' "more" panel: area presets or typed bounds, never both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscountMoreMenuViewTest {

    @Test
    public void areaPresetsOrTypedBoundsAreReported() {
        DiscountMoreMenuView panel = new DiscountMoreMenuView(RuntimeEnvironment.getApplication());
        DiscountHouseMultiMenuBean data = new DiscountHouseMultiMenuBean();
        // Index 0 is the "不限" entry with an empty range; entries 1 and 2 carry their bounds in
        // val, and the result repeats those as nested lists.
        data.floor_areas = Arrays.asList(area("不限"), area("50㎡以下", 0, 50), area("50-90㎡", 50, 90));
        panel.setData(data);
        List<DiscountMoreMenuResultBean> results = new ArrayList<>();
        panel.setOnMoreMenuListener(results::add);

        // Two presets checked together are reported under the name "多选" rather than either label.
        tap(panel.areaRecycler, 1);
        tap(panel.areaRecycler, 2);
        panel.confirmButton.performClick();
        assertEquals("多选", results.get(0).name);
        assertEquals(Arrays.asList(Arrays.asList(0, 50), Arrays.asList(50, 90)), results.get(0).area);

        // Typing a bound clears the presets; reversed bounds are put in order.
        panel.minAreaInput.setText("9");
        assertFalse(data.floor_areas.get(1).isChecked);
        // Bounds 120 and then 80 come out as 80-120, so the panel orders them by value, not by
        // which field holds them.
        panel.minAreaInput.setText("120");
        panel.maxAreaInput.setText("80");
        panel.confirmButton.performClick();
        assertEquals("80-120㎡", results.get(1).name);
        assertEquals(Arrays.asList(Arrays.asList(80, 120)), results.get(1).area);
        assertFalse(data.floor_areas.get(2).isLockChecked);

        // Picking a preset again empties the typed bounds.
        tap(panel.areaRecycler, 2);
        // The typed minimum is empty after the preset tap, so the next confirm reports only the
        // preset's label.
        assertEquals("", panel.minAreaInput.getText().toString());
        panel.confirmButton.performClick();
        assertEquals("50-90㎡", results.get(2).name);
    }

    /**
     * Builds one area preset; val is a fresh ArrayList, so it is growable, unlike the fixed-size
     * Arrays.asList view it starts from.
     */
    private static MultiArrayItemBean area(String name, Integer... range) {
        MultiArrayItemBean bean = new MultiArrayItemBean();
        bean.name = name;
        bean.val = new ArrayList<>(Arrays.asList(range));
        return bean;
    }
}

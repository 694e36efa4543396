/*
 * Drives the map search price panel on its own, with three presets whose val strings serve as the
 * query ids. Two presets confirmed together give "多选" and their ids joined by a comma. Typing a
 * bound unchecks the presets in the same bean list, and typed bounds 500 and 300 come out ordered
 * as 300-500.
 */
package cn.lanmevio.library_widget.view.menu.mapfind;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindPriceResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The map search's price panel: presets give their ids, typed bounds give "min-max". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapFindPriceMenuViewTest {

    @Test
    public void presetsOrTypedBoundsGiveTheQueryIds() {
        MapFindPriceMenuView panel = new MapFindPriceMenuView(RuntimeEnvironment.getApplication());
        // Preset 0 uses "0" for "不限"; the others use "min-max" strings.
        List<MapFindMultiItemBean> presets = Arrays.asList(preset("不限", "0"), preset("100万以下", "0-100"), preset("100-200万", "100-200"));
        panel.setItems(presets);
        List<MapFindPriceResultBean> results = new ArrayList<>();
        panel.setOnPriceMenuListener(results::add);

        tap(panel.presetList, 1);
        tap(panel.presetList, 2);
        panel.confirmButton.performClick();
        assertEquals("多选", results.get(0).name);
        assertEquals("0-100,100-200", results.get(0).getIds());

        panel.minPriceEdit.setText("5"); // the first digit typed drops the presets
        assertFalse(presets.get(1).isChecked);
        // Reversed bounds are sorted, so both the name and getIds read 300-500.
        panel.minPriceEdit.setText("500");
        panel.maxPriceEdit.setText("300");
        panel.confirmButton.performClick();
        assertEquals("300-500万", results.get(1).name);
        assertEquals("300-500", results.get(1).getIds());
    }

    private static MapFindMultiItemBean preset(String name, String val) {
        MapFindMultiItemBean bean = new MapFindMultiItemBean();
        bean.name = name;
        bean.val = val;
        return bean;
    }
}

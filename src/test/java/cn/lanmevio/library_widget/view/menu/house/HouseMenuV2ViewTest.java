/*
 * Builds the V2 house filter menu in an activity with five tabs and options requested from the
 * backend through MapFindParamsFromBackend, then opens the fourth tab, whose panel sits in a
 * dialog rather than a popup. A house type and a minimum area are picked in that dialog's more
 * panel and confirmed. The test checks the result type, the values sent, the tab title and that
 * the dialog closed. The find parameters, the dialog and the switch listener pointing at
 * menu::toggleMenuAt are all set before any tab is clicked.
 */
package cn.lanmevio.library_widget.view.menu.house;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindMoreMenuView;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindParamsFromBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The V2 house list's filter menu with the backend's options: a "more" filter is reported and names its tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HouseMenuV2ViewTest {

    @Test
    public void moreFilterIsReportedAndNamesItsTab() {
        // setup() drives the activity to the resumed state, so the menu is in a live window when
        // its dialog is shown.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseMenuV2View menu = new HouseMenuV2View(activity);
        activity.setContentView(menu);
        List<HouseTabBean> tabs = new ArrayList<>();
        for (String title : new String[]{"区域", "起拍价", "户型", "更多", "排序"}) {
            HouseTabBean tab = new HouseTabBean();
            tab.title = title;
            tabs.add(tab);
        }
        menu.setTabBeans(tabs);
        menu.setFindParam(MapFindParamsFromBackend.fetch(activity));
        menu.createDialog(activity);
        List<MapFindMenuResultBean> results = new ArrayList<>();
        menu.setOnPriceMenuListener(results::add);
        menu.setOnSwitchChangeListener(menu::toggleMenuAt);

        menu.getmTLMultiMenuTabLayout().getTabAt(3).getCustomView().performClick();
        // Idling the main looper runs the posted work, so the dialog is shown before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        MapFindFilterDialog dialog = (MapFindFilterDialog) ShadowDialog.getLatestDialog();
        MapFindMoreMenuView more = dialog.moreMenu;
        // The six house types come from the backend's options, not from this test.
        assertEquals(6, more.typeList.getAdapter().getItemCount());
        tap(more.typeList, 2); // 公寓
        more.minAreaInput.setText("80");
        more.confirmButton.performClick();

        assertEquals(MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_MORE_TYPE, results.get(0).type);
        assertEquals(Arrays.asList("2"), results.get(0).more.houseType);
        // The area is sent as "min-max" text; with no maximum typed, the upper bound is 0, giving
        // "80-0".
        assertEquals(Arrays.asList("80-0"), results.get(0).more.area);
        assertEquals("多选", results.get(0).more.name);
        // The tab takes the panel's result name as its title.
        assertEquals("多选", ((HouseMenuV2TabItem) menu.getmTLMultiMenuTabLayout().getTabAt(3).getCustomView()).titleView.getText().toString());
        assertFalse(dialog.isShowing());
    }
}

/*
 * Opens the house menu's fourth tab to reach its more panel, clicks the start-time field to raise
 * the wheel date dialog, and sets the year, month and day wheels by index before confirming. The
 * first test checks the dialog title, the text written back to the field and the confirmed result,
 * whose customMinTime is that day's start in epoch seconds in the default time zone and whose
 * customMaxTime stays 0 with no end date picked. The second test moves the hour wheel to its last
 * item and checks that the shown day does not change.
 */
package cn.lanmevio.library_widget.view.menu.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.library_widget.bean.HouseTabBean;
import cn.lanmevio.library_widget.bean.MultiMenuResultBean;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/** The house list's "more" panel takes its start date from the wheel date dialog and reports it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreMenuDatePickerTest {

    @Test
    public void startDatePickedOnTheWheelsIsReported() throws Exception {
        // No condition data is applied; only the date fields of the more panel are used.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseMenuView menu = new HouseMenuView(activity);
        activity.setContentView(menu);
        List<HouseTabBean> tabs = new ArrayList<>();
        for (String title : new String[]{"区域", "价格", "户型", "更多"}) {
            HouseTabBean tab = new HouseTabBean();
            tab.title = title;
            tabs.add(tab);
        }
        menu.setTabs(tabs);
        List<MultiMenuResultBean> results = new ArrayList<>();
        menu.setOnPriceMenuListener(results::add);
        menu.attachContent(activity, new View(activity), null);
        shadowOf(Looper.getMainLooper()).idle();
        menu.tabLayout.getTabAt(3).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreMenuView more = menu.menuPopup.moreMenu;

        more.startTimeView.performClick();
        // The picker is a Dialog, taken as the latest one shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("选择开始日期", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        ((WheelView) picker.findViewById(R.id.wheel_year)).setCurrentItem(2024 - 1900);
        ((WheelView) picker.findViewById(R.id.wheel_month)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.wheel_day)).setCurrentItem(4);
        // The year wheel counts from 1900, as the asserted year shows; month index 2 and day index
        // 4 are zero-based, giving the third month and the fifth day.
        picker.findViewById(R.id.tv_confirm).performClick();

        // Confirming dismisses the picker and writes the date into the field as yyyy-MM-dd.
        assertFalse(picker.isShowing());
        assertEquals("2024-03-05", more.startTimeView.getText().toString());
        more.confirmButton.performClick();
        // SimpleDateFormat parses in the default time zone, so the expected value is local
        // midnight in milliseconds divided by 1000.
        long seconds = new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-05").getTime() / 1000;
        assertEquals(seconds, results.get(0).more.customMinTime);
        // No end date was picked, so the maximum time stays 0.
        assertEquals(0, results.get(0).more.customMaxTime);
    }

    @Test
    public void theLastHourOnTheWheelsKeepsTheDayPicked() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HouseMenuView menu = new HouseMenuView(activity);
        activity.setContentView(menu);
        List<HouseTabBean> tabs = new ArrayList<>();
        for (String title : new String[]{"区域", "价格", "户型", "更多"}) {
            HouseTabBean tab = new HouseTabBean();
            tab.title = title;
            tabs.add(tab);
        }
        menu.setTabs(tabs);
        menu.attachContent(activity, new View(activity), null);
        shadowOf(Looper.getMainLooper()).idle();
        menu.tabLayout.getTabAt(3).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreMenuView more = menu.menuPopup.moreMenu;

        more.startTimeView.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheel_year)).setCurrentItem(2024 - 1900);
        ((WheelView) picker.findViewById(R.id.wheel_month)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.wheel_day)).setCurrentItem(4);
        WheelView hours = picker.findViewById(R.id.wheel_hour);
        // The last index is read from the hour wheel's adapter, so it follows however many hours
        // the dialog lists.
        hours.setCurrentItem(hours.getAdapter().getItemsCount() - 1);
        picker.findViewById(R.id.tv_confirm).performClick();
        // Even at the last hour, the shown day stays the one picked, so the hour does not roll the
        // date forward.
        assertEquals("2024-03-05", more.startTimeView.getText().toString());
    }
}

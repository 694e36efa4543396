package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.lanmevio.library_base.BaseApplication;

/** The house details screen, reached by its route with the house id, loads the house from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailsActivityTest {

    static HouseDetailsActivity open(long id) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.registerRouteTables();
        Application app = RuntimeEnvironment.getApplication();
        // the device's id, which every request carries
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0d7e9a1b3c4d");
        ARouter.init(app);
        ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", id).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts no screen", intent);
        return Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
    }

    static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return true;
    }

    @Test
    public void loadsTheHouseItsCommunityAndAgents() {
        HouseDetailsActivity activity = open(1001);
        assertTrue("details never loaded", waitFor(() -> activity.houseDetails != null));
        assertEquals(1001, activity.houseId);
        assertEquals("东城·和平里小区 3室2厅 南北通透", activity.titleView.titleText.getText().toString());
        assertEquals("420", activity.basicView.beginPrice.getText().toString());
        assertEquals(View.VISIBLE, activity.agentListView.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomView.getVisibility());
        assertEquals(View.VISIBLE, activity.communityView.getVisibility());
        assertTrue("banks never loaded", waitFor(() -> activity.loanView.bankAdapter.getItemCount() == 2));
    }
}

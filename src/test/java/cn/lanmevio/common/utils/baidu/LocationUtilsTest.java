/*
 * Checks LocationUtils' one-shot location against a fix given in the "hhfp.location" system
 * property, and MapUtils' centre and zoom for two corners. The property holds latitude, longitude
 * and description separated by commas. With it cleared, restart is expected to deliver the default
 * 39.91, 116.40. Listener callbacks are collected into lists and checked after the main looper
 * runs.
 */
package cn.lanmevio.common.utils.baidu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One-shot location through LocationUtils, and the map helpers that fit a map to two corners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationUtilsTest {

    @After
    public void clearSetting() {
        // System properties are shared by the whole JVM, so a property left set would change the
        // fix in later tests.
        System.clearProperty("hhfp.location");
    }

    @Test
    public void listenerGetsTheSettingsLocationOnceThenTheManifestDefault() {
        // Format: latitude, longitude, description.
        System.setProperty("hhfp.location", "22.54,114.06,市民中心附近");
        List<String> events = new ArrayList<>();
        List<BDLocation> fixes = new ArrayList<>();
        LocationUtils utils = new LocationUtils(RuntimeEnvironment.getApplication());
        utils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            public void onStart() { events.add("start"); }
            public void onStop() { events.add("stop"); }
            public void onSuccess(BDLocation location) { fixes.add(location); }
            public void onSensorChanged(float x) { }
        });

        utils.start();
        // Runs the queued main-looper tasks so the fix reaches onSuccess.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        assertEquals(22.54, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(114.06, fixes.get(0).getLongitude(), 1e-9);
        assertEquals("市民中心附近", fixes.get(0).getLocationDescribe());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // one-shot: no second fix
        assertEquals(1, fixes.size());

        System.clearProperty("hhfp.location");
        // Restarted with no property set, so the second fix should carry the default coordinates.
        utils.restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39.91, fixes.get(1).getLatitude(), 1e-9);
        assertEquals(116.40, fixes.get(1).getLongitude(), 1e-9);
        // Across start and restart the listener saw onStart once and onStop twice.
        assertEquals("[start, stop, stop]", events.toString());
    }

    @Test
    public void mapCentresAndZoomsOnTwoCorners() {
        // Reused as one corner in every zoom case below.
        LatLng upperLeft = new LatLng(40.0, 116.0);
        // The centre is the mean of the corners: (40 + 39) / 2 = 39.5 and (116 + 117) / 2 = 116.5.
        LatLng centre = MapUtils.getCenterLatLng(upperLeft, new LatLng(39.0, 117.0));
        assertEquals(39.5, centre.latitude, 1e-9);
        assertEquals(116.5, centre.longitude, 1e-9);
        // one degree of latitude is about 111 km: band 7, two levels up
        assertEquals(9f, MapUtils.getZoom(upperLeft, new LatLng(39.0, 116.0)), 0f);
        // 0.027 degrees of latitude is about 3 km: band 13
        assertEquals(15f, MapUtils.getZoom(upperLeft, new LatLng(39.973, 116.0)), 0f);
        // one degree of longitude at 40 degrees north is about 85 km (111 km at the equator): band 8
        assertEquals(10f, MapUtils.getZoom(upperLeft, new LatLng(40.0, 117.0)), 0f);
    }
}

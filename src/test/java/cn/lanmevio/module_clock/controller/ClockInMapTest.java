/*
 * Drives the clock-in map end to end under Robolectric: each test sets the device's time and place
 * with ClockScreens.device, signs a phone in, opens clock-in and taps the hint under the morning
 * button, which starts ClockInMapActivity. The first test checks the range circle and the location
 * marker against the group's range. It then relocates outside the range to see the send button
 * demand a remark, and reopens at 18:30 inside the range for a clock-out with no remark. The
 * second test opens outside the range and expects the outside map view, with three overlays and no
 * text, and a feedback dialog that refuses empty content. tearDown clears the process and the time
 * and place properties after every test.
 */
package cn.lanmevio.module_clock.controller;

import static cn.lanmevio.module_clock.controller.ClockScreens.INSIDE;
import static cn.lanmevio.module_clock.controller.ClockScreens.OUTSIDE;
import static cn.lanmevio.module_clock.controller.ClockScreens.dialog;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.texts;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.lanmevio.module_clock.widget.CommonClockInMapView;
import cn.lanmevio.module_clock.widget.OutsideClockInMapView;
import cn.lanmevio.module_main.StartDriver;

import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.R;

/**
 * The clock-in map, opened from the place line under the clock button: the allowed place with its
 * range, where one is and whether that is inside it, and clocking in from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInMapTest {

    @After
    public void tearDown() {
        // Besides the screens this clears hhfp.now and hhfp.location; left set, they would carry
        // one test's time and place into the next.
        ClockScreens.closeAll();
    }

    /**
     * The caller must set time and place with ClockScreens.device first. The hint is tapped only
     * once a trimmed text of the morning button equals '重新定位'; the trim allows for padded text.
     */
    private static ClockInMapActivity openMap(String phone) throws Exception {
        StartDriver.signIn(phone);
        ClockInHomeFragment home = ClockScreens.page(ClockScreens.open(), ClockInHomeFragment.class);
        assertTrue(waitFor(() -> texts(home.morningCircular).stream().anyMatch(text -> text.trim().equals("重新定位"))));
        tap(home.morningCircular.findViewById(R.id.ll_clock_in_large_circular_hint_layout));
        // StartDriver.next() takes the intent the tap asked for, and start builds the map activity
        // from it.
        return StartDriver.start(StartDriver.next());
    }

    @Test
    public void theMapShowsWhereOneIsAgainstTheAllowedPlace() throws Exception {
        ClockScreens.device("08:50", INSIDE);
        ClockInMapActivity map = openMap("13800023003");
        // At 08:50 and INSIDE the map holds the common view; the outside test gets
        // OutsideClockInMapView instead.
        CommonClockInMapView mapView = (CommonClockInMapView) map.mapView;
        assertTrue(waitFor(() -> texts(mapView).contains("考勤范围内")));
        // Overlay order is relied on: index 0 is the range circle and index 2 is the marker of
        // where one is, while index 1 is not checked.
        List<Overlay> overlays = mapView.baiduMap.getOverlays();
        Circle range = (Circle) overlays.get(0);
        // The range is 300 around 39.9105,116.4010, and INSIDE puts the device at
        // 39.9100,116.4000, so the marker must carry INSIDE's latitude to within 1e-9.
        assertEquals(300, range.getRadius());
        assertEquals(39.9105, range.getCenter().latitude, 1e-9);
        assertEquals(116.4010, range.getCenter().longitude, 1e-9);
        assertEquals(39.9100, ((Marker) overlays.get(2)).getPosition().latitude, 1e-9);
        assertTrue(waitFor(() -> texts(map.bottomView).containsAll(List.of("正常打卡", "中心站附近"))));

        // moved away and located again: outside the range, the outside button, which asks for a remark itself
        ClockScreens.at(OUTSIDE);
        // Changing hhfp.location alone changes nothing on screen; the bottom location button must
        // be tapped so the map locates again and reads the new place.
        tap(map.bottomView.findViewById(R.id.ll_clock_in_map_bottom_location));
        assertTrue(waitFor(() -> texts(mapView).contains("未进入考勤范围之内")));
        assertTrue(waitFor(() -> texts(map.bottomView).containsAll(List.of("外勤打卡", "朝阳门花园"))));
        // The first send, with an empty remark, is refused with the toast; after the remark is
        // set, the second send succeeds and the map finishes itself.
        tap(map.bottomView.findViewById(R.id.ll_clock_in_map_bottom_send));
        assertEquals("请填写备注", StartDriver.toast("请填写备注"));
        ((TextView) map.bottomView.findViewById(R.id.et_clock_in_map_bottom_remarks)).setText("看房");
        tap(map.bottomView.findViewById(R.id.ll_clock_in_map_bottom_send));
        assertTrue(tap(dialog("上班打卡成功"), "我知道了"));
        assertTrue(map.isFinishing());

        // at 18:30 back inside the range: the clock-out is a normal one, asking no remark; the closed map's clock has stopped
        ClockScreens.closeAll();
        // The send-time text is read after closeAll and again after two seconds of idle main
        // looper; any ticker still posted would change it between the reads.
        TextView clock = map.bottomView.findViewById(R.id.tv_clock_in_map_bottom_send_time);
        String stoppedAt = clock.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(stoppedAt, clock.getText().toString());
        // device starts a new process, so the same phone signs in again before the afternoon
        // button's hint is tapped.
        ClockScreens.device("18:30", INSIDE);
        StartDriver.signIn("13800023003");
        ClockInHomeFragment home = ClockScreens.page(ClockScreens.open(), ClockInHomeFragment.class);
        assertTrue(waitFor(() -> texts(home.afternoonCircular).stream().anyMatch(text -> text.trim().equals("重新定位"))));
        tap(home.afternoonCircular.findViewById(R.id.ll_clock_in_large_circular_hint_layout));
        ClockInMapActivity evening = StartDriver.start(StartDriver.next());
        assertTrue(waitFor(() -> texts(evening.bottomView).contains("正常打卡")));
        // No remark is set here: inside the range the send goes straight to the success dialog.
        tap(evening.bottomView.findViewById(R.id.ll_clock_in_map_bottom_send));
        assertTrue(tap(dialog("下班打卡成功"), "我知道了"));
    }

    @Test
    public void outsideTheRangeTheMapOnlyShowsBothPlaces() throws Exception {
        ClockScreens.device("08:50", OUTSIDE);
        ClockInMapActivity map = openMap("13800000501");
        assertTrue(map.mapView instanceof OutsideClockInMapView);
        OutsideClockInMapView mapView = (OutsideClockInMapView) map.mapView;
        // The three overlays are waited for rather than read at once; only then is the view
        // checked for text.
        assertTrue(waitFor(() -> mapView.baiduMap.getOverlays().size() == 3));
        // Unlike the common view's range status, the outside view shows no text at all.
        assertTrue(texts(mapView).isEmpty());
        // the place found can be told wrong, with a remark
        assertTrue(tap(map.bottomView, "位置有误？反馈"));
        // An empty submit is refused with a toast while the dialog stays open, so it is looked up
        // again by its title for the remark and the second submit.
        assertTrue(tap(dialog("位置反馈"), "提交"));
        assertEquals("请填写反馈内容", StartDriver.toast("请填写反馈内容"));
        ((TextView) dialog("位置反馈").findViewById(R.id.et_clock_dialog_remark)).setText("在朝阳门花园看房");
        assertTrue(tap(dialog("位置反馈"), "提交"));
        assertEquals("提交成功请耐心等待", StartDriver.toast("提交成功请耐心等待"));
    }
}

/*
 * Walks through clocking in and out on clock-in's home page. Each test starts a new process at a
 * set time and place and signs in a phone whose data the backend knows. The morning and afternoon
 * circular buttons show the time, the place and the action; tapping one may raise a confirm dialog
 * and then a success dialog, and the content views below then show the record. The cases are:
 * inside the range with an early clock-out, late outside with a required remark, a remark read
 * before a normal clock-out, and the late-refill picker across a recreate. Also covered are the
 * date wheel's last hour, a time before the earliest allowed one, and a user in no group.
 */
package cn.lanmevio.module_clock.controller;

import static cn.lanmevio.module_clock.controller.ClockScreens.INSIDE;
import static cn.lanmevio.module_clock.controller.ClockScreens.OUTSIDE;
import static cn.lanmevio.module_clock.controller.ClockScreens.dialog;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.texts;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.lanmevio.common.utils.TimeUtils;
import cn.lanmevio.module_clock.bean.ClockInHomeBean;
import cn.lanmevio.module_main.StartDriver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import unnamed.R;

/**
 * Clocking in and out (a staff member signed in; clock-in opened by a push naming its route): the
 * time and the place, inside or outside the group's range, and what the app does with each.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    @After
    public void tearDown() {
        ClockScreens.closeAll();
    }

    @Test
    public void clockInThenOutEarlyInsideTheRange() throws Exception {
        ClockScreens.device("08:50", INSIDE);
        StartDriver.signIn("13800023001");
        // openFromPush starts three activities in a row: the push page, the main screen, then
        // clock-in.
        ClockInMainActivity main = ClockScreens.openFromPush();
        ClockInHomeFragment home = ClockScreens.page(main, ClockInHomeFragment.class);
        // A non-null homeBean means the home data has arrived; the header texts are read only
        // after that.
        assertTrue(waitFor(() -> home.homeBean != null));
        assertEquals("李强", home.nameView.getText().toString());
        assertEquals("考勤组: 示范集团总部", home.departmentView.getText().toString());
        // The date comes from the real clock and is shown as TimeUtils.dateFormat gives it; only
        // the time of day comes from hhfp.now.
        assertEquals(TimeUtils.dateFormat(new Date()), home.dateView.getText().toString());

        // the clock-in button: its time from the server, the place found inside the range
        assertTrue(waitFor(() -> texts(home.morningCircular).contains("当前在考勤范围中心站附近")));
        assertTrue(texts(home.morningCircular).contains("上班打卡")); // the clock goes on from 08:50:00 as the looper's clock does
        // The pattern accepts 08:50:00 through 09:59:59, because the clock has run on by an
        // unknown amount when it is read.
        assertTrue(texts(home.morningCircular).stream().anyMatch(t -> t.matches("0(8:5\\d|9:\\d\\d):\\d\\d")));
        // Before the morning clock-in, only the morning button shows.
        assertEquals(View.GONE, home.afternoonCircular.getVisibility());
        tap(home.morningCircular.findViewById(R.id.fl_clock_in_large_circular_view));
        View result = dialog("上班打卡成功");
        // The success dialog stamps today's date with 08:50:00, the time of the clock-in, not the
        // display time that has ticked on.
        assertTrue(texts(result).containsAll(List.of("打卡时间 " + TimeUtils.dateFormat(new Date()) + " 08:50:00", "正常")));
        assertTrue(tap(result, "我知道了"));
        assertTrue(waitFor(() -> texts(home.morningContent).contains("打卡时间 08:50:00")));
        assertTrue(texts(home.morningContent).contains("中心站附近"));

        // clocking out before the shift's end asks first, and is early
        assertTrue(waitFor(() -> texts(home.afternoonCircular).contains("当前在考勤范围中心站附近")));
        tap(home.afternoonCircular.findViewById(R.id.fl_clock_in_large_circular_view));
        // 08:50 is before the shift's end, so a confirm comes before the clock-out.
        assertTrue(tap(dialog("还未到下班时间，确定打早退卡吗？"), "确定"));
        View out = dialog("下班打卡成功");
        assertTrue(texts(out).contains("早退"));
        assertTrue(tap(out, "我知道了"));
        assertTrue(waitFor(() -> home.afternoonContent.getVisibility() == View.VISIBLE));
        // The clock-out time also reads 08:50:00 because hhfp.now is unchanged, and the early
        // record offers 更新打卡.
        assertTrue(texts(home.afternoonContent).containsAll(List.of("打卡时间 08:50:00", "早退", "更新打卡")));
    }

    @Test
    public void lateOutsideTheRangeNeedsARemark() throws Exception {
        // 09:20 is past the start and OUTSIDE is away from the range, so the button reads 迟到外勤.
        ClockScreens.device("09:20", OUTSIDE);
        StartDriver.signIn("13800023002");
        ClockInHomeFragment home = ClockScreens.page(ClockScreens.open(), ClockInHomeFragment.class);
        assertTrue(waitFor(() -> texts(home.morningCircular).contains("当前不在考勤范围内")));
        assertTrue(texts(home.morningCircular).contains("迟到外勤"));
        tap(home.morningCircular.findViewById(R.id.fl_clock_in_large_circular_view));
        View ask = dialog("您已迟到，确定外勤打卡吗？");
        assertTrue(texts(ask).contains("不在考勤范围内 朝阳门花园"));
        assertTrue(tap(ask, "确定"));
        // Confirming with an empty remark is refused; the same dialog then takes the remark and a
        // second confirm.
        assertEquals("请填写备注", StartDriver.toast("请填写备注"));
        ((TextView) ask.findViewById(R.id.et_clock_dialog_remark)).setText("拜访客户");
        assertTrue(tap(ask, "确定"));
        View result = dialog("上班打卡成功");
        assertTrue(texts(result).contains("迟到"));
        assertTrue(tap(result, "我知道了"));
        assertTrue(waitFor(() -> home.morningContent.getVisibility() == View.VISIBLE));
        // The content lists the time, late, outside, the place name from OUTSIDE, and the remark
        // link.
        assertTrue(texts(home.morningContent).containsAll(List.of("打卡时间 09:20:00", "迟到", "外勤", "朝阳门花园", "查看备注")));
        // the remark, with the place one is at
        assertTrue(tap(home.morningContent, "查看备注"));
        // The remark dialog is found by the remark text itself, and it also shows the place.
        assertTrue(texts(dialog("拜访客户")).contains("当前位置 朝阳门花园"));
    }

    @Test
    public void aNormalClockOutAfterReadingTheMorningsRemarkHasNoRemark() throws Exception {
        ClockScreens.device("09:20", OUTSIDE);
        StartDriver.signIn("13800023006");
        ClockInHomeFragment home = ClockScreens.page(ClockScreens.open(), ClockInHomeFragment.class);
        assertTrue(waitFor(() -> texts(home.morningCircular).contains("迟到外勤")));
        tap(home.morningCircular.findViewById(R.id.fl_clock_in_large_circular_view));
        View ask = dialog("您已迟到，确定外勤打卡吗？");
        ((TextView) ask.findViewById(R.id.et_clock_dialog_remark)).setText("拜访客户");
        assertTrue(tap(ask, "确定"));
        assertTrue(tap(dialog("上班打卡成功"), "我知道了"));

        // at 18:30 back inside the range: the morning's remark read, then a normal clock-out
        ClockScreens.closeAll();
        ClockScreens.device("18:30", INSIDE);
        StartDriver.signIn("13800023006");
        ClockInHomeFragment evening = ClockScreens.page(ClockScreens.open(), ClockInHomeFragment.class);
        // The morning's remark link shows again after the new process.
        assertTrue(waitFor(() -> texts(evening.morningContent).contains("查看备注")));
        assertTrue(tap(evening.morningContent, "查看备注"));
        assertTrue(tap(dialog("拜访客户"), "知道了"));
        assertTrue(waitFor(() -> texts(evening.afternoonCircular).containsAll(List.of("下班打卡", "当前在考勤范围中心站附近"))));
        tap(evening.afternoonCircular.findViewById(R.id.fl_clock_in_large_circular_view));
        assertTrue(tap(dialog("下班打卡成功"), "我知道了"));
        assertTrue(waitFor(() -> evening.afternoonContent.getVisibility() == View.VISIBLE));
        assertTrue(texts(evening.afternoonContent).contains("打卡时间 18:30:00"));
        // The remark read in the morning content must not carry over to the normal clock-out.
        assertFalse(texts(evening.afternoonContent).contains("查看备注"));
    }

    /**
     * Runs at 360x640dp with native graphics, so the picker's on-screen geometry is really
     * measured.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLateClockInCanBeFilledIn() throws Exception {
        ClockScreens.device("09:30", INSIDE);
        StartDriver.signIn("13800023004");
        ARouter.getInstance().build("/clockIn/main").navigation();
        // Unlike ClockScreens.open, this keeps the ActivityController so the screen can be
        // recreated below.
        ActivityController<ClockInMainActivity> screen = StartDriver.track(Robolectric.buildActivity(ClockInMainActivity.class, StartDriver.next()).setup());
        ClockInHomeFragment home = ClockScreens.page(screen.get(), ClockInHomeFragment.class);
        assertTrue(waitFor(() -> texts(home.morningCircular).contains("当前在考勤范围中心站附近")));
        // 09:30 inside the range is a late clock-in and is confirmed first.
        assertTrue(texts(home.morningCircular).contains("迟到打卡"));
        tap(home.morningCircular.findViewById(R.id.fl_clock_in_large_circular_view));
        assertTrue(tap(dialog("您已迟到，确定打卡吗？"), "确定"));
        assertTrue(tap(dialog("上班打卡成功"), "我知道了"));
        assertTrue(waitFor(() -> texts(home.morningContent).contains("申请补卡")));

        // later that day: the time it was (today, at the time the wheels give) with a reason
        System.setProperty("hhfp.now", "23:59:59");
        assertTrue(tap(home.morningContent, "申请补卡"));
        assertTrue(waitFor(() -> home.shiftPicker.getView() != null));
        // the screen recreated (a rotation) while the picker shows: the picker it restores submits
        screen.recreate();
        // recreate gives new fragments, so from here on the old home is not used; the picker is
        // read from the new one.
        ClockInHomeFragment again = ClockScreens.page(screen.get(), ClockInHomeFragment.class);
        assertTrue(waitFor(() -> again.shiftPicker.getView() != null));
        View picker = again.shiftPicker.getView();
        // on a 360x640dp screen the picker's buttons show whole
        Rect submit = new Rect();
        View submitButton = picker.findViewById(R.id.tv_shift_picker_confirm);
        // The visible rect must be as tall as the button itself, so no part of it is cut off by
        // the screen's bottom.
        assertTrue(submitButton.getGlobalVisibleRect(submit) && submit.height() == submitButton.getHeight());
        ((TextView) picker.findViewById(R.id.et_shift_picker_remark)).setText("地铁晚点");
        assertTrue(tap(picker, "提交"));
        assertEquals("补卡提交成功，请耐心等待审核结果", StartDriver.toast("补卡提交成功，请耐心等待审核结果"));
        // the day again, from the date picker, the place lost (frames coming with the clock, as on a device): the clock-out button locates
        ShadowChoreographer.setPaused(true);
        // An empty location means no place is found, which leaves 还未获取到位置 on the clock-out button.
        ClockScreens.at("");
        tap(again.dateLayout);
        // Confirming the date picker as it opens reloads today, now showing the refill submitted
        // above as 已申请补卡.
        assertTrue(tap(dialog("选择日期"), "确定"));
        assertTrue(waitFor(() -> texts(again.morningContent).contains("已申请补卡")));
        assertTrue(texts(again.afternoonCircular).contains("还未获取到位置"));

        // the page closed while it locates: its radar turns no more
        View radar = again.afternoonCircular.findViewById(R.id.iv_clock_in_large_circular_radar);
        ClockScreens.closeAll();
        // The rotation is read after closing and again after a second of looper time; a delta of 0
        // means no animation still runs.
        float stoppedAt = radar.getRotation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(stoppedAt, radar.getRotation(), 0);
    }

    @Test
    public void theLastHourOnTheDateWheelKeepsTheDayPicked() throws Exception {
        ClockScreens.device("08:50", INSIDE);
        StartDriver.signIn("13800023001");
        ClockInHomeFragment home = ClockScreens.page(ClockScreens.open(), ClockInHomeFragment.class);
        assertTrue(waitFor(() -> home.homeBean != null));
        // The wait compares references, so any reload passes even when its content equals the
        // first.
        ClockInHomeBean first = home.homeBean;
        tap(home.dateLayout);
        View picker = dialog("选择日期");
        WheelView hours = picker.findViewById(R.id.v_time_picker_view_hour);
        hours.setCurrentItem(hours.getAdapter().getItemsCount() - 1);
        assertTrue(tap(picker, "确定"));
        assertTrue(waitFor(() -> home.homeBean != first));
        assertEquals(TimeUtils.dateFormat(new Date()), home.dateView.getText().toString());
    }

    @Test
    public void beforeTheEarliestTimeThereIsNothingToClock() throws Exception {
        // 06:30 is before the earliest allowed time of 07:00.
        ClockScreens.device("06:30", INSIDE);
        StartDriver.signIn("13800000501");
        ClockInHomeFragment home = ClockScreens.page(ClockScreens.open(), ClockInHomeFragment.class);
        assertTrue(waitFor(() -> texts(home.morningCircular).contains("无法打卡")));
        assertTrue(texts(home.morningCircular).contains("管理员设置上班最早打卡时间为07:00"));
        // nothing is located, asked or clocked
        tap(home.morningCircular.findViewById(R.id.fl_clock_in_large_circular_view));
        // After a second of looper time no dialog may be showing, and the button still reads 无法打卡.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
        assertTrue(texts(home.morningCircular).contains("无法打卡"));
    }

    @Test
    public void aUserInNoGroupIsToldSo() throws Exception {
        ClockScreens.device("08:50", INSIDE);
        // This phone belongs to no group, so opening clock-in gives only the toast.
        StartDriver.signIn("13800000101");
        ClockScreens.open();
        assertEquals("您还没有加入考勤组", StartDriver.toast("您还没有加入考勤组"));
    }
}

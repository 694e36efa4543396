/*
 * Checks MainActivity's tab switching, its back handling, the first-start guide and the unread
 * badge under Robolectric. Most tests start from a screen opened on the My tab in @Before. The
 * rotation and guide tests build their own screens and pass them to StartDriver.track, so the
 * rule's closeAll destroys those too. Posted is registered on the default EventBus before the
 * screen starts and unregistered after each test. It records in order what the screen posts, so
 * the tests can count back-press events and read the unread totals.
 */
package cn.lanmevio.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.lanmevio.common.utils.eventbus.HomeClickEvent;
import cn.lanmevio.common.utils.eventbus.HomeMessageCountChangeEvent;
import cn.lanmevio.common.utils.eventbus.MainActivityBackPressEvent;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_main.ui.guide.GuideActivity;
import cn.lanmevio.module_main.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's rules: the tab it opens on, the message tab reached from home, back, the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /** What the main screen posts to the tab pages. */
    public static class Posted {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(MainActivityBackPressEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(HomeMessageCountChangeEvent event) {
            // Only the total is kept, so the list reads as plain numbers such as [120, 0].
            events.add(event.getTotal());
        }
    }

    private final Posted posted = new Posted();
    private MainActivity main;

    @Before
    public void openMainScreenOnMyTab() throws Exception {
        // Registered before the screen starts, so events posted while it is created are captured
        // too.
        EventBus.getDefault().register(posted);
        // The type extra picks the tab the screen opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", MainActivity.TAB_MY);
        main = StartDriver.start(intent);
    }

    @After
    public void close() {
        // Without this, the instance would stay on the process-wide default bus and receive the
        // next test's events.
        EventBus.getDefault().unregister(posted);
    }

    @Test
    public void messagesOpenedFromHomeGoBackHomeAndTwoBackPressesLeave() {
        assertEquals(MainActivity.TAB_MY, main.currentTab);
        assertTrue(main.tabViews[MainActivity.TAB_MY].isSelected());

        // The message-click event from home switches to the message tab.
        EventBus.getDefault().post(new HomeClickEvent("onMessageClick"));
        assertEquals(MainActivity.TAB_MESSAGE, main.currentTab);
        // Back from the message tab goes to home instead of leaving, and posts exactly one
        // back-press event.
        main.onBackPressed();
        assertEquals(MainActivity.TAB_HOME, main.currentTab);
        // (the home page, shown again, also posts its unread count)
        assertEquals(1, posted.events.stream().filter(event -> event instanceof MainActivityBackPressEvent).count());
        assertFalse(main.isFinishing());

        // From home, the first back press only shows the exit toast; the second one finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", StartDriver.toast("再按一次退出程序"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedTheScreenKeepsOnePageATabAndTheFindTabListsItsHouses() {
        ActivityController<MainActivity> screen = StartDriver.track(Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", MainActivity.TAB_HOME)).setup());
        // The condition is never true, so this just runs the main looper through 3 s of its clock,
        // letting the home tab settle before the switch.
        StartDriver.waitFor(() -> false, 3000);
        screen.get().tabViews[MainActivity.TAB_FAST].performClick();
        // The find tab's content shows 区域 once its page has loaded.
        assertTrue(StartDriver.waitFor(() -> StartDriver.texts(screen.get().findViewById(R.id.main_content)).contains("区域")));

        // a rotation: the tab and the pages the fragment manager restores are shown again, none made twice
        screen.recreate();
        MainActivity again = screen.get();
        assertEquals(MainActivity.TAB_FAST, again.currentTab);
        // Counts only fragments tagged with a tab path: two, for the home and find tabs visited
        // before the rotation; a page made twice would raise the count.
        assertEquals(2, again.getSupportFragmentManager().getFragments().stream()
                .filter(page -> Arrays.asList(MainActivity.TAB_PATHS).contains(page.getTag())).count());
        assertTrue(StartDriver.waitFor(() -> StartDriver.texts(again.findViewById(R.id.main_content)).contains("区域")));
    }

    @Test
    public void theGuideOfAFirstStartOpensOnceThroughARotation() {
        ActivityController<MainActivity> screen = StartDriver.track(Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isFirst", true)).setup());
        // With isFirst set, setup starts the guide straight away.
        assertEquals(GuideActivity.class.getName(), StartDriver.next().getComponent().getClassName());
        screen.recreate();
        // Nothing starts within a second after recreation, so the guide is not opened again.
        assertNull(StartDriver.nextStarted(1000));
    }

    @Test
    public void unreadCountShowsOnTheMessageTabAndReachesHome() {
        EventBus.getDefault().post(new MessageCountEvent(120));
        assertEquals(View.VISIBLE, main.messageBadge.getVisibility());
        // A count above 99 is capped in the badge: 120 shows as 99+, and 0 hides it.
        assertEquals("99+", main.messageBadge.getText().toString());
        EventBus.getDefault().post(new MessageCountEvent(0));
        assertEquals(View.GONE, main.messageBadge.getVisibility());
        // Each count is passed on to home in order, with its own total, as a
        // HomeMessageCountChangeEvent.
        assertEquals("[120, 0]", posted.events.toString());
    }
}

package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.start;

import android.app.Activity;
import android.content.Intent;

import cn.lanmevio.common.utils.push.JPushJumpActivity;
import cn.lanmevio.module_main.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the agent's tools the way the app gets to them. */
final class AgentTools {

    /** The agent user of login.json (agent 501, 王敏). */
    static final String AGENT_PHONE = "13800000501";

    private AgentTools() {
    }

    /**
     * A tapped push naming the screen's route: the push lands on the main screen, which opens the
     * route; the main screen is closed again after.
     */
    static <T extends Activity> T viaPush(String path) throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), JPushJumpActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"push_type\":1,\"id\":0,\"url\":\"" + path + "\"}}");
        Robolectric.buildActivity(JPushJumpActivity.class, push).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next()).setup();
        Intent screen = next();
        main.pause().stop().destroy();
        return start(screen);
    }

}

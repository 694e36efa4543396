package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_my.controller.Account.next;
import static cn.lanmevio.module_my.controller.Account.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.push.JPushJumpActivity;
import cn.lanmevio.module_main.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the agent's tools the way the app gets to them, and reaches into their lists. */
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

    /** Lays the list out at phone width, every row; the row at position. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

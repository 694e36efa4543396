package cn.lanmevio.module_my.controller;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_main.ui.main.MainActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** The My tab as the app shows it: the main screen opened on its fifth tab, and what its taps open. */
final class MyTab {

    private MyTab() {
    }

    /** The main screen on the 我的 tab (its controller, to pause and resume it as the user comes back to it). */
    static ActivityController<MainActivity> main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", MainActivity.TAB_MY);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static MyNewFragment page(ActivityController<MainActivity> main) {
        return (MyNewFragment) main.get().fragments[MainActivity.TAB_MY];
    }

    /**
     * A route of another part whose screen is not in this build yet gets a stand-in entry (a plain
     * activity), so the app's navigation to it still starts an intent to check.
     */
    @SuppressWarnings("unchecked")
    static void standIn(String path) throws Exception {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException notInThisBuild) {
            java.lang.reflect.Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            ((Map<String, RouteMeta>) routes.get(null)).put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class,
                    path.toLowerCase(), postcard.getGroup(), null, -1, Integer.MIN_VALUE));
        }
    }

    /** The texts a screen shows: every visible TextView under root, in layout order. */
    static java.util.List<String> texts(View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().length() > 0) {
            texts.add(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the cell at position of a grid (its whole cell, as a finger does). */
    static void tapCell(RecyclerView grid, int position) {
        unnamed.LoginManager.getInstance().prepare();
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(cell.performClick());
    }
}

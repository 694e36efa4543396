package cn.lanmevio.module_my.controller;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The My tab as the app shows it: the main screen opened on its fifth tab, and what its taps open. */
final class MyTab {

    private MyTab() {
    }

    /** The main screen on the 我的 tab (its controller, to pause and resume it as the user comes back to it). */
    static ActivityController<MainActivity> main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", MainActivity.TAB_MY);
        return StartDriver.track(Robolectric.buildActivity(MainActivity.class, intent)).setup();
    }

    static MyNewFragment page(ActivityController<MainActivity> main) {
        return (MyNewFragment) main.get().fragments[MainActivity.TAB_MY];
    }

    /** Taps the cell at position of a grid (its whole cell, as a finger does). */
    static void tapCell(RecyclerView grid, int position) {
        unnamed.LoginManager.getInstance().prepare();
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(cell.performClick());
    }
}

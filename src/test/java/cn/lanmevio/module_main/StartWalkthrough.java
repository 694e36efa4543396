/*
 * Walks one scripted first start and records it. Each show() idles the main looper and prints the
 * texts on screen, or under one view, plus those of a dialog over it. It then draws the window
 * into a numbered PNG, with any dialog dimmed in and centred on top. The steps run in a fixed
 * order because each one reads the screen the last one left: consent, the guide's pages, the help
 * page when its route exists, then every main tab. No outcome is asserted, so a missing route or a
 * slow screen still yields its shot.
 */
package cn.lanmevio.module_main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_main.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;

import unnamed.UserSessionStore;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The start command (README): starts the app from its manifest (application, launcher) against
 * the backend stand-in and walks a first start: splash and privacy consent, the guide, the main
 * screen and each of its tabs. It prints what each screen shows and saves a PNG of each under
 * target/start/. Not part of the default test run (app/pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartWalkthrough {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * Output goes to target/start unless the hhfp.target system property names another base
     * directory.
     */
    private final File out = new File(System.getProperty("hhfp.target", "target"), "start");
    /**
     * show() increments this before use, so the first file is numbered 01 and the files sort in
     * the order the steps ran.
     */
    private int shot;

    @Test
    public void walkFirstStart() throws Exception {
        out.mkdirs();
        Activity splash = StartDriver.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("splash", "splash: privacy consent", splash, privacy, null);

        say("tap 同意: session, update check, then the main screen");
        privacy.findViewById(R.id.id_privacy_dialog_close_btn).performClick();
        Intent main = StartDriver.nextStarted(20000);
        say("session " + UserSessionStore.getSessionKey(splash) + "; started " + main.getComponent().getShortClassName() + " " + main.getExtras());
        MainActivity mainActivity = StartDriver.start(main);

        // MainActivity starts the guide on a first start, so the guide is the next intent once the
        // main screen is running.
        Activity guide = StartDriver.start(StartDriver.nextStarted(5000));
        ViewPager pager = guide.findViewById(R.id.viewPager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            // Idling lets the pager attach the new page before its view is read and drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            show("guide-" + (page + 1), "guide page " + (page + 1), guide, null, shown);
        }
        say("tap 立即体验: the help-find page (/my/helpHouse), and the guide closes");
        guide.findViewById(R.id.helpImage).performClick();
        // The intent is read directly from the shadow without waiting; null means the route
        // started nothing.
        Intent help = shadowOf(guide.getApplication()).getNextStartedActivity();
        say(help != null ? "started " + help.getComponent().getShortClassName() : "/my/helpHouse is not in the build yet");
        say("guide finished: " + guide.isFinishing());
        if (help != null) {
            Activity helpPage = StartDriver.start(help);
            // The result of the wait is ignored, so the shot is taken even if the area name never
            // appears.
            StartDriver.waitFor(() -> StartDriver.texts(helpPage.getWindow().getDecorView()).contains("东城"), 5000);
            show("help-house", "help-find page, the guide's interests (type 1)", helpPage, null, null);
        }

        for (int tab = 0; tab < MainActivity.TAB_PATHS.length; tab++) {
            mainActivity.tabViews[tab].performClick();
            // A condition that never holds turns this into a fixed pause for the tab to load.
            StartDriver.waitFor(() -> false, 1500);
            if (tab == MainActivity.TAB_FAST) {
                // its house list asks for the filter menus' options first, then for the houses: until a price shows
                StartDriver.waitFor(() -> StartDriver.texts(mainActivity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("万")));
            }
            // A tab with no fragment is reported as empty instead of failing the walk.
            String page = mainActivity.fragments[tab] != null ? mainActivity.fragments[tab].getClass().getSimpleName()
                    : "empty: " + MainActivity.TAB_PATHS[tab] + " is not in the build yet";
            show("main-tab-" + (tab + 1), "main screen, tab " + (tab + 1) + " (" + page + ")", mainActivity, null, null);
        }
    }

    private void say(String line) {
        System.out.println("   " + line);
    }

    /**
     * Prints the texts the screen shows (those under part, when given; those of a dialog over it)
     * and saves a PNG of it as NN-name.png.
     */
    private void show(String name, String title, Activity activity, Dialog dialog, View part) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Texts come from the given part, otherwise from the whole window, and a dialog's texts
        // are added after them.
        List<String> texts = StartDriver.texts(part != null ? part : screen);
        if (dialog != null) {
            texts.addAll(StartDriver.texts(dialog.getWindow().getDecorView()));
        }
        // The counter is padded to two digits: shot 3 named guide-2 gives 03-guide-2.png.
        File png = new File(out, String.format("%02d-%s.png", ++shot, name));
        System.out.println("== " + title + " (target/start/" + png.getName() + ")");
        for (String text : texts) {
            System.out.println("   | " + text.replace("\n", " "));
        }
        // The bitmap takes the window's laid-out size in pixels, and the dialog is later drawn
        // onto the same canvas.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            // The canvas is shifted by half the size difference to centre the dialog: a 720 by
            // 1280 window and a 600 by 400 dialog move it by (60, 440).
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream file = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }
}

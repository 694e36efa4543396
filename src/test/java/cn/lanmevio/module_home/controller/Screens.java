package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.lanmevio.module_main.StartDriver;

/** The calculators' pages and the texts they come to show, against the backend stand-in's answers. */
final class Screens {

    private Screens() {
    }

    /** The pager's page at position once it is there. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity activity, int position) {
        Fragment[] page = new Fragment[1];
        StartDriver.waitFor(() -> (page[0] = activity.getSupportFragmentManager().findFragmentByTag("f" + position)) != null && page[0].getView() != null);
        assertNotNull("no page " + position, page[0]);
        return (T) page[0];
    }

    /** Waits until the view shows text; what it shows. */
    static String shows(TextView view, String text) {
        StartDriver.waitFor(() -> text.contentEquals(view.getText()));
        return view.getText().toString();
    }
}

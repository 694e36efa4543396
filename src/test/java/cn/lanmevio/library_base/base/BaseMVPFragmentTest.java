/*
 * Checks, under Robolectric, the two rules BaseMVPFragment gives its subclasses. The presenter
 * holds the fragment as its view from the time it is added until it is removed. loadData runs on
 * the first show, not when the fragment is added already hidden, and not again when it is shown
 * again later. It runs once more when detach and attach give the fragment a new view. One Page on
 * a bare FragmentActivity goes through a chain of transactions, each committed with commitNow so
 * every assert sees the finished state.
 */
package cn.lanmevio.library_base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BasePresenter;

/** The rules the MVP screens rest on: the presenter's view follows the fragment, and data loads once, when shown. */
@RunWith(RobolectricTestRunner.class)
public class BaseMVPFragmentTest {

    /**
     * Smallest concrete screen: a plain presenter, an empty FrameLayout as its view, and a counter
     * instead of real loading.
     */
    public static class Page extends BaseMVPFragment<Page, BasePresenter<Page>> {
        /**
         * Number of loadData runs so far; the test reads it after each transaction.
         */
        int loads;

        @Override
        public BasePresenter<Page> createPresenter() {
            return new BasePresenter<>();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void loadData() {
            loads++;
        }
    }

    @Test
    public void presenterFollowsTheFragmentAndDataLoadsOnceWhenShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Added and hidden in one transaction, so it is never visible before the first show.
        Page hidden = new Page();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, hidden).hide(hidden).commitNow();
        // The presenter already has the fragment as its view, though nothing has been shown and
        // nothing has loaded.
        assertSame(hidden, hidden.presenter.getView());
        assertEquals(0, hidden.loads);

        activity.getSupportFragmentManager().beginTransaction().show(hidden).commitNow();
        assertEquals(1, hidden.loads);
        activity.getSupportFragmentManager().beginTransaction().hide(hidden).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(hidden).commitNow();
        // Hiding and showing the same view again leaves the count at 1.
        assertEquals(1, hidden.loads);

        // A new view loads again.
        activity.getSupportFragmentManager().beginTransaction().detach(hidden).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(hidden).commitNow();
        assertEquals(2, hidden.loads);

        // Kept before removal so the presenter can still be checked after the fragment lets go of
        // it.
        BasePresenter<Page> presenter = hidden.presenter;
        activity.getSupportFragmentManager().beginTransaction().remove(hidden).commitNow();
        assertNull(presenter.getView());
    }
}

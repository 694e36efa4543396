/*
 * Robolectric tests of a community picker that returns its choice to the caller as a result
 * intent. Typing in the search box fills the adapter. Tapping a row finishes with RESULT_OK and
 * the community's id, name and price fields. Pressing done on a name with no match finishes with
 * an empty id and the typed name.
 */
package cn.lanmevio.module_fast.controller;

import static cn.lanmevio.module_main.StartDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.lanmevio.module_main.StartDriver;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The disposal form's community picker (/fast/disposalCommunity): a community found by name, or the name typed. */
@RunWith(RobolectricTestRunner.class)
public class DisposalCommunityTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private DisposalCommunityActivity picker;

    @Before
    public void open() throws ClassNotFoundException {
        picker = StartDriver.open("/fast/disposalCommunity");
    }

    @Test
    public void aCommunityFoundByNameIsHandedBackWithItsPrice() {
        picker.textSearch.setText("金融街");
        // Results arrive after the text changes, hence the wait before reading the first row.
        assertTrue(StartDriver.waitFor(() -> picker.adapter.getItemCount() > 0));
        assertEquals("金融街花园", picker.adapter.items.get(0).title);
        tap(picker.recyclerView, 0);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("3105", result.getStringExtra("id"));
        assertEquals("金融街花园", result.getStringExtra("name"));
        assertEquals("92000", result.getStringExtra("community_price"));
        // getIntExtra falls back to 0, so only an extra actually set to 1 passes.
        assertEquals(1, result.getIntExtra("community_price_type", 0));
    }

    @Test
    public void aNameNotFoundIsHandedBackAsTyped() {
        picker.textSearch.setText("无此小区");
        // Sending IME_ACTION_DONE from the search box finishes with the typed text.
        picker.textSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The id is an empty string, not a missing extra.
        assertEquals("", result.getStringExtra("id"));
        assertEquals("无此小区", result.getStringExtra("name"));
    }
}

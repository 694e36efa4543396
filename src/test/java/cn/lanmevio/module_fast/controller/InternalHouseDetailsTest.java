package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The inside page of a house (opened by "/fast/InternalHouseDetailsList" with the extras the VR list
 * gives it): the house, its due diligence items and records, and a record deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalHouseDetailsTest {

    @Before
    public void setUp() {
        DetailsScreens.routes();
    }

    @After
    public void tearDown() {
        DetailsScreens.closeAll();
    }

    @Test
    public void theHouseItsItemsAndARecordDeleted() throws Exception {
        DetailsScreens.signIn("13900000021");
        InternalHouseDetailsActivity page = DetailsScreens.open(ARouter.getInstance().build("/fast/InternalHouseDetailsList")
                .withLong("id", 1001L).withLong("parentId", 0L));
        assertTrue(DetailsScreens.waitFor(() -> page.detailsBean != null));
        assertEquals("和平里小区 3室2厅 南北通透", page.titleView.titleText.getText().toString());
        assertTrue(DetailsScreens.waitFor(() -> page.surveyAllView.adapter.getItemCount() == 4));
        assertTrue(DetailsScreens.waitFor(() -> DetailsScreens.withText(page.surveyContentView, "房屋空置，装修完好") != null));

        // the record's delete, confirmed: the items and records come again without it
        View record = DetailsScreens.withText(page.surveyContentView, "房屋空置，装修完好");
        View delete = DetailsScreens.withText((View) record.getParent(), "删除");
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        DetailsScreens.withText(confirm.getWindow().getDecorView(), "确认").performClick();
        assertTrue(DetailsScreens.waitFor(() -> DetailsScreens.withText(page.surveyContentView, "房屋空置，装修完好") == null));
    }
}

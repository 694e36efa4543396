package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.lanmevio.module_fast.widget.InternalHouseDetailsSurveyChildView;
import cn.lanmevio.module_main.StartDriver;
import android.app.Dialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The inside page of a house (opened by "/fast/InternalHouseDetailsList" with the extras the VR list
 * gives it): the house, its due diligence items and records, and a record deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalHouseDetailsTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void theHouseItsItemsAndARecordDeleted() throws Exception {
        StartDriver.signInAtBackend("13900000021");
        InternalHouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/InternalHouseDetailsList")
                .withLong("id", 1001L).withLong("parentId", 0L));
        assertTrue(StartDriver.waitFor(() -> page.detailsBean != null));
        assertEquals("和平里小区 3室2厅 南北通透", page.titleView.titleText.getText().toString());
        // the bond is the house's own, never "null万"
        assertTrue(StartDriver.texts(page.auctionView).contains("42万"));
        // 限购 and 保证金截止 have their values (the bond due before the start); 1001's state is that of its times: ended, 已流拍
        String start = page.auctionView.startTimeView.getText().toString(), end = page.auctionView.endTimeView.getText().toString();
        String bond = page.auctionView.bondTimeView.getText().toString();
        assertEquals("是", page.auctionView.limitView.getText().toString());
        assertTrue(!bond.isEmpty() && bond.compareTo(start) < 0);
        assertTrue(end.compareTo(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))) < 0);
        assertEquals("已流拍", page.auctionView.statusView.getText().toString());
        assertTrue(StartDriver.waitFor(() -> page.surveyAllView.adapter.getItemCount() == 4));
        assertTrue(StartDriver.waitFor(() -> StartDriver.withText(page.surveyContentView, "物业费欠缴6800元，水电燃气无欠费") != null));
        // 来源 the institution as the other houses', its records dated with the day (5 days back)
        assertEquals("东城区人民法院", page.auctionView.sourceView.getText().toString());
        assertTrue(StartDriver.withText(page.surveyContentView, java.time.LocalDate.now().minusDays(5) + " 09:30") != null);

        // the record's delete, confirmed: the items and records come again without it
        View record = StartDriver.withText(page.surveyContentView, "物业费欠缴6800元，水电燃气无欠费");
        View delete = StartDriver.withText((View) record.getParent(), "删除");
        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        StartDriver.withText(confirm.getWindow().getDecorView(), "确认").performClick();
        assertTrue(StartDriver.waitFor(() -> StartDriver.withText(page.surveyContentView, "物业费欠缴6800元，水电燃气无欠费") == null));
    }

    @Test
    public void anotherVrHouseShowsItsOwnFactsAndKindsAndARecordWrittenForIt() throws Exception {
        StartDriver.signIn("13800000501");
        InternalHouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/InternalHouseDetailsList")
                .withLong("id", 1005L).withLong("parentId", 0L));
        assertTrue(StartDriver.waitFor(() -> page.detailsBean != null));
        // 1005's facts, source and state (under way: started, not ended) and the bond due before the start
        assertEquals("湖滨一号 3室1厅 湖景", page.titleView.titleText.getText().toString());
        assertTrue(StartDriver.texts(page.auctionView).containsAll(java.util.List.of("38万", "南湖资产管理公司", "正在拍卖")));
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        String start = page.auctionView.startTimeView.getText().toString(), end = page.auctionView.endTimeView.getText().toString();
        assertTrue(start.compareTo(now) < 0 && end.compareTo(now) > 0 && page.auctionView.bondTimeView.getText().toString().compareTo(start) < 0);
        assertTrue(StartDriver.waitFor(() -> page.surveyAllView.adapter.getItemCount() == 4));

        // a 产权性质 record written for it shows under 产权性质
        InternalHouseDetailsSurveyChildView kind = page.surveyContentView.childItem4;
        assertTrue(StartDriver.waitFor(() -> kind.surveyBean != null));
        assertEquals("产权性质", kind.titleNameView.getText().toString());
        DueDiligenceTest.writeRecord(page, kind, "商品房，产权清晰");
        assertTrue(StartDriver.waitFor(() -> StartDriver.withText(kind.contentList, "商品房，产权清晰") != null));
    }

    @Test
    public void theTitleBarsBackButtonShowsAtTheTopAndClosesThePage() throws Exception {
        InternalHouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/InternalHouseDetailsList")
                .withLong("id", 1001L).withLong("parentId", 0L));
        assertTrue(StartDriver.waitFor(() -> page.detailsBean != null));
        // within the 48dp bar at the top
        View back = page.titleView.backButton;
        int[] at = new int[2];
        back.getLocationOnScreen(at);
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0
                && at[1] + back.getHeight() <= 48 * page.getResources().getDisplayMetrics().density);
        // over the picture: the title bar's top is the banner's
        int[] title = new int[2], banner = new int[2];
        page.titleView.getLocationOnScreen(title);
        page.pictureBanner.getLocationOnScreen(banner);
        assertEquals(banner[1], title[1]);
        StartDriver.tap(back);
        assertTrue(page.isFinishing());
    }
}

package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.lanmevio.module_main.StartDriver;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The assets home as the home page's entrance opens it (/fast/badAssetsHome): the recommended
 * assets, the advisers' videos and the hot assets from the backend stand-in, paging on to the end;
 * an asset opens its details; the introduction; 委托处置 leaves a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class BadAssetsHomeTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void theHomeShowsItsSectionsAndPagesThroughTheHotAssets() throws Exception {
        BadAssetsHomeActivity home = StartDriver.open("/fast/badAssetsHome");
        assertTrue(StartDriver.waitFor(() -> home.assetsListView.adapter.getItemCount() == 10));
        assertTrue(StartDriver.waitFor(() -> home.promotionView.getVisibility() == View.VISIBLE));
        assertEquals(4, home.promotionView.precisionAdapter.getItemCount());
        // the card's rate says what it is, as the details page does
        java.util.List<String> card = StartDriver.texts(StartDriver.row(home.promotionView.precisionList, 0));
        assertTrue(card.toString(), card.stream().anyMatch(t -> t.startsWith("预估回报率 ")));
        assertEquals(2, home.adviserView.videoAdapter.getItemCount());
        assertEquals(View.GONE, home.endLayout.getVisibility());
        // 咨询 reads on the red header and on the white one after scrolling: dark on its own light box
        assertNotNull(home.consultLayout.getBackground());
        assertEquals(0xFF333333, ((android.widget.TextView) StartDriver.withText(home.consultLayout, "咨询")).getCurrentTextColor());
        // scrolled past the header (the scroll listener is set 200 ms on), the white title bar covers the screen
        // from its top, the title layout's status bar padding too
        StartDriver.waitFor(() -> false, 300);
        home.scrollView.scrollTo(0, home.topLayout.getBottom());
        int[] bar = new int[2];
        home.titleBackground.getLocationOnScreen(bar);
        assertEquals(1f, home.titleBackground.getAlpha(), 0f);
        assertTrue(home.top01Layout.getPaddingTop() > 0);
        assertEquals(0, bar[1]);
        assertEquals(home.top01Layout.getHeight(), home.titleBackground.getHeight());

        home.onLoadMore(home.refreshLayout);
        assertTrue(StartDriver.waitFor(() -> home.assetsListView.adapter.getItemCount() == 14));
        assertEquals(View.VISIBLE, home.endLayout.getVisibility());

        StartDriver.tap(StartDriver.row(home.assetsListView.recyclerView, 0).findViewById(unnamed.R.id.ll_container));
        Intent details = StartDriver.next();
        assertEquals(BadAssetsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(home.assetsListView.adapter.items.get(0).id_code, details.getStringExtra("id_code"));
    }

    @Test
    public void theInvestmentPicturesOpenTheIntroductionWhichLeadsToTheLists() throws Exception {
        BadAssetsHomeActivity home = StartDriver.open("/fast/badAssetsHome");
        assertTrue(StartDriver.waitFor(() -> home.homeData != null));
        StartDriver.tap(home.investmentView.chanceImage2);
        BadAssetsIntroduceActivity intro = StartDriver.start(StartDriver.next());
        assertTrue(StartDriver.waitFor(() -> "一分钟了解不良资产".contentEquals(intro.imageTitle.getText())));
        assertEquals("不良资产投资", intro.titleText.getText().toString());
        StartDriver.tap(intro.consultButton);
        assertEquals(BadAssetsMainActivity.class.getName(), StartDriver.next().getComponent().getClassName());
    }

    @Test
    public void entrustingTakesANewPhoneWithItsCode() throws Exception {
        BadAssetsHomeActivity home = StartDriver.open("/fast/badAssetsHome");
        StartDriver.tap(home.consultButton);
        unnamed.PhoneInputDialog dialog = home.entrustDialog;
        assertEquals("委托处置", dialog.titleText.getText().toString());
        assertEquals(View.VISIBLE, dialog.phoneLayout.getVisibility());
        // 获取验证码 grey while disabled (no phone, a short one), red once a valid phone enables it
        assertEquals(0xFF999999, dialog.sendCodeButton.getCurrentTextColor());
        dialog.phoneEdit.setText("1380000");
        assertEquals(0xFF999999, dialog.sendCodeButton.getCurrentTextColor());
        StartDriver.tap(dialog.confirmButton);
        assertEquals("请输入正确手机号", StartDriver.toast("请输入正确手机号"));

        dialog.phoneEdit.setText("13800000888");
        assertEquals(0xFFE4393C, dialog.sendCodeButton.getCurrentTextColor());
        StartDriver.tap(dialog.sendCodeButton);
        dialog.codeEdit.setText(StartDriver.sms("13800000888"));
        StartDriver.tap(dialog.confirmButton);
        assertTrue(StartDriver.waitFor(() -> !dialog.dialog.isShowing()));
        assertEquals("提交成功", StartDriver.toast("提交成功"));
    }
}

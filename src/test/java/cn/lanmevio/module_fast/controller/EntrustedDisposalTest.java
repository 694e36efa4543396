package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.lanmevio.module_main.StartDriver;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Entrusted disposal as the discount houses' pages open it (/fast/entrustedDisposal with
 * comeRoute): the community picked, the area typed, the expected price set on its page against the
 * backend stand-in's reference price, the phone verified by SMS code; what the form refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustedDisposalTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void aFilledFormWithAVerifiedPhoneIsSubmitted() throws Exception {
        EntrustedDisposalActivity form = StartDriver.open(ARouter.getInstance().build("/fast/entrustedDisposal").withInt("comeRoute", 1));
        assertTrue(StartDriver.waitFor(() -> form.imageAdapter.getItemCount() == 3));
        StartDriver.tap(form.helpButton);
        assertEquals(View.VISIBLE, form.tipsLayout.getVisibility());
        StartDriver.tap(form.closeTipsButton);
        assertEquals(View.VISIBLE, form.codeLoginLayout.getVisibility());
        assertFalse(form.submitButton.isEnabled());

        // the price needs the community and the area first
        StartDriver.tap(form.priceText);
        assertEquals("请输入小区名称和面积", StartDriver.toast("请输入小区名称和面积"));
        Intent community = new Intent().putExtra("id", "3001").putExtra("name", "望京花园")
                .putExtra("community_price", "52000").putExtra("community_price_type", 1);
        form.onActivityResult(EntrustedDisposalActivity.COMMUNITY_REQUEST_CODE, Activity.RESULT_OK, community);
        assertEquals("望京花园", form.communityText.getText().toString());
        form.areaEdit.setText(".5");
        assertEquals("0.5", form.areaEdit.getText().toString());
        form.areaEdit.setText("89.567");
        assertEquals("89.56", form.areaEdit.getText().toString());

        // the price page: the community's price and the reference total; a price above 0 comes back
        StartDriver.tap(form.priceText);
        Intent pricePage = StartDriver.next();
        DisposalPriceActivity price = StartDriver.start(pricePage);
        assertEquals("52000", price.houseTradingPriceText.getText().toString());
        assertTrue(StartDriver.waitFor(() -> "465.71万".contentEquals(price.priceValue.getText())));
        price.priceEdit.setText("0");
        StartDriver.tap(price.confirmButton);
        assertFalse(price.isFinishing());
        price.priceEdit.setText("450");
        StartDriver.tap(price.confirmButton);
        assertTrue(price.isFinishing());
        shadowOf(form).receiveResult(pricePage, shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());
        assertEquals("450", form.priceText.getText().toString());

        // 获取验证码 grey while no valid phone enables it, then red
        assertEquals(0xFF999999, form.sendCodeButton.getCurrentTextColor());
        form.phoneEdit.setText("13800000777");
        assertEquals(0xFFE4393C, form.sendCodeButton.getCurrentTextColor());
        StartDriver.tap(form.sendCodeButton);
        form.codeEdit.setText("00000");
        assertTrue(form.submitButton.isEnabled());
        StartDriver.tap(form.submitButton);
        assertEquals("验证码错误", StartDriver.toast("验证码错误"));
        form.codeEdit.setText(StartDriver.sms("13800000777"));
        StartDriver.tap(form.submitButton);
        assertTrue(StartDriver.waitFor(form::isFinishing));
        assertEquals("提交成功", StartDriver.toast("提交成功"));
    }
}

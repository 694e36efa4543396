/*
 * Covers two small views inside a bare AppCompatActivity, with a plain Application so the app's
 * own setup does not run. The agent-bar test records every listener call into events and asserts
 * the whole sequence once at the end, so taps that must do nothing show up as absences. The
 * consent test reads the agreement text's clickable spans. It then checks that the second one
 * opens AgreementWebActivity with the policy's title.
 */
package cn.lanmevio.library_widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.lanmevio.common.view.PrivacyCheckLayout;
import cn.lanmevio.common.web.AgreementWebActivity;
import cn.lanmevio.library_widget.bean.HouseDetailsAgentListBean;
import cn.lanmevio.library_widget.bean.HouseDetailsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The house details' agent bar and the consent line with its agreement links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Listener calls in order; JUnit makes a new instance per test, so each test starts with an
     * empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void agentBarNeedsAnAgentForAgentAndPhoneTapsAndSwitchesToTheFixedLineOffline() {
        HouseDetailsBottomView bar = new HouseDetailsBottomView(activity);
        bar.setOnViewListener(new HouseDetailsBottomView.ViewListener() {
            public void onDetailsClick() { events.add("details"); }
            public void onChatClick() { events.add("chat"); }
            public void onCallClick() { events.add("call"); }
            public void onAgentClick(HouseDetailsAgentListBean agent) { events.add("agent " + agent.full_name); }
            public void onPhoneClick(HouseDetailsAgentListBean agent) { events.add("phone " + agent.full_name); }
        });
        HouseDetailsBean.FixedContactBean line = new HouseDetailsBean.FixedContactBean();
        line.title = "客服热线";
        line.four_zero_zero = "4000000000";
        // With no agent, only the fixed line is bound: the content and phone taps report nothing
        // and only chat does, which is why the final list opens with chat alone.
        bar.bindAgent(null, line);
        bar.contentLayout.performClick();
        bar.phoneButton.performClick();
        bar.chatButton.performClick();
        // The call label joins its prefix with the fixed line's number.
        assertEquals("拨打 4000000000", bar.callView.getText().toString());

        HouseDetailsAgentListBean agent = new HouseDetailsAgentListBean();
        agent.full_name = "王敏";
        agent.haopinglv = "985";
        bar.bindAgent(agent, null);
        // The rating string 985 is shown as 98.5%.
        assertEquals("满意度98.5%", bar.scoreView.getText().toString());
        bar.contentLayout.performClick();
        bar.phoneButton.performClick();
        bar.detailsButton.performClick();
        // Turning chat mode off swaps the online layout for the offline one, where callView
        // reports the call event.
        bar.setChatMode(false);
        assertEquals(View.GONE, bar.onlineLayout.getVisibility());
        assertEquals(View.VISIBLE, bar.offlineLayout.getVisibility());
        bar.callView.performClick();
        assertEquals(Arrays.asList("chat", "agent 王敏", "phone 王敏", "details", "call"), events);
    }

    @Test
    public void consentTogglesAndTheLinksOpenTheAgreements() {
        PrivacyCheckLayout consent = new PrivacyCheckLayout(activity, null);
        // Empty arguments still give the full text naming both agreements.
        consent.setAgreementText("", "", "");
        assertEquals("我已阅读并同意《示例平台用户服务协议》和《示例平台隐私政策》", consent.agreementText.getText().toString());
        consent.checkImage.performClick();
        assertTrue(consent.isChecked());
        // Each tap on the check image flips the state.
        consent.checkImage.performClick();
        assertFalse(consent.isChecked());

        Spanned text = (Spanned) consent.agreementText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // One clickable span per agreement, in text order; the second spans the policy name
        // together with its brackets.
        assertEquals(2, links.length);
        assertEquals("《示例平台隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(consent.agreementText);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementWebActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen's title extra is the policy name without the brackets.
        assertEquals("示例平台隐私政策", opened.getStringExtra(AgreementWebActivity.EXTRA_WEB_TITLE));
    }
}

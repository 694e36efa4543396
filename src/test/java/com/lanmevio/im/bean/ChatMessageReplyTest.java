/*
 * Checks that the reply the app builds for a received IM message carries that message's seq,
 * random and timestamp. The test initialises the IM manager, logs a user in, registers an advanced
 * message listener, delivers a custom one-to-one message from an agent, and idles the main looper
 * so the listener runs. The JSON from SendMessageParamsBean2.getChangePhoneData is then read down
 * to customerData.Data and compared with the message field by field.
 */
package com.lanmevio.im.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** An agent's message reaches the chat's listener, and the app's answer to it names that message. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageReplyTest {

    @Test
    public void answerToAReceivedMessageCarriesItsSeqRandomAndTime() {
        V2TIMManager im = V2TIMManager.getInstance();
        im.initSDK(RuntimeEnvironment.getApplication(), 0, new V2TIMSDKConfig());
        im.login("userp_7", "sig", null);
        // A one-element array lets the anonymous listener store the message it receives.
        V2TIMMessage[] received = new V2TIMMessage[1];
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                received[0] = msg;
            }
        });
        V2TIMManager.getMessageManager().deliverC2CCustomMessage("agent_3", "userp_7",
                "{\"MsgType\":4}".getBytes(StandardCharsets.UTF_8));
        // The listener is called through the main looper; idling it runs the pending callback
        // before the assertions read received[0].
        shadowOf(Looper.getMainLooper()).idle();

        V2TIMMessage msg = received[0];
        assertNotNull(msg);
        assertEquals("agent_3", msg.getUserID());
        JsonObject data = JsonParser.parseString(SendMessageParamsBean2.getChangePhoneData("u1", "userp_7", "agent_3", "k1", msg))
                .getAsJsonObject().getAsJsonObject("customerData").getAsJsonObject("Data");
        assertEquals(msg.getSeq(), data.get("seq").getAsLong());
        assertEquals(msg.getRandom(), data.get("random").getAsLong());
        assertEquals(msg.getTimestamp(), data.get("msgTime").getAsLong());
    }
}

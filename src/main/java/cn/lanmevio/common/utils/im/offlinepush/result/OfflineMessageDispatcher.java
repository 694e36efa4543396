package cn.lanmevio.common.utils.im.offlinepush.result;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 解析离线推送：the IM push puts its payload into the notification's intent as the JSON extra "ext"
 * ({"entity":{...}}); this reads the message out of it, or gives null when there is none.
 */
public class OfflineMessageDispatcher {

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        if (intent == null) {
            return null;
        }
        String ext = intent.getStringExtra("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            OfflineMessageContainerBean container = new Gson().fromJson(ext, OfflineMessageContainerBean.class);
            return container == null ? null : container.entity;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}

/*
 * Stands in for Huawei push's message (com.huawei.hms.push.RemoteMessage), which no registry here serves.
 */
package com.huawei.hms.push;

public class RemoteMessage {

    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RemoteMessage{" + data + "}";
    }
}

/*
 * Listens for connectivity broadcasts and posts a NetworkChangeEvent on the default EventBus
 * whenever a network is connected.
 */
package cn.lanmevio.common.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.lanmevio.common.utils.eventbus.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化广播：连上网络时发出 NetworkChangeEvent
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A disconnect, or no active network, posts nothing, so subscribers only hear about
        // reconnections.
        if (info != null && info.isConnected()) {
            EventBus.getDefault().post(new NetworkChangeEvent());
        }
    }
}

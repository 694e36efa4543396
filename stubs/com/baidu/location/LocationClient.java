/*
 * Stands in for Baidu location SDK's client (com.baidu.location.LocationClient), which no registry serves. The
 * device here is a setting: the system property "hhfp.location", else the application's manifest meta-data of
 * that name, in the form "latitude,longitude[,description]". start() hands a fix from it to every registered
 * listener on the main thread, once or every scan span until stop(); with no setting the listeners get null (no
 * fix). Like the SDK, it refuses to be made before the privacy consent.
 */
package com.baidu.location;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    public static final String SETTING = "hhfp.location";

    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = read();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.onceLocation || option.scanSpan < 1000) {
                started = false;
            } else {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy agreement not accepted: call setAgreePrivacy first");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void restart() {
        stop();
        start();
    }

    private BDLocation read() {
        String setting = System.getProperty(SETTING);
        if (setting == null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                setting = metaData == null ? null : metaData.getString(SETTING);
            } catch (PackageManager.NameNotFoundException e) {
                setting = null;
            }
        }
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        String[] parts = setting.split(",", 3);
        try {
            String describe = option.needLocationDescribe && parts.length > 2 ? parts[2].trim() : null;
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), describe);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

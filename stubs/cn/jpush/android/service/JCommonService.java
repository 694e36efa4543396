/*
 * Stands in for JPush's common service (cn.jpush.android.service.JCommonService), which no registry serves: the
 * service an app subclasses so that JPush can run in its process. With no push server here it does nothing and
 * binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

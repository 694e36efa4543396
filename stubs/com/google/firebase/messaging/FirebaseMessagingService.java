/*
 * Stands in for Firebase Cloud Messaging's service (com.google.firebase.messaging.FirebaseMessagingService), which
 * Maven Central does not serve: a plain service whose onNewToken hears the device's push token. With no Google
 * services here, nothing hands it one.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Stand-in for Huawei HMS Push (not served by any registry): only the members this app calls. No HMS on this device: no token, no messages.
 * The service that HMS would deliver tokens and messages to; nothing is delivered.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}

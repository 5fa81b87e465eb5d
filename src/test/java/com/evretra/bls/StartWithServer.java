package com.evretra.bls;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import java.util.Map;
import stubserver.StubServer;

/** The app's own Application, started after the replacement server on 127.0.0.1 and the app's per-host setting that points at it. */
public class StartWithServer extends StartApplication {

    static StubServer server;

    @Override
    public void onCreate() {
        if (server == null) server = StubServer.start(0);
        SharedPreferences.Editor hosts = getSharedPreferences("sp_file_front_service", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : server.spValues().entrySet()) hosts.putString(e.getKey(), e.getValue());
        hosts.commit();
        // A device has an ANDROID_ID, which Settings.System hands on from Secure; Robolectric's has none until set in both.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3468");
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3468");
        super.onCreate();
    }
}

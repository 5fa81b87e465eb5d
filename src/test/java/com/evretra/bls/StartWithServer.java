package com.evretra.bls;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.provider.Settings;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import java.lang.reflect.Field;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import stubserver.StubServer;

/** The app's own Application, started after the replacement server on 127.0.0.1 and the app's per-host setting that points at it. */
public class StartWithServer extends StartApplication {

    public static StubServer server;

    @Override
    public void onCreate() {
        if (server == null) server = StubServer.start(0);
        // The JVM's proxy and trust store for the one host the AWS SDK fixes (the S3 accelerate host), as a device's would be set.
        for (Map.Entry<String, String> e : server.jvmSettings().entrySet()) System.setProperty(e.getKey(), e.getValue());
        SharedPreferences.Editor hosts = getSharedPreferences("sp_file_front_service", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> e : server.spValues().entrySet()) hosts.putString(e.getKey(), e.getValue());
        hosts.commit();
        // A device has an ANDROID_ID, which Settings.System hands on from Secure; Robolectric's has none until set in both.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3468");
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3468");
        // Firebase Sessions binds its SessionLifecycleService at start; a device's system starts the service, while
        // Robolectric hands a bind a null binder unless one is set: a Messenger's binder stands in for the service's.
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        // The manifest's androidx-startup provider starts the process lifecycle on a device; Robolectric creates no provider.
        boolean started = AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer.class);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.evretra.bls.androidx-startup");
        // It runs its initializers once per JVM (AppInitializer is static), so the process lifecycle follows the screens of
        // the first test's Application only. A later Application mostly finds it RESUMED (its delayed pause was lost with the
        // looper's queue), and the app's observer resumes as it is added. Otherwise no screen would resume it, and the app's
        // first-resume work (its pushes, the market tick socket among them) would never run: the earlier Applications'
        // observers end with them, and it follows this Application's screens.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (started && process.getCurrentState() != Lifecycle.State.RESUMED) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            new ProcessLifecycleInitializer().create(this);
        }
        super.onCreate();
        // Robolectric empties the main looper's queue after each test, while EventBus.getDefault() lives on: a delivery to
        // the main thread that it had posted then is lost, and its poster waits for it for good; a message resumes it.
        try {
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            ((Handler) poster.get(EventBus.getDefault())).sendEmptyMessage(0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The app's CrashHandler (set in onCreate) ends the JVM on a background thread's crash, before a test opens a screen too.
        Screens.catchCrashes();
    }
}

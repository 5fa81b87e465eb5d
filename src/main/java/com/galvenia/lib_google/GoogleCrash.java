/*
 * Sends crashes and non-fatal exceptions to Firebase Crashlytics through the ICrashReport
 * interface. init initializes the default FirebaseApp and decides whether collection is on. The
 * other methods fetch the Crashlytics singleton directly, so they rely on init having run.
 */
package com.galvenia.lib_google;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galvenia.lib_stlanalysis.crash.ICrashReport;

public class GoogleCrash implements ICrashReport {

    @Override
    public void init(Context context) {
        // Passes reportIfDebug as true, so this overload enables collection even in debuggable
        // builds.
        init(context, "",true);
    }

    @Override
    public void init(Context context, String id, boolean reportIfDebug) {
        FirebaseApp.initializeApp(context);
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        // Collection is off only when the app is debuggable and reportIfDebug is false. For
        // example, a debug build with false gives false || false, which is off, while a build
        // without FLAG_DEBUGGABLE is always on.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(reportIfDebug || !debuggable);
    }

    @Override
    public void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    @Override
    public void reportException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    @Override
    public void setCustomKey(Context context, String key, Object value) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Each type is matched in turn to the setCustomKey overload for that type. null, and types
        // not listed such as Short or Character, fall through every check and set no key.
        if(value instanceof String){
            crashlytics.setCustomKey(key, value.toString());
            return;
        }
        if(value instanceof Boolean){
            crashlytics.setCustomKey(key, (Boolean) value);
            return;
        }
        if(value instanceof Double){
            crashlytics.setCustomKey(key, (Double) value);
            return;
        }
        if(value instanceof Float){
            crashlytics.setCustomKey(key, (Float) value);
            return;
        }
        if(value instanceof Integer){
            crashlytics.setCustomKey(key, (Integer) value);
            return;
        }
        if(value instanceof Long){
            crashlytics.setCustomKey(key, (Long) value);
            return;
        }
    }

    @Override
    public void setUserTag(Context context, int tag) {
    }
}

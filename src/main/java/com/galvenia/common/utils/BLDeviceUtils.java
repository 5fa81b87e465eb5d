/*
 * Reports device facts read from Build, plus an id for this install. The id is cached in a
 * volatile field and in a private SharedPreferences file. After the first call it comes from
 * memory, and after a restart it comes from prefs. BLAndroidUtils must be initialised before
 * getDeviceUniqueId is first called.
 */
package com.galvenia.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class BLDeviceUtils {

    private static final String SP_NAME = "bl_device_utils";
    private static final String KEY_UNIQUE_ID = "device_unique_id";

    private static volatile String sUniqueId;

    /**
     * A stable id of this install on this device: derived from ANDROID_ID when there is one,
     * otherwise a random UUID, kept in prefs so later calls return the same value.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceUniqueId() {
        // Double-checked locking: the fast path skips the lock, and the second check inside it
        // makes two threads that arrive together compute and store a single id.
        if (sUniqueId != null) return sUniqueId;
        synchronized (BLDeviceUtils.class) {
            if (sUniqueId != null) return sUniqueId;
            Context app = BLAndroidUtils.app();
            SharedPreferences sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            String id = sp.getString(KEY_UNIQUE_ID, null);
            if (id == null || id.isEmpty()) {
                String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
                // One fixed value is treated like a missing ANDROID_ID and falls through to a
                // random UUID.
                if (androidId != null && !androidId.isEmpty() && !"9774d56d682e549c".equals(androidId)) {
                    // nameUUIDFromBytes hashes the id into a name-based UUID, so the same
                    // ANDROID_ID always gives the same 32 hex characters once the dashes are
                    // removed.
                    id = UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
                } else {
                    id = UUID.randomUUID().toString().replace("-", "");
                }
                // apply writes in the background; the volatile field set just below serves later
                // reads in this process meanwhile.
                sp.edit().putString(KEY_UNIQUE_ID, id).apply();
            }
            sUniqueId = id;
            return id;
        }
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSystemVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static int getSystemVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /** The hardware serial; "unknown" when the app may not read it. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial() {
        try {
            // getSerial throws SecurityException without the needed permission, and that case is
            // mapped to Build.UNKNOWN.
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }
}

/*
 * Stand-in for Firebase Remote Config (not served by any registry): only the members this app calls. Nothing is fetched from a server and the app sets no defaults: every key reads as the static default (""), and fetch or activate complete at once with false.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** No value is fetched and the app sets no defaults, so every key reads as the static default. */
    public FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(DEFAULT_VALUE_FOR_STRING);
    }

    /** Nothing is fetched, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** Nothing is fetched, so the settings change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }
}

/*
 * Stand-in for Firebase Remote Config (not served by any registry): only the members this app calls. Nothing is fetched from a server and the app sets no defaults: every key reads as the static default (""), and fetch or activate complete at once with false.
 * No update ever arrives, so neither method is called.
 */
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}

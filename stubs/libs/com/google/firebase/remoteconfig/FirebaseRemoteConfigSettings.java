/*
 * Stand-in for Firebase Remote Config (not served by any registry): only the members this app calls. Nothing is fetched from a server and the app sets no defaults: every key reads as the static default (""), and fetch or activate complete at once with false.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60L;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

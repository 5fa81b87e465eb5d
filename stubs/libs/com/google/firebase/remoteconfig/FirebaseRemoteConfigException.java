/*
 * Stand-in for Firebase Remote Config (not served by any registry): only the members this app calls. Nothing is fetched from a server and the app sets no defaults: every key reads as the static default (""), and fetch or activate complete at once with false.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public enum Code {
        UNKNOWN
    }

    private final Code code;

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}

/*
 * Stand-in for Firebase Remote Config (not served by any registry): only the members this app calls. Nothing is fetched from a server and the app sets no defaults: every key reads as the static default (""), and fetch or activate complete at once with false.
 */
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}

/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 */
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
    private FlutterActivityLaunchConfigs() {
    }

    public enum BackgroundMode {
        opaque,
        transparent
    }
}

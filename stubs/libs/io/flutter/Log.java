/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 * Writes to the Android log.
 */
package io.flutter;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}

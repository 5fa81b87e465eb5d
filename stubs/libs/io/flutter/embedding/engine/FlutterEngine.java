/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 * No Dart VM runs; the engine holds the DartExecutor, which is the messenger that the app's
 * channels register their handlers on.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}

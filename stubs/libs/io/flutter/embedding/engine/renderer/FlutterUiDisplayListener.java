/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app
 * implements.
 */
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}

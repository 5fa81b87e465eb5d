/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app
 * implements.
 */
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}

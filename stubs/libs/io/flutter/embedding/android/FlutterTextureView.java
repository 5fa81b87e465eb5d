/*
 * Stand-in for the Flutter embedding (not served by any registry): a plain TextureView; the app
 * reads its size and bitmap.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.view.TextureView;

public class FlutterTextureView extends TextureView {
    public FlutterTextureView(Context context) {
        super(context);
    }
}

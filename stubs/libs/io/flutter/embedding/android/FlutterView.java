/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 * No Flutter UI is rendered: the view is a plain screen whose text names the route it stands for.
 * That text shows at once, so a first-frame listener is told right away.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class FlutterView extends FrameLayout {
    FlutterView(Context context, String route) {
        super(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("Flutter route: " + route);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        listener.onFlutterUiDisplayed();
    }
}

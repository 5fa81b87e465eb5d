/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls
 * or overrides. Its view is a plain screen (FlutterView) that names the route instead of Flutter UI.
 */
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {
    private static final String ARG_INITIAL_ROUTE = "initial_route";

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new FlutterView(requireContext(), getInitialRoute());
    }

    @Override
    public void onResume() {
        super.onResume();
        onUpdateSystemUiOverlays();
    }

    /** The route that this screen names. */
    public String getInitialRoute() {
        String route = getArguments() == null ? null : getArguments().getString(ARG_INITIAL_ROUTE);
        return route == null ? "/" : route;
    }

    public void onUpdateSystemUiOverlays() {
    }

    /** Called when a texture view renders Flutter; this stand-in renders none. */
    public void onFlutterTextureViewCreated(FlutterTextureView flutterTextureView) {
    }
}

/*
 * Stand-in for FlutterBoost (not served by any registry): only the members this app calls or
 * overrides. A fragment for one Flutter route: it shows a plain view that names the route (its url).
 * didFragmentShow and didFragmentHide follow the fragment being resumed, shown and hidden.
 */
package com.idlefish.flutterboost.containers;

import android.os.Bundle;

import io.flutter.embedding.android.FlutterFragment;

public class FlutterBoostFragment extends FlutterFragment implements FlutterViewContainer {
    private static final String ARG_URL = "url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterContainerManager.instance().moveToTop(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            didFragmentShow(() -> { });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            didFragmentHide();
        } else {
            didFragmentShow(() -> { });
        }
    }

    @Override
    public void onDestroy() {
        FlutterContainerManager.instance().remove(this);
        super.onDestroy();
    }

    @Override
    public String getInitialRoute() {
        return getUrl();
    }

    public String getUrl() {
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        return url == null ? "/" : url;
    }

    protected void didFragmentShow(Runnable onComplete) {
        FlutterContainerManager.instance().moveToTop(this);
        onComplete.run();
    }

    protected void didFragmentHide() {
    }

    /**
     * Empty in this stub, so nothing is let go; in FlutterBoost this method detaches the fragment
     * from the shared Flutter engine.
     */
    @Override
    public void detachFromEngineIfNeeded() {
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterBoostFragment> fragmentClass;
        private String url = "/";

        public CachedEngineFragmentBuilder(Class<? extends FlutterBoostFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterBoostFragment> T build() {
            try {
                FlutterBoostFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_URL, url);
                fragment.setArguments(args);
                return (T) fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create " + fragmentClass.getName(), e);
            }
        }
    }
}

/*
 * Stand-in for FlutterBoost (not served by any registry): only the members this app calls.
 * Tracks the Flutter route screens that are alive; the top one is the one created or shown last.
 */
package com.idlefish.flutterboost.containers;

import java.util.ArrayList;
import java.util.List;

public class FlutterContainerManager {
    private static final FlutterContainerManager INSTANCE = new FlutterContainerManager();

    private final List<FlutterViewContainer> containers = new ArrayList<>();

    private FlutterContainerManager() {
    }

    public static FlutterContainerManager instance() {
        return INSTANCE;
    }

    public synchronized FlutterViewContainer getTopContainer() {
        return containers.isEmpty() ? null : containers.get(containers.size() - 1);
    }

    synchronized void moveToTop(FlutterViewContainer container) {
        containers.remove(container);
        containers.add(container);
    }

    synchronized void remove(FlutterViewContainer container) {
        containers.remove(container);
    }
}

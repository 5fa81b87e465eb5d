/*
 * Stand-in for FlutterBoost (not served by any registry): only the members this app calls.
 * A screen (activity or fragment) that shows a Flutter route.
 */
package com.idlefish.flutterboost.containers;

public interface FlutterViewContainer {
    /** Lets go of the shared engine; this stand-in's screens hold nothing of it. */
    void detachFromEngineIfNeeded();
}

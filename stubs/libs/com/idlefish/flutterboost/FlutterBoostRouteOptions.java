/*
 * Stand-in for FlutterBoost (not served by any registry): only the members this app calls.
 * A route request: page name, arguments, request code, container id and background.
 */
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final int requestCode;
    private final String uniqueId;
    private final boolean opaque;

    FlutterBoostRouteOptions(String pageName, Map<String, Object> arguments, int requestCode,
                             String uniqueId, boolean opaque) {
        this.pageName = pageName;
        this.arguments = arguments == null ? new HashMap<>() : arguments;
        this.requestCode = requestCode;
        this.uniqueId = uniqueId;
        this.opaque = opaque;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public int requestCode() {
        return requestCode;
    }

    public String uniqueId() {
        return uniqueId;
    }

    public boolean opaque() {
        return opaque;
    }
}

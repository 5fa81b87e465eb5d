/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 * Calls in this stand-in pass objects as they are, so nothing is encoded.
 */
package io.flutter.plugin.common;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {
    }
}

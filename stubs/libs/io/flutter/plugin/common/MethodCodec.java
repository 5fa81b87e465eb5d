/*
 * Stand-in for the Flutter embedding (not served by any registry): the codec type that MethodChannel
 * and EventChannel take. Calls in this stand-in pass objects as they are, so nothing is encoded.
 */
package io.flutter.plugin.common;

public interface MethodCodec {
}

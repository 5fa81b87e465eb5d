/*
 * Stand-in for the Flutter embedding (not served by any registry): the codec type that
 * BasicMessageChannel takes. Messages in this stand-in pass as objects, so nothing is encoded.
 */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}

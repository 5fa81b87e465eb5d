/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 * Keeps the stream handler for this channel name on the messenger. There is no Dart side, so no
 * listener ever subscribes and onListen is not called.
 */
package io.flutter.plugin.common;

public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, null);
    }

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        ChannelRegistry.set(messenger, name, this, handler);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}

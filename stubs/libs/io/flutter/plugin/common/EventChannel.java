/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 * As in the engine, the stream handler answers the Dart side's "listen" and "cancel" method calls on
 * this channel name (here: a MethodChannel call from another channel object on the same messenger);
 * a handler that throws on listen answers an error. The events the sink gets go to the messenger on
 * this channel name as StandardMessageCodec messages, where the Dart side's message handler takes them.
 */
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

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
        MethodChannel.MethodCallHandler calls = handler == null ? null : (call, result) -> {
            try {
                if ("listen".equals(call.method)) {
                    handler.onListen(call.arguments, event -> {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        StandardMessageCodec.INSTANCE.writeValue(out, event);
                        messenger.send(name, ByteBuffer.wrap(out.toByteArray()));
                    });
                } else if ("cancel".equals(call.method)) {
                    handler.onCancel(call.arguments);
                } else {
                    result.notImplemented();
                    return;
                }
                result.success(null);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        };
        ChannelRegistry.set(messenger, name, this, calls);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}

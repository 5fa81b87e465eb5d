/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 * There is no Dart code to run. As the engine's messenger it keeps one raw message handler per
 * channel name and hands each raw message sent on a name to that handler; with no handler the
 * message is dropped and the reply is null.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        if (handler != null) {
            handler.onMessage(message, callback != null ? callback : reply -> { });
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}

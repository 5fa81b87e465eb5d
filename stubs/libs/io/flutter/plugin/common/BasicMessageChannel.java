/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls
 * or implements. Keeps the message handler for this channel name on the messenger. There is no Dart
 * side, so messages come only from another channel object on the same name.
 */
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        ChannelRegistry.set(messenger, name, this, handler);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}

/*
 * Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
 * There is no Dart side. setMethodCallHandler keeps the handler for this channel name on the
 * messenger; invokeMethod from another channel object on the same messenger and name delivers the
 * call to that handler. A call that no handler takes (as every call to Dart) answers notImplemented.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, null);
    }

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        Object handler = ChannelRegistry.handlerFor(messenger, name, this);
        if (handler instanceof MethodCallHandler) {
            Result result = callback != null ? callback : new Result() {
                @Override
                public void success(Object r) {
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                }

                @Override
                public void notImplemented() {
                }
            };
            ((MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), result);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        ChannelRegistry.set(messenger, name, this, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

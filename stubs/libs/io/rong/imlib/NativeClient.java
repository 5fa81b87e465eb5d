/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class NativeClient {
    private static final NativeClient INSTANCE = new NativeClient();
    private IPCMessageInterceptor interceptor;

    public interface IPCMessageInterceptor {
        Message onReceiveMessageBeforeDB(Message message);

        Message onSendMessageAfterDB(Message message);

        Message onUploadMediaMessage(Message message);
    }

    public static NativeClient getInstance() {
        return INSTANCE;
    }

    public void setMessageInterceptor(IPCMessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}

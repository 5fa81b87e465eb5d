/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.Message;

public class IRongCoreCallback {
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    public abstract static class GetNotificationQuietHoursCallbackEx {
        public abstract void onSuccess(String startTime, int spanMinutes,
                                       IRongCoreEnum.PushNotificationQuietHoursLevel level);

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    public interface IGetMessagesByUIDsCallback {
        void onSuccess(List<Message> messageList, List<String> mismatchList);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    public interface IGetBatchRemoteUltraGroupMessageCallback {
        void onSuccess(List<Message> matchedMsgList, List<Message> notMatchedMsgList);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    public interface IGetMessageCallback {
        void onComplete(List<Message> messageList, IRongCoreEnum.CoreErrorCode errorCode);
    }
}

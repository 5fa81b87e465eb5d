/*
 * Callback contract with hooks for a result, an error code with message, and completion.
 */
package com.galvenia.common.callback;

public interface CommLibCallback<T> {
    void onSuccess(T data);
    void onError(int code, String msg);
    void onCompleted();
}

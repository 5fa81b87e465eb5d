/*
 * Receives a request's parsed result, or its error kind, code and message, then completion.
 */
package com.evretra.commonlib.net;

public interface CallBack {
    /**
     * 成功
     */
    void onSuccess(ReturnModel result);

    /**
     * 结束
     */
    void onCompleted();

    /**
     * 失败
     */

    void onError(boolean isServerErr, int errCode, String errMsg);
}

/*
 * Network callback for message sending that, after a successful reply, passes the number from
 * getNumber to SendMsgController's addRecord; the error and completion hooks do nothing unless a
 * subclass overrides them.
 */
package com.evretra.bls.uilib.module.mine.util;

import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;

/**
 * 基础发送 Callback
 */
public abstract class BaseSendMsgCallback implements CallBack {

    @Override
    public void onError(boolean netFailed, int code, String msg) {

    }

    @Override
    public void onSuccess(ReturnModel returnModel) {
        boolean isSuccess = StringUtil.isEquals(returnModel.getSubCode(), "1000000");
        // Both checks must pass: a subCode of "1000000" together with code -1001 records nothing.
        if (isSuccess && returnModel.getCode() != -1001) {
            SendMsgController.getInstance().addRecord(getNumber());
        }
    }

    @Override
    public void onCompleted() {

    }

    /**
     * 发送的号码
     */
    protected abstract String getNumber();
}

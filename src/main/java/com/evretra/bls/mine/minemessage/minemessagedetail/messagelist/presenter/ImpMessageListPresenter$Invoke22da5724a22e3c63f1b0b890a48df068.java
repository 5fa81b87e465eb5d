/*
 * Forwards a generic invoke(target, args) call to the presenter's detail-click method, casting the
 * target to ImpMessageListPresenter and args[0] to MessageBean.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.presenter;

import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpMessageListPresenter$Invoke22da5724a22e3c63f1b0b890a48df068 implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
        ((ImpMessageListPresenter) obj).v2pClickDetail$$09ca52a4005c6e15adb7681271d99454$$AndroidAOP((MessageBean) args[0]);
        // Yields null in every case, so the caller gets no result back.
        return null;
    }
}

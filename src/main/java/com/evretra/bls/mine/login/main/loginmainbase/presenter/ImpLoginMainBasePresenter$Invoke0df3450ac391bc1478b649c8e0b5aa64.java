/*
 * Lets the AndroidAOP library run the presenter's wrapped Weixin login body, by casting the given
 * target object to ImpLoginMainBasePresenter and calling that method.
 */
package com.evretra.bls.mine.login.main.loginmainbase.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpLoginMainBasePresenter$Invoke0df3450ac391bc1478b649c8e0b5aa64 implements InvokeMethod {
    @Override
    public Object invoke(Object AndroidAopThisObject, Object[] AndroidAopExecuteParams) {
        ((ImpLoginMainBasePresenter) AndroidAopThisObject).v2pLoginWithWeixin$$e4c9f6b9c2fe0fadfdb126e461877ade$$AndroidAOP();
        // Any result of the call is discarded and null returned; the parameter array is never
        // read.
        return null;
    }
}

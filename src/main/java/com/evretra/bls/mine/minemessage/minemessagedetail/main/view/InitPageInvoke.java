/*
 * Lets the AOP library's InvokeMethod callback run the message detail activity's initPage method
 * on a given instance.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.main.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class InitPageInvoke implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] args) {
        ((MineMessageDetailActivity) o).initPage$$91f6c69c8f6131011817de23bcb8683c$$AndroidAOP();
        return null;
    }
}

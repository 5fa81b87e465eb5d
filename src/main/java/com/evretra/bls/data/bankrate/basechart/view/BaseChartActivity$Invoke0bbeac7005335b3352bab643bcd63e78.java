/*
 * Lets InvokeMethod callers run the message-image click method on a BaseChartActivity target; args
 * is ignored.
 */
package com.evretra.bls.data.bankrate.basechart.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class BaseChartActivity$Invoke0bbeac7005335b3352bab643bcd63e78 implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
        ((BaseChartActivity) obj).clickMsgImage$$3212e2c9e865346000a62c034f1b633a$$AndroidAOP();
        // Any result of the wrapped call is dropped, so null is always returned.
        return null;
    }
}

/*
 * Lets the AOP library call BankRateDetailActivity's share-dialog method through InvokeMethod,
 * casting the target and the array's first two elements, in that order, to ShareBean and
 * CalendarShareBean.
 */
package com.evretra.bls.data.bankrate.bankratedetail.main.view;

import com.evretra.bls.uilib.entity.sharecard.CalendarShareBean;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class BankRateDetailActivity$Invokeaf6ac9a5417940e55dc768cf1d1947b8 implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] objArr) {
        ((BankRateDetailActivity) obj).p2vShowShareDialog$$f3ab738844dbecb9b486f2c0e103c557$$AndroidAOP((ShareBean) objArr[0], (CalendarShareBean) objArr[1]);
        // The target call's result is not passed back, so callers always receive null.
        return null;
    }
}

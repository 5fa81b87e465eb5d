/*
 * Forwards a generic invoke(target, args) call to the presenter's image-click method, passing
 * args[0] as a string through Conversions.stringValue and args[1] cast to View.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.presenter;

import android.view.View;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpMessageListPresenter$Invoke611beda3d37a9511e40e13749c284da7 implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
        ((ImpMessageListPresenter) obj).v2pClickImage$$49cabdc273a0b474298ca355b52ffe08$$AndroidAOP(Conversions.stringValue(args[0]), (View) args[1]);
        // Yields null in every case, so the caller gets no result back.
        return null;
    }
}

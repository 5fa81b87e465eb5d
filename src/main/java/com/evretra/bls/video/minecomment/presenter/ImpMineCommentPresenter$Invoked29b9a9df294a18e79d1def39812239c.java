/*
 * Adapts one ImpMineCommentPresenter method to InvokeMethod, so a caller holding only an Object
 * receiver and Object[] arguments can run it.
 */
package com.evretra.bls.video.minecomment.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpMineCommentPresenter$Invoked29b9a9df294a18e79d1def39812239c implements InvokeMethod {
    @Override public Object invoke(Object $this, Object[] args) {
        ((ImpMineCommentPresenter)$this).v2pClickImage$$f2c96f9aed845fe6b6cb1e28911d333d$$AndroidAOP(Conversions.stringValue(args[0]));
        return null;
    }
}

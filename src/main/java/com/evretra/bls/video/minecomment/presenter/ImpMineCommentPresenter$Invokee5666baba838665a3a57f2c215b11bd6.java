/*
 * Same adapter shape, wrapping a different ImpMineCommentPresenter method that takes an int
 * instead of a String.
 */
package com.evretra.bls.video.minecomment.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpMineCommentPresenter$Invokee5666baba838665a3a57f2c215b11bd6 implements InvokeMethod {
    @Override public Object invoke(Object $this, Object[] args) {
        ((ImpMineCommentPresenter)$this).p2vClickVideo$$1077e412e11a084d98348f1ba476eb9e$$AndroidAOP(Conversions.intValue(args[0]));
        // The wrapped method returns nothing, so invoke always yields null.
        return null;
    }
}

/*
 * Lets a caller holding only an untyped target and argument array run
 * v2pClickImage$$d9ace7afafd2144ab1397a9eb3d9096b$$AndroidAOP on an ImpCommentInteractPresenter.
 */
package com.evretra.bls.video.commentinteract.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpCommentInteractPresenter$Invokeeee67a50f11633e517c6e1a615ee7a1c implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((ImpCommentInteractPresenter) target).v2pClickImage$$d9ace7afafd2144ab1397a9eb3d9096b$$AndroidAOP(Conversions.stringValue(args[0]));
        return null;
    }
}

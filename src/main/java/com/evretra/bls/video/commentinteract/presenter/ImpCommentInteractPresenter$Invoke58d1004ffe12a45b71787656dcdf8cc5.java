/*
 * Lets a caller holding only an untyped target and argument array run
 * v2pClickReplay$$a40485900e678fa108a43163fd47a8a4$$AndroidAOP on an ImpCommentInteractPresenter.
 */
package com.evretra.bls.video.commentinteract.presenter;

import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpCommentInteractPresenter$Invoke58d1004ffe12a45b71787656dcdf8cc5 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((ImpCommentInteractPresenter) target).v2pClickReplay$$a40485900e678fa108a43163fd47a8a4$$AndroidAOP((MessageCommentBean) args[0]);
        return null;
    }
}

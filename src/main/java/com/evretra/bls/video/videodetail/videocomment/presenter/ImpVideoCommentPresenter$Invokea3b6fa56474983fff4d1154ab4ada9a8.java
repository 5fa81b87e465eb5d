/*
 * Lets the join point run the body of v2pClickSortNew: invoke casts the target to
 * ImpVideoCommentPresenter, calls the body with no arguments and returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invokea3b6fa56474983fff4d1154ab4ada9a8 implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pClickSortNew$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP();
        return null;
    }

}

/*
 * Lets the join point run the body of v2pClickBottomSendComment: invoke casts the target to
 * ImpVideoCommentPresenter, calls the body with no arguments and returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invoke93bf9ae3495fd54aec75bba8fac16d43 implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pClickBottomSendComment$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP();
        return null;
    }

}

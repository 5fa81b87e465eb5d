/*
 * Lets the join point run the body of v2pClickSortHot: invoke casts the target to
 * ImpVideoCommentPresenter, calls the body with no arguments and returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invoke2b43a94ade8111ff00b6ad26b9314e1e implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pClickSortHot$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP();
        return null;
    }

}

/*
 * Lets the join point run the body of v2pClickLoadingMoreReplay: invoke unboxes the single
 * argument as the comment index, calls the presenter and returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invoke3594cb6910f634229dddf14a09fe5a1b implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pClickLoadingMoreReplay$$e33e62255726d8087fb825cc4bbb2b54$$AndroidAOP(com.flyjingfish.android_aop_annotation.Conversions.intValue(objects[0]));
        return null;
    }

}

/*
 * Lets the join point run the body of v2pDeleteComment: invoke unboxes the argument array in order
 * as the ids string, the comment index and the reply index, calls the presenter and returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invoke0d181955222fe18a8ccefa7e390b176b implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pDeleteComment$$e109488b684ed930daf710ec1d9ecd96$$AndroidAOP(com.flyjingfish.android_aop_annotation.Conversions.stringValue(objects[0]),com.flyjingfish.android_aop_annotation.Conversions.intValue(objects[1]),com.flyjingfish.android_aop_annotation.Conversions.intValue(objects[2]));
        return null;
    }

}

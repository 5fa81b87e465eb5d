/*
 * Lets the join point run the body of v2pClickCommentImage: invoke converts the first argument to
 * the image URL string and casts the second to a View, then returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invoke6ef4b8e1d2323da498d875d26281c9bc implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pClickCommentImage$$dabae4223f0730efc687741bb84096f7$$AndroidAOP(com.flyjingfish.android_aop_annotation.Conversions.stringValue(objects[0]),(android.view.View)objects[1]);
        return null;
    }

}

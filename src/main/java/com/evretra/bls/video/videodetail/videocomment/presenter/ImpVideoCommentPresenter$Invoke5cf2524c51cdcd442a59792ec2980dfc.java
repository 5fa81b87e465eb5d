/*
 * Lets the join point run the body of v2pClickLike: invoke unboxes the five arguments in order as
 * the liked flag, the target id, the comment index, the like type and the reply index, calls the
 * presenter and returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invoke5cf2524c51cdcd442a59792ec2980dfc implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pClickLike$$75b3195088919591d16fac0b29827e04$$AndroidAOP(com.flyjingfish.android_aop_annotation.Conversions.booleanValue(objects[0]),com.flyjingfish.android_aop_annotation.Conversions.stringValue(objects[1]),com.flyjingfish.android_aop_annotation.Conversions.intValue(objects[2]),com.flyjingfish.android_aop_annotation.Conversions.intValue(objects[3]),com.flyjingfish.android_aop_annotation.Conversions.intValue(objects[4]));
        return null;
    }

}

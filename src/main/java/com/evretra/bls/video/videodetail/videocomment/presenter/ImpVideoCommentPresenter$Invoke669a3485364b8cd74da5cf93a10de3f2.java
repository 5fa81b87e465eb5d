/*
 * Lets the join point run the body of v2pClickReplay: invoke passes the first argument on as a
 * ReplayBean and unboxes the second as the comment index, then returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invoke669a3485364b8cd74da5cf93a10de3f2 implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pClickReplay$$a3b5b110a44cf16a5d595a0a3aae1fde$$AndroidAOP((com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean)objects[0],com.flyjingfish.android_aop_annotation.Conversions.intValue(objects[1]));
        return null;
    }

}

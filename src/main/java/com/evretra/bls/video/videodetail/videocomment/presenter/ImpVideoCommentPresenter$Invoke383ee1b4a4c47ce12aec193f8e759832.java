/*
 * Lets the join point run the body of v2pClickCommentList: invoke passes the first argument on as
 * a CommentBean and unboxes the second as its index in the list, then returns null.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoCommentPresenter$Invoke383ee1b4a4c47ce12aec193f8e759832 implements InvokeMethod {
    @Override
    public Object invoke(Object o, Object[] objects) {
        ((ImpVideoCommentPresenter)o).v2pClickCommentList$$eee0c95f625cabc2de8410b6bd8f15f4$$AndroidAOP((com.evretra.bls.video.videodetail.videocomment.entity.CommentBean)objects[0],com.flyjingfish.android_aop_annotation.Conversions.intValue(objects[1]));
        return null;
    }

}

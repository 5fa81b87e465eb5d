/*
 * Routes an InvokeMethod call to the presenter's comment-list click handler, casting args[0] to
 * CommentBean and converting args[1] to an int, so args must follow that order.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoReplayPresenter$Invoke313bf97f83bce892b1e018555266141c implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoReplayPresenter)obj).v2pClickCommentList$$e93406d2facf619d988a5b1246bb7177$$AndroidAOP(
        (CommentBean)args[0],Conversions.intValue(args[1]));
    return null;
  }
}

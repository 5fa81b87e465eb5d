/*
 * Routes an InvokeMethod call to the presenter's comment-image click handler, converting args[0]
 * to a string and casting args[1] to an Android View.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import android.view.View;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpVideoReplayPresenter$Invokeb521fd19b0056d685c38783672f5b2c8 implements InvokeMethod {
  @Override
  public Object invoke(Object obj, Object[] args) {
    ((ImpVideoReplayPresenter)obj).v2pClickCommentImage$$49db07e94e81972fb2b61ec414ee0e0b$$AndroidAOP(
        Conversions.stringValue(args[0]),(View)args[1]);
    // Always yields null to the caller, whatever the handler does.
    return null;
  }
}

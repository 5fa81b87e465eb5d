/*
 * Lets code that holds only Object references run clickLogin on a VideoDetailActivity through
 * InvokeMethod, passing the first argument as a View.
 */
package com.evretra.bls.video.videodetail.main.view;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class VideoDetailActivity$Invokec88f1c0392de274c9cc93a016ab6bc13 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] args) {
        ((VideoDetailActivity)target).clickLogin$$32e4d312e46de998df6d8cabe5a09658$$AndroidAOP((View)args[0]);
        return null;
    }
}

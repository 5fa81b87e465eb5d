/*
 * Runs the fragment's onClick variant for an InvokeMethod caller.
 */
package com.evretra.bls.video.commentinput.view;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CommentInputFragment$Invoke3e6110b6228a7451e2edd7da934d30c8 implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((CommentInputFragment)target).onClick$$740b4c8d84f9c02f44effe7b9d1d5735$$AndroidAOP((View) args[0]);
        return null;
    }
}

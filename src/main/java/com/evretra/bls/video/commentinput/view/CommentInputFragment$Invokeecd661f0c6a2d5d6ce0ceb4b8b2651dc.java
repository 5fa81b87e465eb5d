/*
 * Runs the fragment's argument-less clickSure variant for an InvokeMethod caller.
 */
package com.evretra.bls.video.commentinput.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CommentInputFragment$Invokeecd661f0c6a2d5d6ce0ceb4b8b2651dc implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((CommentInputFragment)target).clickSure$$abe2402fbdb2c2c82cd313222e3620d2$$AndroidAOP();
        return null;
    }
}

/*
 * Forwards a click to a CommentDialog's click handler through InvokeMethod, returning null.
 */
package com.evretra.bls.video.widget;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CommentDialog$Invokee96fc119fb10d57f537e93ba045a3460 implements InvokeMethod {
   @Override
   public Object invoke(Object object, Object[] args) {
           ((CommentDialog)object).onClick$$890ce52c6119dfdfec987934ddc97f2a$$AndroidAOP((View)args[0]);
           return null;
   }
}

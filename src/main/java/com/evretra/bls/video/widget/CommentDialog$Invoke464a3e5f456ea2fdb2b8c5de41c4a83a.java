/*
 * Wraps a CommentDialog's photo-album opening method behind InvokeMethod, returning null.
 */
package com.evretra.bls.video.widget;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CommentDialog$Invoke464a3e5f456ea2fdb2b8c5de41c4a83a implements InvokeMethod {
   @Override
   public Object invoke(Object object, Object[] args) {
           ((CommentDialog)object).openPhotoAlbum$$a44bff8652832e124038f22e65e88eab$$AndroidAOP();
           return null;
   }
}

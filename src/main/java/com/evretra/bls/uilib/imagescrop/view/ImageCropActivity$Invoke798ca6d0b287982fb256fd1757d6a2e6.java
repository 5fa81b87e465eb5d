/*
 * Routes a generic invoke(target, args) call to ImageCropActivity's
 * saveOutputPre$$3e82f82667cc592a69e82c8b9a6be427$$AndroidAOP, passing args[0] as a Bitmap and
 * returning null.
 */
package com.evretra.bls.uilib.imagescrop.view;

import android.graphics.Bitmap;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImageCropActivity$Invoke798ca6d0b287982fb256fd1757d6a2e6 implements InvokeMethod {
    public Object invoke(Object targetObj, Object[] args) {
        ImageCropActivity proxyThis = (ImageCropActivity) targetObj;
        // A non-Bitmap args[0] throws ClassCastException.
        proxyThis.saveOutputPre$$3e82f82667cc592a69e82c8b9a6be427$$AndroidAOP((Bitmap) args[0]);
        return null;
    }
}

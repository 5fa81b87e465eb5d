/*
 * Wraps one ShareOneImageDialog save method as an InvokeMethod that runs on a given target.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ShareOneImageDialog$Invoke48088652b482662012079b64d65770a0 implements InvokeMethod {
    @Override
    public Object invoke(Object target,Object[] args) {
        ((ShareOneImageDialog)target).saveImageApi33$$59a91455832bcc76d2a17b74c25c8948$$AndroidAOP();
        return null;
    }
}

/*
 * Exposes the dialog's saveImage method through InvokeMethod so it runs on a supplied target.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ShareOneImageDialog$Invoke4c4820b4e474ca52c74a97d7b0ec2f94 implements InvokeMethod {
    @Override
    public Object invoke(Object target,Object[] args) {
        ((ShareOneImageDialog)target).saveImage$$59a91455832bcc76d2a17b74c25c8948$$AndroidAOP();
        return null;
    }
}

/*
 * Implements InvokeMethod so a caller can run the activity's image-preview method through one
 * invoke entry point with a plain Object target and argument array.
 */
package com.evretra.bls.market.choicenewsdetail.view;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ChoiceNewsDetailActivity$Invokee08f7a164c8588dc6a9dbdbef7c7b5be implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((ChoiceNewsDetailActivity) target).PreviewImg$$5ce6e29ea3d65c8128e052bbda44c738$$AndroidAOP(Conversions.stringValue(args[0]));
        return null;
    }
}

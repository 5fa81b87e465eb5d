/*
 * Lets generic code that holds only an Object target and an argument array run the presenter's
 * camera-opening method through InvokeMethod.
 */
package com.evretra.bls.mine.personaldetail.headpreview.presenter;

import android.content.Context;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ImpHeadPreviewPresenter$Invoke14540aaa38c2db8baea23114a82de86b implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
        ImpHeadPreviewPresenter joinPointThis = (ImpHeadPreviewPresenter) obj;
        // Needs at least one argument, a Context, or the indexing or cast throws.
        Context context = (Context) args[0];
        joinPointThis.startOpenCamera$$0d39d33d5982626a2c35857d2889aea1$$AndroidAOP(context);
        return null;
    }
}

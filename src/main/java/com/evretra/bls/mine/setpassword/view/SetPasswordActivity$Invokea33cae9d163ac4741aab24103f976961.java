/*
 * Dispatches a join point call by casting the target to SetPasswordActivity and running its
 * forgot-link body method, ignoring the arguments and returning null.
 */
package com.evretra.bls.mine.setpassword.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class SetPasswordActivity$Invokea33cae9d163ac4741aab24103f976961 implements InvokeMethod{
    @Override
    public Object invoke(Object obj, Object[] args) {
            ((SetPasswordActivity) obj).onClickForgot$$b326ef3d5b23950a6d4a6a5e9fdca98d$$AndroidAOP();
            return null;
    }
}

/*
 * Lets the startOpenCamera join point run the wrapped camera body on a target, casting args[0] to
 * the Context it needs.
 */
package com.evretra.bls.mine.web;

import android.content.Context;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CommonWebActivity$Invoke9a89e653a7f246367891311fc2b52975 implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((CommonWebActivity) target).startOpenCamera$$2c394d07f7abd624b62af0bb73a76167$$AndroidAOP((Context) args[0]);
        return null;
    }
}

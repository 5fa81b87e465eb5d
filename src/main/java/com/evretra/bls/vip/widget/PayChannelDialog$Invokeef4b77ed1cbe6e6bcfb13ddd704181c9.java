/*
 * Adapter that lets the click join point call PayChannelDialog's click body, casting the first
 * argument to View and returning null because that method is void.
 */
package com.evretra.bls.vip.widget;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class PayChannelDialog$Invokeef4b77ed1cbe6e6bcfb13ddd704181c9 implements InvokeMethod {
    @Override
    public Object invoke(Object targetObject, Object[] args) {
        ((PayChannelDialog) targetObject).onClick$$a971641a521518f07f3e9a6d1fbeeab6$$AndroidAOP((View) args[0]);
        return null;
    }
}

/*
 * Lets an InvokeMethod call reach OperateWebActivity's suffixed appOpenCamera method on target;
 * args is ignored and null is always returned.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OperateWebActivity$Invoke1f432e8a303c53019d34a69fa48ce82e implements InvokeMethod{
    public Object invoke(Object target, Object[] args){
        ((OperateWebActivity) target).appOpenCamera$$bcdd2867d41bfa8572eb095a05b5eaa0$$AndroidAOP();
        return null;
    }
}

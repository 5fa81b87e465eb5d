/*
 * Lets an InvokeMethod call reach OperateWebActivity's suffixed appSetPassword method on target;
 * args is ignored and null is always returned.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OperateWebActivity$Invoke7839b98a98bb2d7293cb97cd34811f7f implements InvokeMethod{
    public Object invoke(Object target, Object[] args){
        ((OperateWebActivity) target).appSetPassword$$bcdd2867d41bfa8572eb095a05b5eaa0$$AndroidAOP();
        return null;
    }
}

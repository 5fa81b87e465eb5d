/*
 * Lets an InvokeMethod call reach OperateWebActivity's suffixed appGoToLogin method on target;
 * args is ignored and null is always returned.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OperateWebActivity$Invoke4a645b63cac4bdadeb0eb9907f212f10 implements InvokeMethod{
    public Object invoke(Object target, Object[] args){
        ((OperateWebActivity) target).appGoToLogin$$bcdd2867d41bfa8572eb095a05b5eaa0$$AndroidAOP();
        return null;
    }
}

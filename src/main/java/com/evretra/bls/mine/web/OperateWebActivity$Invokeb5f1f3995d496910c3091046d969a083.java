/*
 * Lets an InvokeMethod call reach OperateWebActivity's suffixed appGoBack method on target; args
 * is ignored and null is always returned.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OperateWebActivity$Invokeb5f1f3995d496910c3091046d969a083 implements InvokeMethod{
    public Object invoke(Object target, Object[] args){
        ((OperateWebActivity) target).appGoBack$$bcdd2867d41bfa8572eb095a05b5eaa0$$AndroidAOP();
        return null;
    }
}

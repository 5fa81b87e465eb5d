/*
 * Lets an InvokeMethod call reach OperateWebActivity's suffixed appOpenAlbum method on target;
 * args is ignored and null is always returned.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OperateWebActivity$Invoke55bdff632b76a513f22720fb50ba11d5 implements InvokeMethod{
    public Object invoke(Object target, Object[] args){
        ((OperateWebActivity) target).appOpenAlbum$$bcdd2867d41bfa8572eb095a05b5eaa0$$AndroidAOP();
        return null;
    }
}

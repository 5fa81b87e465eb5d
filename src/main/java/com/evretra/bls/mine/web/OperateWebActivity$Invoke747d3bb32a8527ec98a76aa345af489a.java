/*
 * Lets an InvokeMethod call reach OperateWebActivity's suffixed startOpenCamera method on target,
 * casting args[0] to Context, so a non-null non-Context argument throws ClassCastException.
 */
package com.evretra.bls.mine.web;

import android.content.Context;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OperateWebActivity$Invoke747d3bb32a8527ec98a76aa345af489a implements InvokeMethod{
    public Object invoke(Object target, Object[] args){
        ((OperateWebActivity) target).startOpenCamera$$b4913c6607d9c4b5ca6a14fbede4d427$$AndroidAOP((Context) args[0]);
        return null;
    }
}

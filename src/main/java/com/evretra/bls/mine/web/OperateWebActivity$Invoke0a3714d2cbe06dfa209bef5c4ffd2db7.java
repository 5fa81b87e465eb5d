/*
 * Lets an InvokeMethod call reach OperateWebActivity's suffixed appShare method on target,
 * converting args[0] with Conversions.stringValue and always returning null.
 */
package com.evretra.bls.mine.web;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class OperateWebActivity$Invoke0a3714d2cbe06dfa209bef5c4ffd2db7 implements InvokeMethod{
    public Object invoke(Object target, Object[] args){
        ((OperateWebActivity) target).appShare$$b205543611108e5739ddac28eaa1fba9$$AndroidAOP(Conversions.stringValue(args[0]));
        return null;
    }
}

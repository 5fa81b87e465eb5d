/*
 * The invoke callback that the clickSearch join point registers. It casts the target to
 * VipMainFragment, calls its underlying search method and always returns null.
 */
package com.evretra.bls.vip.vipmain.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class VipMainFragment$Invoke2981db8b7439e5cbe25bec4e244fc724 implements InvokeMethod{
 @Override
    public Object invoke(Object target, Object[] args){
           VipMainFragment source=(VipMainFragment)target;
          source.clickSearch$$c40e21e1455699cfebb0b36cefb02df6$$AndroidAOP();
            return null;
}

 }

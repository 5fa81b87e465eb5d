/*
 * Routes an InvokeMethod call to the Douyin click handler of the NormalLoginMainFragment passed as
 * instance.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class NormalLoginMainFragment$Invoke49a04b8c2006e5885f3394f9a9ec09f2 implements InvokeMethod {
    @Override
    public Object invoke(Object instance,Object[] args) {
         ((NormalLoginMainFragment)instance).onClickDouyin$$9f6158ee8530c2fbd5a2071b4e4e6e59$$AndroidAOP(); return null;
    }
}

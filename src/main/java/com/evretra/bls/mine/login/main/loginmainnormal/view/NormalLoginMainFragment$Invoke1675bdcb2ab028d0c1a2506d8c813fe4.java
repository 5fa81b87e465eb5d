/*
 * Routes an InvokeMethod call to the QQ click handler of the NormalLoginMainFragment passed as
 * instance.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class NormalLoginMainFragment$Invoke1675bdcb2ab028d0c1a2506d8c813fe4 implements InvokeMethod {
    /**
     * Ignores args and returns null; an instance of another type throws ClassCastException at the
     * cast.
     */
    @Override
    public Object invoke(Object instance,Object[] args) {
         ((NormalLoginMainFragment)instance).onClickQQ$$9f6158ee8530c2fbd5a2071b4e4e6e59$$AndroidAOP(); return null;
    }
}

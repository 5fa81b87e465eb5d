/*
 * Routes an InvokeMethod call to the close click handler of the NormalLoginMainFragment passed as
 * instance.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * Returns null after the call; the handler runs with no arguments whatever args holds.
 */
public class NormalLoginMainFragment$Invokee6989cb50ccd7a78d9c818c961026337 implements InvokeMethod {
    @Override
    public Object invoke(Object instance,Object[] args) {
         ((NormalLoginMainFragment)instance).onClickClose$$9f6158ee8530c2fbd5a2071b4e4e6e59$$AndroidAOP(); return null;
    }
}

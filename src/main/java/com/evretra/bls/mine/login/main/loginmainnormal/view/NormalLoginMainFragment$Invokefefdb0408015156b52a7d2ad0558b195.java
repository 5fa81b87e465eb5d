/*
 * Routes an InvokeMethod call to the Google click handler of the NormalLoginMainFragment passed as
 * instance.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * Any non-fragment instance fails at the cast with ClassCastException; args are never read and
 * null is returned.
 */
public class NormalLoginMainFragment$Invokefefdb0408015156b52a7d2ad0558b195 implements InvokeMethod {
    @Override
    public Object invoke(Object instance,Object[] args) {
         ((NormalLoginMainFragment)instance).onClickGoogle$$9f6158ee8530c2fbd5a2071b4e4e6e59$$AndroidAOP(); return null;
    }
}

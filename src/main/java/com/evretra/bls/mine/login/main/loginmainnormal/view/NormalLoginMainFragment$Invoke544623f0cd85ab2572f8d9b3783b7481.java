/*
 * Routes an InvokeMethod call to the FaceBook click handler of the NormalLoginMainFragment passed
 * as instance.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * The instance must be a NormalLoginMainFragment, or the cast throws ClassCastException; args are
 * ignored.
 */
public class NormalLoginMainFragment$Invoke544623f0cd85ab2572f8d9b3783b7481 implements InvokeMethod {
    @Override
    public Object invoke(Object instance,Object[] args) {
         ((NormalLoginMainFragment)instance).onClickFaceBook$$9f6158ee8530c2fbd5a2071b4e4e6e59$$AndroidAOP(); return null;
    }
}

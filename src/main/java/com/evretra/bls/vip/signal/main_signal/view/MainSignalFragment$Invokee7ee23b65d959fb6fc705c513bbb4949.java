/*
 * Bridges the join point's generic call to checkSubscribe's body on the MainSignalFragment target,
 * returning null because that body is void.
 */
package com.evretra.bls.vip.signal.main_signal.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MainSignalFragment$Invokee7ee23b65d959fb6fc705c513bbb4949 implements InvokeMethod {
    @Override
    public Object invoke(Object target, Object[] params) {
        ((MainSignalFragment)target).checkSubscribe$$7aaa783069639127c7185dbadbcb8f0c$$AndroidAOP();
        return null;
    }
}

/*
 * Bridges the join point to the fragment: it casts the target to VipMainSecondaryFragment, runs
 * the wrapped search method and returns null, since that method is void.
 */
package com.evretra.bls.vip.vipmain.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class VipMainSecondaryFragment$Invoke0a52cfd9c752334b321439e383854f3e implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] objArr) {
        ((VipMainSecondaryFragment) obj).clickSearch$$f65c68f728325ecd462fcd72100fe0d1$$AndroidAOP();
        return null;
    }
}

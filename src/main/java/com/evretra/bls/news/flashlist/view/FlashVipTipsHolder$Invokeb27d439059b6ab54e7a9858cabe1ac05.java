/*
 * Wraps a call to FlashVipTipsHolder's toApplyVip method behind the InvokeMethod interface, so it
 * can be run through a generic invoke call.
 */
package com.evretra.bls.news.flashlist.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class FlashVipTipsHolder$Invokeb27d439059b6ab54e7a9858cabe1ac05 implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] objArr) {
        ((FlashVipTipsHolder) obj).toApplyVip$$0ea3195bf1465689a56a7d084e3eb9de$$AndroidAOP();
        // The argument array is unused, and every call returns null.
        return null;
    }
}

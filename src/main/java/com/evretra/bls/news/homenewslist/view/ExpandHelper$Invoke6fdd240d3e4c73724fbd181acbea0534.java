/*
 * Adapter that the join point in ExpandHelper.toFlashShareActivity calls: it casts the target and
 * the first argument, runs the method body that opens the share screen, and returns null.
 */
package com.evretra.bls.news.homenewslist.view;

import com.evretra.bls.uilib.entity.FlashBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ExpandHelper$Invoke6fdd240d3e4c73724fbd181acbea0534 implements InvokeMethod {
    public Object invoke(Object target, Object[] args) {
        ((ExpandHelper) target).toFlashShareActivity$$455a08a2bab43863805bc5745e8a7564$$AndroidAOP((FlashBean) args[0]);


        return null;
    }
}

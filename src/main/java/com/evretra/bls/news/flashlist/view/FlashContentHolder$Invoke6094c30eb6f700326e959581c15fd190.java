/*
 * Turns a generic invoke call into a direct call on a FlashContentHolder, passing the first
 * argument as a FlashBean.
 */
package com.evretra.bls.news.flashlist.view;

import com.evretra.bls.uilib.entity.FlashBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class FlashContentHolder$Invoke6094c30eb6f700326e959581c15fd190 implements InvokeMethod{
    @Override
    public Object invoke(Object thisObj,Object[] args){
        ((FlashContentHolder) thisObj).toFlashShareActivity$$75354ae1a95d96d15ad14d00b44cc3f1$$AndroidAOP((FlashBean) args[0]);
        // Always null, since nothing from the call is kept.
        return null;
    }
}

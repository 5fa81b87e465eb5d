/*
 * Implements the AndroidAOP InvokeMethod callback by calling clickStart on the given
 * ViewPageFragment.
 */
package com.evretra.bls.maincontainer.guide.viewpage.view;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class ViewPageFragment$Invoke49c8b980abe7063a630fe63d9e384702
        implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
        // The cast throws ClassCastException for any other object; args is never read.
        ViewPageFragment target = ((ViewPageFragment) obj);
        target.clickStart$$37a8222d133d8250a64877d9113361d1$$AndroidAOP();
        return null;
    }
}

/*
 * invoke casts target to DownShare and the two arguments to Context and ShareBean, calls
 * shareData$$71a4fcf5ebca1caf8728641a89316e41$$AndroidAOP, and returns null.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.Context;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class DownShare$Invoke016dacb41d1c105cc85a0717dd49bbaa implements InvokeMethod {

    @Override
    public Object invoke(Object target, Object[] args) {
        ((DownShare) target).shareData$$71a4fcf5ebca1caf8728641a89316e41$$AndroidAOP((Context) args[0], (ShareBean) args[1]);
        return null;
    }
}

/*
 * Routes the AOP library's search-click invocation to the activity's wrapped handler, casting
 * args[0] to View.
 */
package com.evretra.bls.market.reminder.main.view;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketNewRemindActivity$Invoke92691e16f46d99f8a40331e076d59d48 implements InvokeMethod{

    /**
     * Only args[0] is read, and null is returned whatever the handler does.
     */
    @Override

    public Object invoke(Object joinPointInstant, Object[] args) {
         ((MarketNewRemindActivity)joinPointInstant).onClickSearch$$d66decfcf9e88043f80cd3589fbba73e$$AndroidAOP((View)args[0]);return null;
    }
}

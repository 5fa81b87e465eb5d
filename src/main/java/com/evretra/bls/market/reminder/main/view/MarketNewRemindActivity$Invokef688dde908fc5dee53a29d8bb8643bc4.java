/*
 * Routes the AOP library's remind-settings click invocation to the activity's wrapped handler,
 * casting args[0] to View.
 */
package com.evretra.bls.market.reminder.main.view;

import android.view.View;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class MarketNewRemindActivity$Invokef688dde908fc5dee53a29d8bb8643bc4 implements InvokeMethod{

    /**
     * Any non-View first argument fails the cast, and the caller always receives null.
     */
    @Override

    public Object invoke(Object joinPointInstant, Object[] args) {
         ((MarketNewRemindActivity)joinPointInstant).onClickRemindSet$$d66decfcf9e88043f80cd3589fbba73e$$AndroidAOP((View)args[0]);return null;
    }
}

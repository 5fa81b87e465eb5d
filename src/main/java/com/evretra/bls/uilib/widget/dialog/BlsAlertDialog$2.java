/*
 * Click listener for the dialog's negative button that sends each click through the
 * AopFastClickLimit aspect. onClick packs this listener, the clicked view and a join point into a
 * BlsAlertDialog$2$AjcClosure1 and hands it to the aspect, which may then run onClick_aroundBody0.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BlsAlertDialog$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BlsAlertDialog alertDialog;
    final View.OnClickListener listener;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once when the class loads; the static part describing onClick(View) is reused for every
     * click's join point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BlsAlertDialog.java", BlsAlertDialog$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.uilib.widget.dialog.BlsAlertDialog$2", "android.view.View", "v", "", "void"), 212);
    }

    BlsAlertDialog$2(BlsAlertDialog alertDialog, View.OnClickListener onClickListener) {
        this.alertDialog = alertDialog;
        this.listener = onClickListener;
    }

    /**
     * The listener runs first and the dialog is dismissed after it, so an exception from the
     * listener leaves the dialog open; a null listener just closes it.
     */
    static final void onClick_aroundBody0(BlsAlertDialog$2 target, View v, JoinPoint joinPoint) {
        if (target.listener != null) {
            target.listener.onClick(v);
        }
        target.alertDialog.dialog.dismiss();
    }

    // 点击经由 AopFastClickLimit 切面执行，防止快速重复点击
    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            // Array order must match the indices read in BlsAlertDialog$2$AjcClosure1.run.
            Object[] objArr = new Object[]{this, v, makeJP};
            aspectOf.aroundJoinPoint(new BlsAlertDialog$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the erased type T lets any Throwable, checked or not, escape unwrapped; the
     * RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

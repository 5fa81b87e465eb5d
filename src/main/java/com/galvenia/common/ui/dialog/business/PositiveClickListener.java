/*
 * Routes the positive button's click through the AopFastClickLimit aspect before the dialog
 * reacts. The static initializer prepares one static part for onClick. Each click turns it into a
 * join point, bundles the listener, view and join point into a PositiveClickClosure and passes the
 * linked closure to aroundJoinPoint. If that closure runs, onClickBody calls the controller's
 * positive callback, or dismisses the dialog when none is set.
 */
package com.galvenia.common.ui.dialog.business;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能描述：确认按钮点击事件包装类
 */
class PositiveClickListener implements View.OnClickListener {

    /**
     * Shared by every instance, set once when the class loads and reused for each click's join
     * point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final NormalDialog dialog;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("NormalDialog.java", PositiveClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvenia.common.ui.dialog.business.PositiveClickListener",
                        "android.view.View", "v", "", "void"), 75);
    }

    PositiveClickListener(NormalDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * The callback receives the dialog and which as 0; the dialog is dismissed here only when no
     * positive callback is set.
     */
    static final void onClickBody(PositiveClickListener listener, View v, JoinPoint point) {
        if (listener.dialog.getDialogFragmentController().getOnClickPositive() != null) {
            listener.dialog.getDialogFragmentController().getOnClickPositive().onClick(listener.dialog, 0);
        } else {
            listener.dialog.dismiss();
        }
    }

    /**
     * 点击经由AopFastClickLimit切面过滤快速重复点击
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The order must match the casts in PositiveClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, v, point};
            limit.aroundJoinPoint(new PositiveClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect throws, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable escapes unwrapped; the return type only
     * lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Click listener for the dialog's negative button, built the same way as the positive one. onClick
 * creates a join point from the static part set up when the class loads. It wraps itself, the view
 * and the join point in an InputAlertDialog$3$AjcClosure1 and passes that to the AopFastClickLimit
 * aspect's around advice. When the advice runs the closure, onClick_aroundBody0 calls the caller's
 * listener if one was given and then dismisses the dialog.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InputAlertDialog$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final InputAlertDialog inputAlertDialog;
    final View.OnClickListener listener;

    static {
        ajc$preClinit();
    }

    InputAlertDialog$3(InputAlertDialog inputAlertDialog, View.OnClickListener onClickListener) {
        this.inputAlertDialog = inputAlertDialog;
        this.listener = onClickListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("InputAlertDialog.java", InputAlertDialog$3.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.uilib.widget.dialog.InputAlertDialog$3", "android.view.View", "v", "", "void"), 164);
    }

    static final void onClick_aroundBody0(InputAlertDialog$3 clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.listener != null) {
            clickListener.listener.onClick(view);
        }
        // Unlike the positive button, this path dismisses the dialog on every run, whatever the
        // listener did.
        clickListener.inputAlertDialog.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            AopFastClickLimit aopFastClickLimit = AopFastClickLimit.aspectOf();
            Object[] objectArray = new Object[]{this, view, joinPoint};
            aopFastClickLimit.aroundJoinPoint(new InputAlertDialog$3$AjcClosure1(objectArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables raised by the advice propagate unchanged, because rethrow's
            // unchecked cast hides them from onClick's signature.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

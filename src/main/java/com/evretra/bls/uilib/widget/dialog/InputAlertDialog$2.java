/*
 * Click listener for the dialog's positive button. onClick does not run its logic directly. It
 * builds a join point from the static part prepared when the class loads, packs itself, the view
 * and that join point into an InputAlertDialog$2$AjcClosure1, and hands it to the
 * AopFastClickLimit aspect's around advice. When the advice runs the closure, onClick_aroundBody0
 * stores the typed text on the clicked view, calls the caller's listener and, if exitNow is set,
 * dismisses the dialog.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InputAlertDialog$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final InputAlertDialog inputAlertDialog;
    final View.OnClickListener listener;
    final boolean exitNow;

    static {
        ajc$preClinit();
    }

    InputAlertDialog$2(InputAlertDialog inputAlertDialog, View.OnClickListener onClickListener, boolean exitNow) {
        this.inputAlertDialog = inputAlertDialog;
        this.listener = onClickListener;
        this.exitNow = exitNow;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("InputAlertDialog.java", InputAlertDialog$2.class);
        // Describes a method-execution of onClick(View). The static initializer sets it up, so it
        // exists before any click can build a join point from it.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.uilib.widget.dialog.InputAlertDialog$2", "android.view.View", "v", "", "void"), 142);
    }

    static final void onClick_aroundBody0(InputAlertDialog$2 clickListener, View view, JoinPoint joinPoint) {
        // The tag is set before the caller's listener runs, so that listener can read the current
        // input through view.getTag().
        view.setTag(clickListener.inputAlertDialog.et_msg.getText());
        if (clickListener.listener != null) {
            clickListener.listener.onClick(view);
        }
        // When exitNow is false the dialog stays open, and the caller must dismiss it.
        if (clickListener.exitNow) {
            clickListener.inputAlertDialog.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            AopFastClickLimit aopFastClickLimit = AopFastClickLimit.aspectOf();
            Object[] objectArray = new Object[]{this, view, joinPoint};
            aopFastClickLimit.aroundJoinPoint(new InputAlertDialog$2$AjcClosure1(objectArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow's unchecked cast lets checked throwables from the advice leave onClick
            // unchanged, even though onClick declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

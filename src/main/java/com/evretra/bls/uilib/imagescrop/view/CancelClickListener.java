/*
 * Click listener for the cancel button that sends each click through the fast-click limit aspect
 * instead of acting directly. onClick builds a join point and packs this listener, the clicked
 * view and that join point into a CancelClickClosure. It hands the closure to the aspect, and if
 * the aspect proceeds, handleCancelClick finishes the owning activity without setting a result.
 */
package com.evretra.bls.uilib.imagescrop.view;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    /**
     * Join point description for onClick, built once in the static initializer and reused for
     * every click.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final ImageCropActivity imageCropActivity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ImageCropActivity.java", CancelClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evretra.bls.uilib.imagescrop.view.CancelClickListener",
                "android.view.View", "v", "", "void"), 172);
    }

    CancelClickListener(ImageCropActivity activity) {
        this.imageCropActivity = activity;
    }

    /**
     * Reached only through CancelClickClosure when the aspect proceeds; the view and join point
     * arguments are not read.
     */
    static final void handleCancelClick(CancelClickListener listener, View v, JoinPoint joinPoint) {
        listener.imageCropActivity.finish();
    }

    // Routes the click through the fast-click limiting aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            AopFastClickLimit clickLimit = AopFastClickLimit.aspectOf();
            Object[] state = {this, v, joinPoint};
            clickLimit.aroundJoinPoint(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable from the aspect, checked or not, leave onClick
     * unchanged without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

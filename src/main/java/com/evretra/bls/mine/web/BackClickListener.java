/*
 * Handles taps on the web screen's toolbar back icon. onClick wraps each tap in an AspectJ join
 * point and a BackClickListenerClosure, then hands them to the AopFastClickLimit around advice,
 * which decides whether to proceed. Proceeding runs onClickBody, which calls onBackPressed on the
 * owning WebActivity.
 */
package com.evretra.bls.mine.web;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every tap; it describes onClick as taking
     * a View and returning void.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    final WebActivity outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WebActivity.java", BackClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evretra.bls.mine.web.BackClickListener", "android.view.View", "v",
                        "", "void"), 112);
    }

    BackClickListener(WebActivity outer) {
        this.outer = outer;
    }

    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.outer.onBackPressed();
    }

    /**
     * 处理Toolbar的返回事件
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The order must match the casts in BackClickListenerClosure.run: listener first, then
            // view, then join point.
            Object[] state = {this, v, joinPoint};
            limit.aroundJoinPoint(new BackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed; the
        // declared return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

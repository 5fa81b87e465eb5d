/*
 * Click listener for the cancel button of the no-account dialog, routed through the fast click
 * aspect in the same way as the create-account listener. Its body onClick_aroundBody0 is empty, so
 * a click that the limit lets through runs no code of its own.
 */
package com.evretra.bls.market.detail.main.v2;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MarketDetailV2Presenter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MarketDetailV2Presenter this$0;


    MarketDetailV2Presenter$2(MarketDetailV2Presenter marketDetailV2Presenter) {
        this.this$0 = marketDetailV2Presenter;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MarketDetailV2Presenter.java", MarketDetailV2Presenter$2.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.market.detail.main.v2.MarketDetailV2Presenter$2", "android.view.View", "v", "", "void"), 220);
    }

    /**
     * Empty on purpose of this listener's shown code: anything placed here would run only when the
     * fast click advice proceeds.
     */
    static final void onClick_aroundBody0(MarketDetailV2Presenter$2 listener, View view, JoinPoint joinPoint) {
    }

    @Override
    public void onClick(View view) {
        try {
            // Records this listener as both this and target, with the view as the only argument.
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            AopFastClickLimit.aspectOf().aroundJoinPoint(new MarketDetailV2Presenter$2$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Rethrows the advice's throwable as is, checked or not, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

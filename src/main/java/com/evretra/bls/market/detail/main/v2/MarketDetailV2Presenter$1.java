/*
 * Click listener for the create-account button of the no-account dialog. onClick builds a join
 * point, packs itself, the view and that join point into a closure, and hands it to the fast click
 * aspect. That aspect decides whether to run onClick_aroundBody0, which opens the account creation
 * page. The static join point is built once, when the class loads, before any click can reach
 * onClick.
 */
package com.evretra.bls.market.detail.main.v2;

import android.view.View;

import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MarketDetailV2Presenter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MarketDetailV2Presenter this$0;

    MarketDetailV2Presenter$1(MarketDetailV2Presenter marketDetailV2Presenter) {
        this.this$0 = marketDetailV2Presenter;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MarketDetailV2Presenter.java", MarketDetailV2Presenter$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.market.detail.main.v2.MarketDetailV2Presenter$1", "android.view.View", "v", "", "void"), 224);
    }

    /**
     * The real click body; it is reached only through the closure's run method, never called
     * directly.
     */
    static final void onClick_aroundBody0(MarketDetailV2Presenter$1 listener, View view, JoinPoint joinPoint) {
        PageJumpUtil.startTradeAccountCreateActivity();
    }

    // Opens the account creation page, guarded by the fast click limit
    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            AopFastClickLimit.aspectOf().aroundJoinPoint(new MarketDetailV2Presenter$1$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onClick unchanged rather than
            // wrapped.
            throw rethrow$(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * The unchecked cast to T lets a checked throwable pass a method that declares none; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

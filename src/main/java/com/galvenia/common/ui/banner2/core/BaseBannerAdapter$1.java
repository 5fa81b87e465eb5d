/*
 * BaseBannerAdapter attaches this click listener to each bound page; it remembers the adapter and
 * the item's real data index. onClick packs itself, the view and a join point into a
 * BaseBannerAdapter$1$AjcClosure1 and hands that to the AopFastClickLimit aspect. The callback
 * body in onClick_aroundBody0 runs only when the aspect proceeds with the closure.
 */
package com.galvenia.common.ui.banner2.core;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 条目点击监听，点击经由AopFastClickLimit切面处理后再回调
 */
class BaseBannerAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BaseBannerAdapter adapter;
    final int realPosition;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseBannerAdapter.java", BaseBannerAdapter$1.class);
        // The static part describing onClick is built once, when the class loads, so each click
        // only creates the per-call join point.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvenia.common.ui.banner2.core.BaseBannerAdapter$1",
                        "android.view.View", "view", "", "void"), 57);
    }

    BaseBannerAdapter$1(BaseBannerAdapter adapter, int realPosition) {
        this.adapter = adapter;
        this.realPosition = realPosition;
    }

    static final void onClick_aroundBody0(BaseBannerAdapter$1 listener, View view, JoinPoint joinPoint) {
        listener.adapter.mItemCallback.onBannerClick(listener.realPosition);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AopFastClickLimit clickLimit = AopFastClickLimit.aspectOf();
            Object[] state = {this, view, joinPoint};
            clickLimit.aroundJoinPoint(new BaseBannerAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出切面中的异常，包括受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, leaves unchanged
        // without a throws clause on onClick.
        throw (T) thrown;
    }
}

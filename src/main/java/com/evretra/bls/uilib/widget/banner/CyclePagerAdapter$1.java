/*
 * Sends every banner page click through the AopFastClickLimit aspect. onClick builds a join point
 * from the static part prepared when the class loads. It packs the listener, the view and that
 * join point into a closure and hands the closure to the aspect's around advice. If the closure
 * runs, it calls onClickBody, which reports the clicked page's position, mapped into the data
 * range, to the adapter's item listener. Any checked exception thrown along the way leaves through
 * rethrow without being declared.
 */
package com.evretra.bls.uilib.widget.banner;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 轮播页点击监听，点击经过AopFastClickLimit切面处理
 */
class CyclePagerAdapter$1 implements View.OnClickListener {
    final CyclePagerAdapter adapter;
    final int position;

    CyclePagerAdapter$1(CyclePagerAdapter cyclepageradapter, int i) {
        this.adapter = cyclepageradapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            // staticPart must already be set by the static initializer, because every join point
            // is built from it.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] args = {this, view, joinPoint};
            // Whether onClickBody runs at all is left to the aspect, which receives only the
            // closure linked to this join point.
            limit.aroundJoinPoint(new CyclePagerAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Turns the virtual page position into a data index, so with 4 items position 4002 reports
     * index 2. Nothing is reported while no item listener is set.
     */
    static final void onClickBody(CyclePagerAdapter$1 listener, View view, JoinPoint joinpoint) {
        if (listener.adapter.mOnItemListener != null) {
            listener.adapter.mOnItemListener.onItemClick(view, listener.position % listener.adapter.mDatas.size());
        }
    }

    /**
     * 不声明受检异常，直接将其原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original Throwable leave unchanged, while the caller writes
        // throw to satisfy the compiler.
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart staticPart = null;
    static{
        initStaticPart();
    }

    private static void initStaticPart(){
        Factory factory = new Factory("CyclePagerAdapter.java", CyclePagerAdapter$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.uilib.widget.banner.CyclePagerAdapter$1", "android.view.View", "v", "", "void"), 55);
    }
}

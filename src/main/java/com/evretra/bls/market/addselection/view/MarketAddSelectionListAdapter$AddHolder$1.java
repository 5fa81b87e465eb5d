/*
 * Item click listener for a stock row that is routed through the AopFastClickLimit aspect. onClick
 * packs itself, the view and a join point into a closure and hands that closure to the aspect,
 * which decides whether onClickBody runs. The body passes the holder's current bean to the
 * presenter and posts that bean as a sticky EventBus event.
 */
package com.evretra.bls.market.addselection.view;

import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MarketAddSelectionListAdapter$AddHolder$1 implements View.OnClickListener {


    final MarketAddSelectionListAdapter.AddHolder holder;



    final MarketAddSelectionListAdapter adapter;



    MarketAddSelectionListAdapter$AddHolder$1(MarketAddSelectionListAdapter.AddHolder holder, MarketAddSelectionListAdapter adapter) {
        this.holder = holder;



        this.adapter = adapter;
    }

    /**
     * Reads holder.bean at click time, so it acts on whatever item the holder was last bound to.
     */
    static final void onClickBody(MarketAddSelectionListAdapter$AddHolder$1 listener, View view, JoinPoint joinPoint) {
        listener.adapter.iPresenter.v2pOnClickItem(listener.holder.bean);
        EventBus.getDefault().postSticky(listener.holder.bean);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);



            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            // The slot order (listener, view, join point) must match the casts in the closure's
            // run method.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = view;
            state[2] = joinPoint;
            MarketAddSelectionListAdapter$AddHolder$1$AjcClosure1 aroundClosure = new MarketAddSelectionListAdapter$AddHolder$1$AjcClosure1(state);
            aspectOf.aroundJoinPoint(aroundClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body propagates unchanged, including checked
            // ones that onClick cannot declare.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static block below sets this field, so it must stay after this initializer; static
     * initializers run in textual order and would otherwise reset the field to null.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    private static void preClinit() {
        Factory factory = new Factory("MarketAddSelectionListAdapter.java", MarketAddSelectionListAdapter$AddHolder$1.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.market.addselection.view.MarketAddSelectionListAdapter$AddHolder$1", "android.view.View", "view", "", "void"), 120);
    }

    static { preClinit(); }
}

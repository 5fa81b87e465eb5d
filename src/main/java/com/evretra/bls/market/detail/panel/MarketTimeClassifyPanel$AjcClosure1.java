/*
 * Closure given to the fast-click aspect's around advice; when the advice proceeds, run hands the
 * saved panel, view and join point to onClickBody.
 */
package com.evretra.bls.market.detail.panel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketTimeClassifyPanel$AjcClosure1 extends AroundClosure {
    public MarketTimeClassifyPanel$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objArr = this.state;
        // The state order is panel, view, join point, as packed in onClick.
        MarketTimeClassifyPanel.onClickBody((MarketTimeClassifyPanel) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}

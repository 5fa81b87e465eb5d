/*
 * Holds the activity and join point that showVipDialog packs into its state array. When the
 * fast-click advice proceeds, run calls showVipDialog_aroundBody6, which builds or reuses the
 * dialog, and returns null.
 */
package com.evretra.bls.market.detail.main.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketDetailActivity$AjcClosure7 extends AroundClosure {
    public MarketDetailActivity$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarketDetailActivity.showVipDialog_aroundBody6((MarketDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}

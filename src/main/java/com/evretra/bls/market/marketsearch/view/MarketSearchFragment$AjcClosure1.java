/*
 * Packs the fragment, data bean and join point into the closure state so the fast-click aspect can
 * proceed into the real detail-opening body; run reads this.state in that order, ignores its
 * argument and returns null.
 */
package com.evretra.bls.market.marketsearch.view;

import com.evretra.bls.market.entity.MarketStockDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketSearchFragment$AjcClosure1 extends AroundClosure {
       public MarketSearchFragment$AjcClosure1(Object[] args) {
           super(args);
       }

       @Override
      public Object run(Object[] args) {
           Object[] state = this.state;
           MarketSearchFragment.p2vOpenDetail_aroundBody0((MarketSearchFragment)state[0], (MarketStockDataBean) state[1], (JoinPoint)state[2]);
       return null;
 }
}

/*
 * Stores the listener, view and join point from HomeNewsListAdapter$AnalystHolderCommon$3 and,
 * when run, passes them to its onClickBody, the collect toggle.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class HomeNewsListAdapter$AnalystHolderCommon$3$AjcClosure1 extends AroundClosure {
  
    public HomeNewsListAdapter$AnalystHolderCommon$3$AjcClosure1(Object[] args) {
  
        super(args);
  
    }
  
    @Override
    public Object run(Object[] args) {
  
        Object[] state = this.state;
  
        // The casts rely on the slot order onClickChecked packs: listener, view, join point; the
        // run argument is ignored.
        HomeNewsListAdapter$AnalystHolderCommon$3.onClickBody(
  
            (HomeNewsListAdapter$AnalystHolderCommon$3) state[0], (View) state[1], (JoinPoint) state[2]);
  
        return null;
  
  
    }
  
}

/*
 * Stores the listener, view and join point from HomeNewsListAdapter$AnalystHolderCommon$1 and,
 * when run, passes them to its onClickBody, the follow toggle.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class HomeNewsListAdapter$AnalystHolderCommon$1$AjcClosure1 extends AroundClosure {
  
    public HomeNewsListAdapter$AnalystHolderCommon$1$AjcClosure1(Object[] args) {
  
        super(args);
  
    }
  
    @Override
    public Object run(Object[] args) {
  
        Object[] state = this.state;
  
        // The slots are read as listener, view, join point, the order onClickChecked packs them;
        // the run argument is ignored.
        HomeNewsListAdapter$AnalystHolderCommon$1.onClickBody(
  
            (HomeNewsListAdapter$AnalystHolderCommon$1) state[0], (View) state[1], (JoinPoint) state[2]);
  
        return null;
  
  
    }
  
}

/*
 * Stores the listener, view and join point from HomeNewsListAdapter$AnalystHolderCommon$2 and,
 * when run, passes them to its onClickBody, which opens the article.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class HomeNewsListAdapter$AnalystHolderCommon$2$AjcClosure1 extends AroundClosure {
  
    public HomeNewsListAdapter$AnalystHolderCommon$2$AjcClosure1(Object[] args) {
  
        super(args);
  
    }
  
    @Override
    public Object run(Object[] args) {
  
        Object[] state = this.state;
  
        // The casts expect the slot order onClickChecked builds: listener, view, join point; the
        // run argument is unused.
        HomeNewsListAdapter$AnalystHolderCommon$2.onClickBody(
  
            (HomeNewsListAdapter$AnalystHolderCommon$2) state[0], (View) state[1], (JoinPoint) state[2]);
  
        return null;
  
  
    }
  
}

/*
 * Stores the listener, view and join point from HomeNewsListAdapter$FirstHomeNewsHolder$1.onClick
 * and, when run, passes them to onClickChecked, the login-checked step.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class HomeNewsListAdapter$FirstHomeNewsHolder$1$AjcClosure3 extends AroundClosure {
  
    public HomeNewsListAdapter$FirstHomeNewsHolder$1$AjcClosure3(Object[] args) {
  
        super(args);
  
    }
  
    @Override
    public Object run(Object[] args) {
  
        Object[] state = this.state;
  
        // The slots are read in the order onClick builds them; null is returned for the void
        // handler.
        HomeNewsListAdapter$FirstHomeNewsHolder$1.onClickChecked(
  
            (HomeNewsListAdapter$FirstHomeNewsHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
  
        return null;
  
  
    }
  
}

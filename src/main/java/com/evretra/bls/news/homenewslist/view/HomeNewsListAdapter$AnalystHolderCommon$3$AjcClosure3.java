/*
 * Stores the listener, view and join point from HomeNewsListAdapter$AnalystHolderCommon$3.onClick
 * and, when run, passes them to onClickChecked, the login-checked step.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class HomeNewsListAdapter$AnalystHolderCommon$3$AjcClosure3 extends AroundClosure {
  
    public HomeNewsListAdapter$AnalystHolderCommon$3$AjcClosure3(Object[] args) {
  
        super(args);
  
    }
  
    @Override
    public Object run(Object[] args) {
  
        Object[] state = this.state;
  
        // Reads the slots in the order onClick builds them; the array handed to run is not used.
        HomeNewsListAdapter$AnalystHolderCommon$3.onClickChecked(
  
            (HomeNewsListAdapter$AnalystHolderCommon$3) state[0], (View) state[1], (JoinPoint) state[2]);
  
        return null;
  
  
    }
  
}

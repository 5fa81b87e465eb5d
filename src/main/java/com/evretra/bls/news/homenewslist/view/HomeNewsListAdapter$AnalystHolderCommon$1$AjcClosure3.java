/*
 * Stores the listener, view and join point from HomeNewsListAdapter$AnalystHolderCommon$1.onClick
 * and, when run, passes them to onClickChecked, the login-checked step.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class HomeNewsListAdapter$AnalystHolderCommon$1$AjcClosure3 extends AroundClosure {
  
    public HomeNewsListAdapter$AnalystHolderCommon$1$AjcClosure3(Object[] args) {
  
        super(args);
  
    }
  
    @Override
    public Object run(Object[] args) {
  
        Object[] state = this.state;
  
        // The slots are read in the order onClick packs them; the array given to run is ignored
        // and null is returned.
        HomeNewsListAdapter$AnalystHolderCommon$1.onClickChecked(
  
            (HomeNewsListAdapter$AnalystHolderCommon$1) state[0], (View) state[1], (JoinPoint) state[2]);
  
        return null;
  
  
    }
  
}

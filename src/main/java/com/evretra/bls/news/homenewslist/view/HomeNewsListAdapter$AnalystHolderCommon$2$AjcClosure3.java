/*
 * Stores the listener, view and join point from HomeNewsListAdapter$AnalystHolderCommon$2.onClick
 * and, when run, passes them to onClickChecked, the inner fast-click step.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class HomeNewsListAdapter$AnalystHolderCommon$2$AjcClosure3 extends AroundClosure {
  
    public HomeNewsListAdapter$AnalystHolderCommon$2$AjcClosure3(Object[] args) {
  
        super(args);
  
    }
  
    @Override
    public Object run(Object[] args) {
  
        Object[] state = this.state;
  
        // The slots must match the array onClick packs, in the order listener, view, join point;
        // null is returned.
        HomeNewsListAdapter$AnalystHolderCommon$2.onClickChecked(
  
            (HomeNewsListAdapter$AnalystHolderCommon$2) state[0], (View) state[1], (JoinPoint) state[2]);
  
        return null;
  
  
    }
  
}

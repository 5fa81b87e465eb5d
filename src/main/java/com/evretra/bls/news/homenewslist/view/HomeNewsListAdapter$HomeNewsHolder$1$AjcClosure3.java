/*
 * Holds the listener, clicked view and join point, and when the fast-click aspect proceeds it runs
 * onClick_aroundBody2, which passes the click on to the login check.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeNewsListAdapter$HomeNewsHolder$1$AjcClosure3 extends AroundClosure {
    public HomeNewsListAdapter$HomeNewsHolder$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in onClick: listener, view, join point.
        HomeNewsListAdapter$HomeNewsHolder$1.onClick_aroundBody2((HomeNewsListAdapter$HomeNewsHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

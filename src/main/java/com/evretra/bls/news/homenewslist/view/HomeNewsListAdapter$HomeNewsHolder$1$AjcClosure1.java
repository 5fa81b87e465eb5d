/*
 * Holds the listener, clicked view and join point, and when the login-check aspect proceeds it
 * runs the collect toggle in onClick_aroundBody0, returning null for the void click.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeNewsListAdapter$HomeNewsHolder$1$AjcClosure1 extends AroundClosure {
    public HomeNewsListAdapter$HomeNewsHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in onClick_aroundBody2: listener, view, join
        // point.
        HomeNewsListAdapter$HomeNewsHolder$1.onClick_aroundBody0((HomeNewsListAdapter$HomeNewsHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

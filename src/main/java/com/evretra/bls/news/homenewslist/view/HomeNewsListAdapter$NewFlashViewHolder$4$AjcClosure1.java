/*
 * Holds the span, tapped view and join point, and when the fast-click aspect proceeds it runs the
 * span's forwarding body in onClick_aroundBody0.
 */
package com.evretra.bls.news.homenewslist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeNewsListAdapter$NewFlashViewHolder$4$AjcClosure1 extends AroundClosure {
    public HomeNewsListAdapter$NewFlashViewHolder$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in onClick: span, view, join point.
        HomeNewsListAdapter$NewFlashViewHolder$4.onClick_aroundBody0((HomeNewsListAdapter$NewFlashViewHolder$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

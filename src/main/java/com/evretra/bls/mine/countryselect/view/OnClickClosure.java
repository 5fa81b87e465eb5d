/*
 * Lets the aspect's around advice run a country row's click: state holds holder, view and join
 * point in the order CountrySelectAdapter's onClick stores them, and run passes them to
 * handleClick.
 */
package com.evretra.bls.mine.countryselect.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CountrySelectAdapter.DefaultViewHolder holder = (CountrySelectAdapter.DefaultViewHolder) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        holder.handleClick(v, joinPoint);
        return null;
    }

}

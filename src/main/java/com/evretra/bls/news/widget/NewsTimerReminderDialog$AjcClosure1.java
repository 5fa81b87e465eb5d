/*
 * Wraps the state array built in NewsTimerReminderDialog.onClick so the AspectJ around advice can
 * resume it; run unpacks dialog, view and join point in that order and returns null.
 */
package com.evretra.bls.news.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewsTimerReminderDialog$AjcClosure1 extends AroundClosure
{

    public NewsTimerReminderDialog$AjcClosure1(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        NewsTimerReminderDialog.onClick_aroundBody0((NewsTimerReminderDialog)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}

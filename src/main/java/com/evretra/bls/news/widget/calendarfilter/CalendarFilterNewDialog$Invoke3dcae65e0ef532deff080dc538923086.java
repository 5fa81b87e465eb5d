/*
 * Forwards a generic invoke call to a dialog: casts joinPoint to CalendarFilterNewDialog, converts
 * the first parameter with Conversions.stringValue, passes it to
 * onItemClick$$6658826dd13ea7017f520ee2819126be$$AndroidAOP and returns null.
 */
package com.evretra.bls.news.widget.calendarfilter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class CalendarFilterNewDialog$Invoke3dcae65e0ef532deff080dc538923086 implements InvokeMethod{
    @Override
	public Object invoke(Object joinPoint,Object[] paramValues) {
					((CalendarFilterNewDialog)joinPoint).onItemClick$$6658826dd13ea7017f520ee2819126be$$AndroidAOP(Conversions.stringValue(paramValues[0]));
	return null;
}


}

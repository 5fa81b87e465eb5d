/*
 * Closure that the permission aspect runs to proceed with checkFloatViewPermission. run ignores
 * its argument, calls checkFloatViewPermissionBody with the dialog at state index 0 and the join
 * point at index 1, and returns null.
 */
package com.evretra.bls.news.widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewsSettingNewDialog$AjcClosure3 extends AroundClosure {
    public NewsSettingNewDialog$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NewsSettingNewDialog.checkFloatViewPermissionBody((NewsSettingNewDialog)state[0], (JoinPoint)state[1]);
        return null;
    }
}

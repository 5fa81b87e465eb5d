/*
 * Wraps the more-button body of HeadPreviewActivity so the fast-click-limit aspect can run it
 * later.
 */
package com.evretra.bls.mine.personaldetail.headpreview.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeadPreviewActivity$AjcClosure3 extends AroundClosure {
    public HeadPreviewActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)  {
        Object[] state = this.state;
        // The state array holds the activity at index 0 and its join point at index 1, the order
        // onClickMore builds it in.
        HeadPreviewActivity.onClickMoreBody((HeadPreviewActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}

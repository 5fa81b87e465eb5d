/*
 * Lets the fast-click aspect proceed with a Get code click: run() reads the activity and join
 * point saved in state and calls onClickGetCodeBody.
 */
package com.evretra.bls.mine.linkemail.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class  GetCodeClosure extends AroundClosure {
    public GetCodeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            // state[0] must be the activity and state[1] the join point, in the order
            // onClickGetCode builds them.
            LinkEmailActivity.onClickGetCodeBody((LinkEmailActivity) state[0], (JoinPoint) state[1]);
        }
        return null;
    }
}

/*
 * AspectJ around-closure whose run method ignores its argument and calls
 * FlashContentHolder.toFlashShareActivity_aroundBody0 with the state array in the fixed order
 * holder, FlashBean, join point, then returns null; the casts depend on that order.
 */
package com.evretra.bls.news.flashlist.view;

import com.evretra.bls.uilib.entity.FlashBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * @Description: Aspectj 代理类
 */
public class FlashContentHolder$AjcClosure1 extends AroundClosure {

    public FlashContentHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        FlashContentHolder.toFlashShareActivity_aroundBody0((FlashContentHolder)state[0], (FlashBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}

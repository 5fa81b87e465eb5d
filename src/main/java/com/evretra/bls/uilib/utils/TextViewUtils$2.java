/*
 * Clickable span that holds a TextViewUtils.OnSpannableClickListener and sends every click through
 * the AopFastClickLimit aspect. onClick packs the span, the clicked view and a join point into a
 * TextViewUtils$2$AjcClosure1 and passes it to the aspect's around advice. The listener runs,
 * through onClick_aroundBody0, only if that advice proceeds with the closure. The static
 * join-point descriptor is built once in the static initializer, before any click can happen.
 */
package com.evretra.bls.uilib.utils;

import android.text.style.ClickableSpan;
import android.view.View;

import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TextViewUtils$2 extends ClickableSpan {
    final TextViewUtils.OnSpannableClickListener val$listener;
    /**
     * Stays null until the static initializer calls ajc$preClinit; onClick passes it to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    TextViewUtils$2(TextViewUtils.OnSpannableClickListener onSpannableClickListener) {
        super();
        this.val$listener = onSpannableClickListener;
    }


    static final void onClick_aroundBody0(TextViewUtils$2 thizz, View widget, JoinPoint thisJoinPoint) {
        thizz.val$listener.onClick();
    }

    //TextView 点击事件防抖动
    @Override
    public void onClick(View widget) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, widget);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] args = new Object[]{this, widget, joinPoint};
            aspect.aroundJoinPoint(new TextViewUtils$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the advice throws, checked or not, without wrapping
            // it; the outer throw is never reached because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TextViewUtils.java", TextViewUtils$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.uilib.utils.TextViewUtils$2", "android.view.View", "widget", "", "void"), 78);
    }

    // 不包装地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

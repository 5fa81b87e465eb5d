/*
 * Clickable text span that draws in the font_5 colour without underline and forwards clicks to a
 * supplied listener, but only through the AopFastClickLimit aspect. onClick builds a join point
 * from the static part prepared in the class initializer, wraps the real body in a
 * BlClickableSpan$AjcClosure1 and hands it to the aspect, which decides whether
 * onClick_aroundBody0 runs. The static part must exist before any click, which the static block
 * guarantees.
 */
package com.evretra.bls.news.flashlist.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evretra.bls.news.R;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BlClickableSpan extends ClickableSpan implements View.OnClickListener {

    /**
     * Static description of the onClick execution join point, set once when the class is
     * initialised and reused by every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private final View.OnClickListener mListener;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BlClickableSpan.java", BlClickableSpan.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evretra.bls.news.flashlist.view.BlClickableSpan",
                        "android.view.View", "v", "", "void"), 24);
    }

    public BlClickableSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Real click body, reached only through the closure's run; a null listener turns the click
     * into a no-op.
     */
    static final void onClick_aroundBody0(BlClickableSpan span, View widget, JoinPoint joinPoint) {
        if (span.mListener != null)
            span.mListener.onClick(widget);
    }

    @Override
    public void onClick(View widget) {
        try {
            // A fresh join point per click carries this span as both this and target and the
            // widget as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, widget);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // Runs the click through the fast click limit aspect
            limit.aroundJoinPoint(new BlClickableSpan$AjcClosure1(new Object[]{this, widget, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(BLResUtils.getColor(R.color.font_5));
        ds.setUnderlineText(false);
    }

    /**
     * Rethrows any Throwable unchanged, checked or not, through an unchecked generic cast; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}

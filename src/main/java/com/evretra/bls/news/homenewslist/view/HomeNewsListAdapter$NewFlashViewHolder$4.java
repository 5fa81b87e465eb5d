/*
 * Clickable text span in a news-flash row that forwards taps to a supplied listener, with the
 * fast-click limit aspect in between. onClick builds a join point and passes AjcClosure1 to that
 * aspect. When the aspect proceeds, onClick_aroundBody0 calls the wrapped listener.
 * updateDrawState sets the span's look on each draw.
 */
package com.evretra.bls.news.homenewslist.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evretra.bls.news.R;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeNewsListAdapter$NewFlashViewHolder$4 extends ClickableSpan {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    final View.OnClickListener clickListener;
    final /* synthetic */ HomeNewsListAdapter.NewFlashViewHolder holder;

    static {
        ajc$preClinit();
    }

    HomeNewsListAdapter$NewFlashViewHolder$4(HomeNewsListAdapter.NewFlashViewHolder newFlashViewHolder, View.OnClickListener onClickListener) {
        this.holder = newFlashViewHolder;
        this.clickListener = onClickListener;
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("HomeNewsListAdapter.java", HomeNewsListAdapter$NewFlashViewHolder$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evretra.bls.news.homenewslist.view.HomeNewsListAdapter$NewFlashViewHolder$4", "android.view.View", "widget", "", "void"), 881);
    }

    static final /* synthetic */ void onClick_aroundBody0(HomeNewsListAdapter$NewFlashViewHolder$4 span, View view, JoinPoint joinPoint) {
        // The listener receives the view handed to the span's onClick, not the row itself.
        span.clickListener.onClick(view);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            aspectOf.aroundJoinPoint(new HomeNewsListAdapter$NewFlashViewHolder$4$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect, checked ones included, propagate unchanged.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so the link colour and underline that ClickableSpan would apply are
        // replaced by font_9 with no underline.
        textPaint.setColor(BLResUtils.getColor(R.color.font_9));
        textPaint.setUnderlineText(false);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

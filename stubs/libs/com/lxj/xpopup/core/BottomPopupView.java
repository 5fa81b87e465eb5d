/*
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls,
 * written from the callers.
 * A sheet along the bottom of the window, sliding up on show and down on dismiss. Its views go into
 * bottomPopupContainer (addInnerContent, by default the getImplLayoutId layout); the builder's
 * offsetY moves it (negative lifts it).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createContent() {
        bottomPopupContainer = new FrameLayout(getContext());
        bottomPopupContainer.setClickable(true);
        addInnerContent();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        addView(bottomPopupContainer, lp);
        return bottomPopupContainer;
    }

    /** Puts the popup's views into bottomPopupContainer. */
    protected void addInnerContent() {
        inflateImpl(bottomPopupContainer);
    }

    @Override
    protected PopupAnimator defaultAnimator(View content) {
        int offsetY = popupInfo == null ? 0 : popupInfo.offsetY;
        return new PopupAnimator(content, getAnimationDuration()) {
            @Override
            public void initAnimator() {
                targetView.setTranslationY(targetView.getMeasuredHeight() + Math.max(0, -offsetY));
            }

            @Override
            public void animateShow() {
                targetView.animate().translationY(offsetY).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                targetView.animate().translationY(targetView.getMeasuredHeight() + Math.max(0, -offsetY))
                        .setDuration(animationDuration).start();
            }
        };
    }
}

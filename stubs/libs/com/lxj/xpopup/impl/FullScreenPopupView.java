/*
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls,
 * written from the callers.
 * A popup whose layout fills the window; it fades in and out.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createContent() {
        FrameLayout container = new FrameLayout(getContext());
        container.setClickable(true);
        inflateImpl(container);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    @Override
    protected PopupAnimator defaultAnimator(View content) {
        return new PopupAnimator(content, getAnimationDuration()) {
            @Override
            public void initAnimator() {
                targetView.setAlpha(0f);
            }

            @Override
            public void animateShow() {
                targetView.animate().alpha(1f).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                targetView.animate().alpha(0f).setDuration(animationDuration).start();
            }
        };
    }
}

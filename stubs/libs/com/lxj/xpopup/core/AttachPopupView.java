/*
 * Stand-in for XPopup (com.lxj.xpopup, not served by any registry): only the members this app calls,
 * written from the callers.
 * A popup shown next to the builder's atView: below it when it fits, otherwise above (isShowUp), and
 * extending from its left edge or its right edge (isShowLeft), moved by the builder's offsets. Its
 * layout sits in attachPopupContainer, whose background callers set.
 */
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    protected int defaultOffsetX;
    protected int defaultOffsetY;
    public boolean isShowUp;
    public boolean isShowLeft;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createContent() {
        attachPopupContainer = new FrameLayout(getContext());
        inflateImpl(attachPopupContainer);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        addView(attachPopupContainer, lp);
        return attachPopupContainer;
    }

    public boolean isShowUpToTarget() {
        return isShowUp;
    }

    @Override
    protected void doAttach() {
        if (popupInfo == null) {
            return;
        }
        defaultOffsetX = popupInfo.offsetX;
        defaultOffsetY = popupInfo.offsetY;
        View content = getPopupContentView();
        int[] self = new int[2];
        getLocationOnScreen(self);
        Rect rect = popupInfo.getAtViewRect();
        if (rect == null && popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x;
            int y = (int) popupInfo.touchPoint.y;
            rect = new Rect(x, y, x, y);
        }
        if (rect == null) {
            rect = new Rect(0, 0, getWidth(), 0);
        }
        rect.offset(-self[0], -self[1]);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int spaceBelow = getHeight() - getNavBarHeight() - rect.bottom;
        int spaceAbove = rect.top - getStatusBarHeight();
        isShowUp = height + defaultOffsetY > spaceBelow && spaceAbove > spaceBelow;
        isShowLeft = rect.centerX() < getWidth() / 2;

        float x;
        if (popupInfo.isCenterHorizontal) {
            x = rect.centerX() - width / 2f + defaultOffsetX;
        } else if (isShowLeft) {
            x = rect.left + defaultOffsetX;
        } else {
            x = rect.right - width - defaultOffsetX;
        }
        x = Math.max(0, Math.min(x, getWidth() - width));
        float y = isShowUp ? rect.top - height - defaultOffsetY : rect.bottom + defaultOffsetY;
        content.setTranslationX(x);
        content.setTranslationY(y);
        initAndStartAnimation();
    }

    @Override
    protected PopupAnimator defaultAnimator(View content) {
        PopupAnimation animation = isShowUp
                ? (isShowLeft ? PopupAnimation.ScrollAlphaFromLeftBottom : PopupAnimation.ScrollAlphaFromRightBottom)
                : (isShowLeft ? PopupAnimation.ScrollAlphaFromLeftTop : PopupAnimation.ScrollAlphaFromRightTop);
        return new ScaleAlphaAnimator(content, getAnimationDuration(), animation);
    }

    /** Grows the content out of the corner nearest the anchor while fading it in. */
    private static final class ScaleAlphaAnimator extends PopupAnimator {
        ScaleAlphaAnimator(View target, int duration, PopupAnimation animation) {
            super(target, duration, animation);
        }

        @Override
        public void initAnimator() {
            boolean left = popupAnimation == PopupAnimation.ScrollAlphaFromLeftTop
                    || popupAnimation == PopupAnimation.ScrollAlphaFromLeftBottom;
            boolean top = popupAnimation == PopupAnimation.ScrollAlphaFromLeftTop
                    || popupAnimation == PopupAnimation.ScrollAlphaFromRightTop;
            targetView.setPivotX(left ? 0 : targetView.getMeasuredWidth());
            targetView.setPivotY(top ? 0 : targetView.getMeasuredHeight());
            targetView.setAlpha(0f);
            targetView.setScaleX(0.6f);
            targetView.setScaleY(0.6f);
        }

        @Override
        public void animateShow() {
            targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration)
                    .setListener(null).start();
        }

        @Override
        public void animateDismiss() {
            targetView.animate().alpha(0f).scaleX(0.6f).scaleY(0.6f).setDuration(animationDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            targetView.setScaleX(1f);
                            targetView.setScaleY(1f);
                        }
                    }).start();
        }
    }
}

/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): only the members this app
 * calls, written from the callers.
 * The view that shows one guide page over the anchor: it paints the mask, clears the highlighted
 * areas, adds the page's layout and relative guides, and turns taps into the page's actions.
 */
package com.app.hubert.guide.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;

@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {
    private final GuidePage page;
    private final Controller controller;
    private final View anchor;
    private final Runnable onNext;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF maskRect = new RectF();
    private boolean contentAdded;

    /** onNext runs when the page is done (a tap anywhere, or a dismiss view). */
    public GuideLayout(Context context, GuidePage page, Controller controller, View anchor, Runnable onNext) {
        super(context);
        this.page = page;
        this.controller = controller;
        this.anchor = anchor;
        this.onNext = onNext;
        setWillNotDraw(false);
        setClickable(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(page.backgroundColor);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!contentAdded && getWidth() > 0) {
            contentAdded = true;
            post(this::addContent);
        }
    }

    private void addContent() {
        if (page.layoutResId != 0) {
            View view = LayoutInflater.from(getContext()).inflate(page.layoutResId, this, false);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            for (int id : page.clickToDismissIds) {
                View target = view.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(v -> onNext.run());
                }
            }
            if (page.onLayoutInflatedListener != null) {
                page.onLayoutInflatedListener.onLayoutInflated(view, controller);
            }
        }
        for (HighLight highLight : page.highLights) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.relativeGuide != null) {
                options.relativeGuide.inflate(this, highLight.getRectF(anchor), controller);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        maskRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(maskRect, page.corner, page.corner, maskPaint);
        for (HighLight highLight : page.highLights) {
            RectF rect = highLight.getRectF(anchor);
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.onHighlightDrewListener != null) {
                options.onHighlightDrewListener.onHighlightDrew(canvas, rect);
            } else if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                canvas.drawCircle(rect.centerX(), rect.centerY(),
                        Math.max(rect.width(), rect.height()) / 2f, clearPaint);
            } else {
                canvas.drawRect(rect, clearPaint);
            }
        }
        canvas.restoreToCount(save);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        for (HighLight highLight : page.highLights) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.onClickListener != null
                    && highLight.getRectF(anchor).contains(event.getX(), event.getY())) {
                options.onClickListener.onClick(this);
                return true;
            }
        }
        if (page.everywhereCancelable) {
            onNext.run();
        }
        return true;
    }
}

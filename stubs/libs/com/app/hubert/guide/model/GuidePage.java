/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): only the members this app
 * calls, written from the callers.
 * One page of a guide: a tinted mask (optionally with rounded corners) with highlighted cut-outs, an
 * optional layout over it, and whether a tap anywhere moves on.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    final List<HighLight> highLights = new ArrayList<>();
    int backgroundColor = 0xB2000000;
    int corner;
    int layoutResId;
    int[] clickToDismissIds = new int[0];
    boolean everywhereCancelable = true;
    OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** Corner radius of the mask itself. */
    public GuidePage setCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        return addHighLightWithOptions(view, HighLight.Shape.RECTANGLE, options);
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new ViewHighLight(view, shape, options));
        return this;
    }

    public GuidePage addHighLightWithOptions(RectF rectF, HighlightOptions options) {
        highLights.add(new RectHighLight(rectF, options));
        return this;
    }

    /** Highlights view and places relativeGuide's layout next to it. */
    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        HighlightOptions options = new HighlightOptions();
        options.relativeGuide = relativeGuide;
        highLights.add(new ViewHighLight(view, HighLight.Shape.RECTANGLE, options));
        return this;
    }

    /** The layout shown over the mask; taps on the views with the given ids move on. */
    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        layoutResId = resId;
        this.clickToDismissIds = clickToDismissIds == null ? new int[0] : clickToDismissIds;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    /** Whether a tap anywhere on the mask moves to the next page (or ends the guide). */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    private static final class ViewHighLight implements HighLight {
        private final View view;
        private final Shape shape;
        private final HighlightOptions options;

        ViewHighLight(View view, Shape shape, HighlightOptions options) {
            this.view = view;
            this.shape = shape;
            this.options = options;
        }

        @Override
        public Shape getShape() {
            return shape;
        }

        @Override
        public RectF getRectF(View anchor) {
            int[] target = new int[2];
            int[] origin = new int[2];
            view.getLocationInWindow(target);
            anchor.getLocationInWindow(origin);
            float left = target[0] - origin[0];
            float top = target[1] - origin[1];
            return new RectF(left, top, left + view.getWidth() * view.getScaleX(),
                    top + view.getHeight() * view.getScaleY());
        }

        @Override
        public HighlightOptions getOptions() {
            return options;
        }
    }

    private static final class RectHighLight implements HighLight {
        private final RectF rectF;
        private final HighlightOptions options;

        RectHighLight(RectF rectF, HighlightOptions options) {
            this.rectF = rectF;
            this.options = options;
        }

        @Override
        public Shape getShape() {
            return Shape.RECTANGLE;
        }

        @Override
        public RectF getRectF(View anchor) {
            return new RectF(rectF);
        }

        @Override
        public HighlightOptions getOptions() {
            return options;
        }
    }
}

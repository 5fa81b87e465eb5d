/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): only the members this app
 * calls, written from the callers.
 * Options of one highlight: what a tap on it does, how its cut-out is drawn, and a guide view placed
 * next to it.
 */
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class HighlightOptions {
    public View.OnClickListener onClickListener;
    public OnHighlightDrewListener onHighlightDrewListener;
    public RelativeGuide relativeGuide;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}

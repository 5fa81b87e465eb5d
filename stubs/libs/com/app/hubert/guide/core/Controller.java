/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): only the members this app
 * calls, written from the callers.
 * Shows a guide over its anchor view, one page at a time, and removes it after the last page. The
 * number of times each label was shown is kept in SharedPreferences, so a guide shows at most
 * showCounts times unless alwaysShow is set.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuideLayout;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences prefs;
    private GuideLayout current;
    private int index = -1;
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void show() {
        String key = builder.label == null ? "" : builder.label;
        int shown = prefs.getInt(key, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        if (builder.guidePages.isEmpty()) {
            return;
        }
        View anchor = anchor();
        if (!(anchor instanceof ViewGroup)) {
            return;
        }
        anchor.post(() -> {
            if (showing || builder.activity.isFinishing()) {
                return;
            }
            showing = true;
            prefs.edit().putInt(key, shown + 1).apply();
            showPage(0);
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
        });
    }

    private View anchor() {
        return builder.anchor != null ? builder.anchor : builder.activity.getWindow().getDecorView();
    }

    /** Shows the page at position; past the last page the guide is removed. */
    public void showPage(int position) {
        if (position < 0 || position >= builder.guidePages.size()) {
            remove();
            return;
        }
        ViewGroup anchor = (ViewGroup) anchor();
        if (current != null) {
            anchor.removeView(current);
        }
        index = position;
        current = new GuideLayout(builder.activity, builder.guidePages.get(position), this, anchor,
                () -> showPage(index + 1));
        anchor.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (!showing) {
            return;
        }
        showing = false;
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}

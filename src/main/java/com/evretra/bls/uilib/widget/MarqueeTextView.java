/*
 * An AppCompatTextView set up as a single-line marquee that scrolls without end. init turns on
 * marquee ellipsizing, selection and focusability. The focus overrides report the view as always
 * focused and ignore focus loss, so the scrolling is not stopped when focus moves elsewhere.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from each constructor after super, so these settings override any matching XML
     * attributes.
     */
    private void init() {
        // 设置跑马灯效果
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // 单行显示
        setSingleLine();
        // 设置选中
        setSelected(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // -1 代表无限循环
        setMarqueeRepeatLimit(-1);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus loss is not passed to TextView, so leaving the view does not reach the superclass
        // handling.
        if (focused) {
            super.onFocusChanged(true, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // The event is forwarded only while the window has focus, so a loss of window focus is
        // swallowed.
        if (hasWindowFocus()) {
            super.onWindowFocusChanged(focused);
        }
    }

    @Override
    public boolean isFocused() {
        // Returns true regardless of real focus; this also affects any caller that queries this
        // view's focus.
        return true;
    }

}

/*
 * Shows text with expression images scaled to the view's line height.
 */
package com.evretra.bls.uilib.widget.expression.util;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

public class BlExpressionTextView extends TextView {

    public BlExpressionTextView(Context context) {
        super(context);
    }

    public BlExpressionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlExpressionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overloads TextView.setText rather than overriding it, so only calls whose argument is
     * typed String come here. The size is the line height divided by 1.1 and truncated; for
     * example, 44 px gives 40.
     */
    public void setText(String content) {
        setText(BlExpressionUtil.getInstance().getContentView(content,(int)(getLineHeight()/1.1)));
    }

    public void setTextEmoji(SpannableString ss) {
        // 表情大小按行高缩放
        setText(BlExpressionUtil.getInstance().getContentView(ss,(int)(getLineHeight()/1.1)));
    }

}

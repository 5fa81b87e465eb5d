/*
 * EditText that hides its real text and cursor and instead paints six rounded boxes, each with one
 * typed digit centred in it. The constructor sets numeric input, a six-character limit and a
 * transparent text colour. onSelectionChanged keeps the caret at the end, so digits are only added
 * or removed at the last box. onDraw lays the boxes out from the current size and highlights the
 * next box while the view has focus.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * 验证码输入框: 6 个方框, 每个方框显示一位数字, 下一个要输入的方框高亮
 */
public class RectangleBoxEditText extends AppCompatEditText {
    /**
     * Sets both the LengthFilter limit and the number of boxes drawn, so each box holds exactly
     * one character.
     */
    private static final int BOX_COUNT = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float boxGap;
    private final float radius;

    public RectangleBoxEditText(Context context) {
        this(context, null);
    }

    public RectangleBoxEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        boxGap = 8 * density;
        radius = 4 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is at least 1px, so the boxes stay visible where density is below 1.
        boxPaint.setStrokeWidth(Math.max(1f, density));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        setCursorVisible(false);
        setBackground(null);
        // The real text is painted transparent; only the digits onDraw draws in the boxes are
        // seen.
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 光标总在末尾
        CharSequence text = getText();
        // Any other caret or selection is moved to the end. setSelection calls back here with the
        // end position, and that call reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes are square, sized by the smaller of their width share and the height. Example:
        // width 400 with gap 16 gives (400 - 80) / 6 ≈ 53.3; with height 48 the side becomes 48,
        // and the row is centred both ways.
        float boxWidth = Math.min((width - boxGap * (BOX_COUNT - 1)) / BOX_COUNT, height);
        float totalWidth = boxWidth * BOX_COUNT + boxGap * (BOX_COUNT - 1);
        float startX = getPaddingLeft() + (width - totalWidth) / 2;
        float top = getPaddingTop() + (height - boxWidth) / 2;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(BLResUtils.getColor(R.color.font_1));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < BOX_COUNT; i++) {
            float left = startX + i * (boxWidth + boxGap);
            rect.set(left, top, left + boxWidth, top + boxWidth);
            // Marks the box after the last digit; once all six are filled the index stays at 5,
            // the last box. No box is marked without focus.
            boolean current = i == Math.min(length, BOX_COUNT - 1) && isFocused();
            boxPaint.setColor(BLResUtils.getColor(current ? R.color.system_1 : R.color.font_3));
            canvas.drawRoundRect(rect, radius, radius, boxPaint);
            if (i < length) {
                float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(), baseline, textPaint);
            }
        }
    }
}

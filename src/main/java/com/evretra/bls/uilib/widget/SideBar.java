/*
 * Vertical letter index whose letters come from setShowString. rowHeight and top map rows to
 * pixels: each row is 1.5 text heights unless the view is too short, and the column is centred
 * vertically. onDraw paints letters into those rows. onTouchEvent uses the same two methods to
 * turn a touch Y back into a row, reports only when the row changes, and resets when the finger
 * lifts.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * 字母索引条: 竖排显示字母, 按住/滑动时回调所触字母, 抬起时回调 onActionUp.
 */
public class SideBar extends View {

    public interface OnLetterTouchListener {
        void onLetterTouch(String letter, int position);

        void onActionUp();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setShowString replaces null with an empty array; null entries inside the
     * array are skipped when measuring and drawing.
     */
    private String[] letters = new String[0];
    private int textColor;
    private int selectTextColor;
    private boolean changeSelectLetterColor;
    private String selectLetter;
    /**
     * -1 means no row is touched. The value stops repeat callbacks while the finger stays inside
     * one row.
     */
    private int touchIndex = -1;
    private OnLetterTouchListener onLetterTouchListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        textColor = BLResUtils.getColor(R.color.font_1);
        selectTextColor = BLResUtils.getColor(R.color.system_1);
    }

    public void setShowString(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        // requestLayout is needed because the measured height depends on the number of letters.
        requestLayout();
        invalidate();
    }

    public void setTextSize(int textSizePx) {
        paint.setTextSize(textSizePx);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /**
     * 选中的字母是否用强调色显示
     */
    public void setChangeSelectLetterColor(boolean change) {
        changeSelectLetterColor = change;
        invalidate();
    }

    public void setSelectLetter(String letter) {
        // Null-safe comparison; the view redraws only when the letter really changes.
        if (letter == null ? selectLetter != null : !letter.equals(selectLetter)) {
            selectLetter = letter;
            invalidate();
        }
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        onLetterTouchListener = listener;
    }

    private float rowHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float natural = (fm.descent - fm.ascent) * 1.5f;
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        if (letters.length == 0) return natural;
        // Example: a text height of 14 gives a natural row of 21, and 26 letters in 400px give
        // 400/26 ≈ 15.4, so the rows shrink to fit. With no letters the natural height is
        // returned, which avoids dividing by zero.
        return Math.min(natural, available / (float) letters.length);
    }

    private float top() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the column. Example: 600px available and 26 rows of 21 (546) start drawing 27px
        // below the top padding.
        return getPaddingTop() + (available - rowHeight() * letters.length) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (String letter : letters) {
            if (letter != null) maxWidth = Math.max(maxWidth, paint.measureText(letter));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Width is the widest letter plus one text height of margin, plus padding; height asks for
        // 1.5 text heights per letter. resolveSize lets the parent's spec cap or replace these
        // values.
        int wantWidth = (int) (maxWidth + (fm.descent - fm.ascent)) + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) ((fm.descent - fm.ascent) * 1.5f * letters.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) return;
        float row = rowHeight();
        float top = top();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            String letter = letters[i];
            if (letter == null) continue;
            boolean selected = changeSelectLetterColor && letter.equals(selectLetter);
            paint.setColor(selected ? selectTextColor : textColor);
            paint.setFakeBoldText(selected);
            float baseline = top + row * i + row / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(letter, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, touches are not consumed and go on to other views.
        if (letters.length == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reverses the row layout. Example: top 27, row 21 and y 70 give (70 - 27) / 21 ≈
                // 2.05, so index 2. The cast truncates toward zero, and the clamp maps touches
                // above or below the column to the first or last letter.
                int index = (int) ((event.getY() - top()) / rowHeight());
                index = Math.max(0, Math.min(index, letters.length - 1));
                if (index != touchIndex) {
                    touchIndex = index;
                    // When colouring is on, the touched letter also becomes the selected one and
                    // is redrawn highlighted.
                    if (changeSelectLetterColor) setSelectLetter(letters[index]);
                    if (onLetterTouchListener != null) {
                        onLetterTouchListener.onLetterTouch(letters[index], index);
                    }
                }
                // Keeps scrolling parents from taking over the gesture while the finger slides
                // along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next press reports its row even if it is the same row as before.
                touchIndex = -1;
                if (onLetterTouchListener != null) {
                    onLetterTouchListener.onActionUp();
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed so the gesture stays with
                // this view.
                return true;
        }
    }
}

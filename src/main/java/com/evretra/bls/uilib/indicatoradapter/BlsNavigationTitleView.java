/*
 * Draws a pager tab title on the inherited clip title view and adds a filled red dot near the
 * upper right corner of the text; the dot shows unless setShowRedPoint(false) is called. Selection
 * callbacks set the text colour and the typeface of the inherited paint. Colours come from
 * setSelectedColor and setUnselectedColor, or from the font_1 and font_3 resources when none is
 * set. allBold decides whether deselected titles stay bold.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class BlsNavigationTitleView extends ClipPagerTitleView {
    private boolean mShowPoint = true;
    private boolean allBold = true;
    private int additionalWidth = 0;
    /**
     * Dot radius in pixels, converted from 5dp once when the view is built.
     */
    private int mPointRadius = ScreenUtil.dp2px(5.0F);
    private Paint mPointPaint = new Paint();
    private Integer selectedColor;
    private Integer unselectedColor;

    public BlsNavigationTitleView(Context context) {
        super(context);
        mPointPaint.setColor(Color.RED);
        mPointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowPoint) {
            // The dot's centre sits two radii right of the centred text's right edge and one
            // radius above its top edge; with width 200, text 80 by 30, height 60 and a 15px
            // radius, it is drawn at (170, 0).
            int left = (getWidth() + mTextBounds.width()) / 2 + mPointRadius * 2;
            int top = getHeight() / 2 - mTextBounds.height() / 2 - mPointRadius;
            canvas.drawCircle(left, top, mPointRadius, mPointPaint);
        }
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        // Text bounds are measured again after the text changes, because onDraw and getTextWidth
        // read mTextBounds.
        measureTextBounds();
    }

    @Override
    protected int additionalWidth() {
        return additionalWidth;
    }

    public int getTextWidth() {
        return mTextBounds.width();
    }

    /**
     * 设置是否显示小红点
     */
    public void setShowRedPoint(boolean showRedPoint) {
        mShowPoint = showRedPoint;
    }

    /**
     * 标题是否有小红点显示
     */
    public boolean hasShowRedPoint() {
        return mShowPoint;
    }


    /**
     * 设置bold
     */
    public void setBoldText(boolean isBold) {
        mPaint.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // A colour set before the first selection is kept; otherwise the resource is looked up
        // once and cached, and setting null makes the next call look it up again.
        if (selectedColor == null) {
            selectedColor = BLResUtils.getColor(R.color.font_1);
        }
        setTextColor(selectedColor);
        setBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (unselectedColor == null) {
            unselectedColor = BLResUtils.getColor(R.color.font_3);
        }
        setTextColor(unselectedColor);
        setBoldText(allBold);
    }


    public void setAllBold(boolean allBold) {
        this.allBold = allBold;
    }

    public void setSelectedColor(Integer selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUnselectedColor(Integer unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public void setAdditionalWidth(int additionalWidth) {
        this.additionalWidth = additionalWidth;
    }
}

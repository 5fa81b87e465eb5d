/*
 * Draws a horizontal bar cut into two filled segments whose widths come from leftRate out of
 * totle, with rounded outer corners and an optional label at each end. Setters name sides in
 * left-to-right terms; under RTL they store colours, labels and the rate on the opposite side, so
 * the caller's left is drawn on the right. init sets up/down colours, a 50 dp corner radius and a
 * bold 12 sp text paint, and each onDraw rebuilds both segment paths and labels from the current
 * fields.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.commonlib.utils.ScreenUtil;

public class SpeculativeBarView extends View {

    /** 左边颜色 */
    private int leftColor;
    /** 右边颜色 */
    private int rightColor;
    /** 文字颜色 */
    private int fontColor;
    /** 经过计算后的比例 */
    private float leftRate = 50;
    /** 总和 */
    private float totle = 100;

    /** 左边圆角的 */
    private float[] leftRadiusArray;
    /** 右边圆角的 */
    private float[] rightRadiusArray;
    /** 左右都圆角比例的 */
    private float[] allRadiusArray;

    /**
     * One paint fills both segments; its colour is switched before each drawPath.
     */
    private Paint paint;
    private TextPaint textPaint;

    /** 是否绘制两端的百分比文字 */
    private boolean drawText = true;
    /** 自定义的左右文字，为空时显示计算出的百分比 */
    private String leftLabel;
    private String rightLabel;
    // 是否绘制 0 值的文字 / 百分比是否带两位小数
    private boolean drawZeroValue = true;
    private boolean showDecimal = true;

    public SpeculativeBarView(Context context) {
        super(context);
        init();
    }

    public SpeculativeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * @param leftRate 非rtl时，leftColor的比例
     */
    public void setLeftRate(float leftRate) {
        // Mirrors the rate under RTL; e.g. setLeftRate(30) stores 70, so the caller's 30% segment
        // is drawn at the right end, 30% of the width. The value isn't clamped, so the bar expects
        // 0 to totle.
        this.leftRate = ScreenUtil.isRtl() ? totle - leftRate : leftRate;
        invalidate();
    }

    /** 左边（非rtl时）段的颜色 */
    public void setLeftColor(int color) {
        // Under RTL the caller's left segment is the physical right one, so the colour goes to
        // that side.
        if (ScreenUtil.isRtl()) {
            rightColor = color;
        } else {
            leftColor = color;
        }
        invalidate();
    }

    /** 右边（非rtl时）段的颜色 */
    public void setRightColor(int color) {
        if (ScreenUtil.isRtl()) {
            leftColor = color;
        } else {
            rightColor = color;
        }
        invalidate();
    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    /** 两段外侧的圆角，单位 px */
    public void setRadius(int radius) {
        // Only outer corners are rounded: the left segment's top-left and bottom-left, the right
        // segment's top-right and bottom-right; allRadiusArray is for a segment that fills the
        // whole bar.
        leftRadiusArray = getRadius(radius, 0, 0, radius);
        rightRadiusArray = getRadius(0, radius, radius, 0);
        allRadiusArray = getRadius(radius, radius, radius, radius);
        invalidate();
    }

    /** 圆角开关；关闭时两段都是直角，radius 单位 px */
    public void setRounded(boolean rounded, int radius) {
        setRadius(rounded ? radius : 0);
    }

    /** false 时占比为 0 的一段不画文字 */
    public void setShouldDrawZeroValue(boolean drawZeroValue) {
        this.drawZeroValue = drawZeroValue;
        invalidate();
    }

    /** false 时百分比取整显示，例如 30% 而不是 30.00% */
    public void setShowDecimal(boolean showDecimal) {
        this.showDecimal = showDecimal;
        invalidate();
    }

    /** 左边（非rtl时）段的文字，代替计算出的百分比 */
    public void setLeftLabel(String label) {
        if (ScreenUtil.isRtl()) {
            rightLabel = label;
        } else {
            leftLabel = label;
        }
        invalidate();
    }

    /** 右边（非rtl时）段的文字，代替计算出的百分比 */
    public void setRightLabel(String label) {
        if (ScreenUtil.isRtl()) {
            leftLabel = label;
        } else {
            rightLabel = label;
        }
        invalidate();
    }

    public SpeculativeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpeculativeBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 50 dp at density 2.625 is
        // 131.25, giving 131.
        return (int) (dp * scale + 0.5);
    }

    private int sp2px(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5);
    }

    private void init() {
        // Default colours are the market up colour on the left and the down colour on the right.
        leftColor = MarketUiHelper.getInstance().getUpColor();
        rightColor = MarketUiHelper.getInstance().getDownColor();
        fontColor = ActivityCompat.getColor(getContext(), R.color.main_c5_1);
        int conversion = dp2px(50);
        leftRadiusArray = getRadius(conversion, 0, 0, conversion);
        rightRadiusArray = getRadius(0, conversion, conversion, 0);
        allRadiusArray = getRadius(conversion, conversion, conversion, conversion);

        // Under RTL the defaults swap, so the up colour sits at the right end; the default rate 50
        // maps to 50.
        if (ScreenUtil.isRtl()) {
            int tmp = leftColor;
            leftColor = rightColor;
            rightColor = tmp;
            //总数反转后，用总数 - 左边的比例 = 右边的比率;
            leftRate = totle - leftRate;
        }

        paint = new Paint();
        paint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(fontColor);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(sp2px(12));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // x where the two segments meet; e.g. width 300 px and leftRate 40 gives 120, so the left
        // fills 0..120 and the right 120..300.
        float leftRight = getWidth() * leftRate / totle;
        int margin = ScreenUtil.dp2px(12);
        Rect boundsA = new Rect();
        // e.g. a share of 40 shows as 40.00% with decimals or 40% without; a non-null label
        // replaces the number.
        String percentFormat = showDecimal ? "%.2f%%" : "%.0f%%";
        String leftStr = leftLabel != null ? leftLabel : BlsFormat.format(percentFormat, leftRate);
        textPaint.getTextBounds(leftStr, 0, leftStr.length(), boundsA);
        Rect boundsB = new Rect();
        String rigthStr = rightLabel != null ? rightLabel : BlsFormat.format(percentFormat, (totle - leftRate));
        textPaint.getTextBounds(rigthStr, 0, rigthStr.length(), boundsB);
        // Both labels share one baseline, centred from the left text's height; e.g. view height 40
        // and text height 16 give 28.
        int baseLine = (getHeight() + boundsA.height()) / 2;
        //左边条
        Path leftPath = new Path();
        // At 100 or more the left segment fills the bar, so all four corners are rounded;
        // otherwise only its outer left ones.
        leftPath.addRoundRect(new RectF(0, 0, leftRight, getHeight()), leftRate >= 100 ? allRadiusArray : leftRadiusArray, Path.Direction.CW);
        paint.setColor(leftColor);
        canvas.drawPath(leftPath, paint);
        //右边条
        Path rightPath = new Path();
        // At 0 or less the right segment fills the bar and takes all four rounded corners.
        rightPath.addRoundRect(new RectF(leftRight, 0, getWidth(), getHeight()), leftRate <= 0 ? allRadiusArray : rightRadiusArray, Path.Direction.CW);
        paint.setColor(rightColor);
        canvas.drawPath(rightPath, paint);
        if (drawText) {
            //左边文字
            if (drawZeroValue || leftRate > 0) {
                canvas.drawText(leftStr, margin, baseLine, textPaint);
            }
            //右边文字
            if (drawZeroValue || totle - leftRate > 0) {
                // Places the right label so its right edge sits margin px inside the view's right
                // edge.
                canvas.drawText(rigthStr, getWidth() - boundsB.width() - margin, baseLine, textPaint);
            }
        }
    }


    /**
     * Returns eight values, an x/y radius pair per corner in clockwise order from top-left, the
     * layout Path.addRoundRect expects.
     */
    public float[] getRadius(float leftTop, float rightTop, float rightBottom, float leftBottom){
        return new float[]{
                leftTop, leftTop,
                rightTop, rightTop,
                rightBottom, rightBottom,
                leftBottom, leftBottom
        };
    }
}

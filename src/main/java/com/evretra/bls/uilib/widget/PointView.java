/*
 * Draws a horizontal row of dots, such as a page indicator, with the dot at selectPoint in the
 * select color and the others in the normal color. Defaults come from initDef and XML attributes
 * override them in init. The setters change the count or the selection and redraw.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;

public class PointView extends View {
    private int pointNum = 3;
    private int selectPoint = 0;
    private int pointSize;
    private int pointSpace;
    private int pointSelectColor;
    private int pointNormalColor;
    /**
     * One paint shared by all dots; onDraw switches its color for each dot.
     */
    private Paint paint;


    public PointView(@NonNull Context context) {
        super(context);
        initDef();
    }

    public PointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    void init(Context context, AttributeSet attrs) {
        // Defaults must be set first, because each attribute read falls back to the current field
        // value.
        initDef();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PointView);
        pointNum = array.getInteger(R.styleable.PointView_pointNumber, pointNum);
        selectPoint = array.getInteger(R.styleable.PointView_selectPoint, selectPoint);
        pointSize = array.getDimensionPixelSize(R.styleable.PointView_pointSize, pointSize);
        pointSpace = array.getDimensionPixelSize(R.styleable.PointView_pointSpace, pointSpace);
        pointSelectColor = array.getColor(R.styleable.PointView_pointSelectColor, pointSelectColor);
        pointNormalColor = array.getColor(R.styleable.PointView_pointNormalColor, pointNormalColor);
        array.recycle();
    }

    private void initDef() {
        pointSize = ScreenUtil.dp2px(6);
        pointSpace = ScreenUtil.dp2px(8);
        pointSelectColor = getContext().getResources().getColor(R.color.system_1);
        pointNormalColor = getContext().getResources().getColor(R.color.grey_4);

        paint = new Paint();
        paint.setAntiAlias(true);
    }


    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
        invalidate();
    }

    public void setSelectPoint(int selectPoint) {
        this.selectPoint = selectPoint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mirroring the canvas around its horizontal center reverses the dot order, so index 0
        // appears on the right in right-to-left layouts.
        if (ScreenUtil.isRtl()) {
            //Rtl适配，水平翻转画布
            float cX = (float) getWidth() / 2;
            float cY = getHeight();
            canvas.scale(-1f, 1f, cX, cY);
        }

        // The row is centered horizontally and the dots touch the top edge. Example: 3 dots of 18
        // px with 24 px gaps give 3*18 + 2*24 = 102 px, and in a 200 px view the centers fall at
        // 58, 100 and 142.
        int contentWidth = pointNum * pointSize + (pointNum - 1) * pointSpace;
        int radius = pointSize / 2;
        int cX = (getWidth() - contentWidth) / 2 + radius;
        int cY = radius;
        for (int i = 0; i < pointNum; i++) {
            // A selectPoint outside 0 to pointNum-1 highlights no dot.
            if (i == selectPoint) {
                paint.setColor(pointSelectColor);
            } else {
                paint.setColor(pointNormalColor);
            }
            canvas.drawCircle(cX, cY, radius, paint);
            cX = cX + pointSpace + pointSize;
        }
    }
}

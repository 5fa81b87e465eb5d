/*
 * Paints a view background made of a rounded rectangle or a circle with a blurred drop shadow
 * around it. Callers configure it through Builder or through fromAttributeSet, which reads sd_
 * attributes from XML. The static setShadowDrawable helpers install the drawable as a view's
 * background and switch the view to a software layer. setBounds must run before draw, because it
 * derives the rectangle that both drawing passes use.
 */
package com.evretra.bls.uilib.widget.shadowlinear;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class ShadowDrawable extends Drawable {

    /**
     * Only these two values are matched in draw; any other shape value makes draw paint nothing at
     * all.
     */
    public static final int SHAPE_RECTANGLE = 0;//矩形
    public static final int SHAPE_ROUND = 1;//圆形
    public static final int DEFAULT_SHADOW_COLOR = Color.parseColor("#d9d9d9");//默认阴影颜色
    //形状类型
    private final int mShape;
    //背景颜色（单色或渐变色）
    private final int[] mBgColor;
    //形状半径
    private final int mShapeRadius;
    //阴影半径
    private final int mShadowRadius;
    //阴影x偏移
    private final int mOffsetX;
    //阴影y偏移
    private final int mOffsetY;
    //阴影画笔
    private final Paint mShadowPaint;
    //背景画笔
    private final Paint mBgPaint;
    /**
     * Set only in setBounds and read without a null check in draw, so the drawable must have
     * bounds before it is drawn.
     */
    private RectF mRect;

    private ShadowDrawable(int shape, int[] bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.mShape = shape;
        this.mBgColor = bgColor;
        this.mShapeRadius = shapeRadius;
        this.mShadowRadius = shadowRadius;
        this.mOffsetX = offsetX;
        this.mOffsetY = offsetY;

        // 阴影画笔
        mShadowPaint = new Paint();
        // The fill is transparent, so this paint adds only its shadow layer: blurred by
        // shadowRadius, shifted by offsetX/offsetY and tinted with shadowColor.
        mShadowPaint.setColor(Color.TRANSPARENT);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        // The shadow pass is blended with DST_ATOP against the pixels already on the canvas
        // instead of the default source-over.
        mShadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        // 背景画笔
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Insets the shape by the shadow radius and moves it against the offset, so the shifted
        // blur ends at the bounds. Bounds 0,0,200,100 with radius 16, offsetX 4 and offsetY 6 give
        // 12,10,180,78, and the shadow then reaches 0,0,200,100.
        mRect = new RectF(left + mShadowRadius - mOffsetX, top + mShadowRadius - mOffsetY,
                right - mShadowRadius - mOffsetX,
                bottom  - mShadowRadius - mOffsetY
        );
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // 设置背景颜色
        if (mBgColor != null) {
            // A single entry fills with one solid color. Arrays of two or more colors take the
            // else branch and are spread evenly across the shape.
            if (mBgColor.length == 1){
                mBgPaint.setColor(mBgColor[0]);
            }else {

                // Both y values are the same, so the gradient runs horizontally from the shape's
                // left edge to its right edge. A new shader is built on every draw.
                mBgPaint.setShader(new LinearGradient(mRect.left,mRect.height() / 2F,mRect.right,mRect.height() / 2F,mBgColor,null, Shader.TileMode.CLAMP));
            }
        }

        // 绘制阴影和背景
        if (mShape == SHAPE_RECTANGLE) {
            // The shadow is drawn first, so the background drawn second lies on top of it over the
            // same outline.
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
        } else if (mShape == SHAPE_ROUND) {
            // Radius is half the shorter side, centred in mRect. A 168x68 rect gives radius 34.
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2F, mShadowPaint);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2F, mBgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha applies only to the shadow paint; the background paint keeps its own color.
        mShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Like setAlpha, the color filter reaches only the shadow pass, not the background.
        mShadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow blur and any transparent background color let
        // what is behind show through.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 设置一个阴影drawable
     */
    public static void setShadowDrawable(View view, Drawable drawable) {
        // Every helper forces a software layer, since Paint.setShadowLayer is drawn on shapes
        // under software rendering.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * 设置一个阴影drawable,使用默认的背景色
     */
    public static void setShadowDrawable(View view, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // No background color is set, so the Builder's single-entry array still holds 0, a fully
        // transparent color, and mostly the shadow shows.
        ShadowDrawable drawable = new ShadowDrawable.Builder()
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * 设置一个阴影drawable
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable.Builder()
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * 设置一个阴影drawable
     *
     * @param shape        形状
     * @param bgColor      背景颜色
     * @param shapeRadius  形状圆角半径
     * @param shadowColor  阴影颜色
     * @param shadowRadius 阴影大小
     * @param offsetX      阴影X偏移
     * @param offsetY      阴影Y偏移
     */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable.Builder()
                .setShape(shape)
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * 设置一个阴影drawable
     */
    public static void setShadowDrawable(View view, int[] bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // The caller's array is passed on without a copy, so later edits to it change what the
        // drawable paints.
        ShadowDrawable drawable = new ShadowDrawable.Builder()
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }


    public static ShadowDrawable fromAttributeSet(Context context, AttributeSet attrs) {
        // All values are copied into locals before recycle. With null attrs, every lookup falls
        // back to the defaults given here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowDrawable);
        // Shadow radius defaults to 8dp and shape radius to 5dp, both converted to pixels.
        // Builder's own defaults are raw pixel counts instead.
        int shadowRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_shadowRadius, ScreenUtil.dp2px(8));
        @SuppressLint("ResourceType") int bgColor = typedArray.getColor(R.styleable.ShadowDrawable_sd_bgColor, BLResUtils.getColor(R.color.white));
        // -1 marks "no second color". Opaque white is also -1, so an explicit white second color
        // is treated as absent and a single solid color is used.
        @SuppressLint("ResourceType") int bgColor2 = typedArray.getColor(R.styleable.ShadowDrawable_sd_secondBgColor, -1);
        int shapeRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_shapeRadius, ScreenUtil.dp2px(5));
        int offsetY = typedArray.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_offsetY, 0);
        int offsetX = typedArray.getDimensionPixelSize(R.styleable.ShadowDrawable_sd_offsetX, 0);
        @SuppressLint("ResourceType") int shadowColor = typedArray.getColor(R.styleable.ShadowDrawable_sd_shadowColor, DEFAULT_SHADOW_COLOR);
        int shapeType = typedArray.getInt(R.styleable.ShadowDrawable_sd_shapeType, SHAPE_RECTANGLE);
        typedArray.recycle();
        ShadowDrawable.Builder builder = new ShadowDrawable.Builder()
                .setShape(shapeType)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY);
        // When a second color is present, the two colors become a gradient from the first to the
        // second.
        if (bgColor2 != -1){
            int[] ints = new int[2];
            ints[0] = bgColor;
            ints[1] = bgColor2;
            builder.setBgColor(ints);
        }else {
            builder.setBgColor(bgColor);
        }
        return builder.build();
    }

    /**
     * Collects settings with defaults of rectangle shape, 10px corner radius, 16px shadow radius,
     * no offset and a one-entry transparent background. Each setter returns this for chaining.
     */
    public static class Builder {
        public static final int DEFAULT_SHADOW_COLOR = Color.parseColor("#d9d9d9");//默认阴影颜色
        //形状类型
        private int mShape = SHAPE_RECTANGLE;
        //形状半径
        private int mShapeRadius = 10;
        //阴影颜色
        private int mShadowColor = DEFAULT_SHADOW_COLOR;
        //阴影半径
        private int mShadowRadius = 16;
        //阴影x偏移
        private int mOffsetX = 0;
        //阴影y偏移
        private int mOffsetY = 0;
        //背景颜色
        private int[] mBgColor = new int[1];

        /**
         * 设置阴影形状 支持 矩形 圆形
         */
        @NonNull
        public Builder setShape(int shape) {
            // The value is not checked. Anything besides SHAPE_RECTANGLE or SHAPE_ROUND produces a
            // drawable that draws nothing.
            mShape = shape;
            return this;
        }

        /**
         * 设置形状半径
         */
        @NonNull
        public Builder setShapeRadius(int shapeRadius) {
            mShapeRadius = shapeRadius;
            return this;
        }

        /**
         * 设置阴影颜色
         */
        @NonNull
        public Builder setShadowColor(int shadowColor) {
            mShadowColor = shadowColor;
            return this;
        }

        /**
         * 设置阴影半径
         */
        @NonNull
        public Builder setShadowRadius(int shadowRadius) {
            mShadowRadius = shadowRadius;
            return this;
        }

        /**
         * 设置阴影X轴偏移
         */
        @NonNull
        public Builder setOffsetX(int offsetX) {
            mOffsetX = offsetX;
            return this;
        }

        /**
         * 设置阴影Y轴偏移
         */
        @NonNull
        public Builder setOffsetY(int offsetY) {
            mOffsetY = offsetY;
            return this;
        }


        /**
         * 设置背景颜色
         */
        @NonNull
        public Builder setBgColor(int bgColor) {
            // Writes into entry 0 of the current array in place. After setBgColor(int[]) that is
            // the caller's array, and after build it is the array the drawable holds.
            this.mBgColor[0] = bgColor;
            return this;
        }


        /**
         * 设置背景颜色
         */
        @NonNull
        public Builder setBgColor(int[] bgColor) {
            // Replaces the array reference. A one-entry array gives a solid fill, and longer ones
            // give a gradient.
            this.mBgColor = bgColor;
            return this;
        }

        /**
         * 构建阴影drawable
         */
        @NonNull
        public ShadowDrawable build() {
            // Each build gets the current array reference, not a copy, so drawables built from the
            // same Builder share their background colors.
            return new ShadowDrawable(mShape, mBgColor, mShapeRadius, mShadowColor, mShadowRadius, mOffsetX, mOffsetY);
        }
    }

}

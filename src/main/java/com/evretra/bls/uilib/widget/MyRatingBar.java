/*
 * Draws a row of star bitmaps for a rating: stars below the activeStar count use the active icon
 * and the rest use the normal one. The constructor reads icons, spacing and counts from XML
 * attributes. Every icon passes through postScale, so all stars share the static target size.
 * onMeasure derives a fixed size from that icon size, the star count and the interval, and onDraw
 * places each star from the same numbers, mirroring the order in right-to-left layouts. Setters
 * change the counts, spacing or icons and then request a redraw.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;

public class MyRatingBar extends View {

    /**
     * 星级图标真实宽度
     */
    private static int starIconRealWidth = ScreenUtil.dp2px(12);
    /**
     * 星级图标真实高度
     */
    private static int starIconRealHeight = ScreenUtil.dp2px(12);

    /**
     * 总星数
     */
    private int totalStar = 5;
    /**
     * 已激活星数
     */
    private int activeStar = 0;
    /**
     * 星图标间隔
     */
    private int interval;
    /**
     * 普通图标
     */
    private Bitmap normalBitmap;
    /**
     * 激活后图标
     */
    private Bitmap activeBitmap;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        int n_icon_id = array.getResourceId(R.styleable.MyRatingBar_normalIcon, 0);
        int a_icon_id = array.getResourceId(R.styleable.MyRatingBar_activeIcon, 0);
        // getDimension returns pixels as a float; the cast drops the fraction.
        interval = (int) array.getDimension(R.styleable.MyRatingBar_interval, 0);


        normalBitmap = postScale(BitmapFactory.decodeResource(getResources(), n_icon_id));
        activeBitmap = postScale(BitmapFactory.decodeResource(getResources(), a_icon_id));

        totalStar = array.getInt(R.styleable.MyRatingBar_totalStar, totalStar);
        activeStar = array.getInt(R.styleable.MyRatingBar_activeStar, activeStar);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's measure specs are overridden, so the size always comes from the scaled
        // icon. For example, a 36 px icon, 5 stars and a 6 px interval give a width of 36*5 + 6*4
        // = 204 px and a height of 36 px.
        int realHeight = normalBitmap.getHeight();
        int width = normalBitmap.getWidth() * totalStar + interval * (totalStar - 1);
        setMeasuredDimension(width, realHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < totalStar; i++) {
            int x;
            // In right-to-left layouts star i takes the slot of star totalStar-1-i, so the active
            // stars start at the right edge.
            if (ScreenUtil.isRtl()) {
                x = normalBitmap.getWidth() * (totalStar - 1 - i) + interval * (totalStar - i - 1);
            } else {
                x = normalBitmap.getWidth() * i + interval * i;
            }
            // Stars whose index is below activeStar use the active icon; with activeStar 3, stars
            // 0 to 2 are active.
            if (activeStar > i) {
                canvas.drawBitmap(activeBitmap, x, 0, null);
            } else {
                canvas.drawBitmap(normalBitmap, x, 0, null);
            }
        }
    }

    public Bitmap postScale(Bitmap bm) {
        int height = bm.getHeight();
        int width = bm.getWidth();
        // A bitmap already at the target size is returned as is, with no copy made.
        if (width == starIconRealWidth && height == starIconRealHeight) {
            return bm;
        }
        float scaleWidth = ((float) starIconRealWidth) / width;
        float scaleHeight = ((float) starIconRealHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap returnBm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // Bitmap.createBitmap can return the source itself when no transform applies; the source
        // is recycled only when a distinct copy came back.
        if (returnBm.equals(bm)) {
            return returnBm;
        } else {
            bm.recycle();
        }
        return returnBm;
    }

    public void setActiveStar(int activeStar) {
        // Only the upper bound is clamped, to totalStar; any smaller value is stored as given.
        this.activeStar = Math.min(activeStar, totalStar);
        invalidate();
    }

    public void setBlsActiveStar(int activeStar, boolean activeStarRed) {
        // Caps the count at 3, then setActiveStar clamps it again to totalStar and redraws; after
        // that the active icon is swapped to the red or yellow drawable.
        this.activeStar = Math.min(activeStar, 3);
        setActiveStar(this.activeStar);
        if (activeStarRed) {
            setActiveIcon(R.drawable.ic_rating_active_red);
        } else {
            setActiveIcon(R.drawable.ic_rating_active_yellow);
        }
    }


    public void setNormalIcon(int resId) {
        // Uses the same decode-and-scale path as the constructor, so the new icon gets the static
        // target size.
        normalBitmap = postScale(BitmapFactory.decodeResource(getResources(), resId));
        invalidate();
    }

    public void setActiveIcon(int resId) {
        activeBitmap = postScale(BitmapFactory.decodeResource(getResources(), resId));
        invalidate();
    }

    public int getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(int totalStar) {
        this.totalStar = totalStar;
        invalidate();
    }

    public int getActiveStar() {
        return activeStar;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
        invalidate();
    }

    public static int getStarIconRealWidth() {
        return starIconRealWidth;
    }

    public static void setStarIconRealWidth(int starIconRealWidth) {
        MyRatingBar.starIconRealWidth = starIconRealWidth;
    }

    public static int getStarIconRealHeight() {
        return starIconRealHeight;
    }

    public static void setStarIconRealHeight(int starIconRealHeight) {
        MyRatingBar.starIconRealHeight = starIconRealHeight;
    }

}

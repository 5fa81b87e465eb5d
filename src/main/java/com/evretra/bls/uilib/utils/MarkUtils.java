/*
 * Draws a watermark drawable onto images, either tiled over the whole image or once near the
 * bottom-right corner, and center-crops bitmaps to a target aspect ratio. The path overloads
 * decode a file and hand the bitmap on, and the tiled overloads without offsets use gaps of 24 dp
 * horizontally and 12 dp vertically. The watermark methods return a new ARGB_8888 bitmap the size
 * of the source, or null, and leave the source pixels unchanged.
 */
package com.evretra.bls.uilib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.app.hubert.guide.util.ScreenUtils;
import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLAndroidUtils;

import java.io.File;

/**
 * 水印工具类
 */
public class MarkUtils {
    /**
     * Gaps are converted from dp with the application's display metrics, so they grow with screen
     * density.
     */
    public static Bitmap createBackgroundWaterMaskBitmap(String filePath) {
        return createBackgroundWaterMaskBitmap(filePath, ScreenUtils.dp2px(BLAndroidUtils.app(), 24),
                ScreenUtils.dp2px(BLAndroidUtils.app(), 12));
    }

    public static Bitmap createBackgroundWaterMaskBitmap(Bitmap srcBitmap) {
        return createBackgroundWaterMaskBitmap(srcBitmap, ScreenUtils.dp2px(BLAndroidUtils.app(), 24),
                ScreenUtils.dp2px(BLAndroidUtils.app(), 12));
    }

    /**
     * bitmap 添加水印
     */
    public static Bitmap createBackgroundWaterMaskBitmap(String filePath, int offsetWidth, int offsetHeight) {

        // The file must decode to an image; BitmapFactory returns null when it cannot, and the
        // Bitmap overload calls methods on the bitmap directly.
        String absolutePath = new File(filePath).getAbsolutePath();
        Bitmap src = BitmapFactory.decodeFile(absolutePath);
        return createBackgroundWaterMaskBitmap(src, offsetWidth, offsetHeight);
    }

    /**
     * bitmap 添加平铺水印
     */
    public static Bitmap createBackgroundWaterMaskBitmap(Bitmap src, int offsetWidth, int offsetHeight) {

        // A recycled or empty source, or an empty watermark, gives null instead of a bitmap.
        if (src.isRecycled()) {
            return null;
        }
        // Source, watermark and result all get the screen density so drawBitmap copies pixels one
        // to one instead of rescaling between densities.
        src.setDensity(BLAndroidUtils.app().getResources().getDisplayMetrics().densityDpi);
        //背景width 和 height
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        if (srcWidth <= 0 || srcHeight <= 0) {
            return null;
        }

        //水印
        Bitmap water = BitmapFactory.decodeResource(BLAndroidUtils.app().getResources(), R.drawable.uilib_ic_mark_100);
        water.setDensity(BLAndroidUtils.app().getResources().getDisplayMetrics().densityDpi);
        //水印 width 和 height
        int waterWidth = water.getWidth();
        int watermarkHeight = water.getHeight();
        if (waterWidth <= 0 || watermarkHeight <= 0) {
            return null;
        }
        //创建空白的bitmap
        Bitmap result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        // The result is filled black before the source is drawn, so transparent source pixels come
        // out black.
        result.setDensity(BLAndroidUtils.app().getResources().getDisplayMetrics().densityDpi);
        //画布
        Canvas canvas = new Canvas(result);
        //填充颜色
        canvas.drawColor(Color.BLACK);
        //背景图
        canvas.drawBitmap(src, 0, 0, null);
        //每行的水印个数
        int horCount = (int) Math.ceil(srcWidth * 1.0f / waterWidth);
        //列数
        int verCount = (int) Math.ceil(srcHeight * 1.0f / watermarkHeight);

        //绘制水印
        for (int i = 0; i < horCount; i++) {
            // Counts are ceil(size / tile) and ignore the gaps, while each step is tile plus gap.
            // Example: width 1080, tile 300, gap 72 gives four columns at x 0, 372, 744 and 1116,
            // the last lying outside the canvas and clipped.
            for (int j = 0; j < verCount; j++) {
                canvas.drawBitmap(water, waterWidth * i + offsetWidth * i, watermarkHeight * j + offsetHeight * j, null);
            }
        }

        canvas.save();
        canvas.restore();
        return result;
    }


    /**
     * 给 bitmap 右下角添加水印
     */
    public static Bitmap createWaterMaskBitmap(String filePath) {

        String absolutePath = new File(filePath).getAbsolutePath();
        Bitmap src = BitmapFactory.decodeFile(absolutePath);

        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap bitmap = BitmapFactory.decodeResource(BLAndroidUtils.app().getResources(), R.drawable.uilib_ic_mark_100);
        Matrix matrix = new Matrix();
        // The drawable is first stretched to 564x168 pixels, then scaled again by a factor chosen
        // from the source width.
        float scaleWidth = 564.0f;
        float scaleHeight = 168.0f;
        matrix.postScale(scaleWidth / bitmap.getWidth(), scaleHeight / bitmap.getHeight());

        Bitmap water = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        //创建空白的bitmap
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        float scale = 1.0f;
        float wRatio = 0.041666666666666666666666666666667f;
        float hRatio = 0.055555555555555555555555555555556f;

        // Width buckets: under 480 draws no watermark; 480 to 639 uses factor 0.3 and a bottom
        // margin of h/27; 640 to 1279 uses 0.4 and a right margin of 3w/64; 1280 to 1919 uses 0.8
        // and 5w/128; 1920 and up uses 1.0. Margins not changed stay at w/24 and h/18.
        if (w < 480) {
            water = null;
        } else if (480 <= w && w < 640) {
            scale = 0.3f;
            hRatio = 0.037037037037037037037037037037037f;
        } else if (640 <= w && w < 1280) {
            scale = 0.4f;
            wRatio = 0.046875f;
        } else if (1280 <= w && w < 1920) {
            scale = 0.8f;
            wRatio = 0.0390625f;
        } else if (w >= 1920) {
            scale = 1.0f;
        }

        float _x = wRatio * w;
        float _y = hRatio * h;

        Canvas canvas = new Canvas(result);
        if (src.isRecycled()) {
            return null;
        }
        canvas.drawBitmap(src, 0, 0, null);
        if (null != water) {
            float w1 = water.getWidth();
            float h1 = water.getHeight();
            LogUtil.i("水印图片宽高 = ", w1 + "--" + h1);

            // 根据图片的缩放比例计算Bitmap的宽度和高度
            float width = w1 * scale;
            // Keeps the watermark's aspect ratio. Example for a 1080x1920 source: width 564 * 0.4
            // = 225.6, height 225.6 / (564 / 168) = 67.2, margins 50.6 and 106.7, so the mark
            // lands at about (803.8, 1746.1); scaleBitmap truncates it to 225x67.
            float height = width / (w1 / h1);

            water = scaleBitmap(water, width, height);

            // 去锯齿
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // 滤波处理
            paint.setFilterBitmap(true);

            float left = w - width - _x;
            float top = h - height - _y;

            if (width + left > w) {
                left = w - width;
            }

            if (height + top > h) {
                top = h - height;
            }
            canvas.drawBitmap(water, left, top, paint);
        }
        canvas.save();
        canvas.restore();
        return result;
    }

    /**
     * 图片缩放按指定宽高
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        if (null == bitmap || bitmap.isRecycled()) {
            return null;
        }
        // Sizes are truncated to int; a value below 1 becomes 0, which createScaledBitmap rejects
        // with IllegalArgumentException.
        return Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
    }


    /**
     * 按目标宽高比居中裁剪后缩放到指定宽高
     */
    public static Bitmap customScaleBitmap(Bitmap bitmap, float width, float height) {

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float newWidth = bitmapWidth;
        float left = 0;
        float newHeight = bitmapHeight;
        float top = 0;
        // Wider target: keep the full width and cut the height to width / aspect, centred; if the
        // source is too short, keep the full height and cut the width instead. Example: 1000x800
        // to 200x100 gives aspect 2 and a crop of height 500 from top 150; a 1000x400 source
        // instead gets width 800 from left 100.
        if (width > height) {  // (裁剪上下多余)  1,2
            float w = width / height;
            float h = newWidth / w;
            if (bitmapHeight > h) {
                newHeight = h;
                top = (bitmapHeight - h) / 2;
            } else {
                h = bitmapHeight * w;
                newWidth = h;
                left = (bitmapWidth - h) / 2;
            }
        } else if (width < height) { // (裁剪左右多余) 2,1
            float w = height / width;
            float h = newHeight / w;
            if (bitmapWidth > h) {
                newWidth = h;
                newHeight = bitmapHeight;
                left = (bitmapWidth - h) / 2;
            } else {
                h = bitmapWidth * w;
                newHeight = h;
                top = (bitmapHeight - h) / 2;
                newWidth = bitmapWidth;
            }
        } else {
            // Square target: the longer side is cut to the shorter one, centred.
            if (bitmapWidth > bitmapHeight) { //裁剪左右多余
                newWidth = bitmapHeight;
                left = (bitmapWidth - newWidth) / 2;
            } else { //裁剪上下多余
                newHeight = bitmapWidth;
                top = (bitmapHeight - newHeight) / 2;
            }
        }

        Bitmap newBM = null;
        try {
            // If the crop throws, the source is returned uncropped and unscaled, so the caller can
            // get a bitmap of a different size than requested.
            newBM = Bitmap.createBitmap(bitmap, (int) left, (int) top, (int) newWidth, (int) newHeight, null,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
        return scaleBitmap(newBM, width, height);
    }


}

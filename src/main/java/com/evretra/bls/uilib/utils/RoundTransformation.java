/*
 * Glide transformation that scales the source to exactly the output size and draws it into a new
 * bitmap clipped to a rounded rectangle. The default corner radius is 8 dp. The cache key, equals
 * and hashCode depend only on the radius, so Glide treats two instances with the same radius as
 * the same transformation.
 */
package com.evretra.bls.uilib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evretra.commonlib.utils.ScreenUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundTransformation extends BitmapTransformation {
    private static final String ID = "CustomTransformation";
    /**
     * Converted from dp to pixels once per instance, when the instance is built.
     */
    private int CORNER_RADIUS = ScreenUtil.dp2px(8f);
    private Matrix matrix;
    private int roundingRadius;

    public RoundTransformation() {
        matrix = new Matrix();
        roundingRadius = CORNER_RADIUS;
    }

    /**
     * The radius feeds equals, hashCode and the disk cache key, so set it before the instance is
     * handed to Glide.
     */
    public void setRoundingRadius(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // The x and y scales are independent, so aspect ratio is not kept. For example, a 200x100
        // source drawn into 100x100 gets scales 0.5 and 1.0 and becomes a squeezed 100x100.
        matrix.setScale((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());// 缩放

        Bitmap source = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);

        // BitmapShader可以用来实现图像渲染 参数tile为TileMode，TileMode的意思是当我们所绘制的范围超过了BitmapShader的填充范围时，以何种模式来保留图像的填充
        //（一般来说，绘制的范围不宜超过图像的填充范围）
        // 这里我们采用CLAMP的TileMode，意为“固定”，即用固定的颜色填充剩余部分的图像,该填充颜色为对着空白区域的图像边缘颜色
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        // Pixels outside the rounded rectangle stay transparent in this ARGB_8888 output.
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rectF = new RectF(0f, 0f, outWidth, outHeight);// 输出大小
        canvas.drawRoundRect(rectF, roundingRadius, roundingRadius, paint);// 圆角
        return bitmap;
    }

    // 磁盘缓存键
    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(ID.getBytes(CHARSET));
        // The radius is appended as four big-endian bytes after the ID, so each radius yields its
        // own disk cache key.
        digest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformation && roundingRadius == ((RoundTransformation) o).roundingRadius;
    }

    @Override
    public int hashCode() {
        // Mixes the radius hash with a fixed seed, which keeps hashCode consistent with equals.
        return Util.hashCode(-367901446,
                Util.hashCode(roundingRadius));
    }
}

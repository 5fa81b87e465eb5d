/*
 * Produces Glide bitmaps that are center-cropped to the requested size and then redrawn with
 * rounded corners on a chosen set of the four corners. transform lets CenterCrop scale and crop,
 * roundCrop paints that bitmap through a shader into a new ARGB_8888 bitmap, and drawRoundRect
 * turns the CornerType into per-corner radii for a single rounded-rectangle path. The radius and
 * corner type are fixed at construction and feed equals, hashCode and updateDiskCacheKey, so Glide
 * reuses cached results only for an identical transform.
 */
package com.evretra.bls.uilib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evretra.commonlib.utils.ScreenUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundedCornersTransform extends CenterCrop {

    private static final String ID = "com.evretra.bls.uilibGlideRoundedCornersTransform.1";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private static final int VERSION = 1;
    /**
     * Radius in pixels, converted once from dp in the constructor; equals, hashCode and the cache
     * key all use this converted value, so the same dp on different screen densities gives
     * different keys.
     */
    private float mRadius;
    private CornerType mCornerType;

    /**
     * @param radius     圆角大小(单位dp)
     * @param cornerType 圆角的位置
     */
    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        mRadius = ScreenUtil.dp2px(radius);
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // CenterCrop scales and crops the input to outWidth x outHeight first, so the corners are
        // cut at the final displayed size rather than the source size.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int width = source.getWidth();
        int height = source.getHeight();
        // Reuses a same-size ARGB_8888 bitmap from Glide's pool when one is available, otherwise
        // allocates a new one; the alpha channel lets the area outside the rounded path be
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader fills shapes with the source pixels; source and result are the same size, so
        // it maps pixel to pixel, and CLAMP only governs what lies beyond the bitmap edges.
        // Anti-aliasing smooths the curved edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();
        drawRoundRect(canvas, paint, path, width, height);
        return result;
    }

    private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
        // Each case builds the eight-value array that Path.addRoundRect expects: an (x, y) radius
        // pair per corner, in the order top-left, top-right, bottom-right, bottom-left. For
        // example, TOP sets the first two pairs to mRadius and zeroes the rest. A null mCornerType
        // throws NullPointerException before default is reached.
        switch (mCornerType) {
            case ALL:
                drawPath(new float[]{
                        mRadius, mRadius,
                        mRadius, mRadius,
                        mRadius, mRadius,
                        mRadius, mRadius
                }, canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                drawPath(new float[]{
                        mRadius, mRadius,
                        0, 0,
                        0, 0,
                        0, 0
                }, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawPath(new float[]{
                        0, 0,
                        mRadius, mRadius,
                        0, 0,
                        0, 0
                }, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawPath(new float[]{
                        0, 0,
                        0, 0,
                        0, 0,
                        mRadius, mRadius
                }, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawPath(new float[]{
                        0, 0,
                        0, 0,
                        mRadius, mRadius,
                        0, 0,
                }, canvas, paint, path, width, height);
                break;
            case TOP:
                drawPath(new float[]{
                        mRadius, mRadius,
                        mRadius, mRadius,
                        0, 0,
                        0, 0
                }, canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawPath(new float[]{
                        0, 0,
                        0, 0,
                        mRadius, mRadius,
                        mRadius, mRadius
                }, canvas, paint, path, width, height);
                break;
            case LEFT:
                drawPath(new float[]{
                        mRadius, mRadius,
                        0, 0,
                        0, 0,
                        mRadius, mRadius
                }, canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawPath(new float[]{
                        0, 0,
                        mRadius, mRadius,
                        mRadius, mRadius,
                        0, 0
                }, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawPath(new float[]{
                        mRadius, mRadius,
                        0, 0,
                        mRadius, mRadius,
                        0, 0
                }, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{
                        0, 0,
                        mRadius, mRadius,
                        0, 0,
                        mRadius, mRadius
                }, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawPath(new float[]{
                        mRadius, mRadius,
                        mRadius, mRadius,
                        mRadius, mRadius,
                        0, 0
                }, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{
                        0, 0,
                        mRadius, mRadius,
                        mRadius, mRadius,
                        mRadius, mRadius,
                }, canvas, paint, path, width, height);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawPath(float[] corners, Canvas canvas, Paint paint, Path path, int width, int height) {
        // The rect spans the whole bitmap, so only the corner areas trimmed by the radii stay
        // unpainted; for a 100 x 80 bitmap with a 12 px ALL radius, only the area outside a 12 px
        // quarter circle at each corner is left empty.
        path.addRoundRect(new RectF(0f, 0f, width, height), corners, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) return false;
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        // Float.compare compares by bit pattern, as Float.floatToIntBits does in hashCode, so
        // equal transforms also hash equally when Glide compares transformations in its memory
        // cache.
        return Float.compare(mRadius, other.mRadius) == 0 && mCornerType == other.mCornerType;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key combines the ID bytes, the radius as four big-endian bytes from ByteBuffer and
        // the enum constant's name, so a different radius or corner type gives a different disk
        // cache entry.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
        messageDigest.update(String.valueOf(mCornerType).getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        // Folds in the same two fields that equals compares; a null corner type contributes 0.
        int result = 390872735;
        result = 31 * result + Float.floatToIntBits(mRadius);
        result = 31 * result + (mCornerType == null ? 0 : mCornerType.ordinal());
        return result;
    }

    /**
     * Compound names list every rounded corner; for example, TOP_RIGHT_BOTTOM_LEFT rounds the
     * diagonal corners top-right and bottom-left.
     */
    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }
}

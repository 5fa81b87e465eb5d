/*
 * Keeps three matrices. baseMatrix fits the drawable into the padded view, suppMatrix holds the
 * user's zoom and pan, and the draw matrix is base followed by supp. Gestures and scale setters
 * change only suppMatrix and then call checkAndDisplayMatrix, which clamps the position, sets the
 * result on the ImageView and notifies the listener. A change of the view's bounds rebuilds
 * baseMatrix and resets the user's zoom.
 */
package com.evretra.bls.uilib.imagescrop.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上手势缩放/拖动: 图片先按 fitCenter 放好, 双指缩放 (限制在最小/最大倍数之间),
 * 单指拖动, 双击在 1 倍 / 中等倍数 / 最大倍数间切换. 每次矩阵变化都回调 {@link OnMatrixChangedListener}.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * 显示矩阵变化, 参数为图片当前的显示区域
     */
    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix reused on each call; getDrawMatrix hands out a copy, so callers cannot change
     * it.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch rectangle; callers always receive a new copy of it.
     */
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    /**
     * Scales are relative to the fitted image, where 1 means fitCenter. Double-tap cycling and
     * clamping expect min < medium < max.
     */
    private float minScale = 1f;
    private float mediumScale = 1.75f;
    private float maxScale = 3f;
    private OnMatrixChangedListener matrixChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                float scale = getScale();
                // At a limit, only the opposite direction passes. At scale 3 (the maximum), only a
                // shrinking factor below 1 is applied.
                if ((scale < maxScale || factor < 1f) && (scale > minScale || factor > 1f)) {
                    // For example, scale 2.8 with factor 1.2 gives 3.36, which is clamped to 3, so
                    // the matrix is scaled by 3 / 2.8 ≈ 1.071 about the pinch focus.
                    float target = Math.max(minScale, Math.min(maxScale, scale * factor));
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is skipped during a pinch, so two-finger movement does not also
                // translate the image.
                if (scaleDetector.isInProgress()) return false;
                // The detector reports distance as previous minus current position, so it is
                // negated to move the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target;
                // Cycle: 1 goes to 1.75, 1.75 goes to 3, and 3 goes back to 1, zooming about the
                // tapped point.
                if (scale < mediumScale) {
                    target = mediumScale;
                } else if (scale < maxScale) {
                    target = maxScale;
                } else {
                    target = minScale;
                }
                setScale(target, e.getX(), e.getY());
                return true;
            }
        });
        updateBaseMatrix();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
        if (getScale() < minScale) setScale(minScale);
    }

    public void setMediumScale(float mediumScale) {
        this.mediumScale = mediumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
        if (getScale() > maxScale) setScale(maxScale);
    }

    /**
     * @return 相对 fitCenter 的缩放倍数
     */
    public float getScale() {
        // Reads only suppMatrix, so the fitCenter scaling of baseMatrix does not count. With no
        // rotation, skewY is 0 and the result is MSCALE_X.
        suppMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * 以 View 中心缩放到 scale 倍
     */
    public void setScale(float scale) {
        setScale(scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
    }

    private void setScale(float scale, float focusX, float focusY) {
        float current = getScale();
        // Guards the division below against a zero scale.
        if (current <= 0) return;
        // Dividing by the current scale lands exactly on the target: from 1.75 to 3 the matrix is
        // scaled by about 1.714.
        suppMatrix.postScale(scale / current, scale / current, focusX, focusY);
        checkAndDisplayMatrix();
    }

    /**
     * @return 当前用于绘制的矩阵 (副本)
     */
    public Matrix getDrawMatrix() {
        // Base comes first and supp second, so zoom and pan act in view coordinates on the already
        // fitted image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return new Matrix(drawMatrix);
    }

    /**
     * @return 图片当前在 View 中的显示区域, 没有图片时为 null
     */
    public RectF getDisplayRect() {
        return getDisplayRect(getDrawMatrix());
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return new RectF(displayRect);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a drawable the touch is not consumed and passes on to other handlers.
        if (imageView.getDrawable() == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // Stops parents such as scrolling containers from taking over the gesture once it
            // starts.
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Both detectors see every event, and returning true consumes the whole stream.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of bounds rebuilds the fit, and this also discards the user's zoom and
        // pan.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix();
        }
    }

    /**
     * 按 fitCenter 计算基础矩阵, 重置用户缩放
     */
    private void updateBaseMatrix() {
        Drawable d = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // If the view or the drawable has no size, baseMatrix stays the identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    /**
     * 限制位置: 图片比 View 小的方向居中, 比 View 大的方向不留空白; 然后应用并回调
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect != null) {
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // For example, in a view 1000 high, an image 600 high at top 100 gets dy 200 - 100 =
            // 100, which centres it. An image 1500 high at top 50 gets dy -50, so no gap is left
            // at the top.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            // The correction goes into suppMatrix, so later gestures start from the clamped
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        // The matrix is recomputed after the translation so that the view and the listener get the
        // clamped result.
        Matrix matrix = getDrawMatrix();
        imageView.setImageMatrix(matrix);
        if (matrixChangeListener != null) {
            RectF display = getDisplayRect(matrix);
            if (display != null) {
                matrixChangeListener.onMatrixChanged(display);
            }
        }
    }
}

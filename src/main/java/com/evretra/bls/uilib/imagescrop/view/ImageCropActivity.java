/*
 * Shows an image from a file path in a zoomable view under a crop frame, and hands back the framed
 * region either as a Bitmap or as a file written to an output path. onCreate decodes the bitmap
 * and sizes the frame from the crop-mode extra. After layout, a matrix listener fits the image
 * once and sets the zoom limits. The OK listener calls clip, which maps the frame through the
 * current draw matrix into bitmap pixels. Saving to a file goes through a permission-checked
 * method whose closure ends in saveOutput, and refused permissions open a settings dialog.
 */
package com.evretra.bls.uilib.imagescrop.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.imagescrop.entity.Utils;
import com.evretra.bls.uilib.imagescrop.entity.ViewSizeUtil;
import com.evretra.bls.uilib.imagescrop.photoview.PhotoViewAttacher;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.galvenia.common.permission.AOPRequestPermission;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLResUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImageCropActivity extends Activity {

    /**
     * Extra keys shared by openSelf and onCreate; IMAGE_OUT_PATH also carries the written path
     * back in the result intent.
     */
    public static final String IMAGE_OUT_PATH = "image-out-path";
    public static final String IMAGE_PATH = "image-path";
    public static final String CIRCLE_CROP = "circleCrop";

    /**
     * RequestPermission annotations of the two save methods, looked up by reflection on the first
     * call and then reused.
     */
    private static Annotation saveOutputPreAnnotation;
    private static Annotation saveOutputPreApi33Annotation;
    /**
     * Join point descriptions for the two save methods, set by the static initializer before any
     * instance exists.
     */
    private static JoinPoint.StaticPart saveOutputPrePart = null;
    private static JoinPoint.StaticPart saveOutputPreApi33Part = null;

    private Bitmap bitmap;
    private PhotoViewAttacher mAttacher;
    private ImageView imageView;
    /**
     * Scale applied by the first fit in the matrix listener; getClipBorder compares the current
     * scale with it, and it stays 1 if that fit never runs.
     */
    private float baseScaleRate = 1f;
    private ClipBoundsView clip_bounds_view;
    private ConstraintLayout image_container;
    /**
     * Display rect from the first matrix callbacks, used to bound the minimum scale.
     */
    private RectF baseRectF;
    private boolean isCircleCrop;
    private Bitmap.CompressFormat mOutputFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Package-visible so OkClickListener can choose: empty means return a Bitmap, otherwise write
     * a file here.
     */
    String outPath;

    static {
        initJoinPoints();
    }

    // Static join point descriptions used when routing the save methods through the permission aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ImageCropActivity.java", ImageCropActivity.class);
        saveOutputPrePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "saveOutputPre", "com.evretra.bls.uilib.imagescrop.view.ImageCropActivity",
                "android.graphics.Bitmap", "croppedImage", "", "void"), 182);
        saveOutputPreApi33Part = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "saveOutputPreApi33",
                "com.evretra.bls.uilib.imagescrop.view.ImageCropActivity", "android.graphics.Bitmap", "croppedImage", "",
                "void"), 188);
    }

    /**
     * isCircleCrop picks the frame: 1 gives a circle at 1:1, 2 a rectangle twice as wide as tall,
     * and 3 a square; any other value keeps the layout's own ratio. The result arrives in the
     * caller's onActivityResult under requestCode.
     */
    public static void openSelf(Activity activity, String path,String outPath, int isCircleCrop, int requestCode) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(IMAGE_PATH, path);
        intent.putExtra(IMAGE_OUT_PATH, outPath);
        intent.putExtra(CIRCLE_CROP, isCircleCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(IMAGE_PATH);
        outPath = getIntent().getStringExtra(IMAGE_OUT_PATH);
        setContentView(R.layout.uilib_activity_image_crop);
        imageView = findViewById(R.id.clip_image_view);
        bitmap = ImageUtil.getBitmapByPath(path);
        // If the path can't be decoded, the activity closes before any listener is set, so every
        // later use of bitmap can assume it is non-null.
        if (bitmap == null) {
            finish();
            ToastUtil.show(BLResUtils.getString(R.string.uilib_operate_fail));
            return;
        }
        imageView.setImageBitmap(bitmap);
        mAttacher = new PhotoViewAttacher(imageView);
        // These are the default zoom limits; the first fit raises the maximum when it needs more
        // than 3.
        mAttacher.setMediumScale(2);
        mAttacher.setMaximumScale(3);
        image_container = findViewById(R.id.image_container);
        clip_bounds_view = findViewById(R.id.clip_bounds_view);
        // A missing extra defaults to 1, the circular 1:1 frame.
        int isCircleCrop = getIntent().getIntExtra(CIRCLE_CROP, 1);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clip_bounds_view.getLayoutParams();
        switch (isCircleCrop) {
            case 1:
                clip_bounds_view.setCircleCrop(true);
                layoutParams.dimensionRatio = "h, 1:1";
                break;
            case 2:
                clip_bounds_view.setCircleCrop(false);
                layoutParams.dimensionRatio = "h, 2:1";
                break;
            case 3:
                clip_bounds_view.setCircleCrop(false);
                layoutParams.dimensionRatio = "h, 1:1";
                break;
        }
        // The new dimensionRatio only takes effect after another layout pass.
        clip_bounds_view.requestLayout();
        // The tag is a three-state flag read by the matrix listener: true means the first fit has
        // not run, false means the fit scale was just applied, and null means setup is done, so
        // later matrix changes are ignored.
        imageView.setTag(true);
        // Posting runs the setup after layout, so the container and frame report real widths and
        // heights to the ratio maths below.
        clip_bounds_view.post(new Runnable() {
            @Override
            public void run() {
                mAttacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
                    @Override
                    public void onMatrixChanged(RectF rect) {
                        Object firstScale = imageView.getTag();
                        if (firstScale != null) {
                            boolean scale = (boolean) firstScale;
                            baseRectF = new RectF(rect);
                            // Portrait or square image: the fit applies only when the image is
                            // relatively taller than the container.
                            if (bitmap.getHeight() >= bitmap.getWidth()) {
                                if (scale) {
                                    // Example: a 1000x2000 bitmap (ratio 2.0) in a 1080x1600
                                    // container (ratio 1.48) is taller, so it is scaled up to fill
                                    // the width.
                                    if ((bitmap.getHeight() * 1f) / bitmap.getWidth() * 1f >
                                            (image_container.getHeight() * 1f) / image_container.getWidth() * 1f) {
                                        imageView.setTag(false);
                                        // Continuing the example, a fitted rect 800 wide gives
                                        // 1080 / 800 = 1.35.
                                        baseScaleRate = image_container.getWidth() * 1f / rect.width() * 1f;
                                        if (baseScaleRate > 3) {
                                            // Keeps the maximum above the fit scale, so setScale
                                            // is not clamped and the user can still zoom in by 2.
                                            mAttacher.setMaximumScale(baseScaleRate + 2);
                                        }
                                        mAttacher.setScale(baseScaleRate);
                                    } else {
                                        imageView.setTag(null);
                                    }
                                } else {
                                    imageView.setTag(null);
                                }
                                float visibleX = image_container.getHeight() * 1f > baseRectF.height() ? baseRectF.height() : image_container.getHeight() * 1f;
                                float visibleY = image_container.getWidth() * 1f > baseRectF.width() ? baseRectF.width() : image_container.getWidth() * 1f;
                                float ratioClipX = clip_bounds_view.getWidth() / visibleY;
                                float ratioClipY = clip_bounds_view.getHeight() / visibleX;
                                // The minimum scale is the larger of frame width over visibleY and
                                // frame height over visibleX; for example, an 800x800 frame over
                                // 1080 by 1600 gives max(0.74, 0.5) = 0.74.
                                mAttacher.setMinimumScale(ratioClipX > ratioClipY ? ratioClipX : ratioClipY);
                            } else {
                                // Landscape image: the fit and the minimum are set only on the
                                // first callback, and the next callback clears the tag.
                                if (scale) {
                                    imageView.setTag(false);
                                    // Scales the fitted height up to the container width; for
                                    // example, 1080 / 540 = 2.0.
                                    baseScaleRate = image_container.getWidth() * 1f / rect.height() * 1f;
                                    if (baseScaleRate > 3) {
                                        mAttacher.setMaximumScale(baseScaleRate + 2);
                                    }
                                    mAttacher.setScale(baseScaleRate);
                                    // These bounds use baseRectF, which was captured before
                                    // setScale.
                                    float visibleX = image_container.getHeight() * 1f > baseRectF.height() ? baseRectF.height() : image_container.getHeight() * 1f;
                                    float visibleY = image_container.getWidth() * 1f > baseRectF.width() ? baseRectF.width() : image_container.getWidth() * 1f;
                                    float ratioClipX = clip_bounds_view.getWidth() / visibleY;
                                    float ratioClipY = clip_bounds_view.getHeight() / visibleX;
                                    mAttacher.setMinimumScale(ratioClipX > ratioClipY ? ratioClipX : ratioClipY);
                                } else {
                                    imageView.setTag(null);
                                }
                            }
                        }
                    }
                });
            }
        });
        // Both listeners hold this activity: OK crops and returns or saves, and Cancel only
        // finishes.
        setOnClickListener(R.id.tv_ok, new OkClickListener(ImageCropActivity.this));
        setOnClickListener(R.id.tv_cancel, new CancelClickListener(ImageCropActivity.this));
    }

    /**
     * Runs the save behind WRITE_EXTERNAL_STORAGE. The closure carries this activity, the bitmap
     * and the join point, and runSaveOutputPre is reached only if the permission aspect proceeds.
     */
    @RequestPermission(permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE,request = 0)
    final void saveOutputPre(Bitmap croppedImage){
        try {
            JoinPoint joinPoint = Factory.makeJP(saveOutputPrePart, this, this, croppedImage);
            AOPRequestPermission permissionAspect = AOPRequestPermission.aspectOf();
            Object[] state = {this, croppedImage, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SaveOutputPreClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = saveOutputPreAnnotation;
            if (annotation == null) {
                // This lookup goes by method name and the Bitmap parameter, so renaming either
                // makes getDeclaredMethod throw, and rethrow passes that on.
                annotation = ImageCropActivity.class.getDeclaredMethod("saveOutputPre", Bitmap.class)
                        .getAnnotation(RequestPermission.class);
                saveOutputPreAnnotation = annotation;
            }
            permissionAspect.aroundJoinPoint(proceedingJoinPoint, (RequestPermission) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called by SaveOutputPreClosure once the aspect allows it; the join point argument is not
     * read.
     */
    static final void runSaveOutputPre(ImageCropActivity activity, Bitmap croppedImage, JoinPoint joinPoint) {
        activity.saveOutput(croppedImage);
    }

    /**
     * The API 33 counterpart, declared with READ_MEDIA_IMAGES and following the same closure and
     * annotation caching path.
     */
    @RequestPermission(permissions = Manifest.permission.READ_MEDIA_IMAGES,request = 0)
    final void saveOutputPreApi33(Bitmap croppedImage){
        try {
            JoinPoint joinPoint = Factory.makeJP(saveOutputPreApi33Part, this, this, croppedImage);
            AOPRequestPermission permissionAspect = AOPRequestPermission.aspectOf();
            Object[] state = {this, croppedImage, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SaveOutputPreApi33Closure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = saveOutputPreApi33Annotation;
            if (annotation == null) {
                annotation = ImageCropActivity.class.getDeclaredMethod("saveOutputPreApi33", Bitmap.class)
                        .getAnnotation(RequestPermission.class);
                saveOutputPreApi33Annotation = annotation;
            }
            permissionAspect.aroundJoinPoint(proceedingJoinPoint, (RequestPermission) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void runSaveOutputPreApi33(ImageCropActivity activity, Bitmap croppedImage, JoinPoint joinPoint) {
        activity.saveOutput(croppedImage);
    }

    /**
     * A null crop means clip found no area inside the bitmap; the user gets a toast and the
     * activity stays open. An IOException ends the activity with RESULT_CANCELED. Otherwise the
     * crop is written at quality 90 and outPath is returned as both the intent action and an
     * extra.
     */
    private void saveOutput(Bitmap croppedImage) {
        if (croppedImage == null) {
            ToastUtil.show(R.string.uilib_crop_overstep);
            return;
        }
        OutputStream outputStream = null;
        try {
            outputStream = getContentResolver().openOutputStream(getImageUri(outPath));
            if (outputStream != null) {
                croppedImage.compress(mOutputFormat, 90, outputStream);
            }
        } catch (IOException ex) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        } finally {
            // Runs on both paths, including after the catch block's return, so the stream is
            // closed either way.
            Utils.closeSilently(outputStream);
        }
        Intent intent = new Intent(outPath);
        intent.putExtra(IMAGE_OUT_PATH, outPath);
        setResult(RESULT_OK, intent);
        // The caller receives only the path, so the cropped copy is recycled; the source bitmap is
        // left as it is.
        croppedImage.recycle();
        finish();
    }

    /**
     * Called for a refused request; the request code is not read, and the dialog refers to the
     * storage permission string.
     */
    @RequestPermissionRefuse
    private void requestPermissionRefuse(int request) {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.openSettingDialog(getString(R.string.uilib_permission_storage));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int request) {
        // A permanent denial shows the same settings dialog as a simple refusal.
        requestPermissionRefuse(request);
    }

    private Uri getImageUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Maps the frame to source pixels by subtracting the matrix translation and dividing by the
     * scale. The X scale is used for both axes. For example, with scaleX 0.5, offsetX -100 and
     * frame left 140, x = (140 + 100) / 0.5 = 480. The result is null when nothing remains after
     * clamping.
     */
    final Bitmap clip() {
        RectF borderRect = getClipBorder();
        Drawable drawable = imageView.getDrawable();
        float[] values = new float[9];
        Matrix matrix = mAttacher.getDrawMatrix();
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X] * drawable.getIntrinsicWidth() / bitmap.getWidth(); //获取当前图片的缩放倍数,相对于视图大小的缩放倍数,剪切时必须除以它
        float offsetX = values[Matrix.MTRANS_X];
        float offsetY = values[Matrix.MTRANS_Y];
        float x = (borderRect.left - offsetX) / scaleX;
        float y = (borderRect.top - offsetY) / scaleX;
        float width = borderRect.width() / scaleX;
        float height = borderRect.height() / scaleX;
        // Clamps the region to the bitmap; for example, x 900 with width 300 on a 1000-wide bitmap
        // becomes width 100.
        x = x < 0 ? 0 : x;
        y = y < 0 ? 0 : y;
        width = x + width > bitmap.getWidth() ? bitmap.getWidth() - x : width;
        height = y + height > bitmap.getHeight() ? bitmap.getHeight() - y : height;
        if (width <= 0 || height <= 0) {
            return null;
        }
        // The float values are truncated to ints. With a null matrix the new bitmap is an unscaled
        // copy of the region.
        return Bitmap.createBitmap(bitmap, (int) x, (int) y, (int) width, (int) height, null, false);
    }

    /**
     * Returns the frame's rect relative to the container. When zoomed below baseScaleRate, the
     * frame's left and right (portrait) or top and bottom (landscape) are replaced by the image's
     * displayed edges.
     */
    private RectF getClipBorder() {
        RectF viewRectInParent = new RectF(ViewSizeUtil.getViewRectInParent(clip_bounds_view, image_container));
        RectF displayRect = mAttacher.getDisplayRect();
        if (bitmap.getHeight() >= bitmap.getWidth()) {
            if (mAttacher.getScale() < baseScaleRate) {
                viewRectInParent.left = displayRect.left;
                viewRectInParent.right = displayRect.right;
            }
        } else {
            if (mAttacher.getScale() < baseScaleRate) {
                viewRectInParent.top = displayRect.top;
                viewRectInParent.bottom = displayRect.bottom;
            }
        }
        return viewRectInParent;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller's assignment.
     */
    public <T extends android.view.View> T getView(int viewId) {
        return (T) findViewById(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        getView(viewId).setOnClickListener(clickListener);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

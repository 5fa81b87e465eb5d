/*
 * Turns views into bitmaps for sharing and saves them to disk. saveShareImg calls
 * createShareBitmap, which can wrap a snapshot of the view in a footer layout with a QR code, then
 * renders through createBitmap. createBitmap measures a view at exactly screen width with
 * unbounded height, lays it out and draws it into an ARGB_8888 bitmap. Two drawing-cache helpers
 * capture a rectangle of an activity window or a single view.
 */
package com.evretra.bls.uilib.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory;
import com.evretra.bls.uilib.widget.share.image.entity.GetShareImgUrlEvent;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLImageUtils;

import org.greenrobot.eventbus.EventBus;

public class ShareImageUtils {

    /**
     * The image is written under SHARE_DIR with a millisecond timestamp name. On success the
     * callback gets the path and bitmap. On failure no callback is made; a
     * GetShareImgUrlEvent(true) is posted on the default EventBus instead.
     */
    public static void saveShareImg(View view, boolean hasFoot, ShareBitmapFactory.BitmapResultCallBack callBack){
         Bitmap bitmap = createShareBitmap(view, hasFoot);
         String path = FileConstant.SHARE_DIR + "share_" + System.currentTimeMillis() +".jpeg";
         if(ImageUtil.saveBitmap(bitmap, path)){
             callBack.onSuccess(path, bitmap);
         }else {
             EventBus.getDefault().post(new GetShareImgUrlEvent(true));
         }
    }

    public static Bitmap createShareBitmap(View view, boolean hasFoot) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap;
        // With a footer, the view is snapshotted first, and the snapshot plus a QR code are placed
        // in the inflated footer layout. That whole layout is then rendered, so the footer becomes
        // part of the image.
        if (hasFoot){
            Bitmap contentBitmap = BLImageUtils.view2Bitmap(view);
            View footContentView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_share_foot_head, null);
            ImageView contentBitmapView = (ImageView) footContentView.findViewById(R.id.contentBitmap);
            ImageView imageView = (ImageView) footContentView.findViewById(R.id.iv_qrcode);
            imageView.setImageBitmap(ShareBitmapFactory.getQrcodeBitmap());
            ConstraintLayout.LayoutParams linearLayout =
                    (ConstraintLayout.LayoutParams) contentBitmapView.getLayoutParams();
            // A snapshot wider than the screen keeps its aspect ratio at screen width. For
            // example, 2160x1000 on a 1080 px screen gives a ratio of 2.0 and a height of 500. A
            // narrower snapshot keeps the layout's own height.
            if(contentBitmap.getWidth() > ScreenUtil.getWidth()){
                float ratio = (float) contentBitmap.getWidth()/ ScreenUtil.getWidth();
                linearLayout.height = (int) (contentBitmap.getHeight() / ratio);
            }
            contentBitmapView.setLayoutParams(linearLayout);
            contentBitmapView.setImageBitmap(contentBitmap);
            bitmap = createBitmap(footContentView);
        }else {
            bitmap = createBitmap(view);
        }

        return bitmap;
    }

    public static Bitmap createBitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = null;
        int screenWidthPx = ScreenUtil.getWidth();
        int screenHeightPx = ScreenUtil.getHeight();
        // Width is forced to the screen width. Height is UNSPECIFIED, so the view may grow as tall
        // as its content and long content is not cut at the screen height.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidthPx,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenHeightPx,
                View.MeasureSpec.UNSPECIFIED));
        // Layout is needed because a detached view, such as the freshly inflated footer, has no
        // size. Without it getWidth and getHeight would be 0 and null would be returned.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        final int width = view.getWidth();
        final int height = view.getHeight();
        // A view that measures to zero in either direction yields null rather than an empty
        // bitmap.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.save();
            canvas.restore();
        }

        return bitmap;
    }

    public static Bitmap bitmapFromScreenArea(Activity activity, int x, int y, int x1,
                                              int y1) {
        // x and y are the top-left corner; x1 and y1 are used as width and height of the cropped
        // region.
        final View rootView = activity.getWindow().getDecorView();
        rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bitmap = rootView.getDrawingCache();
        if (bitmap != null && !bitmap.isRecycled()) {
            // The origin is clamped into the cache bitmap. If x or y reaches the edge, the width
            // or height becomes 0, which Bitmap.createBitmap rejects, so callers need a start
            // point inside the window.
            x = Math.min(x, bitmap.getWidth());
            y = Math.min(y, bitmap.getHeight());
            final int y2 = y1;
            // The size is shrunk to fit the right and bottom edges. For example, on a 1080-wide
            // cache with x=900 and x1=300, 1200 exceeds 1080, so the width becomes 180.
            int x2 = x + x1 > bitmap.getWidth() ? bitmap.getWidth() - x : x1;
            y1 = y + y2 > bitmap.getHeight() ? bitmap.getHeight() - y : y1;
            bitmap = Bitmap.createBitmap(bitmap, x, y, x2, y1);
        }
        rootView.destroyDrawingCache();
        rootView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 对View进行截图
     */
    public static Bitmap bitmapFromView(View bt) {
        bt.setDrawingCacheEnabled(true);
        bt.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = bt.getDrawingCache();
        Bitmap bMap = null;
        if (null != bitmap && !bitmap.isRecycled()) {
            // A copy is made because the cache bitmap belongs to the view and is released by
            // destroyDrawingCache just below. With no cache, null is returned.
            bMap = Bitmap.createBitmap(bitmap);
        }

        bt.destroyDrawingCache();
        bt.setDrawingCacheEnabled(false);
        return bMap;
    }
}

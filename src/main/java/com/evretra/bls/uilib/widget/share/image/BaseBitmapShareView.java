/*
 * Renders a view that is not attached to any window into a JPEG file and returns that file's path.
 * buildShareBitmapUri first runs changeLayout, which measures and lays out the view at its natural
 * size, using makeMesureSpec to cap the width at the screen width. saveShareBitmap then draws the
 * laid-out view onto a new bitmap and writes it to the path held by the LongPicBean. The result is
 * that same path, or null when the view is null or the write fails. Subclasses supply the view
 * through buildShareView.
 */
package com.evretra.bls.uilib.widget.share.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.evretra.bls.uilib.widget.share.image.entity.LongPicBean;
import com.galvenia.common.utils.BLScreenInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BaseBitmapShareView<T> implements IShareView<T> {
    @Override
    public String buildShareBitmapUri(View longPBitmapView, Context mContext, LongPicBean mLongPicBean) {
        if (longPBitmapView == null) {
            return null;
        }
        // Layout must run before saving: an unattached view has zero width and height, and
        // Bitmap.createBitmap rejects zero sizes.
        changeLayout(longPBitmapView);
        if (!saveShareBitmap(mLongPicBean.getPicSavePath(), longPBitmapView, mLongPicBean.getWatermarkBitmap())) {
            return null;
        }
        return mLongPicBean.getPicSavePath();
    }

    void changeLayout(View view) {
        // 手动调用viw的measure方法，然后layout方法，就可以显示不在屏幕上的view;
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Both sides are forced to wrap content even when params already exist, so a fixed size in
        // the view's params is overwritten.
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Under AT_MOST with Integer.MAX_VALUE the height is effectively unbounded, so a long view
        // is measured at its full content height.
        int childHeightSpec = makeMesureSpec(p.height, Integer.MAX_VALUE);

        // The width wraps the content but never exceeds the screen width.
        view.measure(makeMesureSpec(p.width, BLScreenInfoUtils.getScreenWidth(view.getContext())), childHeightSpec);
        // Laying out at the origin makes getWidth and getHeight return the measured size that
        // saveShareBitmap reads.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * @param path 保存路径
     * @param longPBitmapView 要保存的view
     */
    private boolean saveShareBitmap(String path, View longPBitmapView, Bitmap topViewBitmap) {
        Bitmap bitmap = null;
        boolean b = true;
        // RGB_565 holds no alpha, which JPEG cannot store anyway, and uses half the memory of
        // ARGB_8888.
        bitmap = Bitmap.createBitmap(longPBitmapView.getWidth(), longPBitmapView.getHeight(), Bitmap.Config.RGB_565);
        Canvas cans = new Canvas(bitmap);
        longPBitmapView.draw(cans);
        FileOutputStream fos = null;
        File file = new File(path);
        File dir = file.getParentFile();
        // A failed mkdirs is not checked here; it surfaces as the FileOutputStream exception
        // below, which makes the result false.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            fos = new FileOutputStream(file);
            // compress returns false when encoding fails, and that value becomes the method's
            // result.
            b = bitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        } finally {
            if(fos!=null){
                try {
                    // A close failure is only logged and leaves the result already in b unchanged.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return b;
    }

    /**
     * 根据View的大小和传入的参数计算合适的measureSpec;
     */
    public int makeMesureSpec(int param, int maxSize) {
        int measureSpec;
        // Maps a params size to a MeasureSpec. With maxSize 1080: WRAP_CONTENT gives AT_MOST 1080,
        // MATCH_PARENT gives EXACTLY 1080, 300 gives EXACTLY 300, and 0 gives UNSPECIFIED 0.
        switch (param) {
            // 包裹内容
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                measureSpec = View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.AT_MOST);
                break;
            // 充满
            case ViewGroup.LayoutParams.MATCH_PARENT:
                measureSpec = View.MeasureSpec.makeMeasureSpec(maxSize, View.MeasureSpec.EXACTLY);
                break;
            default:
                if (param > 0) {
                    measureSpec = View.MeasureSpec.makeMeasureSpec(param, View.MeasureSpec.EXACTLY);
                } else {
                    measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                }
                break;
        }
        return measureSpec;
    }
}

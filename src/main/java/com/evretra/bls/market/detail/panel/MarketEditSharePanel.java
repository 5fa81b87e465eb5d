/*
 * Turns a view into a shareable image: it copies the view's drawing cache onto a white RGB_565
 * bitmap and passes that to ShareBitmapFactory.shareBitmapWithExtendInfoNative.
 */
package com.evretra.bls.market.detail.panel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory;

import org.xutils.common.util.DensityUtil;

class MarketEditSharePanel {

    void shareViewWithExtendInfo(View view){
        Bitmap bitmap = createBitmap(view);
        ShareBitmapFactory.shareBitmapWithExtendInfoNative(bitmap);
    }

    private Bitmap createBitmap(View view){
        // Destroying the cache before rebuilding it makes the snapshot show the view's current
        // content.
        view.destroyDrawingCache();
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        int width = bitmap.getWidth();
        // On API 28 and below the bitmap is 100dp wider. The snapshot is drawn at 0,0, so the
        // extra strip on the right stays white.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            width = width + DensityUtil.dip2px(100);
        }
        int height = bitmap.getHeight();
        // RGB_565 has no alpha, so the white rectangle is painted first and transparent parts of
        // the snapshot come out white.
        Bitmap bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0,0, width, height, paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.save();
        canvas.restore();
        return bitmap1;
    }

}

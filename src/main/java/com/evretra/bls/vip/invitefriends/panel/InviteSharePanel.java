/*
 * Holds a root view and share data; share() passes the data, together with its type, to
 * AndroidShareUtils. createBitmap renders the view into a bitmap with rounded corners. It measures
 * and lays out the view within screen bounds and captures its drawing cache. It then fills a
 * rounded black shape and draws the cache over it with SRC_IN, so only pixels inside that shape
 * are kept.
 */
package com.evretra.bls.vip.invitefriends.panel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.commonlib.utils.ScreenUtil;

import org.xutils.common.util.DensityUtil;

public class InviteSharePanel {

    View mTopView;
    ShareBean shareBean;

    public InviteSharePanel(View topView, ShareBean shareBean) {
        this.shareBean = shareBean;
        this.mTopView = topView;
    }

    public void share() {
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }


    private Bitmap createBitmap() {
        mTopView.setDrawingCacheEnabled(true);
        // Measuring and laying out here give the view a size that buildDrawingCache can render;
        // width and height are capped at the screen's.
        mTopView.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getHeight(), View.MeasureSpec.AT_MOST));
        mTopView.layout(0, 0, mTopView.getMeasuredWidth(), mTopView.getMeasuredHeight());
        mTopView.buildDrawingCache();
        Bitmap originBitmap = mTopView.getDrawingCache();
        // The result is 2dp narrower and shorter than the cache; e.g. at density 3, a 1080x600
        // cache gives a 1074x594 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(originBitmap.getWidth() - DensityUtil.dip2px(2), originBitmap.getHeight() - DensityUtil.dip2px(2), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();

        // The destination starts at -2dp on both axes, so the cache's first 2dp of rows and
        // columns fall outside the canvas.
        Rect rect = new Rect(DensityUtil.dip2px(-2), DensityUtil.dip2px(-2), originBitmap.getWidth(), originBitmap.getHeight());

        RectF rectF = new RectF(new Rect(DensityUtil.dip2px(-2), DensityUtil.dip2px(-2), originBitmap.getWidth(), originBitmap.getHeight()));

        paint.setAntiAlias(true);

        //清空画布
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(Color.BLACK);

        // This rounded shape, with 20px corner radii, is the mask: SRC_IN in the next draw keeps
        // the bitmap only where this black fill already has alpha.
        canvas.drawRoundRect(rectF, 20, 20, paint);

        //设置Xfermode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        //将原图按 SRC_IN 模式绘制到圆角区域内
        canvas.drawBitmap(originBitmap, new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight()), rect, paint);
        return bitmap;
    }
}

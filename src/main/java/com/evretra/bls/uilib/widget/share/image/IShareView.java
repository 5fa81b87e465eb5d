/*
 * Contract for share image producers: buildShareView creates the view to capture, and
 * buildShareBitmapUri renders such a view to a file and returns the file's path.
 */
package com.evretra.bls.uilib.widget.share.image;

import android.content.Context;
import android.view.View;

import com.evretra.bls.uilib.widget.share.image.entity.LongPicBean;

public interface IShareView<T> {


    View buildShareView(Context mContext, LongPicBean mLongPicBean);

    /**
     * 将view绘制保存为图片
     * @param longPBitmapView
     * @param mContext
     * @param mLongPicBean
     * @return 图片保存路径
     */
    String buildShareBitmapUri(View longPBitmapView,Context mContext, LongPicBean mLongPicBean);

}

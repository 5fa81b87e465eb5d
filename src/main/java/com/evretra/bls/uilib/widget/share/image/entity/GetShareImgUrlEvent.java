/*
 * Reports the result of composing a share image. Each constructor fills just one of the error
 * flag, the saved file path or the bitmap, and leaves the other two at false or null.
 */
package com.evretra.bls.uilib.widget.share.image.entity;

import android.graphics.Bitmap;

/**
 *通过此类获取生成的合成图
 */

public class GetShareImgUrlEvent {

    private Bitmap bitmap;
    private String imagePath;
    private boolean err;


    /**
     * After this constructor, getBitmap and getImagePath both return null.
     */
    public GetShareImgUrlEvent(boolean err) {
        this.err = err;
    }

    public GetShareImgUrlEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public GetShareImgUrlEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isErr(){
        return err;
    }

    public Bitmap getBitmap(){
        return bitmap;
    }

    public String getImagePath(){
        return imagePath;
    }
}

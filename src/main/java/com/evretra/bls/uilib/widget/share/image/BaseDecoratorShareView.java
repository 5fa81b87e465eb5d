/*
 * Keeps the source bitmap so that subclasses can place it in the share view they build.
 */
package com.evretra.bls.uilib.widget.share.image;

import android.graphics.Bitmap;

public abstract class BaseDecoratorShareView extends BaseBitmapShareView {

    protected Bitmap baseBitmap;

    public BaseDecoratorShareView(Bitmap bitmap) {
        this.baseBitmap = bitmap;
    }
}

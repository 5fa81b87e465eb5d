/*
 * Carries data for the top section of a share image by assigning fields inherited from
 * BaseTopViewModel: a user icon bitmap, and optionally a user name and code.
 */
package com.evretra.bls.uilib.widget.share.image.entity;

import android.graphics.Bitmap;

import com.evretra.bls.uilib.widget.share.image.BaseTopViewModel;

public class FxTopViewBean extends BaseTopViewModel{

    /**
     * Only the icon is assigned here, so the name and code keep whatever values the base class
     * gives them.
     */
    public FxTopViewBean(Bitmap mUserIconBitmap){
        this.mUserIconBitmap=mUserIconBitmap;
    }

    public FxTopViewBean(Bitmap mUserIconBitmap, String mUserName, String mFxCode) {
        this.mUserIconBitmap = mUserIconBitmap;
        this.mUserName = mUserName;
        this.mFxCode = mFxCode;
    }
}

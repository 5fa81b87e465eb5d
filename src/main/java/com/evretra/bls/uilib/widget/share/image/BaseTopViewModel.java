/*
 * Holds the user details for a share image: an avatar bitmap, an id string, a nickname and a
 * signature. The constructor reads the three text fields from LoginUtil once, so they show the
 * user logged in at creation time and change only through the setters. The avatar stays null until
 * setUserIconBitmap is called.
 */
package com.evretra.bls.uilib.widget.share.image;

import android.graphics.Bitmap;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;

public abstract class BaseTopViewModel{

    protected Bitmap mUserIconBitmap;

    protected String mFxCode;

    protected String mUserName;

    protected String mSingler;

    public BaseTopViewModel(){
        mFxCode = String.valueOf(LoginUtil.getUserId());
        mUserName = LoginUtil.getNickName();
        mSingler = LoginUtil.getSignature();
    }

    public Bitmap getUserIconBitmap() {
        return mUserIconBitmap;
    }

    public void setUserIconBitmap(Bitmap userIconBitmap) {
        mUserIconBitmap = userIconBitmap;
    }

    public String getFxCode() {
        return mFxCode;
    }

    public void setFxCode(String fxCode) {
        mFxCode = fxCode;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getSingler() {
        return mSingler;
    }

    public void setSingler(String singler) {
        mSingler = singler;
    }
}

/*
 * Groups the view, presenter and model contracts of the flash share screen. The presenter parses
 * the incoming Intent, picks the share type and asks the model for detail or an image upload. The
 * model answers each request through a matching success or failure callback on the presenter, and
 * the presenter then drives the view.
 */
package com.evretra.bls.news.flashshare.interfaces;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.evretra.bls.news.flashlist.interfaces.IFlashImgPresenter;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.FlashBean;

public interface FlashShareMVP {
    interface IView extends IBaseView {

        //设置分享图片
        void p2vShowNewsWithImage(FlashBean bean);
        //设置分享快讯
        void p2vShowFlash(FlashBean bean);

        //设置二维码
        void p2vShowQrCode(Bitmap bitmap);

        //显示错误
        void p2vShowError(boolean hasData);

    }

    /**
     * Also extends IFlashImgPresenter, so a share presenter can be passed wherever that image
     * presenter is expected.
     */
    interface IPresenter extends IFlashImgPresenter,IBasePresenter {
        // 点击分享
        void v2pOnClickShare(Context context,@NonNull View shareView);
        //获取分享类型
      void v2pGetShareType(FlashBean bean);
      //获取Intent,解析参数
      void v2pGetIntent(Intent intent);

        //上传图片成功
    void m2pUploadImgSuccess(String url);
    //上传图片失败
    void m2pUploadImgFailure(String message);
    //获取快讯详情成功
    void m2pGetDetailSuccess(FlashBean bean);
    //获取快讯详情失败
    void m2pGetDetailFailure(String code,boolean hasData);
}

    interface IModel extends IBaseModel {
        //上传图片
        void p2mUploadImg(String path);
        //获取快讯详情
        void p2mGetDetail(String id);

    }
}

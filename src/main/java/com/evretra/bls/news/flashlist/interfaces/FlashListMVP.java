/*
 * Defines the contract for a flash-news list screen as three nested interfaces. In the shown
 * model, each p2m request is answered asynchronously through an m2p callback on the presenter.
 * Data loads go through p2mGetData and come back through m2pGetSuccess or m2pGetNetError. The
 * radio config comes back through m2pGetRadioConfigSuccess. Image uploads come back through
 * m2pUploadImgSuccess or m2pUploadImgFailure. Cached lists are read and written synchronously with
 * p2mGetByDb and p2mSaveNews, keyed by the important flag. The view side receives list updates,
 * load-finish signals, network-error state and share or detail actions through its p2v methods.
 */
package com.evretra.bls.news.flashlist.interfaces;

import android.graphics.Bitmap;
import android.view.View;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;

import java.util.List;

public interface FlashListMVP {

    interface IModel extends IBaseModel {
        /**
         * The shown model forwards all four arguments unchanged to the paged news request,
         * together with a fixed page size of 50.
         */
        void p2mGetData(boolean reGet, boolean isImpotant, String channelId, long timestamp);

        boolean p2mIsImpotant();

        /**
         * Returns null when nothing is cached for the given flag, which is a different result from
         * an empty list.
         */
        List<FlashBean> p2mGetByDb(boolean isImpotant);

        void p2mSaveNews(boolean isImpotant, List<FlashBean> list);

        void p2mGetRadioConfig();

        void p2mUploadImg(String path);
    }

    /**
     * Also inherits from IFlashImgPresenter a default v2pSearch that does nothing.
     */
    interface IPresenter extends IFlashImgPresenter, IBasePresenter {
        void m2pGetSuccess(PageByTimeReturnBean<FlashBean> bean);

        /**
         * The flag is not a plain network indicator. The shown model passes true when the server
         * returns a non-success sub-code, and false for error code 2 along with a localized
         * message.
         */
        void m2pGetNetError(boolean isNetError, String messge);

        void m2pGetRadioConfigSuccess(boolean isStartRadio);

        void m2pUploadImgSuccess(String imgUrl);

        void m2pUploadImgFailure(String error);

        void v2pInitData();

        void v2pOnClickRadio();

        void v2pGetFirst(boolean clear);

        void v2pGetNext();

        void v2pChangeImportant(boolean isImportant);

        void setTags(String sub);

        void v2pOnClickShare(FlashBean flashBean);

        void v2pGetShareView(View view);

        void v2pCopyToClipboard(String copyText);

        void v2pGetShareType(FlashBean flashBean);

        void v2pOnClickItem(CalendarDataBean calendarDataBean);
    }

    interface IView extends IBaseView {
        void p2vShowContentLoading();

        void p2vRefreshDataByIndex(int index);

        void p2vRefreshData();

        void p2vFinishLoad(String type);

        void p2vChangeNetErrorStatus(boolean isShow);

        void p2vSetRadioConfig(boolean isStartRadio);

        void p2vOpenRadio();

        void p2vUpdateFirstList(int status, List<FlashBean> list);

        void p2vUpdateMoreList(List<FlashBean> list);

        void p2vShowNewsWithImage(FlashBean bean);

        void p2vUpdateNetFailure(boolean isNetError);

        void p2vSearch(String keyword);

        void p2vShowFlash(FlashBean bean);

        void p2vShowQrcode(Bitmap bitmap);

        void p2vOpenFlashShare(FlashBean bean);

        void v2pCopyToClipboard(String copyText);

        void p2vOpenDetail(CalendarDataBean bean);

    }
}

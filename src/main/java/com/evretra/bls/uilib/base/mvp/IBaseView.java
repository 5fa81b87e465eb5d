package com.evretra.bls.uilib.base.mvp;

import android.content.Context;

/**
 * BaseView interface
 *
 */
public interface IBaseView {

    /**
     * show loading view
     */
    void p2vShowLoading();

    /**
     * dismiss loading view
     */
    void p2vHideLoading();

    /**
     * show message
     */
    void p2vShowMessage(String msg);

    /**
     * get context object
     */
    Context p2vGetContext();


    /**
     * get presenter instance
     */
    IBasePresenter attachPresenter();
}

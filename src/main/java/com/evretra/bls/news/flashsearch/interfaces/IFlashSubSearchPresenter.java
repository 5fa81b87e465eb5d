/*
 * Callbacks that ImpFlashSearchModel reports to, shared by the main and sub search presenters,
 * plus the share click raised from a list item.
 */
package com.evretra.bls.news.flashsearch.interfaces;

import com.evretra.bls.news.flashlist.interfaces.IFlashImgPresenter;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public interface IFlashSubSearchPresenter extends IFlashImgPresenter {
    void m2pGetSuccess(PageByIndexReturnBean<FlashBean> returnBean);

    void m2pGetNetError(boolean isNet, String message);

    void v2pOnClickShare(FlashBean plusBean);
}

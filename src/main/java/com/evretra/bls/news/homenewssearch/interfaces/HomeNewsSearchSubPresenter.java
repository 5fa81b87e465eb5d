/*
 * Callbacks the model uses to report a parsed result page or an error with its network-failure
 * flag and message, plus a share entry point.
 */
package com.evretra.bls.news.homenewssearch.interfaces;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

public interface HomeNewsSearchSubPresenter {
    void m2pGetSuccess(PageByIndexReturnBean<MarketNewsBean> returnBean);

    void m2pGetNetError(boolean netFailure, String message);

    void v2pOnClickShare(MarketNewsBean listBean);
}

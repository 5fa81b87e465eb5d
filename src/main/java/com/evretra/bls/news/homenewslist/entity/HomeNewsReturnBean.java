/*
 * Binds the generic paged result to MarketNewsBean, so parsing with this class yields typed news
 * pages.
 */
package com.evretra.bls.news.homenewslist.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

public class HomeNewsReturnBean extends PageByIndexReturnBean<MarketNewsBean> {
}

/*
 * Binds the inherited index-paged response type to MarketStockValueBean items and adds no members.
 */
package com.evretra.bls.market.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public class MarketStockValueReturnBean extends PageByIndexReturnBean<MarketStockValueBean> {

}

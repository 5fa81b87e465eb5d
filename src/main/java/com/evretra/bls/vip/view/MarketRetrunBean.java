/*
 * Page-by-time response type whose items are MarketNewsBean entries.
 */
package com.evretra.bls.vip.view;

import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;

public class MarketRetrunBean extends PageByTimeReturnBean<MarketNewsBean> {
}

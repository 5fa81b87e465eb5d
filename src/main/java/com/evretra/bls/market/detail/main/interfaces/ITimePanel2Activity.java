/*
 * Single callback carrying a MarketHistoryTypeDefine for which a tab is shown.
 */
package com.evretra.bls.market.detail.main.interfaces;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;

public interface ITimePanel2Activity {

    void panel2vShowTabByTime(MarketHistoryTypeDefine time);

}

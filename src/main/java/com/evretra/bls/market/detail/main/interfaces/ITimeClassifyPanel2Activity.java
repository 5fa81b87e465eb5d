/*
 * Adds to the time-panel callback a query for the current history type.
 */
package com.evretra.bls.market.detail.main.interfaces;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;

public interface ITimeClassifyPanel2Activity extends ITimePanel2Activity {

    MarketHistoryTypeDefine panel2vGetType();

}

/*
 * Single callback through which a time panel is told which tab to show.
 */
package com.evretra.bls.market.detail.main.interfaces;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;

public interface IActivity2TimePanel {

    void a2panelShowTab(MarketHistoryTypeDefine type);

}

/*
 * Wraps a FinancialCalendarModel as a MarketNewsBean so it can go where MarketNewsBean items are
 * expected.
 */
package com.evretra.bls.market.detail.main.tab.information.news

import com.evretra.bls.market.detailf10.bean.FinancialCalendarModel
import com.evretra.bls.uilib.module.market.db.MarketNewsBean

class OverviewMarketNewsBean(val data: FinancialCalendarModel) : MarketNewsBean()

/*
 * Gives Gson the TradingAccountBean Type that StrategyOverviewCallBack parses the overview body
 * into.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingAccountBean
import com.google.gson.reflect.TypeToken

class StrategyOverviewTypeToken : TypeToken<TradingAccountBean>()

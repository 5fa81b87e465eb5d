/*
 * Gives Gson the TradingAccountBean type used to parse the strategy overview body.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingAccountBean
import com.google.gson.reflect.TypeToken

class VipPloyBullDetailStrategyOverviewTypeToken : TypeToken<TradingAccountBean>()

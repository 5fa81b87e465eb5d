/*
 * Captures TradingDataDistributionBean as a Gson Type, read through type before a parse.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingDataDistributionBean
import com.google.gson.reflect.TypeToken

class VarietyDistributionTypeToken : TypeToken<TradingDataDistributionBean>()

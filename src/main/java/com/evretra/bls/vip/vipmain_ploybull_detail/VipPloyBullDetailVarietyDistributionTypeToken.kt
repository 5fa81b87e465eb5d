/*
 * Gives Gson the TradingDataDistributionBean type for parsing a variety distribution response
 * body.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingDataDistributionBean
import com.google.gson.reflect.TypeToken

class VipPloyBullDetailVarietyDistributionTypeToken : TypeToken<TradingDataDistributionBean>()

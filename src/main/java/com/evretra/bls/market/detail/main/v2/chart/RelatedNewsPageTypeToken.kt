/*
 * Gson type token holding ApiPageBean<MarketNewsBean>, so related-news pages keep their generic
 * type.
 */
package com.evretra.bls.market.detail.main.v2.chart

import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.commonlib.entity.ApiPageBean
import com.google.gson.reflect.TypeToken

class RelatedNewsPageTypeToken : TypeToken<ApiPageBean<MarketNewsBean>>()

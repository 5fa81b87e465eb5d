/*
 * Anonymous-subclass type token that carries List<TradingPositionDurationBean> to Gson at runtime.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingPositionDurationBean
import com.google.gson.reflect.TypeToken

class PositionDurationListTypeToken : TypeToken<List<TradingPositionDurationBean>>()

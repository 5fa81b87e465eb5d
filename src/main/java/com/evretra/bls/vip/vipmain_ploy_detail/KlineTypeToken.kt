/*
 * Captures the WinRate type for Gson, so KlineCallBack can parse a reply body into it.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate
import com.google.gson.reflect.TypeToken

class KlineTypeToken  : TypeToken<WinRate>()

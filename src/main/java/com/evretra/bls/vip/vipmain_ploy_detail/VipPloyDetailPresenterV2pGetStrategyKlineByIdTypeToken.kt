/*
 * Keeps the WinRate type so Gson can parse the kline reply body.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate
import com.google.gson.reflect.TypeToken

class VipPloyDetailPresenterV2pGetStrategyKlineByIdTypeToken : TypeToken<WinRate>() {

}

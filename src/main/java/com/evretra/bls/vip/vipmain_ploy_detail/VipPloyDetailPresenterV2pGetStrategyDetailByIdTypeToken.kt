/*
 * Keeps the VipPloyDetailBean type so Gson can parse the detail body.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.google.gson.reflect.TypeToken

class VipPloyDetailPresenterV2pGetStrategyDetailByIdTypeToken : TypeToken<VipPloyDetailBean>() {

}

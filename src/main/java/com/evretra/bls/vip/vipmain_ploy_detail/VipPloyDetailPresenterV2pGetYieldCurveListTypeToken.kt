/*
 * Keeps the generic list element type for Gson when parsing yield curve data.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.google.gson.reflect.TypeToken

class VipPloyDetailPresenterV2pGetYieldCurveListTypeToken : TypeToken<List<VipYieldCurveBean>>() {

}

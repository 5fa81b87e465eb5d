/*
 * Keeps the List of VipYieldCurveBean element type so Gson can parse lists.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.google.gson.reflect.TypeToken

class VipPloyDetailPresenterV2pGetYieldDistributionListTypeToken : TypeToken<List<VipYieldCurveBean>>() {

}

/*
 * Captures List<VipYieldCurveBean> for Gson, since a plain class literal cannot carry the element
 * type.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.google.gson.reflect.TypeToken

class YieldCurveTypeToken  : TypeToken<List<VipYieldCurveBean>>()

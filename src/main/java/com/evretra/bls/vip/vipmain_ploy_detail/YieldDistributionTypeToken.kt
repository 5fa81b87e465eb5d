/*
 * Captures the same List<VipYieldCurveBean> type as YieldCurveTypeToken, for parsing with Gson.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.google.gson.reflect.TypeToken

class YieldDistributionTypeToken  : TypeToken<List<VipYieldCurveBean>>()

package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.google.gson.reflect.TypeToken

/**
 * Generic type carrier that lets Gson parse end date responses into VipYieldCurveBean lists.
 */
class V2pSetEndDateTypeToken  : TypeToken<List<VipYieldCurveBean>>() {}

/*
 * Mutable record of a position id, its IAd and its AdInfo; all are optional.
 */
package com.evretra.bls.uilib.ad.widget

import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.core.interfaces.IAd

data class AdModel @JvmOverloads constructor(var positionId: String = "", var iAd: IAd? = null, var adInfo: AdInfo? = null)

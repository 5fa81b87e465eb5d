/*
 * Callbacks an ad view fires after its ad is closed or entered.
 */
package com.evretra.bls.uilib.ad.core.interfaces

import com.evretra.bls.uilib.ad.bean.AdInfo

interface IAdListener {

    /**
     * 关闭广告
     */
    fun onHide(adInfo: AdInfo)

    /**
     * 进入广告
     */
    fun onEnter(adInfo: AdInfo)
}

package com.evretra.bls.uilib.ad.core.interfaces

import com.evretra.bls.uilib.ad.bean.AdInfo

/**
 * 广告位容器 (横幅, 浮窗, 弹窗, 视频): 由 AdManager 绑定数据并展示
 */
interface IAd {

    /**
     * 绑定广告数据
     */
    fun bindAdData(adInfo: AdInfo)

    /**
     * 展示广告
     */
    fun showAd()

    /**
     * 上报广告加载
     */
    fun uploadAdLoad()

    /**
     * 进入广告
     */
    fun enterAd()

    /**
     * 关闭广告
     */
    fun closeAd()
}

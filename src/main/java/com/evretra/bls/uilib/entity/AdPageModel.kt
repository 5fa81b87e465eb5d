/*
 * Holds one ad record with mostly mutable, nullable fields. toBannerBean turns it into a
 * BannerBean by building a new one and copying over the fields the two types share.
 */
package com.evretra.bls.uilib.entity

import com.evretra.bls.uilib.utils.banner.BannerBean

data class AdPageModel(
        var adHrefData: String?,
        var adHrefDataMap: Any?,
        var adHrefType: Int?,
        var adHrefUrl: String?,
        var adId: Int = 0,
        var adOnTime: Long = 0,
        var adOrder: Int = 0,
        var adSite: Int = 0,
        var adStatus: Int = 0,
        var adTitle: String?,
        var adType: Int = 0,
        var adUnderTime: Long = 0,
        var adUpdateTime: Long?,
        var bgColor: String?,
        var imageModel: BannerBean.ImageModelBean?,
        var syncApp: List<Int>?
) {
    /**
     * Returns a new BannerBean on each call. adHrefDataMap, adUpdateTime, bgColor and syncApp are
     * not carried over.
     */
    fun toBannerBean(): BannerBean {
        val bannerBean = BannerBean()
        bannerBean.adHrefData = adHrefData
        // Throws NullPointerException when adHrefType is null, so it must be set before
        // converting.
        bannerBean.adHrefType = adHrefType!!
        bannerBean.adHrefUrl = adHrefUrl
        bannerBean.adId = adId
        bannerBean.adOnTime = adOnTime
        bannerBean.adOrder = adOrder
        bannerBean.adSite = adSite
        bannerBean.adStatus = adStatus
        bannerBean.adTitle = adTitle
        bannerBean.adType = adType
        bannerBean.adUnderTime = adUnderTime
        bannerBean.imageModel = imageModel
        return bannerBean
    }
}

/*
 * Wraps a list of announcement details together with their language type.
 */
package com.evretra.bls.market.detail.main.tab.information.announce

class AnnounceDetailBean(
    /**
     * 公告信息
     */
    val announcementDetailModelList: List<AnnounceBean>,

    /**
     * 语言类型
     */
    val langId: Int
)

package com.evretra.bls.market.detail.main.tab.information.announce

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean

/**
 * 公告详情分页数据
 */
class AnnounceDetailPageBean : PageByIndexReturnBean<AnnounceDetailBean>()

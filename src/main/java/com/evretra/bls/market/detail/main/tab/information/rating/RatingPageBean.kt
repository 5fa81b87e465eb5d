package com.evretra.bls.market.detail.main.tab.information.rating

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean

/**
 * 分页返回类ForIndex,通过timeStamp判断
 */
class RatingPageBean : PageByIndexReturnBean<RatingBean>() {

}

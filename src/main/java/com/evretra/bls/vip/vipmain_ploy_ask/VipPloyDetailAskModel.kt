/*
 * Forwards page and translation requests unchanged to VipApi, passing the caller's CallBack
 * through so responses return to whoever made the request.
 */
package com.evretra.bls.vip.vipmain_ploy_ask

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.CallBack

class VipPloyDetailAskModel : VipPloyDetailAskContract.Model {
    override fun p2mPostTranslateMessageList(contentList: List<String>, callBack: CallBack) {
        VipApi.postTranslateMessageList(contentList, callBack)
    }

    override fun p2mPostStrategyAskReplyPage(strategyId: String, timestamp: Long, callBack: CallBack) {
        VipApi.postStrategyAskReplyPage(strategyId, timestamp, callBack = callBack)
    }
}

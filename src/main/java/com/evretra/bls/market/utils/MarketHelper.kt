/*
 * Requests quote snapshots for a batch of stock ids and passes the parsed values to the shared
 * MarketHelper instance, choosing whether that update raises UI events.
 */
package com.evretra.bls.market.utils

import android.text.TextUtils

import com.evretra.bls.market.entity.MarketSnapshotRequestBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

object MarketHelperKt {

    @JvmStatic
    fun asyncSnapshot(ids: List<String>, syncUI: Boolean = false) {
        // An empty id list returns before any request is made.
        if (ids.isEmpty()) return

        MarketApi.postSnapshotByIds(BLJsonUtils.toJson(MarketSnapshotRequestBean(ids)), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a response whose sub-code equals this literal is parsed; other successes
                // and all errors are dropped silently.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, MarketStockValueBean::class.java)
                    // With syncUI true the list goes through updataValueByApi; the default false
                    // uses updateValueByApiNoEvent.
                    if (syncUI) MarketHelper.getInstance().updataValueByApi(list)
                    else MarketHelper.getInstance().updateValueByApiNoEvent(list)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            }
        })
    }
}

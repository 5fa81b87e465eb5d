/*
 * A ViewModel holding connected and available broker lists, both null until a caller assigns them.
 */
package com.evretra.bls.mine.minemain.view

import androidx.lifecycle.ViewModel
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean

/**
 * 营业部缓存列表
 *
 */
 class MineMainViewModel :ViewModel(){
    var connectedBrokerList: List<SdkBrokerDetailInfoBean>? = null
    var availableBrokerList: List<SdkBrokerDetailInfoBean>? = null

}

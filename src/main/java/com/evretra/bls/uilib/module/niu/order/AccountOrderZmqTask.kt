/*
 * Receives multi-frame ZeroMQ messages for account orders. Frame 0 is only logged, and each later
 * frame is parsed into an AccountOrderZmqBean. All beans that parse successfully go out together
 * in one AccountOrderEvent. When the manager's isPersonHome is set, frame 1 is also passed
 * unparsed to Flutter on the UI thread.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.lib_zmq.ZeroMQTask
import com.galvenia.lib_zmq.bean.ZeroMQConfig

class AccountOrderZmqTask(private var zmqConfig : ZeroMQConfig) : ZeroMQTask(zmqConfig){


    override fun getHost(): String {
        return  MarketApi.getZmqAccountOrderHost()
    }

    override fun receiveData(dates: MutableList<String>?) {
        if (dates.isNullOrEmpty())
            return
        // A single frame is skipped because index 0 is never parsed, so at least two frames are
        // needed.
        if (dates.size <= 1)
            return

        val list = mutableListOf<AccountOrderZmqBean>()
        for (i in dates.indices){
            LogUtil.e(AccountOrderZmqManager.TAG,"receive : i = $i ;; str = ${dates[i]}")
            if (i > 0){
                AccountOrderDataHelper.parseDate(dates[i])?.apply {
                    list.add(this)
                }
            }
        }
        // No event is posted when every frame fails to parse.
        if (list.isNotEmpty()){
            EventBusUtil.post(AccountOrderEvent(list))
        }

        if (AccountOrderZmqManager.getIntance().isPersonHome){
            // Only frame 1 goes to Flutter, even when more frames arrive.
            val s = dates[1]
            if((s.isNotEmpty())) {
                BLThreadUtils.runOnUiThread{
                    BlsFlutter.getFlutterBoostBinding().userChannel.receiveSubscribeAccountZMQMsg(s)
                }
            }
        }
    }

}

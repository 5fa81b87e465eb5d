/*
 * Keeps product-to-order pairs in memory and mirrors them as JSON in AppSetUtil storage. init must
 * run before lookups so the stored list is loaded. After each change, addBean and deleteBean
 * rewrite the whole stored JSON, while findOrderId reads only memory.
 */
package com.evretra.bls.wallet.recharge.model

import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.galvenia.common.json.BLJsonUtils

object GoogleOrderHelp {
    private val dates =ArrayList<GoogleOrderBean>()

    fun init(){
        // Clearing first keeps repeated init calls from duplicating entries.
        dates.clear()
        // The !! throws when nothing is stored; the empty string that deleteBean writes loads
        // nothing.
        AppSetUtil.getWalletGoogleOrders()!!.let {
            if (it.isNotEmpty()){
               val list= BLJsonUtils.fromJsonToList(it,GoogleOrderBean::class.java)
                dates.addAll(list)
            }
        }
    }

    /**
     * Returns the first matching entry's order id, or null when the product has no saved order.
     */
    fun findOrderId(productId:String):String?{
        dates.forEach {
            if (it.productId==productId){
                return it.orderId
            }
        }
        return null
    }

    fun addBean(productId: String,orderId:String){
        // A new order for a product already listed overwrites the old pair in place.
        val findIndex = dates.indexOfFirst { it.productId == productId }
        if (findIndex==-1){
            dates.add(GoogleOrderBean(productId = productId,orderId = orderId))
        }else{
            dates[findIndex]=GoogleOrderBean(productId = productId,orderId = orderId)
        }
        AppSetUtil.updateWalletGoogleOrder(BLJsonUtils.toJson(dates))
    }

    fun deleteBean(productId: String, orderId: String){
        // Both ids must match, so a stale order id leaves a newer entry for the product untouched.
        val findIndex = dates.indexOfFirst { it.productId == productId && it.orderId==orderId }
        if (findIndex!=-1){
            dates.removeAt(findIndex)
            if (dates.isEmpty()){
                AppSetUtil.updateWalletGoogleOrder("")
            }else{
                AppSetUtil.updateWalletGoogleOrder(BLJsonUtils.toJson(dates))
            }
        }
    }
}

/*
 * Holds position id strings; the annotation has source retention, so it leaves no trace at
 * runtime.
 */
package com.evretra.bls.uilib.ad.bean

@Retention(AnnotationRetention.SOURCE)
annotation class PositionId{
    companion object{
        const val CHAT_TOP =  "1000001"       // 聊天页 顶部
        const val TRADE_TOP= "1000002"        //交易大厅置顶
        const val NEWS_TOP= "1000003"         //快讯置顶
    }
}

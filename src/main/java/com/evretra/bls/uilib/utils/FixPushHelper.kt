/*
 * Caches the logged-in user's notification settings from the server and later sends them back in
 * two update requests. The first request has the system-notice flag flipped and the second
 * restores its original value. queryNotifySetting must have stored a bean before syncNotifySetting
 * does anything, and both return early when no user is logged in. The cached bean is the state
 * shared by both calls, and ResultCallBack supplies default handlers that only log.
 */
package com.evretra.bls.uilib.utils

import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

object FixPushHelper {
    @JvmStatic
    var tempNotifyBean: NotificationSetBean? = null

    @JvmStatic
    fun queryNotifySetting(){
        if(!LoginUtil.isLogin()) return
        val userId = LoginUtil.getUserId()
        MineApi.getUserNoticeByUid(userId, object : ResultCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only the subCode "1000000" is treated as success; any other code leaves the
                // cache unchanged.
                if (returnModel.subCode == "1000000") {
                    // A body that fails to parse is ignored, so whatever bean was cached before is
                    // kept.
                    try {
                        tempNotifyBean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            NotificationSetBean::class.java
                        ).apply {
                            // Stamps the bean with the id used for the query, so the later re-send
                            // carries it.
                            uid = userId
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    @JvmStatic
    fun syncNotifySetting(){
        if(!LoginUtil.isLogin()) return
        // Does nothing until queryNotifySetting has cached a bean.
        tempNotifyBean?.let { newBean->
            val temp = newBean.noticeSystem
            // Flips the cached bean only while serialising the request, then restores it: 1
            // becomes 0, any other value becomes 1.
            newBean.noticeSystem = if(temp==1) 0 else 1
            val flippedJson = BLJsonUtils.toJson(tempNotifyBean)
            newBean.noticeSystem = temp
            MineApi.putUpdateUserNotice(flippedJson,object :ResultCallBack(){
                // The second update is sent only from here, after the flipped one completes. It is
                // built on a fresh bean, so the cached one is not modified.
                override fun onCompleted() {
                    val bean = NotificationSetBean().apply {
                        noticeNews = newBean.noticeNews
                        noticeQuotes = newBean.noticeQuotes
                        noticeSystem = temp
                        uid = newBean.uid
                    }
                    // Send the settings again with the original system notice value
                    MineApi.putUpdateUserNotice(BLJsonUtils.toJson(bean),ResultCallBack())
                }
            })
        }
    }

   /**
    * Default callback that logs a successful response and ignores completion and errors. The first
    * sync request overrides onCompleted to chain the second.
    */
   open class ResultCallBack: CallBack {
        override fun onSuccess(returnModel: ReturnModel) {
            LogUtil.d("推送","同步结果---${BLJsonUtils.toJson(returnModel)}")
        }

        override fun onCompleted() {
        }

        override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        }
    }
}

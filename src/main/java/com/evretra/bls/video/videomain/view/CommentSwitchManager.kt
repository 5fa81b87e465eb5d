/*
 * Keeps a comment on/off flag, set by the server, under CONFIG_KEY in the "SP_BL" store.
 * syncSwitch writes the flag asynchronously and isOpen reads it, so isOpen returns the default
 * true until a sync succeeds.
 */
package com.evretra.bls.video.videomain.view

import com.evretra.bls.uilib.module.video.api.VideoApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.sp.BLSpUtils

object CommentSwitchManager {

    /**
     * 评论开关对应的 SP 存储键名。
     */
    private const val CONFIG_KEY = "comment_switch_key"

    /**
     * 当前评论开关是否处于开启状态，未同步过时默认开启。
     */
    @JvmStatic
    fun isOpen(): Boolean {
        return BLSpUtils.getInstance()
                .getBoolean("SP_BL", CONFIG_KEY, true)
    }

    /**
     * 从服务端拉取最新的评论开关状态并同步到本地缓存。
     */
    @JvmStatic
    fun syncSwitch() {
        VideoApi.getCommentSwitch(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // Only two subCodes change the stored flag: "1000000" stores true and "1000003"
                // stores false. Any other code, a null model or an error leaves the earlier value
                // in place.
                if (returnModel?.subCode == "1000000") {
                    BLSpUtils.getInstance()
                            .putBoolean("SP_BL", CONFIG_KEY, true)
                } else if (returnModel?.subCode == "1000003") {
                    BLSpUtils.getInstance()
                            .putBoolean("SP_BL", CONFIG_KEY, false)
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            }
        })
    }
}

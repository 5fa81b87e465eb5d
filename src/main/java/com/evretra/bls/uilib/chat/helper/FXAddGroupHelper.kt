package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.chat.api.FXCommonApi
import com.evretra.bls.uilib.chat.bean.FXApplyStatus
import com.evretra.bls.uilib.chat.bean.FXGroupInfoBean
import com.evretra.bls.uilib.chat.bean.FXJoinGroupType
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 申请加入群组：先查群详情得到加群方式，再提交申请；申请状态变化分发给已注册的监听
 */
object FXAddGroupHelper {

    private val joinGroupStatusListeners = CopyOnWriteArraySet<(String, Int) -> Unit>()

    /**
     * @param register true 注册，false 注销（需传入同一实例）
     */
    fun registerJoinGroupStatusListener(register: Boolean, listener: (groupId: String, applyStatus: Int) -> Unit) {
        if (register) joinGroupStatusListeners.add(listener) else joinGroupStatusListeners.remove(listener)
    }

    /**
     * 申请加群；禁止申请的群不发请求
     */
    suspend fun performJoinGroup(groupId: String) {
        val detail = FXCommonApi.getDetailById(groupId)
        if (detail == null || !detail.isSubCodeSuccess()) {
            ToastUtil.show(detail?.message)
            return
        }
        val group = BvGsonParse.getGSON().fromJson(detail.bodyMessage, FXGroupInfoBean::class.java) ?: return
        if (group.addGroupType == FXJoinGroupType.NO_ALLOW) return
        val result = FXCommonApi.sendGroupApplyMessage(groupId, "")
        if (result != null && result.isSubCodeSuccess()) {
            val applyStatus = if (group.addGroupType == FXJoinGroupType.ALL) FXApplyStatus.ADDED else FXApplyStatus.WAITING
            joinGroupStatusListeners.forEach { it.invoke(groupId, applyStatus) }
        } else {
            ToastUtil.show(result?.message)
        }
    }
}

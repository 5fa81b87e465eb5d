/*
 * Keeps the local user-info table in RCDatabase in step with user info taken from messages, and
 * notifies observers. userInfoChange stores entities on the disk IO executor and converts them to
 * SIMUserInfo. It refreshes SIMUserInfoManager when an entry is the current account, then calls
 * sendUserInfoChange, which posts the list to each observer on the main thread. tryUpdateUserInfo
 * checks the sender info embedded in a message against the stored row before passing it to
 * userInfoChange.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMUserInfo
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserServiceHelper {
    /**
     * Copy-on-write lets observers register or unregister while a dispatch is iterating, and
     * adding the same observer twice keeps a single entry.
     */
    val userInfoUpdateObserverSet: CopyOnWriteArraySet<SIMObserver<List<SIMUserInfo>>> =
        CopyOnWriteArraySet()

    /**
     * 用户信息变化
     */
    fun userInfoChange(userInfo: RCUserInfoEntity) {
        userInfoChange(listOf(userInfo))
    }

    /**
     * 用户信息变化
     */
    fun userInfoChange(rcUserInfoList: List<RCUserInfoEntity>) {
        // The insert comes before notification in one task, so observers are told only after the
        // rows are written.
        ThreadExecutors.INSTANCE.diskIO().execute {
            RCDatabase.commonDatabase.userInfoDao().insert(rcUserInfoList)
            val simUserInfoList = rcUserInfoList.map {
                val userInfo = TypeCovertUtils.toSIMUserInfo(it)
                // Only the logged-in account's entry updates the current profile; other entries
                // are just stored and forwarded.
                if (userInfo.accountId == SIMUserInfoManager.INSTANCE.curUserInfo.accountId) {
                    SIMUserInfoManager.INSTANCE.updateUserInfo(
                        userInfo.nickname, userInfo.avatarUrl, userInfo.extension
                    )
                }
                userInfo
            }
            sendUserInfoChange(simUserInfoList)
        }
    }

    /**
     * 用户信息变化
     */
    fun sendUserInfoChange(userInfoList: List<SIMUserInfo>) {
        ThreadExecutors.INSTANCE.mainThread().execute {
            for (obs in userInfoUpdateObserverSet) {
                obs.onEvent(userInfoList)
            }
        }
    }

    /**
     * 尝试更新用户信息
     */
    suspend fun tryUpdateUserInfo(message: SIMMessage) {
        // Undefine messages stop here, before the cast below, which expects any other message to
        // be an RCIMMessage.
        if (message.msgType == SIMMsgType.Undefine) {
            return
        }
        withContext(Dispatchers.IO) {

            var msg = (message as RCIMMessage).originalMessage
            val userInfo = msg.content.userInfo ?: return@withContext
            // 只接受消息发送者本人的用户信息
            if (userInfo.userId != msg.senderUserId) {
                return@withContext
            }
            // 查询本地用户信息
            val localUserInfoEntity = RCDatabase.commonDatabase.userInfoDao()
                .queryUserInfo(userInfo.userId)
            if (localUserInfoEntity != null) {
                // 本地有数据
                // 解析出自定义数据
                var userExtension = true
                // If extra fails to parse as a JSON map, the stored extension is kept while name
                // and portrait still update.
                try {
                    BLJsonUtils.fromJson(userInfo.extra, Map::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    userExtension = false
                }
                // 更新时间比本地时间新，需要更新信息
                if (message.time > localUserInfoEntity.updateTime) {
                    // Only a newer message rewrites the row: a stored 1000 and a message at 1500
                    // give a row stamped 1500, while a message at 900 changes nothing. createTime,
                    // birthday, sex and signature stay from the stored row, and a null portrait
                    // becomes an empty string.
                    val rcEntity = RCUserInfoEntity(
                        localUserInfoEntity.userId,
                        userInfo.name,
                        userInfo.portraitUri?.toString() ?: "",
                        localUserInfoEntity.createTime,
                        localUserInfoEntity.birthday,
                        localUserInfoEntity.sex,
                        localUserInfoEntity.signature,
                        if (userExtension) userInfo.extra else localUserInfoEntity.extension,
                        message.time
                    )
                    userInfoChange(rcEntity)
                }
            } else if (SIMUserInfoManager.INSTANCE.curUserInfo.accountId != userInfo.userId) {
                // With no stored row, only users other than the current account are added.
                try {
                    // A null parse result stops without storing, and a parse exception is caught
                    // and printed, so an unparsable extra writes nothing on this path.
                    val userExtension =
                        BLJsonUtils.fromJson(userInfo.extra, Map::class.java) ?: return@withContext
                    // A new row gets the present time as createTime, an empty birthday, sex and
                    // signature, and the message time as updateTime.
                    val now = BLTimeUtils.getNowMills()
                    val rcEntity = RCUserInfoEntity(
                        userInfo.userId, userInfo.name, userInfo.portraitUri?.toString() ?: "",
                        now, "", "", "", userInfo.extra, message.time
                    )
                    userInfoChange(rcEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

package com.galvenia.sim.fastbull.core.im.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.galvenia.sim.base.bean.SIMRecentSession
import com.galvenia.sim.base.bean.SIMSessionDraft
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMRecentSession
import com.galvenia.sim.fastbull.core.bean.IMFullSession
import com.galvenia.sim.fastbull.core.bean.RemoteSessionBean
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.manager.FIMLoginManager
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import com.galvenia.sim.fastbull.core.im.network.api.params.DeleteMessageParam
import com.galvenia.sim.fastbull.core.im.network.api.params.QuerySessionParam

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SessionRepository {
    private const val TAG = "SessionRepository"

    fun querySessions(
        anchorTime:Long,
        limit: Int,
        sessionTypeList: List<SIMSessionType>? = null,
        shouldFetch: ((data: List<IMFullSession>) -> Boolean),
    ): LiveData<STLResource<List<IMFullSession>>> {
        Log.i("aaaa", "querySessions: anchorTime: $anchorTime  limit：$limit $sessionTypeList")
        // A null type list means every SIMSessionType value. The same list is used for the
        // database query and the server request.
        val typeValues = (sessionTypeList ?: SIMSessionType.entries).map { it.value }
        return object: NetworkBoundResource<List<IMFullSession>, List<RemoteSessionBean>>(){
            override fun saveCallResult(item: List<RemoteSessionBean>) {
                // Server rows are written only when a user database is open. Otherwise they are
                // dropped.
                FIMDatabaseManager.userDatabase?.sessionDao()?.insert(item)
            }

            /**
             * Whether to go to the server is left entirely to the caller's predicate, which sees
             * the rows already stored.
             */
            override fun shouldFetch(data: List<IMFullSession>?): Boolean = shouldFetch.invoke(data.orEmpty())

            override fun loadFromDb(): LiveData<List<IMFullSession>> {
                return liveData(Dispatchers.IO) {
                    val data = FIMDatabaseManager.userDatabase?.sessionDao()
                        ?.queryFullSessions(limit, anchorTime, typeValues)
                    // When no user database is open this emits an empty list, never null.
                    emit(data ?: listOf())
                }
            }

            override fun createCall(): LiveData<ReturnModel<List<RemoteSessionBean>>> {
                return FIMHttp.sessionApi.querySessions(QuerySessionParam(anchorTime, limit, typeValues)).map { ReturnModel(it.code, it.subCode, it.message, it.bodyMessage?.data) }
            }
        }.asLiveData().map {
            STLResource(it.status, it.data, it.message)
        }
    }

    /**
     * 阻塞版的会话查询
     * anchorTime 起始时间，
     * limit 要查询的个数
     */
     suspend fun querySessionsBlock(limit: Int? = null,
                             anchorTime:Long? = null,
                             sessionTypeList: List<SIMSessionType>? = null,): List<IMFullSession> {
         val result = arrayListOf<IMFullSession>()
         SIMLog.i(TAG, "querySessionsBlock anchorTime:$anchorTime limit:$limit")
         withContext(Dispatchers.IO) {
             // Each page holds at most 100 rows, whatever limit asks for. With no limit the loop
             // keeps paging until one page comes back short.
             val lim = min(limit ?: 100, 100)
             var time = anchorTime
             val typeValues = (sessionTypeList ?: SIMSessionType.entries).map { it.value }
             do {
                 val data = if (time == null) {
                     FIMDatabaseManager.userDatabase?.sessionDao()
                         ?.queryFullSessions(lim, typeValues)
                 } else {
                     FIMDatabaseManager.userDatabase?.sessionDao()
                         ?.queryFullSessions(lim, time, typeValues)
                 }

                 // Stops on an empty page, and also when no user database is open.
                 if (data.isNullOrEmpty()) {
                     break
                 }

                 // The next page starts from the last row's lastMessageTime, and a null time
                 // becomes 0. A limit of 250 reads pages of 100, 100 and 100, giving 300 rows
                 // before the loop stops.
                 time = data.last().session.lastMessageTime ?: 0L
                 result.addAll(data)

                 // With no limit, a page of exactly 100 rows always triggers another query. Only
                 // an empty or shorter page ends the loop.
                 if (limit == null) {
                     if (data.size < 100) {
                         break
                     } else {
                         continue
                     }
                 }else {
                     // A limit under 100 is also the page size, so a full first page meets it and
                     // the loop ends after one query.
                     if (result.size < limit) {
                         continue
                     } else {
                         break
                     }
                 }
             } while (true)
         }

         SIMLog.i(TAG, "querySessionsBlock end anchorTime:$anchorTime limit:$limit  data size:${result.size}")

         // Trims the extra rows of the last page, for example 300 down to 250. subList returns a
         // view backed by result, not a copy.
         return if (limit != null && result.size > limit) {
             result.subList(0, limit)
         } else {
             result
         }
     }

    /**
     * 阻塞式查询会话，如果数据库没有则返回null
     */
    suspend fun querySessionBlock(sessionId: String,
                          sessionType: SIMSessionType,): SIMRecentSession? {
        // Null comes back both when no row matches and when no user database is open.
        val data = withContext(Dispatchers.IO) {
            FIMDatabaseManager.userDatabase?.sessionDao()
                ?.queryFullSession(sessionType.value,sessionId)
        }

        return if (data == null) {
            null
        }else {
            FIMRecentSession(data)
        }
    }

    /**
     * 根据会话id和会话类型获取草稿
     */
    fun getDraft(
        type: SIMSessionType,
        sessionId: String,
        result: SIMCallBack<SIMSessionDraft>
    ) {
        // The query runs on IO, and the callback is always delivered on Main.
        userLifecycleScope.launch(Dispatchers.IO) {
            val data = FIMDatabaseManager.userDatabase?.sessionDao()
                ?.queryFullSession(type.value, sessionId)
            withContext(Dispatchers.Main) {
                if (data != null) {
                    result.onSuccess(
                        SIMSessionDraft(
                            sessionType = type,
                            sessionId = sessionId,
                            draftContent = data.sessionLocalInfo?.draft,
                            draftTime = data.sessionLocalInfo?.draftTime ?: 0L
                        )
                    )
                } else {
                    // This failure means no session row was found, or no user database is open.
                    result.onFail(-1, "")
                }
            }
        }
    }

    /**
     * 添加会话置顶
     */
    suspend fun addStickTopSession(
        sessionId: String,
        stlSessionType: SIMSessionType,
    ): ReturnModel<*>? {
        // A non-numeric account or session id throws in toLong and is caught here. Callers get
        // null both for that and for a failed request.
        return try {
            FIMHttp.sessionApi.setTop(FIMLoginManager.curAccount.toLong(), sessionId.toLong(), stlSessionType.value)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 取消会话置顶
     */
    suspend fun removeStickTopSession(sessionId: String, stlSessionType: SIMSessionType): ReturnModel<*>? {
        return try {
            FIMHttp.sessionApi.cancelTop(FIMLoginManager.curAccount.toLong(), sessionId.toLong(), stlSessionType.value)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 删除聊天会话
     */
    suspend fun deleteRecentSession(sessionId: String, sessionType: SIMSessionType): ReturnModel<*>? {
        return try {
            FIMHttp.sessionApi.removeSession(FIMLoginManager.curAccount.toLong(), sessionId.toLong(), sessionType.value)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * 将对方拉入黑名单
     */
    suspend fun setBlocked(sessionId: String, sessionType: SIMSessionType): ReturnModel<*>? {
        return try {
            FIMHttp.sessionApi.setBlocked(FIMLoginManager.curAccount.toLong(), sessionId.toLong(), sessionType.value)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将对方移出黑名单
     */
    suspend fun closeBlocked(sessionId: String, sessionType: SIMSessionType): ReturnModel<*>? {
        return try {
            FIMHttp.sessionApi.closeBlocked(FIMLoginManager.curAccount.toLong(), sessionId.toLong(), sessionType.value)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 清除某个会话的未读数
     */
    suspend fun clearUnreadCount(sessionId: String, sessionType: SIMSessionType): ReturnModel<*>? {
        return try {
            FIMHttp.sessionApi.clearUnreadCount(FIMLoginManager.curAccount.toLong(), sessionId.toLong(), sessionType.value)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 清空聊天记录
     */
    fun clearSessionMessages(sessionId: String, sessionType: SIMSessionType): LiveData<STLResource<String>> {
        // Unlike the calls above, account and session id go to the server as strings, with no
        // toLong conversion.
        return FIMHttp.sessionApi.clearSessionMessages(FIMLoginManager.curAccount, sessionId, sessionType.value).map {
            if (it.isSuccess) {
                STLResource.success(it.bodyMessage)
            } else {
                STLResource.error(it.message, null)
            }
        }
    }

    /**
     * 删除消息
     */
    fun deleteMessages(sessionId: String, sessionType: SIMSessionType, serverIds: List<String>): LiveData<STLResource<*>> {
        return FIMHttp.sessionApi.deleteMessages(DeleteMessageParam(sessionId, sessionType.value, serverIds)).map {
            if (it.isSuccess) {
                STLResource.success(it.bodyMessage)
            } else {
                STLResource.error(it.message, null)
            }
        }
    }


    /**
     * 获取会话第一个未读消息
     */
    fun getSessionFirstUnreadMsg(
        sessionId: String,
        sessionType: SIMSessionType
    ): LiveData<STLResource<IMMessageEntity>> {
        return FIMHttp.sessionApi.getSessionFirstUnreadMsg(sessionId, sessionType.value).map {
            if (it.isSuccess) {
                STLResource.success(it.bodyMessage)
            } else {
                STLResource.error(it.message, null)
            }
        }
    }
}

/*
 * Owns the app's Room databases: one shared database built lazily on first access, and one
 * per-user database. init opens the per-user database and closeUserDb releases it. The per-user
 * handle is only touched inside synchronized methods, so switching user closes the old database
 * before the new one replaces it. init must run after login; until then getUserDatabase logs an
 * error and returns null.
 */
package com.galvenia.sim.fastbull.core.im.db

import androidx.room.Room

import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.utils.SIMLog

import kotlin.LazyThreadSafetyMode

/**
 *
 * @describe im数据库管理
 */
object FIMDatabaseManager {
    private val TAG = "FIMDatabaseManager"
    private val commonDatabaseDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Room.databaseBuilder(
            BLAndroidUtils.app(), FIMCommonDatabase::class.java, "fim_db.db"
        ).build()
    }
    private var userDb: FIMUserDatabase? = null
    /**
     * Holds the user id whose database is open, not a yes/no flag.
     */
    private var isOpenUserDb: String? = null
    val commonDatabase by commonDatabaseDelegate

    /**
     * 打开指定用户的数据库，已打开同一用户的数据库时直接返回
     */
    @Synchronized
    fun init(userId: String) {
        // The reopen is skipped only when the same user's database is still open; any other case
        // closes and rebuilds.
        if (userDb != null && userDb!!.isOpen && userId == isOpenUserDb) {
            return
        }
        val userDbName = "fim_$userId.db"
        userDb?.close()
        userDb = Room.databaseBuilder(
            BLAndroidUtils.app(), FIMUserDatabase::class.java, userDbName
        ).build()
        SIMLog.d(TAG, "open user DB success $userDbName")
        isOpenUserDb = userId
    }

    @Synchronized
    fun getUserDatabase(): FIMUserDatabase? {
        if (userDb == null) {
            SIMLog.e(TAG, "未登录，请先登录再访问数据库")
        }
        return userDb
    }

    val userDatabase: FIMUserDatabase?
        @JvmName("userDatabase") get() = getUserDatabase()

    /**
     * 关闭当前用户的数据库
     */
    @Synchronized
    fun closeUserDb() {
        userDb?.close()
        // isOpenUserDb is left set here, but a later init still rebuilds because userDb is null.
        userDb = null
    }

}

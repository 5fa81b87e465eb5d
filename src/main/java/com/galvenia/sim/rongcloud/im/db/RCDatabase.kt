package com.galvenia.sim.rongcloud.im.db

import androidx.room.Room
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.utils.SIMLog
import kotlin.LazyThreadSafetyMode

/**
 * 融云侧的数据库管理：所有账号共用的 commonDatabase，以及当前账号的 userDatabase
 */
object RCDatabase {
    private const val TAG = "RCDatabase"

    /**
     * Built at most once even when several threads touch commonDatabase first.
     */
    private val commonDatabaseDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Room.databaseBuilder(
            BLAndroidUtils.app(), RCCommonDatabase::class.java, "rc_db.db"
        ).build()
    }
    private var userDb: RCUserDatabase? = null
    private var isOpenUserDb: String? = null

    val commonDatabase: RCCommonDatabase
        @JvmName("commonDatabase") get() = commonDatabaseDelegate.value

    fun getCommonDatabase(): RCCommonDatabase = commonDatabase

    /**
     * 打开指定账号的数据库，已打开同一账号的数据库时直接返回
     */
    @Synchronized
    fun init(account: String) {
        if (userDb != null && userDb!!.isOpen && account == isOpenUserDb) {
            return
        }
        userDb?.close()
        // One file per account, so accounts never share friend, team or message rows.
        val userDbName = "rc_$account.db"
        userDb = Room.databaseBuilder(
            BLAndroidUtils.app(), RCUserDatabase::class.java, userDbName
        ).build()
        SIMLog.d(TAG, "open user DB success $userDbName")
        isOpenUserDb = account
    }

    /**
     * Returns null before init or after closeUserDb. Callers must handle that.
     */
    @Synchronized
    fun getUserDatabase(): RCUserDatabase? {
        if (userDb == null) {
            SIMLog.e(TAG, "未登录，请先登录再访问数据库")
        }
        return userDb
    }

    val userDatabase: RCUserDatabase?
        @JvmName("userDatabase") get() = getUserDatabase()

    /**
     * 关闭当前账号的数据库
     */
    @Synchronized
    fun closeUserDb() {
        userDb?.close()
        userDb = null
        isOpenUserDb = null
    }
}

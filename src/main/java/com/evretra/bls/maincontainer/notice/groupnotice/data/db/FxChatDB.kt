/*
 * Defines the Room database that holds group notice rows in a single table, and hands out one
 * shared instance per process. The instance is built lazily on the first request, from the
 * application context rather than the caller's context. The table name constant is shared so that
 * queries can refer to it.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evretra.bls.maincontainer.notice.groupnotice.data.db.dao.FxGroupNoticeInfoDao
import com.evretra.bls.maincontainer.notice.groupnotice.data.db.entity.FxGroupNoticeInfo

@Database(entities = [FxGroupNoticeInfo::class],version = 1,exportSchema = false)
abstract class FxChatDB : RoomDatabase() {
    //公共数据库
    abstract fun fxGroupNoticeInfoDao() : FxGroupNoticeInfoDao

    companion object{
        const val TABLE_FX_GROUP_NOTICE_INFO = "fx_group_notice_info"
        @Volatile
        private var INSTANCE : FxChatDB? = null

        fun getComDB(context: Context): FxChatDB {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // recheck inside the lock stops two racing threads from each building a separate
            // database.
            return INSTANCE ?: synchronized(this){
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(context.applicationContext,
                    FxChatDB::class.java,
                    "fx_chat_com.db"
                ).build()
                INSTANCE = instance
                return instance
            }
        }
    }
}

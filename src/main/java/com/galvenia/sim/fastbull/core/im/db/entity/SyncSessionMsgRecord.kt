package com.galvenia.sim.fastbull.core.im.db.entity

/**
 * 用户库 SyncSessionMsgRecordTable 表的实体 (FIMUserDatabase 的 entities 列表用此名; 行对象即 [SyncSessionMsgRecordEntity])
 */
typealias SyncSessionMsgRecord = SyncSessionMsgRecordEntity

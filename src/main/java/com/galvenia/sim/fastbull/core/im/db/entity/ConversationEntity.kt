package com.galvenia.sim.fastbull.core.im.db.entity

/**
 * 用户库 IMSessionTable 表的实体 (FIMUserDatabase 的 entities 列表用此名; 行对象即 [SessionEntity])
 */
typealias ConversationEntity = SessionEntity

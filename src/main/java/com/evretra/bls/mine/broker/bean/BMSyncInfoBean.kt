package com.evretra.bls.mine.broker.bean

import java.io.Serializable

//同步账号的信息
public data class BMSyncInfoBean(
    val accountIds: List<Long>?,//同步的账户id
    val isSync: Boolean?,//是否同步
    val userId: Long?
): Serializable

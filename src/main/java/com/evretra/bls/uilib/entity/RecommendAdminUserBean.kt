package com.evretra.bls.uilib.entity

/**
 * @param nickName 名称
 */
class RecommendAdminUserBean(val couldUserId: String, val nickName: String)

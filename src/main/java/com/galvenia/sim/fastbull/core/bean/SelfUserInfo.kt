/*
 * Passes all profile fields straight to UserInfoEntity and adds a nullable awsStsToken on top of
 * them.
 */
package com.galvenia.sim.fastbull.core.bean

import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity

class SelfUserInfo(
    userId: String,
    userName: String,
    portraitUri: String,
    birthday: String,
    sex: String,
    signature: String,
    extension: String,
    val awsStsToken: String?
) : UserInfoEntity(userId,userName,portraitUri,birthday,sex,signature,extension)

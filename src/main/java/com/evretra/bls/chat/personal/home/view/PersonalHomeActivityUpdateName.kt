/*
 * Shows the user's name in both the main and the top fixed name views, preferring the nickname
 * looked up for the account on the IO dispatcher.
 */
package com.evretra.bls.chat.personal.home.view

import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置用户名
 */
suspend fun PersonalHomeActivity.updateName(
    userInfoDetail: UserInfoDetailModel,
    account: String,
) {
    //设置昵称
    var name: String? = withContext(Dispatchers.IO) {
        SIMUserInfoHelper.getNickName(account)
    }
    // A null or blank lookup result falls back to the profile's nickName.
    if (name.isNullOrBlank()) {
        name = userInfoDetail.nickName
    }
    binding.tvName.text = name
    binding.tvTopFixName.text = name
}

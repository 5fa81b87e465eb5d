package com.evretra.bls.uilib.entity

import android.os.Parcelable
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import kotlinx.parcelize.Parcelize

/**
 * des: 打开个人主页参数
 */
@Parcelize
data class OpenPersonalHomeParamBean(
    //用户ID
    var userId: Long? = null,
    //昵称
    var account: String? = null,
    var accountNum: Long? = null,
    //编号
    var serialNum: Int? = null,
    //是否简单模式
    var isSimple: Boolean = false,
    //从群组过来时传
    var relatedTeamId: String? = null,
    //从房间过来时传
    var relatedChatroomId: String? = null,
    //默认：查看自己的主页时为 0，否则为 null
    var tabIndex: Int? = if (LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid == userId) 0 else null,
    var isToAccountListPage: Boolean = false,
    var phaseType: Int? = null,

    ):Parcelable

package com.evretra.bls.chat.group.authentication.model

/**
 * The order here follows the status codes 0 to 3, so the ordinal equals the code. Reordering
 * breaks that match.
 */
enum class GroupAuthenticationStatus {
    NONE,       //0还没申请认证
    ONGOING,    //1认证中
    SUCCESS,    //2认证成功
    FAIL        //3认证失败
}

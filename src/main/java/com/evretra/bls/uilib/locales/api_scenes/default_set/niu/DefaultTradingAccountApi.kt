package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

/** 用户管理-交易账户（MT4or CT4)管理
 * niu**/
class DefaultTradingAccountApi(host: EnvHostBase) : BaseApi(host) {

    /*获取 MT4 账户列表*/
    val getAccountList: String = host.fxNiuHost + "/trading/account/getAccountList"

    /* 获取账户及券列表*/
    val getAccountAndTicketList: String = host.fxNiuHost + "/trading/account/getAccountAndTicketList"

    /* 获取 CT4 账户列表*/
    val getCurrentUserAccountList: String = host.fxNiuHost + "/trading/account/ct4/getCurrentUserAccountList"

    /* 申请 CT4 账户*/
    val create: String = host.fxNiuHost + "/trading/account/ct4/create"

    /* 获取账户详情*/
    val getInfo: String = host.fxNiuHost + "/trading/account/ct4/get"

    /* 验证密码*/
    val passwordVerify: String = host.fxNiuHost + "/trading/account/ct4/password/verify"

    /*余额转入*/
    val amountAdd: String = host.fxNiuHost + "/trading/account/ct4/amount/add"

    /*修改密码*/
    val passwordUpdate: String = host.fxNiuHost + "/trading/account/ct4/password/update"

    /* 重置密码*/
    val passwordReset: String = host.fxNiuHost + "/trading/account/ct4/password/reset"

    /* 　账户重新连接（ct4) */
    val reconnectCT4: String = host.fxNiuHost + "/trading/account/ct4/account/reconnect"

    /* 账户重新连接（mt4) */
    val reconnectMT4: String = host.fxNiuHost + "/trading/account/reconnect"

    /* 删除MT4 账户*/
    val deleteMT4: String = host.fxNiuHost + "/trading/account/deleteAccount"

    /* 删除 CT4 账户*/
    val deleteCT4: String = host.fxNiuHost + "/trading/account/ct4/delete"

    /* 账户移交*/
    val handOff: String = host.fxNiuHost + "/trading/account/handoff"
}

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

    /* 品种能否在当前账户交易 (H5 图表); path follows this file's naming */
    val checkTrade: String = host.fxNiuHost + "/trading/account/checkTrade"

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

    /* MT4 服务器列表 */
    val getHostServerList: String = host.fxNiuHost + "/trading/account/getHostServerList"

    /* 搜索 MT4 服务器 */
    val searchServerList: String = host.fxNiuHost + "/trading/account/searchServerList"

    /* CT4 服务器列表 */
    val getCT4ServerList: String = host.fxNiuHost + "/trading/account/ct4/getServerList"

    /* 添加（连接）MT4 账户 */
    val connect: String = host.fxNiuHost + "/trading/account/connect"

    /* 券商列表 / 券商详情 */
    val getSdkBrokerList: String = host.fxNiuHost + "/trading/account/getSdkBrokerList"
    val getSdkBrokerDetail: String = host.fxNiuHost + "/trading/account/getSdkBrokerDetail"
    // 已过期券商列表 (path named after the field)
    val getExpiredBrokerList: String = host.fxNiuHost + "/trading/account/getExpiredBrokerList"

    /* 账户基础设置 */
    val getBaseSetting: String = host.fxNiuHost + "/trading/account/getBaseSetting"
    val updateBaseSetting: String = host.fxNiuHost + "/trading/account/updateBaseSetting"

    /* 账户权限设置 */
    val getPermissionSetting: String = host.fxNiuHost + "/trading/account/getPermissionSetting"
    val updatePermission: String = host.fxNiuHost + "/trading/account/updatePermission"
    val updateSubPermission: String = host.fxNiuHost + "/trading/account/updateSubPermission"

    /* 订阅协议 */
    val getProtocol: String = host.fxNiuHost + "/trading/account/getProtocol"

    /* 账户组合信息 / 信号账户 / 订阅账户列表 (paths named after the fields) */
    val getAccountCombineInfoList: String = host.fxNiuHost + "/trading/account/getAccountCombineInfoList"
    val getSignalAccountList: String = host.fxNiuHost + "/trading/account/getSignalAccountList"
    val getSubscribeAccountList: String = host.fxNiuHost + "/trading/account/getSubscribeAccountList"

    /* BeeMarkets / 第三方账户解绑与同步 (paths named after the fields) */
    val unbindBeeMarketsAccount: String = host.fxNiuHost + "/trading/account/unbindBeeMarketsAccount"
    val unbindThirdPartAccount: String = host.fxNiuHost + "/trading/account/unbindThirdPartAccount"
    val syncBeeMarketsAccount: String = host.fxNiuHost + "/trading/account/syncBeeMarketsAccount"

    /* 带单员账户信息 (path named after the field) */
    val getAccountItem: String = host.fxNiuHost + "/trading/account/getAccountItem"
}

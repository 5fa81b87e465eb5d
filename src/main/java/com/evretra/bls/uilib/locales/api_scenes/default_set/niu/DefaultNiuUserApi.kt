/*
 * Builds endpoint URLs by appending fixed paths to host.fxNiuHost for user money and settings,
 * fans, messages, trading-account pages, subscriptions and comments. Every value is computed once
 * when the instance is created. A change of host therefore needs a new instance, because the
 * stored strings are never rebuilt. Callers pick an endpoint by reading a field and pass the
 * string on.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set.niu

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi
import com.evretra.bls.uilib.locales.api_scenes.default_set.EnvHostBase

/** 用户管理-用户信息管理
 * niu**/
class DefaultNiuUserApi(host: EnvHostBase) : BaseApi(host) {

    /*Niu 获取用户金额*/
    val getUserRealAccountInfo: String = host.fxNiuHost + "/user/getUserRealAccountInfo"

    /*获取Niu发牛牛设置*/
    val getNiuSetting: String = host.fxNiuHost + "/user/getNiuSetting"

    /*发牛牛观察者设置*/
    val getUserSettingInfo: String = host.fxNiuHost + "/setting/getUserInfoByUid"

    /*获取Niu 用户粉丝列表*/
    val getFansOrAttentionList: String = host.fxNiuHost + "/fans/getFansOrAttentionList"

    /*取消关注*/
    val unAttention: String = host.fxNiuHost + "/fans/unAttention"

    /*账户消息 (path named after the field)*/
    val getAccountMessage: String = host.fxNiuHost + "/message/getAccountMessage"

    /*社区/系统消息 (path named after the field)*/
    val getSystemMessage: String = host.fxNiuHost + "/message/getSystemMessage"

    /* Trading-account home, subscription and comment endpoints of the personal page (paths named after the fields) */
    val getAccountImportantInfoList: String = host.fxNiuHost + "/user/getAccountImportantInfoList"
    /**
     * DefaultTradingAccountApi has a field with the same name under /trading/account/, so the
     * class a caller uses decides which endpoint it gets.
     */
    val getAccountItem: String = host.fxNiuHost + "/user/getAccountItem"
    val getStatisticsData: String = host.fxNiuHost + "/user/getStatisticsData"
    val getRecordSave: String = host.fxNiuHost + "/user/getRecordSave"
    val getTradingPlatforms: String = host.fxNiuHost + "/user/getTradingPlatforms"
    val getUserAccountList: String = host.fxNiuHost + "/user/getUserAccountList"
    val getUserReportList: String = host.fxNiuHost + "/user/getUserReportList"
    val getFbSubscribeAccountList: String = host.fxNiuHost + "/user/getFbSubscribeAccountList"
    /**
     * The field name drops the get prefix that the path keeps.
     */
    val userAccountInfo: String = host.fxNiuHost + "/user/getUserAccountInfo"
    /**
     * DefaultTradingAccountApi also has a getPermissionSetting field, pointing to a different path
     * under /trading/account/.
     */
    val getPermissionSetting: String = host.fxNiuHost + "/user/getPermissionSetting"
    /**
     * These two paths sit under /subscribeUser/, not /user/.
     */
    val getSubscribeUserChange: String = host.fxNiuHost + "/subscribeUser/getSubscribeUserChange"
    val getSubscribeUserList: String = host.fxNiuHost + "/subscribeUser/getSubscribeUserList"
    /**
     * This field and unAttention above both sit under /fans/.
     */
    val addAttention: String = host.fxNiuHost + "/fans/addAttention"
    /**
     * The fields from here to updateHit all sit under /comment/.
     */
    val getAccountStar: String = host.fxNiuHost + "/comment/getAccountStar"
    val updateAccountStar: String = host.fxNiuHost + "/comment/updateAccountStar"
    val getCommentList: String = host.fxNiuHost + "/comment/getCommentList"
    val commentSubject: String = host.fxNiuHost + "/comment/commentSubject"
    val replySubject: String = host.fxNiuHost + "/comment/replySubject"
    val updateHit: String = host.fxNiuHost + "/comment/updateHit"

}

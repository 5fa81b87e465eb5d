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

    /*账户消息 (path named after the field; not given in the first commit)*/
    val getAccountMessage: String = host.fxNiuHost + "/message/getAccountMessage"

    /*社区/系统消息 (path named after the field; not given in the first commit)*/
    val getSystemMessage: String = host.fxNiuHost + "/message/getSystemMessage"

}
